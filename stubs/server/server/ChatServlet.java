// Stand-in for the chat server's REST part (/chat/*): conversations, messages and uploaded files
// kept in memory; the conversation calls need a token that issueToken gave out. A class's chat is
// the conversation of its code: /classes/{code}/unread/ counts, for the app user of the token, the
// unread messages that others sent.
package server;

import jakarta.servlet.ServletException;
import jakarta.servlet.http.HttpServlet;
import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;
import jakarta.servlet.http.Part;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Keeps all chat state in static fields shared with ChatSocket, which stores socket messages and
 * read receipts through store and markRead; every method touching the message lists holds the
 * class lock, so requests and socket events do not interleave. service splits the path on slashes:
 * files and classes are answered before the bearer token check, and the rest by the method and the
 * segments after the conversation id. Time stamps rise by at least one per message, so no two
 * share the value that messages/since compares with a strict greater-than.
 */
public final class ChatServlet extends HttpServlet {
	private static final Set<String> TOKENS = ConcurrentHashMap.newKeySet();
	private static final Map<String, List<Map<String, Object>>> CONVERSATIONS = new ConcurrentHashMap<>();
	private static final Map<String, StoredFile> FILES = new ConcurrentHashMap<>();
	private static long lastId;
	private static long lastTime;

	/** Gives out a token that the conversation calls accept, as the chat server's sign-in would. */
	public static String issueToken() {
		String token = UUID.randomUUID().toString();
		TOKENS.add(token);
		return token;
	}

	/** The stored messages of a conversation, oldest first. */
	public static synchronized List<Map<String, Object>> messages(String conversationId) {
		return CONVERSATIONS.computeIfAbsent(conversationId, k -> new ArrayList<>());
	}

	/** Stores a message with a new id and a rising time stamp (epoch milliseconds). */
	public static synchronized Map<String, Object> store(String conversationId, String senderId, String text,
			Map<String, Object> attachment) {
		lastTime = Math.max(System.currentTimeMillis(), lastTime + 1);
		Map<String, Object> message = new LinkedHashMap<>();
		message.put("id", String.valueOf(++lastId));
		message.put("conversationId", conversationId);
		message.put("senderId", senderId);
		message.put("text", text);
		message.put("timeStamp", String.valueOf(lastTime));
		message.put("attachment", attachment);
		message.put("status", "SENT");
		messages(conversationId).add(message);
		return message;
	}

	private record StoredFile(String type, byte[] bytes) {
	}

	/** Marks a stored message and its sender's earlier ones read and returns it, or null if there is no such message. */
	static synchronized Map<String, Object> markRead(String conversationId, String messageId) {
		List<Map<String, Object>> messages = messages(conversationId);
		for (int i = 0; i < messages.size(); i++) {
			Map<String, Object> message = messages.get(i);
			if (message.get("id").equals(messageId)) {
				messages.subList(0, i + 1).stream().filter(m -> Objects.equals(m.get("senderId"), message.get("senderId")))
						.forEach(m -> m.put("read", true));
				return message;
			}
		}
		return null;
	}

	private static synchronized long unread(String conversationId, String readerId) {
		return messages(conversationId).stream().filter(m -> m.get("read") == null && !readerId.equals(m.get("senderId"))).count();
	}

	@Override
	protected void service(HttpServletRequest req, HttpServletResponse resp) throws ServletException, IOException {
		String[] path = req.getPathInfo().split("/");
		if (path[1].equals("files")) {
			StoredFile file = FILES.get(path[2]);
			resp.setContentType(file.type());
			resp.getOutputStream().write(file.bytes());
			return;
		}
		if (path[1].equals("classes")) {
			Users.User user = Users.byToken(String.valueOf(req.getHeader("Authorization")).replace("Token ", ""));
			if (user == null) {
				send(resp, 401, message("wrong token"));
				return;
			}
			resp.setContentType("application/json");
			resp.getWriter().print(unread(path[2], String.valueOf(user.id)));
			return;
		}
		if (!TOKENS.contains(String.valueOf(req.getHeader("Authorization")).replace("Bearer ", ""))) {
			send(resp, 401, message("wrong token"));
			return;
		}
		String method = req.getMethod() + " " + (path.length > 4 ? path[3] + "/" + path[4] : path[3]);
		synchronized (ChatServlet.class) {
			List<Map<String, Object>> messages = messages(path[2]);
			switch (method) {
			case "GET messages" -> {
				int start = Integer.parseInt(req.getParameter("start"));
				int end = Math.min(start + Integer.parseInt(req.getParameter("count")), messages.size());
				send(resp, 200, page(messages.subList(start, end)));
			}
			case "GET messages/since" -> {
				long since = Long.parseLong(req.getParameter("timeStamp"));
				send(resp, 200, page(messages.stream()
						.filter(m -> Long.parseLong((String) m.get("timeStamp")) > since).toList()));
			}
			case "POST files", "POST images" -> {
				Part part = req.getPart("file");
				byte[] bytes = part.getInputStream().readAllBytes();
				String id = UUID.randomUUID().toString();
				FILES.put(id, new StoredFile(part.getContentType(), bytes));
				String url = req.getRequestURL().toString();
				Map<String, Object> attachment = new LinkedHashMap<>();
				attachment.put("type", path[3].equals("images") ? "IMAGE" : "FILE");
				attachment.put("url", url.substring(0, url.indexOf("/conversations/")) + "/files/" + id);
				attachment.put("fileName", part.getSubmittedFileName());
				send(resp, 200, new JSONObject(store(path[2], req.getParameter("senderId"), null, attachment)));
			}
			default -> {
				boolean deleted = req.getMethod().equals("DELETE") && messages.removeIf(m -> m.get("id").equals(path[4]));
				send(resp, deleted ? 200 : 404, message(deleted ? "Message " + path[4] + " deleted" : "no such message"));
			}
			}
		}
	}

	private static JSONObject page(List<Map<String, Object>> messages) {
		return new JSONObject(Map.of("messages", new JSONArray(messages.stream().map(JSONObject::new).toList())));
	}

	private static JSONObject message(String message) {
		return new JSONObject(Map.of("message", message));
	}

	private static void send(HttpServletResponse resp, int status, JSONObject body) throws IOException {
		resp.setStatus(status);
		resp.setContentType("application/json");
		resp.getWriter().write(body.toString());
	}
}
