// Stand-in for the classroom service: classes with a code and a teacher, which the app server's
// users join as students (known by their access token), the students read by id and the classes of
// a student, each with a signed-in user's token (Nexus members through /nexus).
package server;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import jakarta.servlet.http.HttpServlet;
import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;

public class ClassRooms extends HttpServlet {
	private static final Pattern STUDENT = Pattern.compile("(?:/nexus)?/students/(\\d+)/?");
	private static final Pattern CLASS = Pattern.compile("(?:/nexus)?/classes/(\\w+)/(students/?)?");
	private static final Map<Integer, Map<String, Object>> STUDENTS = new ConcurrentHashMap<>();
	private static final Map<String, ClassRoom> CLASSES = new ConcurrentHashMap<>();

	static final class ClassRoom {
		final String code = UUID.randomUUID().toString().substring(0, 6).toUpperCase();
		final Map<String, String> teacher;
		final List<Integer> students = new CopyOnWriteArrayList<>();

		ClassRoom(String teacher) {
			this.teacher = Map.of("full_name", teacher);
		}
	}

	/** Opens a class of the teacher; returns its code. */
	public static String open(String teacher) {
		ClassRoom classRoom = new ClassRoom(teacher);
		CLASSES.put(classRoom.code, classRoom);
		return classRoom.code;
	}

	/** The ids of the class's students. */
	public static List<Integer> students(String code) {
		return CLASSES.get(code).students;
	}

	/** Makes the user a student of a class. */
	public static void enrol(Users.User user) {
		STUDENTS.put(user.id, Map.of("user_id", user.id, "name", user.name));
	}

	static boolean isStudent(int userId) {
		return STUDENTS.containsKey(userId);
	}

	@Override
	protected void doGet(HttpServletRequest request, HttpServletResponse response) throws IOException {
		Matcher studentPath = STUDENT.matcher(request.getPathInfo());
		Matcher classPath = CLASS.matcher(request.getPathInfo());
		if (request.getPathInfo().matches("(?:/nexus)?/classes/?")) {
			if (signedIn(request.getHeader("Authorization"), response)) {
				int id = Users.byToken(request.getHeader("Authorization").replaceFirst("^Token ", "")).id;
				answer(response, CLASSES.values().stream().filter(c -> c.students.contains(id)).toList());
			}
		} else if (!studentPath.matches()) {
			answer(response, classPath.matches() && classPath.group(2) == null ? CLASSES.get(classPath.group(1)) : null);
		} else if (signedIn(request.getHeader("Authorization"), response)) {
			answer(response, STUDENTS.get(Integer.valueOf(studentPath.group(1))));
		}
	}

	/** A join: the student sent, as the user of its access token, becomes a student of the class. */
	@Override
	protected void doPost(HttpServletRequest request, HttpServletResponse response) throws IOException {
		Matcher path = CLASS.matcher(request.getPathInfo());
		ClassRoom classRoom = path.matches() && path.group(2) != null ? CLASSES.get(path.group(1)) : null;
		Map<String, Object> student = AppServlet.GSON.fromJson(request.getReader(), Map.class);
		if (classRoom == null) {
			response.sendError(404);
		} else if (signedIn(String.valueOf(student.get("access_token")), response)) {
			Users.User user = Users.byToken((String) student.get("access_token"));
			if (!classRoom.students.contains(user.id)) {
				classRoom.students.add(user.id);
			}
			student.put("user_id", user.id);
			student.put("class_rooms", CLASSES.values().stream().filter(c -> c.students.contains(user.id)).toList());
			STUDENTS.put(user.id, student);
			answer(response, student);
		}
	}

	private static boolean signedIn(String token, HttpServletResponse response) throws IOException {
		if (token == null || Users.byToken(token.replaceFirst("^Token ", "")) == null) {
			response.sendError(401);
			return false;
		}
		return true;
	}

	private static void answer(HttpServletResponse response, Object body) throws IOException {
		if (body == null) {
			response.sendError(404);
		} else {
			response.setContentType("application/json; charset=utf-8");
			response.getWriter().write(AppServlet.GSON.toJson(body));
		}
	}
}
