package org.melmevio.hadoopreport.client;

import com.google.gwt.user.client.Window;
import com.google.gwt.user.client.rpc.IsSerializable;
import com.google.gwt.user.client.ui.Button;
import com.google.gwt.user.client.ui.FlexTable;
import com.google.gwt.user.client.ui.HasHorizontalAlignment;
import com.google.gwt.user.client.ui.HorizontalPanel;
import com.google.gwt.user.client.ui.Label;
import com.google.gwt.user.client.ui.TextBox;
import com.google.gwt.user.client.ui.VerticalPanel;

import org.soafaces.bundle.client.rpc.SuccessFailCallback;
import org.soafaces.bundle.client.ui.SimplePOJOWeblet;

/**
 * Editor for an HReportInput. buildUI fills the text boxes from the bean, and onSaveInputBean
 * checks them and writes them back into that same bean.
 */
public class HReportCustomizer extends SimplePOJOWeblet
{
	private TextBox _oJobTrackerURLField = new TextBox();
	private TextBox _oJobTrackerPortField = new TextBox();
	private TextBox _oJobTrackerAdminURLField = new TextBox();
	private TextBox _oFsDefaultNameField = new TextBox();
	private TextBox _oFsDefaultNamePortField = new TextBox();
	private Button _oMapRedDetailsBtn = new Button("Open");
	private FlexTable _oLayoutGrid = new FlexTable();
	
	private HReportInput _oMyInputBean = null;
	
	protected void buildUI(IsSerializable oInputBean)
	{
		// The bean must be an HReportInput or this cast throws. It is kept so onSaveInputBean
		// writes into the same object that was shown.
		_oMyInputBean = (HReportInput) oInputBean;
		
		int iRow = 0;
		
		//----------------------------------------------------
		// add some padding under header
		VerticalPanel oNorthPanel = new VerticalPanel();  
		oNorthPanel.setHeight("5");
		oNorthPanel.add(new Label(" "));
		getMainPanel().add(oNorthPanel);
		
		//----------------------------------------------------
		// a quick description of the report
		getMainPanel().add(new Label("Generate Hadoop Report from JobTracker with status on all Jobs"));
		
		//----------------------------------------------------
		// add some padding
		oNorthPanel = new VerticalPanel();  
		oNorthPanel.setHeight("20");
		oNorthPanel.add(new Label(" "));
		getMainPanel().add(oNorthPanel);
		
		//----------------------------------------------------
		// row pointer
		iRow = 0;
		
		//----------------------------------------------------
		// create configuration table
		_oLayoutGrid = new FlexTable();
		// Table layout: row 0 is the header spanning both columns, row 1 the JobTracker host and
		// port, row 2 the admin URL, and row 3 the HDFS URL and port.
		_oLayoutGrid.setCellPadding(4);
		_oLayoutGrid.setCellSpacing(0);
		_oLayoutGrid.setBorderWidth(1);
		getMainPanel().add(_oLayoutGrid);
		_oLayoutGrid.setStylePrimaryName("configTable");
		_oLayoutGrid.setTitle("Configure Custom Hadoop Job");
		
		
		//-----------------------------------------------------------------
		// some descriptive information
		Label oMyLabel = new Label("Connect to Hadoop");
		oMyLabel.addStyleName("header");
		oMyLabel.setHorizontalAlignment(HasHorizontalAlignment.ALIGN_CENTER);
		_oLayoutGrid.setWidget(iRow, 0, oMyLabel);
		_oLayoutGrid.getFlexCellFormatter().setColSpan(iRow, 0, 2);
		
		//-----------------------------------------------------------------
		// add a row
		iRow++;
		
		//-----------------------------------------------------------------
		// fields for the JobTracker hostname and port
		_oLayoutGrid.setText(iRow, 0, "JobTracker hostname:port");
		
		HorizontalPanel oMyPanel = new HorizontalPanel();
		_oLayoutGrid.setWidget(iRow, 1, oMyPanel);
		oMyPanel.add(_oJobTrackerURLField);
		oMyPanel.add(new Label(":"));
		oMyPanel.add(_oJobTrackerPortField);
		// This sets display width only. It does not limit how many characters can be typed.
		_oJobTrackerPortField.setVisibleLength(4);
		//-----------------------------------------------------------------
		// add a row
		iRow++;
		
		//-----------------------------------------------------------------
		// JobTracker admin URL
		_oLayoutGrid.setHTML(iRow, 0, "JobTracker Admin URL <i>(e.g. http://localhost:50030)</i>");
		
		oMyPanel = new HorizontalPanel();
		oMyPanel.add(_oJobTrackerAdminURLField);
		// create explanation label
		oMyLabel = new Label(" (optional)");
		oMyLabel.addStyleName("optionalLabel");
		oMyPanel.add(oMyLabel);
		_oLayoutGrid.setWidget(iRow, 1, oMyPanel);
		
		//-----------------------------------------------------------------
		// add a row
		iRow++;
		
		//-----------------------------------------------------------------
		// fields for the HDFS URL and port
		_oLayoutGrid.setText(iRow, 0, "Hadoop HDFS (fs.default.name) URL:port");
		
		oMyPanel = new HorizontalPanel();
		_oLayoutGrid.setWidget(iRow, 1, oMyPanel);
		oMyPanel.add(_oFsDefaultNameField);
		oMyPanel.add(new Label(":"));
		oMyPanel.add(_oFsDefaultNamePortField);
		_oFsDefaultNamePortField.setVisibleLength(4);
		
		//----------------------------------------------------------
		// initialize the values
		_oJobTrackerURLField.setText(_oMyInputBean.getJobTrackerURL());
		// Ports are ints, so an unset bean shows "0" here rather than an empty box. That "0"
		// passes the non-empty check on save.
		_oJobTrackerPortField.setText(String.valueOf(_oMyInputBean.getJobTrackerPort()));
		_oFsDefaultNameField.setText(_oMyInputBean.getFsDefaultNameURL());
		_oFsDefaultNamePortField.setText(String.valueOf(_oMyInputBean.getFsDefaultNamePort()));
		_oJobTrackerAdminURLField.setText(_oMyInputBean.getJobTrackerAdminURL());
	}

