// Stand-in for the classroom service: the classes' students, each one of the app server's users,
// read by id with a signed-in user's token (Nexus members through /nexus).
package server;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import jakarta.servlet.http.HttpServlet;
import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;

public class ClassRooms extends HttpServlet {
	private static final Pattern STUDENT = Pattern.compile("(?:/nexus)?/students/(\\d+)/?");
	private static final Map<Integer, Map<String, Object>> STUDENTS = new ConcurrentHashMap<>();

	/** Makes the user a student of a class. */
	public static void enrol(Users.User user) {
		STUDENTS.put(user.id, Map.of("user_id", user.id, "name", user.name));
	}

	static boolean isStudent(int userId) {
		return STUDENTS.containsKey(userId);
	}

	@Override
	protected void doGet(HttpServletRequest request, HttpServletResponse response) throws IOException {
		String auth = request.getHeader("Authorization");
		Matcher path = STUDENT.matcher(request.getPathInfo());
		Map<String, Object> student = path.matches() ? STUDENTS.get(Integer.valueOf(path.group(1))) : null;
		if (auth == null || Users.byToken(auth.replaceFirst("^Token ", "")) == null) {
			response.sendError(401);
		} else if (student == null) {
			response.sendError(404);
		} else {
			response.setContentType("application/json; charset=utf-8");
			response.getWriter().write(AppServlet.GSON.toJson(student));
		}
	}
}
