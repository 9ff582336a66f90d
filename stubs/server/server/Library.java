// Stand-in for the app server's library: the week's lessons (each topic's first lesson in Contents)
// a page at a time, the full catalogue (every topic with its lessons), and the lesson time of a user
// without Pro, which the app syncs and which a limit caps.
package server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class Library {
	private static final int PAGE = 4;
	private static final int FREE_SECONDS = 30 * 60;

	private static final class Timer {
		int timeInLessons;
	}

	private Library() {
	}

	static void register() {
		AppServlet.route("GET", "/contents/lesson/weekly_lessons/?", (request, user, path) -> {
			List<Contents.Lesson> weekly = new ArrayList<>();
			for (Contents.Group group : Contents.groups()) {
				weekly.add(group.lessons.get(0).seenBy(user));
			}
			int page = Integer.parseInt(request.getParameter("page"));
			int from = Math.min((page - 1) * PAGE, weekly.size());
			return Map.of("page", page, "page_count", (weekly.size() + PAGE - 1) / PAGE,
					"lessons", weekly.subList(from, Math.min(from + PAGE, weekly.size())));
		});
		AppServlet.route("GET", "/contents/catalog/?", (request, user, path) ->
				Contents.groups().stream().map(group -> group.seenBy(user)).toList());
		AppServlet.bareRoute("POST", "/users/sync_timer/?", (request, user, path) -> {
			user.timeInLessons += AppServlet.GSON.fromJson(request.getReader(), Timer.class).timeInLessons;
			return Map.of("remaining_time", Math.max(0, FREE_SECONDS - user.timeInLessons), "limit", FREE_SECONDS);
		});
	}
}