	public void onSaveInputBean(final SuccessFailCallback oCallBack)
	{
		// Each field is copied into the bean as soon as it passes its check. An early return
		// therefore leaves the fields before it already updated in the bean.
		try
		{
			//----------------------------------------------
			// check to see that hostname is non-empty
			if( _oJobTrackerURLField.getText() == null || _oJobTrackerURLField.getText().trim().equals(""))
			{
				Window.alert("Error: No mapred.job.tracker URL specified");
				// Failure is reported once and the method returns, so no later field is checked or
				// copied.
				oCallBack.returnFailure();
				return;
			}
			
			// copy to our input bean
			_oMyInputBean.setJobTrackerURL(_oJobTrackerURLField.getText());
			
			//----------------------------------------------
			// check to see that port is non-empty
			if( _oJobTrackerPortField.getText() == null || _oJobTrackerPortField.getText().trim().equals(""))
			{
				Window.alert("Error: No mapred.job.tracker port specified");
				oCallBack.returnFailure();
				return;
			}
			
			// buffer for converting port to int
			// and default port to zero
			int iTempPort = 0;
			
			// convert port to int
			String sPort = _oJobTrackerPortField.getText();
			try
			{
				iTempPort = Integer.parseInt(sPort);
			}
			catch(NumberFormatException e)
			{
				Window.alert("Error: mapred.job.tracker port not a number");
				oCallBack.returnFailure();
				return;
			}
			
			// copy port to our input bean
			_oMyInputBean.setJobTrackerPort(iTempPort);
			
			//----------------------------------------------
			// check to see that URL is non-empty
			if( _oFsDefaultNameField.getText() == null || _oFsDefaultNameField.getText().trim().equals(""))
			{
				Window.alert("Error: No fs.default.name specified");
				oCallBack.returnFailure();
				return;
			}
			
			// copy to our input bean
			_oMyInputBean.setFsDefaultNameURL(_oFsDefaultNameField.getText());
			
			//----------------------------------------------
			// check to see that port is non-empty
			if( _oFsDefaultNamePortField.getText() == null || _oFsDefaultNamePortField.getText().trim().equals(""))
			{
				Window.alert("Error: No fs.default.name port specified");
				oCallBack.returnFailure();
				return;
			}
			
			// convert port to int
			iTempPort = 0;
			// iTempPort was reset to 0 just above, so the HDFS port never carries over the
			// JobTracker port value.
			sPort = _oFsDefaultNamePortField.getText();
			try
			{
				iTempPort = Integer.parseInt(sPort);
			}
			catch(NumberFormatException e)
			{
				Window.alert("Error: fs.default.name port not a number");
				oCallBack.returnFailure();
				return;
			}
			
			// copy port to our input bean
			_oMyInputBean.setFsDefaultNamePort(iTempPort);
			
			//----------------------------------------------
			// copy admin URL to our input bean
			if( _oJobTrackerAdminURLField.getText() != null && !_oJobTrackerAdminURLField.getText().trim().equals(""))
			{
				// Blank or whitespace-only input is stored as "", which the report view treats as
				// no admin link.
				_oMyInputBean.setJobTrackerAdminURL(_oJobTrackerAdminURLField.getText());
			}
			else
			{
				// just in case it's null set to empty string
				_oMyInputBean.setJobTrackerAdminURL("");
			}
			
			// callback success now our input bean is good
			oCallBack.returnSuccess();
		}
		catch( Throwable e)
		{
			// Any exception while checking or copying reports failure, with no alert shown.
			oCallBack.returnFailure();
		}
	}
	
}
