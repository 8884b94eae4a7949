// Stand-in for the SOAFaces host: the call through which the page has the server run the tasklet.
package org.soafaces.host.client;

import com.google.gwt.user.client.rpc.RemoteService;
import com.google.gwt.user.client.rpc.RemoteServiceRelativePath;

import org.melmevio.hadoopreport.client.HReportInput;
import org.melmevio.hadoopreport.client.HReportOutput;

@RemoteServiceRelativePath("run")
public interface ReportService extends RemoteService
{
	HReportOutput run(HReportInput oInputBean);
}
