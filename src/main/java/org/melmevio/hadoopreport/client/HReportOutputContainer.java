/*
 * Renders a report as the "Hadoop Report" tab: a three-column summary table of job counts, a
 * six-column table with one row per job status, and a button that opens the JobTracker admin page.
 * All building happens in the public constructor, which reads the summary and list from the output
 * bean and the admin URL from the input bean. The summary grid's last row index is kept aside
 * while the detail grid is built, so the button row can be appended to the summary grid
 * afterwards.
 */
package org.melmevio.hadoopreport.client;

import com.google.gwt.event.dom.client.ClickEvent;
import com.google.gwt.event.dom.client.ClickHandler;
import com.google.gwt.user.client.Window;
import com.google.gwt.user.client.rpc.IsSerializable;
import com.google.gwt.user.client.ui.Button;
import com.google.gwt.user.client.ui.FlexTable;
import com.google.gwt.user.client.ui.HasHorizontalAlignment;
import com.google.gwt.user.client.ui.Label;
import com.google.gwt.user.client.ui.VerticalPanel;

import org.soafaces.bundle.client.rpc.TaskletStatus;

class HReportOutputContainer extends VerticalPanel
{
	private FlexTable _oSummaryGrid = new FlexTable();
	private FlexTable	_oDetailJobGrid = new FlexTable();
	/**
	 * The button is placed in the summary grid's extra row, and its click handler is added at the
	 * end of the constructor.
	 */
	private Button		_oMapRedDetailsBtn = new Button("Job Report Details");
	
	private HReportOutput 	_oMyOutputBean = null;
	/**
	 * Kept for the click handler, which reads the admin URL when the button is pressed, not when
	 * the container is built.
	 */
	private HReportInput	_oMyInputBean = null;
	
	@SuppressWarnings("unused")
	private TaskletStatus	_oTaskletStatus = null;
	
	//------------------------------------------------------
	// no default constructor
	private HReportOutputContainer(){}
	
