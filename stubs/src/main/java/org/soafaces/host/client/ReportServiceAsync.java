// Stand-in for the SOAFaces host: the asynchronous side of ReportService.
package org.soafaces.host.client;

import com.google.gwt.user.client.rpc.AsyncCallback;

import org.melmevio.hadoopreport.client.HReportInput;
import org.melmevio.hadoopreport.client.HReportOutput;

public interface ReportServiceAsync
{
	void run(HReportInput oInputBean, AsyncCallback<HReportOutput> oCallback);
}
