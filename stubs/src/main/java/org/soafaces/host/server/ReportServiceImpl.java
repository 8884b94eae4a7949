// Stand-in for the SOAFaces host: runs the HReport tasklet on the saved input bean.
package org.soafaces.host.server;

import com.google.gwt.user.server.rpc.RemoteServiceServlet;

import org.melmevio.hadoopreport.client.HReportInput;
import org.melmevio.hadoopreport.client.HReportOutput;
import org.melmevio.hadoopreport.workflow.HReport;
import org.soafaces.bundle.workflow.TaskletInputContext;
import org.soafaces.host.client.ReportService;

public class ReportServiceImpl extends RemoteServiceServlet implements ReportService
{
	public HReportOutput run(final HReportInput oInputBean)
	{
		final HReportOutput oOutputBean = new HReportOutput();
		new HReport().onExecute(new TaskletInputContext()
		{
			public Object getInputBean()
			{
				return oInputBean;
			}

			public Object getJobContext()
			{
				// this host runs each tasklet alone, with no job around it
				return null;
			}
		}, () -> oOutputBean);
		return oOutputBean;
	}
}
