package org.melmevio.hadoopreport.client;

import com.google.gwt.user.client.rpc.IsSerializable;
import com.google.gwt.user.client.ui.TabPanel;

import org.soafaces.bundle.client.rpc.TaskletStatus;
import org.soafaces.bundle.client.ui.SimplePOJORuntimeViewer;

/**
 * Shows a finished run as two tabs, both built from the same input bean.
 */
public class HReportRuntimeViewer  extends SimplePOJORuntimeViewer
{

	private TabPanel _oTabPanel = new TabPanel();
	
	public HReportRuntimeViewer() 
	{
		super();
	}

	/** 
	 * Build the User Interface
	 */
	@Override
	protected void buildUI(IsSerializable oInputBean, IsSerializable oOutputBean, TaskletStatus oTaskletStatus)
	{
		// for displaying "admin type" input values
		HReportInputContainer oMapReduceContainer = new HReportInputContainer(oInputBean);
		_oTabPanel.add(oMapReduceContainer, "Hadoop Env Config");
		
		// for displaying the report output
		HReportOutputContainer oOutputContainer = new HReportOutputContainer(oInputBean, oOutputBean, oTaskletStatus);
		// This is tab index 1, which selectTab below opens by default. Reordering the adds means
		// changing that index.
		_oTabPanel.add(oOutputContainer, "Hadoop Report");
		
		// select the 2nd tab
		_oTabPanel.selectTab(1);
		
		// add to main panel
		getMainPanel().add(_oTabPanel);
	}

}
