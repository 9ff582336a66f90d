// Stand-in for the app's REST server: routes requests to the handlers that the areas register,
// finds the signed-in user by the access token, and wraps answers in the app's envelope.
package server;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import jakarta.servlet.http.HttpServlet;
import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;
import jakarta.servlet.http.Part;

public class AppServlet extends HttpServlet {
	public static final Gson GSON = new GsonBuilder()
			.setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create();

	public interface Handler {
		Object handle(HttpServletRequest request, Users.User user, Matcher path) throws Exception;
	}

	/** An answer with an error status and message instead of data. */
	public static class Refusal extends Exception {
		final int status;

		public Refusal(int status, String message) {
			super(message);
			this.status = status;
		}
	}

	private static final class Route {
		final String method;
		final Pattern path;
		final boolean signedIn;
		final boolean bare;
		final Handler handler;

		Route(String method, String path, boolean signedIn, boolean bare, Handler handler) {
			this.method = method;
			this.path = Pattern.compile(path);
			this.signedIn = signedIn;
			this.bare = bare;
			this.handler = handler;
		}
	}

	private static final List<Route> ROUTES = Collections.synchronizedList(new ArrayList<>());

	/** A route for the signed-in user; path is a regular expression over the path below /api. */
	public static void route(String method, String path, Handler handler) {
		ROUTES.add(new Route(method, path, true, false, handler));
	}

	/** A route for the signed-in user whose answer goes out without the envelope. */
	public static void bareRoute(String method, String path, Handler handler) {
		ROUTES.add(new Route(method, path, true, true, handler));
	}

	/** A route that answers without a signed-in user. */
	public static void openRoute(String method, String path, Handler handler) {
		ROUTES.add(new Route(method, path, false, false, handler));
	}

	@Override
	protected void service(HttpServletRequest request, HttpServletResponse response) throws IOException {
		String path = request.getPathInfo();
		String auth = request.getHeader("Authorization");
		Users.User user = auth == null ? null : Users.byToken(auth.replaceFirst("^Token ", ""));
		Object answer;
		int status = 200;
		try {
			answer = dispatch(request, path, user);
		} catch (Refusal refusal) {
			status = refusal.status;
			answer = Collections.singletonMap("error", refusal.getMessage());
		} catch (Exception e) {
			status = 500;
			answer = Collections.singletonMap("error", String.valueOf(e));
		}
		response.setStatus(status);
		response.setContentType("application/json; charset=utf-8");
		response.getWriter().write(GSON.toJson(answer));
	}

	private Object dispatch(HttpServletRequest request, String path, Users.User user) throws Exception {
		for (Route route : ROUTES.toArray(new Route[0])) {
			Matcher matcher = route.path.matcher(path);
			if (route.method.equals(request.getMethod()) && matcher.matches()) {
				if (route.signedIn && user == null) {
					throw new Refusal(401, "Not signed in");
				}
				Object data = route.handler.handle(request, user, matcher);
				return route.bare ? data : Collections.singletonMap("data", data);
			}
		}
		throw new Refusal(404, "No such endpoint: " + request.getMethod() + " " + path);
	}

	/** A multipart or form part's text, or null. */
	public static String part(HttpServletRequest request, String name) throws Exception {
		if (request.getContentType() != null && request.getContentType().startsWith("multipart/")) {
			Part part = request.getPart(name);
			return part == null ? null : new String(part.getInputStream().readAllBytes(), "UTF-8");
		}
		return request.getParameter(name);
	}
}
