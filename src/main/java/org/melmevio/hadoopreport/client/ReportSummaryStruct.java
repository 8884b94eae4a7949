/*
 * Holds the three job counts shown in row 2 of HReportOutputContainer's summary table, each
 * defaulting to 0. Nothing here ties totalJobs to the running and completed counts.
 */
package org.melmevio.hadoopreport.client;

import com.google.gwt.user.client.rpc.IsSerializable;

public class ReportSummaryStruct implements IsSerializable
{
	private int totalJobs = 0;
	private int runningJobs = 0;
	private int completedJobs = 0;
	
	public int getCompletedJobs() {
		return completedJobs;
	}
	public void setCompletedJobs(int completedJobs) {
		this.completedJobs = completedJobs;
	}
	public int getRunningJobs() {
		return runningJobs;
	}
	public void setRunningJobs(int runningJobs) {
		this.runningJobs = runningJobs;
	}
	public int getTotalJobs() {
		return totalJobs;
	}
	public void setTotalJobs(int totalJobs) {
		this.totalJobs = totalJobs;
	}
	
	
}