	/**
	 * Both beans must be the report types or the casts throw ClassCastException. The output bean
	 * must also hold a non-null summary report and job list, because both are dereferenced without
	 * a check.
	 */
	public HReportOutputContainer(IsSerializable oInputBean, IsSerializable oOutputBean, TaskletStatus oTaskletStatus)
	{
		// add in references for the supplied beans
		_oMyInputBean = (HReportInput) oInputBean;
		_oMyOutputBean = (HReportOutput) oOutputBean;
		_oTaskletStatus = oTaskletStatus;
		
		FlexTable.FlexCellFormatter oFlexFormatter = null;
		int iRow = 0;
		
		//----------------------------------------------------
		// add some padding
		VerticalPanel oNorthPanel = new VerticalPanel();  
		oNorthPanel.setHeight("20");
		oNorthPanel.add(new Label(" "));
		this.add(oNorthPanel);
		
		//----------------------------------------------------
		// draw the cell framework of summary
		VerticalPanel oMyPanel = null;
		iRow = 0;
		
		//----------------------------------------------------
		// create configuration table
		_oSummaryGrid = new FlexTable();
		_oSummaryGrid.setCellPadding(4);
		_oSummaryGrid.setCellSpacing(0);
		_oSummaryGrid.setBorderWidth(1);
		this.add(_oSummaryGrid);
		_oSummaryGrid.setStylePrimaryName("configTable");
		
		//-----------------------------------------------------------------
		// some descriptive information
		Label oLabel = new Label("Summary of Jobs Running in Hadoop Environment");
		oLabel.addStyleName("header");
		oLabel.setHorizontalAlignment(HasHorizontalAlignment.ALIGN_CENTER);
		_oSummaryGrid.setWidget(iRow, 0, oLabel);
		// Spanning three columns matches the Total, Running and Completed columns beneath.
		_oSummaryGrid.getFlexCellFormatter().setColSpan(iRow, 0, 3);
		
		//-----------------------------------------------------------------
		// add a row
		iRow++;
		
		//-----------------------------------------------------------------
		// column headers
		oLabel = new Label("Total Jobs");
		oLabel.addStyleName("header");
		oLabel.setHorizontalAlignment(HasHorizontalAlignment.ALIGN_CENTER);
		// Column titles go in row 1, each centred and styled as headers like the title row.
		_oSummaryGrid.setWidget(iRow, 0, oLabel);

		oLabel = new Label("Running");
		oLabel.addStyleName("header");
		oLabel.setHorizontalAlignment(HasHorizontalAlignment.ALIGN_CENTER);
		_oSummaryGrid.setWidget(iRow, 1, oLabel);

		oLabel = new Label("Completed");
		oLabel.addStyleName("header");
		oLabel.setHorizontalAlignment(HasHorizontalAlignment.ALIGN_CENTER);
		_oSummaryGrid.setWidget(iRow, 2, oLabel);
		
		//-----------------------------------------------------------------
		// add a row
		iRow++;
		
		//-----------------------------------------------------------------
		// Values
		Label oValue = new Label(String.valueOf(_oMyOutputBean.getSummaryReport().getTotalJobs()));
		oValue.setHorizontalAlignment(HasHorizontalAlignment.ALIGN_CENTER);
		_oSummaryGrid.setWidget(iRow, 0, oValue);
		
		oValue = new Label(String.valueOf(_oMyOutputBean.getSummaryReport().getRunningJobs()));
		oValue.setHorizontalAlignment(HasHorizontalAlignment.ALIGN_CENTER);
		_oSummaryGrid.setWidget(iRow, 1, oValue);
		
		oValue = new Label(String.valueOf(_oMyOutputBean.getSummaryReport().getCompletedJobs()));
		oValue.setHorizontalAlignment(HasHorizontalAlignment.ALIGN_CENTER);
		_oSummaryGrid.setWidget(iRow, 2, oValue);
		
		// remember the last row of the summary grid
		int iSummaryRow = iRow;
		
		//------------------------------------------------
		// add some space between report
		oMyPanel = new VerticalPanel();  
		oMyPanel.setHeight("10");
		oMyPanel.add(new Label(" "));
		this.add(oMyPanel);
	
		//----------------------------------------------------
		iRow = 0;
		
		//----------------------------------------------------
		// create configuration table
		_oDetailJobGrid = new FlexTable();
		_oDetailJobGrid.setCellPadding(4);
		_oDetailJobGrid.setCellSpacing(0);
		_oDetailJobGrid.setBorderWidth(1);
		this.add(_oDetailJobGrid);
		_oDetailJobGrid.setStylePrimaryName("configTable");
		
		//-----------------------------------------------------------------
		// some descriptive information
		oLabel = new Label("Status of All Jobs Running in Hadoop Environment");
		oLabel.addStyleName("header");
		oLabel.setHorizontalAlignment(HasHorizontalAlignment.ALIGN_CENTER);
		_oDetailJobGrid.setWidget(iRow, 0, oLabel);
		oFlexFormatter = _oDetailJobGrid.getFlexCellFormatter(); 
		// Six columns match the six column titles in row 1.
		oFlexFormatter.setColSpan(iRow, 0, 6);
		
		//-----------------------------------------------------------------
		// add a row
		iRow++;
		
		//-----------------------------------------------------------------
		// column headers
		Label oMyLabel = new Label("JobTracker ID");
		oMyLabel.addStyleName("header");
		oMyLabel.setHorizontalAlignment(HasHorizontalAlignment.ALIGN_CENTER);
		_oDetailJobGrid.setWidget(iRow, 0, oMyLabel);

		oLabel = new Label("Job ID");
		oLabel.addStyleName("header");
		oLabel.setHorizontalAlignment(HasHorizontalAlignment.ALIGN_CENTER);
		_oDetailJobGrid.setWidget(iRow, 1, oLabel);

		oLabel = new Label("Priority");
		oLabel.addStyleName("header");
		oLabel.setHorizontalAlignment(HasHorizontalAlignment.ALIGN_CENTER);
		_oDetailJobGrid.setWidget(iRow, 2, oLabel);
		
		oLabel = new Label("Run State");
		oLabel.addStyleName("header");
		oLabel.setHorizontalAlignment(HasHorizontalAlignment.ALIGN_CENTER);
		_oDetailJobGrid.setWidget(iRow, 3, oLabel);
		
		oLabel = new Label("Map % Complete");
		oLabel.addStyleName("header");
		oLabel.setHorizontalAlignment(HasHorizontalAlignment.ALIGN_CENTER);
		_oDetailJobGrid.setWidget(iRow, 4, oLabel);

		oLabel = new Label("Reduce % Complete");
		oLabel.addStyleName("header");
		oLabel.setHorizontalAlignment(HasHorizontalAlignment.ALIGN_CENTER);
		_oDetailJobGrid.setWidget(iRow, 5, oLabel);
		
		// iterate through the job status reports
		for(ReportStatusStruct oMyStruct : _oMyOutputBean.getReportInfoList())
		{
			//-----------------------------------------------------------------
			// add a row
			iRow++;
			
			//-----------------------------------------------------------------
			// job tracker ID
			oLabel = new Label(oMyStruct.getJobTrackerID());
			// Each status gets its own row in list order, so three jobs fill rows 2 to 4; an empty
			// list leaves only the title and header rows.
			oLabel.setHorizontalAlignment(HasHorizontalAlignment.ALIGN_CENTER);
			_oDetailJobGrid.setWidget(iRow, 0, oLabel);

			//-----------------------------------------------------------------
			// Job ID
			oLabel = new Label(String.valueOf(oMyStruct.getJobID()));
			// jobID is an int, so it is converted to text; the string fields go straight into
			// labels.
			oLabel.setHorizontalAlignment(HasHorizontalAlignment.ALIGN_CENTER);
			_oDetailJobGrid.setWidget(iRow, 1, oLabel);

			//-----------------------------------------------------------------
			// Priority
			oLabel = new Label(oMyStruct.getJobPriority());
			oLabel.setHorizontalAlignment(HasHorizontalAlignment.ALIGN_CENTER);
			_oDetailJobGrid.setWidget(iRow, 2, oLabel);
			
			//-----------------------------------------------------------------
			// Run State
			oLabel = new Label(oMyStruct.getRunState());
			oLabel.setHorizontalAlignment(HasHorizontalAlignment.ALIGN_CENTER);
			_oDetailJobGrid.setWidget(iRow, 3, oLabel);

			//-----------------------------------------------------------------
			// Map % Complete
			oLabel = new Label(oMyStruct.getMapCompeleteRate() + "%");
			// The rate is an int followed by a percent sign; for example, 75 becomes "75%".
			oLabel.setHorizontalAlignment(HasHorizontalAlignment.ALIGN_CENTER);
			_oDetailJobGrid.setWidget(iRow, 4, oLabel);
			
			//-----------------------------------------------------------------
			// Reduce % Complete
			oLabel = new Label(oMyStruct.getReduceCompleteRate() + "%");
			oLabel.setHorizontalAlignment(HasHorizontalAlignment.ALIGN_CENTER);
			_oDetailJobGrid.setWidget(iRow, 5, oLabel);
		}
		
		//------------------------------------------------
		// add some space between report
		oMyPanel = new VerticalPanel();  
		oMyPanel.setHeight("10");
		oMyPanel.add(new Label(" "));
		this.add(oMyPanel);

		//------------------------------------------------
		// add new row in old grid
		_oSummaryGrid.setHTML(++iSummaryRow, 0, "Hadoop Admin Report Details");
		// The pre-increment above moved iSummaryRow from 2 to 3, so the caption and this button
		// form a new fourth row, added after the detail grid is built. The button cell spans the
		// Running and Completed columns.
		_oSummaryGrid.setWidget(iSummaryRow, 1, _oMapRedDetailsBtn);
		_oSummaryGrid.getFlexCellFormatter().setColSpan(iSummaryRow, 1, 2);
		
		//------------------------------------------------
		// add the on click listener
		_oMapRedDetailsBtn.addClickHandler(new ClickHandler(){
			// Opens the admin URL in a new browser window. A null, empty or whitespace-only URL
			// makes the click do nothing, with no message.
			public void onClick(ClickEvent event)
			{
				if( _oMyInputBean.getJobTrackerAdminURL() != null && _oMyInputBean.getJobTrackerAdminURL().trim().length() > 0)
				{
					// The URL is passed on untrimmed; only the emptiness test trims it.
					Window.open(_oMyInputBean.getJobTrackerAdminURL(), "_blank", "");
				}
			}
		});
	}

}
