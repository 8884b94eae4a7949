/*
 * Holds the status of one job as shown in one row of HReportOutputContainer's detail table, with
 * one field per column: tracker ID, job ID, priority, run state, and map and reduce completion.
 * With the defaults, an unfilled entry shows blank text cells, "0" for the job ID and "0%" for
 * both rates.
 */
package org.melmevio.hadoopreport.client;

import com.google.gwt.user.client.rpc.IsSerializable;

public class ReportStatusStruct implements IsSerializable
{
	private String jobTrackerID = "";
	private int jobID = 0;
	private String jobPriority = "";
	private String runState = "";
	/**
	 * HReportOutputContainer appends "%" to both rates, so they are shown as whole percentages;
	 * for example, 40 appears as "40%".
	 */
	private int mapCompeleteRate = 0;
	private int reduceCompleteRate = 0;
	
	public int getJobID() {
		return jobID;
	}
	public void setJobID(int jobID) {
		this.jobID = jobID;
	}
	public String getJobPriority() {
		return jobPriority;
	}
	public void setJobPriority(String jobPriority) {
		this.jobPriority = jobPriority;
	}
	
	public String getJobTrackerID() {
		return jobTrackerID;
	}
	public void setJobTrackerID(String jobTrackerID) {
		this.jobTrackerID = jobTrackerID;
	}
	public int getMapCompeleteRate() {
		return mapCompeleteRate;
	}
	public void setMapCompeleteRate(int mapCompeleteRate) {
		this.mapCompeleteRate = mapCompeleteRate;
	}
	public int getReduceCompleteRate() {
		return reduceCompleteRate;
	}
	public void setReduceCompleteRate(int reduceCompleteRate) {
		this.reduceCompleteRate = reduceCompleteRate;
	}

	public String getRunState() {
		return runState;
	}

	public void setRunState(String runState) {
		this.runState = runState;
	}
	
	
}
