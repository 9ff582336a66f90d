// Stand-in for the app server's in-app notifications: each user's notifications in memory, made
// when the user's settings or tutorial state change.
package server;

import java.util.concurrent.atomic.AtomicInteger;

final class InAppNotifications {
	private static final AtomicInteger IDS = new AtomicInteger();

	static final class Notification {
		final int id = IDS.incrementAndGet();
		final String message;
		boolean read;

		Notification(String message) {
			this.message = message;
		}
	}

	private InAppNotifications() {
	}

	static void add(Users.User user, String message) {
		user.notifications.add(new Notification(message));
	}

	static void register() {
		AppServlet.route("GET", "/users/notification/?", (request, user, path) -> {
			for (Notification notification : user.notifications) {
				if (!notification.read) {
					notification.read = true;
					return notification;
				}
			}
			return null;
		});
		AppServlet.route("GET", "/users/notification/(\\d+)/?", (request, user, path) -> {
			for (Notification notification : user.notifications) {
				if (String.valueOf(notification.id).equals(path.group(1))) {
					return notification;
				}
			}
			throw new AppServlet.Refusal(404, "No such notification");
		});
	}
}
