// Stand-in for the app server's user store: users in memory, each with an access token.
package server;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public final class Users {
	private static final Map<String, User> BY_TOKEN = new ConcurrentHashMap<>();
	private static final AtomicInteger IDS = new AtomicInteger();

	public static class User {
		public int id;
		public String name;
		public String accessToken;
		public String languageId;
		public final Map<String, Boolean> pushSettings = new LinkedHashMap<>();
		public final Map<String, String> options = new ConcurrentHashMap<>();
		public String deviceToken;
		public boolean tutorialSuccess;
		public int goal;
		public int level;
		public boolean optInSystem;
		public boolean optInMarketing;
		public final List<InAppNotifications.Notification> notifications = new CopyOnWriteArrayList<>();
	}

	private Users() {
	}

	public static User create(String name) {
		User user = new User();
		user.id = IDS.incrementAndGet();
		user.name = name;
		user.accessToken = UUID.randomUUID().toString();
		BY_TOKEN.put(user.accessToken, user);
		return user;
	}

	public static User byToken(String token) {
		return BY_TOKEN.get(token);
	}

	static void register() {
		AppServlet.route("POST", "/users/profile/?", (request, user, path) -> {
			String language = AppServlet.part(request, "language_id");
			String tutorial = AppServlet.part(request, "tutorial_success");
			if (tutorial != null) {
				user.tutorialSuccess = Boolean.parseBoolean(tutorial);
				InAppNotifications.add(user, "Tutorial completed");
			} else if (language == null || language.isEmpty()) {
				throw new AppServlet.Refusal(400, "language_id is required");
			} else {
				user.languageId = language;
				String goal = AppServlet.part(request, "goal");
				String level = AppServlet.part(request, "user_level");
				user.goal = goal == null ? user.goal : Integer.parseInt(goal);
				user.level = level == null ? user.level : Integer.parseInt(level);
			}
			return java.util.Collections.singletonMap("user", user);
		});
	}
}
