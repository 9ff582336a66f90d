// Stand-in for the app server's user store: users in memory, each with an access token, and their profile.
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
		public boolean nameChosen;
		public boolean pro;
		public int timeInLessons;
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

	static final List<String> SCOPES = List.of("state", "level", "classroom_info");

	/** The user as the app reads it, with the asked parts of the profile. */
	public static Map<String, Object> profile(User user, List<String> scopes) throws AppServlet.Refusal {
		Map<String, Object> profile = new LinkedHashMap<>();
		profile.put("id", user.id);
		profile.put("name", user.name);
		profile.put("access_token", user.accessToken);
		profile.put("registered_with_provider", Logins.registered(user));
		profile.put("classroom_or_nexus_member", ClassRooms.isStudent(user.id));
		profile.put("ab_info", Map.of("pro_label_visible_to_everyone", false));
		for (String scope : scopes) {
			profile.put(scope, switch (scope) {
				case "state" -> Map.of("payment", Map.of("pro_status", user.pro));
				case "level" -> Map.of("points", 0);
				case "classroom_info" -> Map.of("need_to_show_change_name_screen", !user.nameChosen);
				default -> throw new AppServlet.Refusal(400, "Unknown scope: " + scope);
			});
		}
		return profile;
	}

	static void register() {
		AppServlet.route("GET", "/users/profile/?", (request, user, path) -> {
			String[] scopes = request.getParameterValues("scopes[]");
			return Profiles.profile(user, scopes == null ? List.of() : List.of(scopes), true);
		});
		AppServlet.route("POST", "/users/profile/?", (request, user, path) -> {
			if (String.valueOf(request.getContentType()).startsWith("application/json")) {
				Object name = AppServlet.GSON.fromJson(request.getReader(), Map.class).get("name");
				if (name == null || name.toString().isBlank()) {
					throw new AppServlet.Refusal(400, "name is required");
				}
				user.name = name.toString();
				user.nameChosen = true;
				return Map.of("user", profile(user, SCOPES));
			}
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
			return Map.of("user", profile(user, SCOPES));
		});
	}
}
