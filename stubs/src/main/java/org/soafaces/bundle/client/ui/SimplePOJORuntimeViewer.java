// Stand-in for the SOAFaces host API (not served by any registry): only what this bundle calls.
package org.soafaces.bundle.client.ui;

import com.google.gwt.user.client.rpc.IsSerializable;
import com.google.gwt.user.client.ui.Composite;
import com.google.gwt.user.client.ui.VerticalPanel;

import org.soafaces.bundle.client.rpc.TaskletStatus;

/**
 * Viewer widget for a finished run. The host calls init with the input bean, the output bean and
 * the run's status, then shows the widget.
 */
public abstract class SimplePOJORuntimeViewer extends Composite
{
	private VerticalPanel _oMainPanel = new VerticalPanel();

	public SimplePOJORuntimeViewer()
	{
		initWidget(_oMainPanel);
	}

	public void init(IsSerializable oInputBean, IsSerializable oOutputBean, TaskletStatus oTaskletStatus)
	{
		buildUI(oInputBean, oOutputBean, oTaskletStatus);
	}

	protected VerticalPanel getMainPanel()
	{
		return _oMainPanel;
	}

	protected abstract void buildUI(IsSerializable oInputBean, IsSerializable oOutputBean, TaskletStatus oTaskletStatus);
}
