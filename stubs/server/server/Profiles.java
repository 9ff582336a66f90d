// Stand-in for the app server's profiles and friendships: a user's progress is computed from the
// lessons that the user has practised, and friends see each other's practice as an activity feed.
package server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class Profiles {
	private static final String[] ISLANDS = {"Beginner island", "Explorer island", "Traveller island"};
	private static final int XP_PER_ISLAND = 100;
	private static final int XP_PER_SKILL_LEVEL = 50;
	private static final int SKILLS = 4;
	private static final int DAYS = 7;
	private static final long DAY = 24 * 60 * 60 * 1000L;
	private static final int PAGE = 5;
	private static final int XP_PER_STAR = 20;

	private static final List<Practice> PRACTICE = new CopyOnWriteArrayList<>();
	private static final Map<Users.User, List<Users.User>> FRIENDS = new ConcurrentHashMap<>();

	private static final class Practice {
		final Users.User user;
		final String lesson;
		final int skill;
		final int xp;
		final long time = System.currentTimeMillis();

		Practice(Users.User user, String lesson, int skill, int xp) {
			this.user = user;
			this.lesson = lesson;
			this.skill = skill;
			this.xp = xp;
		}
	}

	static final class Page {
		final List<Map<String, String>> notifications = new ArrayList<>();
		String next;
	}

	private Profiles() {
	}

	public static void befriend(Users.User one, Users.User other) {
		friends(one).add(other);
		friends(other).add(one);
	}

	/** The user practised a lesson of a skill (0 vocabulary, 1 grammar, 2 listening, 3 speaking). */
	public static void practise(Users.User user, String lesson, int skill, int xp) {
		PRACTICE.add(new Practice(user, lesson, skill, xp));
	}

	private static List<Users.User> friends(Users.User user) {
		return FRIENDS.computeIfAbsent(user, u -> new CopyOnWriteArrayList<>());
	}

	/** The user's best result in a lesson: a star for each XP_PER_STAR of a practice, at most 3; 0 where never practised. */
	static int stars(Users.User user, String lesson) {
		return PRACTICE.stream().filter(p -> p.user == user && p.lesson.equals(lesson))
				.mapToInt(p -> Math.min(3, p.xp / XP_PER_STAR)).max().orElse(0);
	}

	private static int xp(Users.User user) {
		return PRACTICE.stream().filter(p -> p.user == user).mapToInt(p -> p.xp).sum();
	}

	/** The profile of a user as GET /users/profile answers it; a friend's holds no access token. */
	static Map<String, Object> profile(Users.User user, List<String> scopes, boolean own) throws AppServlet.Refusal {
		int[] skills = new int[SKILLS];
		int[] week = new int[DAYS];
		int lessons = 0;
		long today = System.currentTimeMillis() / DAY;
		for (Practice practice : PRACTICE) {
			if (practice.user == user) {
				lessons++;
				skills[practice.skill] += practice.xp;
				long age = today - practice.time / DAY;
				if (age < DAYS) {
					week[DAYS - 1 - (int) age] += practice.xp;
				}
			}
		}
		for (int i = 0; i < SKILLS; i++) {
			skills[i] = 1 + skills[i] / XP_PER_SKILL_LEVEL;
		}
		int xp = xp(user);
		Map<String, Object> shown = Users.profile(user, scopes);
		shown.put("skill_levels", skills);
		shown.put("current_island", Math.min(ISLANDS.length, 1 + xp / XP_PER_ISLAND));
		if (!own) {
			shown.remove("access_token");
		}
		return Map.of("user", shown, "xp", xp, "completed_lessons", lessons, "weekly_xp", week);
	}

	static void register() {
		AppServlet.route("GET", "/users/(\\d+)/profile/?", (request, user, path) -> {
			for (Users.User friend : friends(user)) {
				if (friend.id == Integer.parseInt(path.group(1))) {
					return profile(friend, List.of(), false);
				}
			}
			throw new AppServlet.Refusal(404, "Not a friend");
		});
		AppServlet.route("GET", "/users/island_progression_list/?", (request, user, path) -> {
			List<Map<String, Object>> islands = new ArrayList<>();
			int xp = xp(user);
			for (int i = 0; i < ISLANDS.length; i++) {
				islands.add(Map.of("name", ISLANDS[i], "progress", Math.max(0, Math.min(XP_PER_ISLAND, xp - i * XP_PER_ISLAND))));
			}
			return islands;
		});
		AppServlet.route("GET", "/users/all_friends/?", (request, user, path) -> {
			List<Map<String, Object>> friends = new ArrayList<>();
			for (Users.User friend : friends(user)) {
				friends.add(Map.of("id", friend.id, "name", friend.name));
			}
			return friends;
		});
		// The friends' practice (or with friends=false the user's own), newest first, a page at a time.
		AppServlet.route("GET", "/users/profile_notifications/?", (request, user, path) -> {
			List<Users.User> whose = "true".equals(request.getParameter("friends")) ? friends(user) : List.of(user);
			int page = Integer.parseInt(request.getParameter("page"));
			Page answer = new Page();
			int index = 0;
			for (int i = PRACTICE.size() - 1; i >= 0; i--) {
				Practice practice = PRACTICE.get(i);
				if (whose.contains(practice.user) && index++ / PAGE == page) {
					answer.notifications.add(Map.of("message", practice.user.name + " practised " + practice.lesson + " (+" + practice.xp + " XP)"));
				}
			}
			if (index > (page + 1) * PAGE) {
				answer.next = "/users/profile_notifications/?friends=" + request.getParameter("friends") + "&page=" + (page + 1);
			}
			return answer;
		});
	}
}
