// Stand-in for the SOAFaces host: serves the GWT-compiled page and ReportServiceImpl on localhost.
package org.soafaces.host.server;

import org.mortbay.jetty.Server;
import org.mortbay.jetty.bio.SocketConnector;
import org.mortbay.jetty.servlet.Context;
import org.mortbay.jetty.servlet.DefaultServlet;

/**
 * Arguments: the folder the GWT compiler wrote to, and the port.
 */
public class HostServer
{
	public static void main(String[] args) throws Exception
	{
		Server oServer = new Server();
		SocketConnector oConnector = new SocketConnector();
		oConnector.setHost("localhost");
		oConnector.setPort(Integer.parseInt(args[1]));
		oServer.addConnector(oConnector);

		Context oContext = new Context(oServer, "/");
		oContext.setResourceBase(args[0]);
		oContext.addServlet(ReportServiceImpl.class, "/host/run");
		oContext.addServlet(DefaultServlet.class, "/");
		oServer.start();
		oServer.join();
	}
}
