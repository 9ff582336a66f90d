// Stand-in for the app server's sign-in with Facebook or Google: a provider's access token signs in
// the user of that account, created on its first sign-in; an account that signs in with one
// provider is refused with the other. A login without a token makes a new user of the onboarding's
// goal, level and consents; a new account signed in with that user's token takes that user over.
package server;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class Logins {
	private static final Map<String, String> PROVIDERS = new ConcurrentHashMap<>();
	private static final Map<String, Users.User> USERS = new ConcurrentHashMap<>();

	private Logins() {
	}

	/** The user whom the provider's token signs in, created on the first sign-in. */
	public static Users.User user(String provider, String token) throws AppServlet.Refusal {
		String registered = PROVIDERS.putIfAbsent(token, provider);
		if (registered != null && !registered.equals(provider)) {
			throw new AppServlet.Refusal(409, "This account signs in with " + registered);
		}
		return USERS.computeIfAbsent(token, Users::create);
	}

	static boolean registered(Users.User user) {
		return USERS.containsValue(user);
	}

	static void register() {
		AppServlet.openRoute("POST", "/users/login/?", (request, current, path) -> {
			String token = AppServlet.part(request, "access_token");
			if (token != null && current != null && !registered(current)) {
				USERS.putIfAbsent(token, current);
			}
			Users.User user = token != null ? user(AppServlet.part(request, "provider"), token) : Users.create("Learner");
			if (token == null) {
				user.goal = Integer.parseInt(AppServlet.part(request, "goal"));
				user.level = Integer.parseInt(AppServlet.part(request, "user_level"));
				user.optInSystem = Boolean.parseBoolean(AppServlet.part(request, "opt_in_system"));
				user.optInMarketing = Boolean.parseBoolean(AppServlet.part(request, "opt_in_marketing"));
			}
			return Users.profile(user, Users.SCOPES);
		});
	}
}
