package org.melmevio.hadoopreport.client;

import com.google.gwt.junit.tools.GWTTestSuite;

import junit.framework.Test;

/**
 * The GWT tests, grouped so that their module is compiled once.
 */
public class HReportClientSuite extends GWTTestSuite
{
	public static Test suite()
	{
		GWTTestSuite oSuite = new GWTTestSuite("Configure and View jobs");
		oSuite.addTestSuite(HReportCustomizerTest.class);
		oSuite.addTestSuite(HReportRuntimeViewerTest.class);
		return oSuite;
	}
}
