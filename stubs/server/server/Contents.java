// Stand-in for the app server's grammar, chatbot and expression-learner catalogue: levels of lesson
// groups that this code builds at start, served as skeletons, by level, grammar lessons by id, and a
// lesson opened; the placement test is the first grammar lesson of the middle level, which it
// recommends. A topic's last lesson is for Pro. Each user is served the lessons as that user sees
// them: locked for Pro without Pro, with stars from that user's practice.
package server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class Contents {
	private static final String[] GRAMMAR_TOPICS = {"Present tenses", "Articles", "Past tenses", "Pronouns",
			"Future forms", "Modal verbs"};
	private static final String[] GRAMMAR_PARTS = {"basics", "practice", "review"};
	private static final String[] GRAMMAR_TYPES = {"GRAMMAR", "GRAMMAR_PRACTICE", "GRAMMAR_OVERALL_LESSON"};
	private static final String[] CHATBOT_TOPICS = {"Greetings", "Shopping", "Travel", "Restaurant", "Work",
			"Health"};
	private static final String[] CHATBOT_PARTS = {"first chat", "small talk"};
	private static final String[] CHATBOT_TYPES = {"CHAT_BOT", "CHAT_BOT"};
	private static final String[] EXPRESSION_TOPICS = {"Idioms", "Phrasal verbs", "Polite phrases"};
	private static final String[] EXPRESSION_PARTS = {"words", "sentences"};
	private static final String[] EXPRESSION_TYPES = {"EXPRESSION_LEARNER", "EXPRESSION_LEARNER"};
	private static final int LEVELS = 3;

	private static int lastId;
	static final List<Level> GRAMMARS = catalogue(GRAMMAR_TOPICS, GRAMMAR_PARTS, GRAMMAR_TYPES);
	static final List<Level> CHATBOTS = catalogue(CHATBOT_TOPICS, CHATBOT_PARTS, CHATBOT_TYPES);
	static final List<Level> EXPRESSIONS = catalogue(EXPRESSION_TOPICS, EXPRESSION_PARTS, EXPRESSION_TYPES);

	static final class Level {
		final int level;
		final String name;
		final List<Group> groups = new ArrayList<>();

		Level(int level) {
			this.level = level;
			this.name = "Level " + level;
		}

		Level seenBy(Users.User user) {
			Level seen = new Level(level);
			groups.forEach(group -> seen.groups.add(group.seenBy(user)));
			return seen;
		}
	}

	static final class Group {
		final String name;
		final List<Lesson> lessons = new ArrayList<>();

		Group(String name) {
			this.name = name;
		}

		Group seenBy(Users.User user) {
			Group seen = new Group(name);
			lessons.forEach(lesson -> seen.lessons.add(lesson.seenBy(user)));
			return seen;
		}
	}

	static final class Lesson {
		final int id;
		final String name;
		final String lessonType;
		final int readTime;
		final transient boolean pro;
		int bestResult;
		String subscriptionState;
		String subscriptionStateWithoutProState;

		Lesson(int id, String name, String lessonType, int readTime, boolean pro) {
			this.id = id;
			this.name = name;
			this.lessonType = lessonType;
			this.readTime = readTime;
			this.pro = pro;
		}

		/** The lesson with the user's stars, locked when it is for Pro and the user has none. */
		Lesson seenBy(Users.User user) {
			Lesson seen = new Lesson(id, name, lessonType, readTime, pro);
			seen.bestResult = Profiles.stars(user, name);
			seen.subscriptionState = pro && !user.pro ? "LOCKED" : "UNLOCKED";
			seen.subscriptionStateWithoutProState = pro ? "LOCKED" : "UNLOCKED";
			return seen;
		}
	}

	private static final class IdList {
		List<Integer> lessonIds;
	}

	private Contents() {
	}

	/** Deals the topics out to the levels in turn; each topic's group holds one lesson a part. */
	private static List<Level> catalogue(String[] topics, String[] parts, String[] types) {
		List<Level> levels = new ArrayList<>();
		for (int level = 1; level <= LEVELS; level++) {
			levels.add(new Level(level));
		}
		for (int topic = 0; topic < topics.length; topic++) {
			Group group = new Group(topics[topic]);
			for (int part = 0; part < parts.length; part++) {
				group.lessons.add(new Lesson(++lastId, topics[topic] + ": " + parts[part], types[part], 5 * (part + 1),
						part == parts.length - 1));
			}
			levels.get(topic % LEVELS).groups.add(group);
		}
		return levels;
	}

	private static List<Level> seenBy(List<Level> levels, Users.User user) {
		return levels.stream().map(level -> level.seenBy(user)).toList();
	}

	/** Every topic's group of the three catalogues, level by level. */
	static List<Group> groups() {
		List<Group> groups = new ArrayList<>();
		for (List<Level> levels : List.of(GRAMMARS, CHATBOTS, EXPRESSIONS)) {
			for (Level level : levels) {
				groups.addAll(level.groups);
			}
		}
		return groups;
	}

	private static Level level(List<Level> levels, String number, Users.User user) throws AppServlet.Refusal {
		for (Level level : levels) {
			if (String.valueOf(level.level).equals(number)) {
				return level.seenBy(user);
			}
		}
		throw new AppServlet.Refusal(404, "No such level: " + number);
	}

	private static Lesson lesson(List<Level> levels, int id) {
		for (Level level : levels) {
			for (Group group : level.groups) {
				for (Lesson lesson : group.lessons) {
					if (lesson.id == id) {
						return lesson;
					}
				}
			}
		}
		return null;
	}

	static void register() {
		AppServlet.openRoute("GET", "/contents/placement_test/?", (request, none, path) -> {
			Level middle = GRAMMARS.get(GRAMMARS.size() / 2);
			Lesson test = middle.groups.get(0).lessons.get(0);
			return Map.of("id", test.id, "name", test.name, "level", middle.level);
		});
		AppServlet.route("GET", "/contents/grammars_skeleton/?", (request, user, path) -> seenBy(GRAMMARS, user));
		AppServlet.route("GET", "/contents/grammars/(\\d+)/?", (request, user, path) -> level(GRAMMARS, path.group(1), user));
		AppServlet.route("GET", "/contents/chatbots_skeleton/?", (request, user, path) -> seenBy(CHATBOTS, user));
		AppServlet.route("GET", "/contents/chatbots/(\\d+)/?", (request, user, path) -> level(CHATBOTS, path.group(1), user));
		AppServlet.route("POST", "/contents/grammars_by_lesson_ids/?", (request, user, path) -> {
			List<Integer> ids = AppServlet.GSON.fromJson(request.getReader(), IdList.class).lessonIds;
			List<Lesson> found = new ArrayList<>();
			for (int id : ids) {
				Lesson lesson = lesson(GRAMMARS, id);
				if (lesson != null) {
					found.add(lesson.seenBy(user));
				}
			}
			return found;
		});
		AppServlet.route("GET", "/contents/lesson/(\\d+)/?", (request, user, path) -> {
			int id = Integer.parseInt(path.group(1));
			Lesson lesson = lesson(GRAMMARS, id);
			if (lesson == null && (lesson = lesson(CHATBOTS, id)) == null && (lesson = lesson(EXPRESSIONS, id)) == null) {
				throw new AppServlet.Refusal(404, "No such lesson: " + id);
			}
			return lesson.seenBy(user);
		});
	}
}
