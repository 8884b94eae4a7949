/*
 * Carries a finished report: a per-job status list and a summary of counts, which
 * HReportOutputContainer reads, plus a text body. Every field starts null, so the producer must
 * set the list and the summary before the report is displayed.
 */
package org.melmevio.hadoopreport.client;

import com.google.gwt.user.client.rpc.IsSerializable;

import java.util.List;

public class HReportOutput implements IsSerializable
{
	private List<ReportStatusStruct> reportInfoList = null;
	private ReportSummaryStruct	summaryReport = null;
	private String reportBody = null;
	
	public String getReportBody() {
		return reportBody;
	}
	public void setReportBody(String reportBody) {
		this.reportBody = reportBody;
	}
	public List<ReportStatusStruct> getReportInfoList() {
		return reportInfoList;
	}
	public void setReportInfoList(List<ReportStatusStruct> reportInfoList) {
		this.reportInfoList = reportInfoList;
	}
	public ReportSummaryStruct getSummaryReport() {
		return summaryReport;
	}
	public void setSummaryReport(ReportSummaryStruct summaryReport) {
		this.summaryReport = summaryReport;
	}
	
	
}
