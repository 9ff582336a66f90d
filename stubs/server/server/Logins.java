// Stand-in for the app server's sign-in with Facebook or Google: a provider's access token signs in
// the user of that account, created on its first sign-in; an account that signs in with one
// provider is refused with the other.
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
		AppServlet.openRoute("POST", "/users/login/?", (request, none, path) -> {
			Users.User user = user(AppServlet.part(request, "provider"), AppServlet.part(request, "access_token"));
			return Map.of("id", user.id, "name", user.name, "access_token", user.accessToken,
					"registered_with_provider", true, "classroom_or_nexus_member", ClassRooms.isStudent(user.id));
		});
	}
}
