/*
 * Checks the customizer on a bean that gwtSetUp fills afresh before each test. Boxes are found by
 * their position in the widget's DOM, and save turns the callback into a string. Saving copies
 * edited boxes into the bean and reports success, while a blank host or a port that is not a
 * number reports failure and leaves the checked fields unchanged.
 */
package org.melmevio.hadoopreport.client;

import com.google.gwt.dom.client.InputElement;
import com.google.gwt.junit.client.GWTTestCase;

import org.soafaces.bundle.client.rpc.SuccessFailCallback;

/**
 * Configure job: the customizer as the host builds it, edited through its text boxes.
 */
public class HReportCustomizerTest extends GWTTestCase
{
	private HReportInput _oBean;
	private HReportCustomizer _oCustomizer;
	private String _sResult;

	public String getModuleName()
	{
		return "org.melmevio.hadoopreport.HReport";
	}

	protected void gwtSetUp()
	{
		_oBean = new HReportInput();
		_oBean.setJobTrackerURL("jt.example");
		_oBean.setJobTrackerPort(9001);
		_oBean.setJobTrackerAdminURL("http://jt.example:50030");
		_oBean.setFsDefaultNameURL("hdfs://nn.example");
		_oBean.setFsDefaultNamePort(9000);
		_oCustomizer = new HReportCustomizer();
		_oCustomizer.init(_oBean);
	}

	// boxes in page order: host, port, admin URL, HDFS URL, HDFS port
	private InputElement box(int iBox)
	{
		// Indexes all input elements of the widget in document order, so another input placed
		// before the five boxes would shift every index.
		return _oCustomizer.getElement().getElementsByTagName("input").getItem(iBox).cast();
	}

	private String save()
	{
		// Reset on each call because a test may save twice; appending instead of assigning makes a
		// doubled callback read successsuccess and fail the check.
		_sResult = "";
		_oCustomizer.onSaveInputBean(new SuccessFailCallback()
		{
			public void returnSuccess()
			{
				_sResult += "success";
			}

			public void returnFailure()
			{
				_sResult += "failure";
			}
		});
		// Read as soon as onSaveInputBean returns, so only a callback made during that call
		// counts; a later one would leave the empty string.
		return _sResult;
	}

	public void testShowsBeanAndSavesBoxesIntoIt()
	{
		String[] sShown = {"jt.example", "9001", "http://jt.example:50030", "hdfs://nn.example", "9000"};
		for (int iBox = 0; iBox < sShown.length; iBox++)
		{
			assertEquals(sShown[iBox], box(iBox).getValue());
		}

		box(0).setValue("localhost");
		box(1).setValue("9101");
		box(2).setValue("http://localhost:50030");
		box(3).setValue("hdfs://localhost");
		box(4).setValue("9100");
		assertEquals("success", save());
		assertEquals("localhost", _oBean.getJobTrackerURL());
		assertEquals(9101, _oBean.getJobTrackerPort());
		assertEquals("http://localhost:50030", _oBean.getJobTrackerAdminURL());
		assertEquals("hdfs://localhost", _oBean.getFsDefaultNameURL());
		assertEquals(9100, _oBean.getFsDefaultNamePort());
	}

	public void testEmptyHostFailsAndLeavesBean()
	{
		box(0).setValue("  ");
		box(1).setValue("9101");
		assertEquals("failure", save());
		assertEquals("jt.example", _oBean.getJobTrackerURL());
		assertEquals(9001, _oBean.getJobTrackerPort());
	}

	public void testPortThatIsNotANumberFails()
	{
		box(1).setValue("90o1");
		assertEquals("failure", save());
		assertEquals(9001, _oBean.getJobTrackerPort());

		// Box 1 is made valid again so that the second failure can only come from box 4.
		box(1).setValue("9001");
		box(4).setValue("nine");
		assertEquals("failure", save());
		assertEquals(9000, _oBean.getFsDefaultNamePort());
	}
}
