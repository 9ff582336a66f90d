// Stand-in for the app server's notification settings: each user's push settings, the options the
// settings screens set, and the device token that pushes would go to.
package server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import com.google.gson.reflect.TypeToken;

public final class Notifications {
	/** The settings of a user who has saved none. */
	private static final String[] TYPES = {"practice_reminder", "weekend", "other", "study_group"};

	static class PushInfo {
		String type;
		boolean enabled;

		PushInfo(String type, boolean enabled) {
			this.type = type;
			this.enabled = enabled;
		}
	}

	static class Settings {
		List<PushInfo> pushInfo = new ArrayList<>();
		Map<String, String> notification;
	}

	private Notifications() {
	}

	private static Settings settings(Users.User user) {
		Map<String, Boolean> saved = new LinkedHashMap<>();
		for (String type : TYPES) {
			saved.put(type, !type.equals("weekend"));
		}
		saved.putAll(user.pushSettings);
		Settings settings = new Settings();
		saved.forEach((type, enabled) -> settings.pushInfo.add(new PushInfo(type, enabled)));
		return settings;
	}

	static void register() {
		AppServlet.route("GET", "/users/push_notification_do_disturb/?", (request, user, path) -> settings(user));
		AppServlet.route("POST", "/users/push_notification_do_disturb/?", (request, user, path) -> {
			Settings sent = AppServlet.GSON.fromJson(request.getReader(), Settings.class);
			// a later entry of a type overrides an earlier one
			for (PushInfo info : sent.pushInfo) {
				user.pushSettings.put(info.type, info.enabled);
			}
			Settings saved = settings(user);
			String on = saved.pushInfo.stream().filter(info -> info.enabled).map(info -> info.type)
					.collect(Collectors.joining(", "));
			saved.notification = Collections.singletonMap("message", "Notifications on: " + on);
			return saved;
		});
		AppServlet.route("POST", "/users/settings/?", (request, user, path) -> {
			Map<String, Map<String, String>> sent = AppServlet.GSON.fromJson(request.getReader(),
					new TypeToken<Map<String, Map<String, String>>>() { }.getType());
			if (sent == null || sent.get("option") == null) {
				throw new AppServlet.Refusal(400, "option is required");
			}
			user.options.putAll(sent.get("option"));
			InAppNotifications.add(user, "Settings saved");
			return Collections.singletonMap("option", user.options);
		});
		AppServlet.route("POST", "/users/register_device/?", (request, user, path) -> {
			String token = AppServlet.part(request, "device_token");
			if (token == null || token.isEmpty()) {
				throw new AppServlet.Refusal(400, "device_token is required");
			}
			user.deviceToken = token;
			return Users.profile(user, Users.SCOPES);
		});
	}
}
