// Stand-in for the chat server's socket.io part (/socket.io/*, polling): stores and acks sent
// messages, marks messages read on a read receipt and acks it.
package server;

import io.socket.engineio.server.EngineIoServer;
import io.socket.socketio.server.SocketIoServer;
import io.socket.socketio.server.SocketIoSocket;
import jakarta.servlet.http.HttpServlet;
import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;
import java.io.IOException;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import org.json.JSONObject;

/**
 * Handlers are registered once, in the static block, on one engine shared by every servlet
 * instance; an ack goes back only when the event's last argument is an ack callback.
 */
public final class ChatSocket extends HttpServlet {
	private static final EngineIoServer ENGINE = new EngineIoServer();
	private static final Set<SocketIoSocket> SOCKETS = ConcurrentHashMap.newKeySet();

	static {
		new SocketIoServer(ENGINE).namespace("/").on("connection", args -> {
			SocketIoSocket socket = (SocketIoSocket) args[0];
			SOCKETS.add(socket);
			socket.on("disconnect", a -> SOCKETS.remove(socket));
			socket.on("message", a -> {
				JSONObject sent = (JSONObject) a[0];
				ack(a, ChatServlet.store(sent.optString("conversationId"), sent.optString("senderId"),
						sent.optString("text"), null));
			});
			socket.on("read", a -> {
				JSONObject read = (JSONObject) a[0];
				Map<String, Object> message = ChatServlet.markRead(read.optString("conversationId"), read.optString("messageId"));
				if (message != null) {
					ack(a, message);
				}
			});
		});
	}

	/** Drops every client's connection, as a lost network would. */
	public static void dropConnections() {
		SOCKETS.forEach(socket -> socket.disconnect(true));
	}

	private static void ack(Object[] args, Map<String, Object> message) {
		if (args[args.length - 1] instanceof SocketIoSocket.ReceivedByLocalAcknowledgementCallback ack) {
			ack.sendAcknowledgement(new JSONObject(message));
		}
	}

	@Override
	protected void service(HttpServletRequest req, HttpServletResponse resp) throws IOException {
		ENGINE.handleRequest(req, resp);
	}
}
