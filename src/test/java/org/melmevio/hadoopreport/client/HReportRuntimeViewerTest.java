/*
 * Builds the runtime viewer from an input bean and an output that holds a summary of three jobs
 * and three job rows, then reads back its DOM. The tab bar becomes labels with a star on the
 * selected tab. The settings tab's text boxes become their values plus their disabled state. Every
 * table row becomes its cells joined by a bar, so each check is one string comparison.
 */
package org.melmevio.hadoopreport.client;

import java.util.ArrayList;
import java.util.List;

import com.google.gwt.dom.client.Element;
import com.google.gwt.dom.client.InputElement;
import com.google.gwt.dom.client.NodeList;
import com.google.gwt.dom.client.TableCellElement;
import com.google.gwt.dom.client.TableRowElement;
import com.google.gwt.junit.client.GWTTestCase;

import org.soafaces.bundle.client.rpc.TaskletStatus;

/**
 * View job: the runtime viewer as the host builds it for a finished run.
 */
public class HReportRuntimeViewerTest extends GWTTestCase
{
	public String getModuleName()
	{
		return "org.melmevio.hadoopreport.HReport";
	}

	private static ReportStatusStruct job(int iJobID, String sRunState, int iMapRate, int iReduceRate)
	{
		ReportStatusStruct oJob = new ReportStatusStruct();
		oJob.setJobTrackerID("202612171605");
		oJob.setJobID(iJobID);
		oJob.setJobPriority("NORMAL");
		oJob.setRunState(sRunState);
		oJob.setMapCompeleteRate(iMapRate);
		oJob.setReduceCompleteRate(iReduceRate);
		return oJob;
	}

	// the text of every table row, cells joined by "|"
	private static List<String> rows(Element oRoot)
	{
		List<String> oRows = new ArrayList<String>();
		NodeList<Element> oTableRows = oRoot.getElementsByTagName("tr");
		for (int iRow = 0; iRow < oTableRows.getLength(); iRow++)
		{
			// Rows come from every table in the widget in document order, so the count row and the
			// job rows end up in one list.
			NodeList<TableCellElement> oCells = oTableRows.getItem(iRow).<TableRowElement>cast().getCells();
			String sRow = "";
			for (int iCell = 0; iCell < oCells.getLength(); iCell++)
			{
				// Cells 3, 1 and 2 give 3|1|2; trimming drops whitespace around each cell's text.
				sRow += (iCell > 0 ? "|" : "") + oCells.getItem(iCell).getInnerText().trim();
			}
			oRows.add(sRow);
		}
		return oRows;
	}

	public void testShowsSettingsCountsAndOneRowPerJob()
	{
		HReportInput oInput = new HReportInput();
		oInput.setJobTrackerURL("localhost");
		oInput.setJobTrackerPort(9001);
		oInput.setFsDefaultNameURL("hdfs://localhost");
		oInput.setFsDefaultNamePort(9000);
		HReportOutput oOutput = new HReportOutput();
		ReportSummaryStruct oSummary = new ReportSummaryStruct();
		oSummary.setTotalJobs(3);
		oSummary.setRunningJobs(1);
		oSummary.setCompletedJobs(2);
		oOutput.setSummaryReport(oSummary);
		List<ReportStatusStruct> oJobs = new ArrayList<ReportStatusStruct>();
		oJobs.add(job(1, "SUCCEEDED", 100, 100));
		oJobs.add(job(2, "KILLED", 0, 0));
		oJobs.add(job(3, "RUNNING", 45, 7));
		oOutput.setReportInfoList(oJobs);

		HReportRuntimeViewer oViewer = new HReportRuntimeViewer();
		oViewer.init(oInput, oOutput, new TaskletStatus());
		Element oRoot = oViewer.getElement();

		// tabs: the report is selected
		String sTabs = "";
		NodeList<Element> oDivs = oRoot.getElementsByTagName("div");
		for (int iDiv = 0; iDiv < oDivs.getLength(); iDiv++)
		{
			Element oDiv = oDivs.getItem(iDiv);
			if (oDiv.hasClassName("gwt-TabBarItem"))
			{
				// Only divs carrying gwt-TabBarItem are tabs, and the star marks the one that also
				// carries the selected style.
				sTabs += oDiv.getInnerText() + (oDiv.hasClassName("gwt-TabBarItem-selected") ? "*" : "") + ";";
			}
		}
		assertEquals("Hadoop Env Config;Hadoop Report*;", sTabs);

		// settings tab: the input bean, read only
		NodeList<Element> oInputs = oRoot.getElementsByTagName("input");
		String sSettings = "";
		for (int iInput = 0; iInput < oInputs.getLength(); iInput++)
		{
			InputElement oBox = oInputs.getItem(iInput).cast();
			if (oBox.hasClassName("gwt-TextBox"))
			{
				// An enabled box adds (editable) after its value, so the expected string fails if
				// any settings box can be typed in.
				sSettings += oBox.getValue() + (oBox.isDisabled() ? "" : " (editable)") + ";";
			}
		}
		assertEquals("localhost;9001;hdfs://localhost;9000;", sSettings);

		// report tab: the counts, then one row per job
		List<String> oRows = rows(oRoot);
		assertTrue(oRows.toString(), oRows.contains("3|1|2"));
		// If the header is missing, indexOf gives -1 and the gets below compare the wrong rows, so
		// the test still fails. Job rows must directly follow the header, in the order of the
		// output list.
		int iHeader = oRows.indexOf("JobTracker ID|Job ID|Priority|Run State|Map % Complete|Reduce % Complete");
		assertEquals("202612171605|1|NORMAL|SUCCEEDED|100%|100%", oRows.get(iHeader + 1));
		assertEquals("202612171605|2|NORMAL|KILLED|0%|0%", oRows.get(iHeader + 2));
		assertEquals("202612171605|3|NORMAL|RUNNING|45%|7%", oRows.get(iHeader + 3));
		// Counting rows that start with the tracker ID makes sure no job is shown twice and none
		// appears beyond the three expected.
		int iJobRows = 0;
		for (String sRow : oRows)
		{
			iJobRows += sRow.startsWith("202612171605|") ? 1 : 0;
		}
		assertEquals(3, iJobRows);
	}
}
