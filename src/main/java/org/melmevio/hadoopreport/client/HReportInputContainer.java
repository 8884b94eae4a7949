/*
 * Shows the stored Hadoop connection settings as a read-only table inside a vertical panel, which
 * HReportRuntimeViewer adds as its "Hadoop Env Config" tab. The constructor does all the work. It
 * casts the input bean, lays out a two-column FlexTable with a spanning title row and one row each
 * for the JobTracker and HDFS host:port pairs, copies the bean's values into text boxes, and then
 * disables the boxes. Unlike HReportCustomizer's form, it has no admin URL row and no save path,
 * so nothing here writes back to the bean.
 */
package org.melmevio.hadoopreport.client;

import com.google.gwt.user.client.rpc.IsSerializable;
import com.google.gwt.user.client.ui.FlexTable;
import com.google.gwt.user.client.ui.HasHorizontalAlignment;
import com.google.gwt.user.client.ui.HorizontalPanel;
import com.google.gwt.user.client.ui.Label;
import com.google.gwt.user.client.ui.PopupPanel;
import com.google.gwt.user.client.ui.TextBox;
import com.google.gwt.user.client.ui.VerticalPanel;

class HReportInputContainer extends VerticalPanel
{
	private TextBox _oJobTrackerURLField = new TextBox();
	private TextBox _oJobTrackerPortField = new TextBox();
	private TextBox _oFsDefaultNameField = new TextBox();
	private TextBox _oFsDefaultNamePortField = new TextBox();
	
	PopupPanel _oJobSetupHelpPopPanel = null;
	private FlexTable _oLayoutGrid = new FlexTable();
	
	private HReportInput _oMyInputBean = null;
	
	public HReportInputContainer(IsSerializable oInputBean)
	{
		// The cast throws ClassCastException if the caller passes any bean other than
		// HReportInput.
		_oMyInputBean = (HReportInput) oInputBean;
		
		int iRow = 0;
		
		//----------------------------------------------------
		// add some padding
		VerticalPanel oNorthPanel = new VerticalPanel();  
		// A spacer panel holding a blank label keeps the table clear of the tab's top edge.
		oNorthPanel.setHeight("20");
		oNorthPanel.add(new Label(" "));
		this.add(oNorthPanel);
		
		//----------------------------------------------------
		// create configuration table
		_oLayoutGrid = new FlexTable();
		_oLayoutGrid.setCellPadding(4);
		_oLayoutGrid.setCellSpacing(0);
		_oLayoutGrid.setBorderWidth(1);
		this.add(_oLayoutGrid);
		_oLayoutGrid.setStylePrimaryName("configTable");
		
		
		//-----------------------------------------------------------------
		// row pointer
		iRow = 0;
		
		//-----------------------------------------------------------------
		// some descriptive information
		Label oMyLabel = new Label("Properties used by Hadoop Job");
		oMyLabel.addStyleName("header");
		oMyLabel.setHorizontalAlignment(HasHorizontalAlignment.ALIGN_CENTER);
		_oLayoutGrid.setWidget(iRow, 0, oMyLabel);
		// Spanning two columns centres the title over both the caption column and the field column
		// below it.
		_oLayoutGrid.getFlexCellFormatter().setColSpan(iRow, 0, 2);
		
		//-----------------------------------------------------------------
		// add a row
		iRow++;
		
		//-----------------------------------------------------------------
		// JobTracker hostname and port
		_oLayoutGrid.setHTML(iRow, 0, "Haddop JobTracker <i>hostname:port</i>");
		
		HorizontalPanel oMyPanel = new HorizontalPanel();
		_oLayoutGrid.setWidget(iRow, 1, oMyPanel);
		oMyPanel.add(_oJobTrackerURLField);
		oMyPanel.add(new Label(":"));
		oMyPanel.add(_oJobTrackerPortField);
		// Only the box's display width is set to four characters; longer values still fit in the
		// field.
		_oJobTrackerPortField.setVisibleLength(4);
		
		//-----------------------------------------------------------------
		// add a row
		iRow++;
	
		//-----------------------------------------------------------------
		// HDFS URL and port
		_oLayoutGrid.setHTML(iRow, 0, "Hadoop HDFS (fs.default.name) <i>URL:port</i>");
		
		oMyPanel = new HorizontalPanel();
		_oLayoutGrid.setWidget(iRow, 1, oMyPanel);
		oMyPanel.add(_oFsDefaultNameField);
		oMyPanel.add(new Label(":"));
		oMyPanel.add(_oFsDefaultNamePortField);
		_oFsDefaultNamePortField.setVisibleLength(4);

		//----------------------------------------------------------
		// initialize the values
		_oJobTrackerURLField.setText(_oMyInputBean.getJobTrackerURL());
		// Ports are ints in the bean, so they are turned into text; an unset port shows as "0".
		_oJobTrackerPortField.setText(String.valueOf(_oMyInputBean.getJobTrackerPort()));
		_oFsDefaultNameField.setText(_oMyInputBean.getFsDefaultNameURL());
		_oFsDefaultNamePortField.setText(String.valueOf(_oMyInputBean.getFsDefaultNamePort()));
		
		//----------------------------------------------------------
		// fields are read only here
		_oJobTrackerURLField.setEnabled(false);
		_oJobTrackerPortField.setEnabled(false);
		_oFsDefaultNameField.setEnabled(false);
		_oFsDefaultNamePortField.setEnabled(false);
	}

}
