/*
 * Holds the Hadoop connection settings. HReportCustomizer.onSaveInputBean fills them from its
 * form, and HReportInputContainer and HReportOutputContainer read them back for display and for
 * the admin-page button. Implementing IsSerializable lets GWT RPC carry the bean between browser
 * and server.
 */
package org.melmevio.hadoopreport.client;

import com.google.gwt.user.client.rpc.IsSerializable;

public class HReportInput implements IsSerializable
{
	/**
	 * Strings start as "" and ports as 0, so a fresh bean prefills the form boxes with empty text
	 * and "0" rather than leaving them unset.
	 */
	private String jobTrackerURL = "";
	private int	jobTrackerPort = 0;
	private String jobTrackerAdminURL = "";
	private String fsDefaultNameURL = "";
	private int	fsDefaultNamePort = 0;
	
	public int getFsDefaultNamePort() {
		return fsDefaultNamePort;
	}
	public void setFsDefaultNamePort(int fsDefaultNamePort) {
		this.fsDefaultNamePort = fsDefaultNamePort;
	}
	public String getFsDefaultNameURL() {
		return fsDefaultNameURL;
	}
	public void setFsDefaultNameURL(String fsDefaultNameURL) {
		this.fsDefaultNameURL = fsDefaultNameURL;
	}
	public int getJobTrackerPort() {
		return jobTrackerPort;
	}
	public void setJobTrackerPort(int jobTrackerPort) {
		this.jobTrackerPort = jobTrackerPort;
	}
	public String getJobTrackerURL() {
		return jobTrackerURL;
	}
	public void setJobTrackerURL(String jobTrackerURL) {
		this.jobTrackerURL = jobTrackerURL;
	}
	public String getJobTrackerAdminURL() {
		return jobTrackerAdminURL;
	}
	/**
	 * HReportCustomizer stores "" here when the admin box is blank, and the output tab's button
	 * does nothing for an empty value.
	 */
	public void setJobTrackerAdminURL(String jobTrackerAdmin) {
		this.jobTrackerAdminURL = jobTrackerAdmin;
	}
}
