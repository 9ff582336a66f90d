// Stand-in for the app's REST server, the classroom service and the chat server: one process on
// 127.0.0.1 that keeps its data in memory and answers from the requests. Tests and `bash start` run it.
package server;

import java.io.IOException;
import java.net.InetSocketAddress;

import jakarta.servlet.MultipartConfigElement;

import org.eclipse.jetty.ee10.servlet.ServletContextHandler;
import org.eclipse.jetty.ee10.servlet.ServletHolder;
import org.eclipse.jetty.server.Server;

public final class StubServer {
	public static final int PORT = 8090;

	private static Server server;

	private StubServer() {
	}

	/** Starts the server once per process; later calls return at once. */
	public static synchronized void start() throws Exception {
		if (server != null) {
			return;
		}
		Server jetty = new Server(new InetSocketAddress("127.0.0.1", PORT));
		ServletContextHandler context = new ServletContextHandler();
		Users.register();
		Contents.register();
		InAppNotifications.register();
		Notifications.register();
		Subscriptions.register();
		Profiles.register();
		Library.register();
		ServletHolder app = new ServletHolder(new AppServlet());
		app.getRegistration().setMultipartConfig(new MultipartConfigElement(System.getProperty("java.io.tmpdir")));
		context.addServlet(app, "/api/*");
		context.addServlet(ChatServlet.class, "/chat/*").getRegistration()
				.setMultipartConfig(new MultipartConfigElement(""));
		Logins.register();
		context.addServlet(new ServletHolder(new ClassRooms()), "/classroom/*");
		context.addServlet(ChatSocket.class, "/socket.io/*").setAsyncSupported(true);
		jetty.setHandler(context);
		// A test run of another checkout on this machine may hold the port: try the bind until it is free.
		for (int waited = 0; server == null; waited++) {
			try {
				jetty.start();
				server = jetty;
			} catch (IOException e) {
				jetty.stop();
				if (waited == 1200) {
					throw e;
				}
				Thread.sleep(500);
			}
		}
	}

	public static void main(String[] args) throws Exception {
		start();
		server.join();
	}
}
