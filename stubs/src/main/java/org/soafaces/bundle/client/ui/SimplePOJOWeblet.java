// Stand-in for the SOAFaces host API (not served by any registry): only what this bundle calls.
package org.soafaces.bundle.client.ui;

import com.google.gwt.user.client.rpc.IsSerializable;
import com.google.gwt.user.client.ui.Composite;
import com.google.gwt.user.client.ui.VerticalPanel;

import org.soafaces.bundle.client.rpc.SuccessFailCallback;

/**
 * Editor widget for an input bean. The host calls init with the bean, shows the widget, and calls
 * onSaveInputBean when the user saves.
 */
public abstract class SimplePOJOWeblet extends Composite
{
	private VerticalPanel _oMainPanel = new VerticalPanel();

	public SimplePOJOWeblet()
	{
		initWidget(_oMainPanel);
	}

	public void init(IsSerializable oInputBean)
	{
		buildUI(oInputBean);
	}

	protected VerticalPanel getMainPanel()
	{
		return _oMainPanel;
	}

	protected abstract void buildUI(IsSerializable oInputBean);

	public abstract void onSaveInputBean(SuccessFailCallback oCallBack);
}
