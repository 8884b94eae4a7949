// Stand-in for the SOAFaces host console: shows the customizer with a Save button, has the server
// run the tasklet on the saved bean, then shows the runtime viewer.
package org.soafaces.host.client;

import com.google.gwt.core.client.EntryPoint;
import com.google.gwt.core.client.GWT;
import com.google.gwt.event.dom.client.ClickEvent;
import com.google.gwt.event.dom.client.ClickHandler;
import com.google.gwt.user.client.Window;
import com.google.gwt.user.client.rpc.AsyncCallback;
import com.google.gwt.user.client.ui.Button;
import com.google.gwt.user.client.ui.RootPanel;

import org.melmevio.hadoopreport.client.HReportCustomizer;
import org.melmevio.hadoopreport.client.HReportInput;
import org.melmevio.hadoopreport.client.HReportOutput;
import org.melmevio.hadoopreport.client.HReportRuntimeViewer;
import org.soafaces.bundle.client.rpc.SuccessFailCallback;
import org.soafaces.bundle.client.rpc.TaskletStatus;

public class HostEntryPoint implements EntryPoint
{
	private HReportInput _oInputBean = new HReportInput();
	private HReportCustomizer _oCustomizer = new HReportCustomizer();

	public void onModuleLoad()
	{
		_oCustomizer.init(_oInputBean);
		RootPanel.get().add(_oCustomizer);
		RootPanel.get().add(new Button("Save", new ClickHandler()
		{
			public void onClick(ClickEvent oEvent)
			{
				_oCustomizer.onSaveInputBean(new SuccessFailCallback()
				{
					public void returnSuccess()
					{
						runReport();
					}

					public void returnFailure()
					{
						// the customizer has alerted; stay on the editor
					}
				});
			}
		}));
	}

	private void runReport()
	{
		ReportServiceAsync oService = GWT.create(ReportService.class);
		oService.run(_oInputBean, new AsyncCallback<HReportOutput>()
		{
			public void onFailure(Throwable oCaught)
			{
				Window.alert("Error: " + oCaught.getMessage());
			}

			public void onSuccess(HReportOutput oOutputBean)
			{
				HReportRuntimeViewer oViewer = new HReportRuntimeViewer();
				try
				{
					oViewer.init(_oInputBean, oOutputBean, new TaskletStatus());
				}
				catch (RuntimeException e)
				{
					// the tasklet left the output unset
					Window.alert("Error: no report; see the host's log");
					return;
				}
				RootPanel.get().clear();
				RootPanel.get().add(oViewer);
			}
		});
	}
}
