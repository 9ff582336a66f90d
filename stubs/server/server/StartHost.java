// The host for `bash start`: stands in for a device. It starts the server stand-in, runs an
// activity under Robolectric and prints what its screen shows, following the screens it starts.
package server;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import chat.Session;
import com.valvolor.chat.demo.chat.ChatActivity;

@RunWith(RobolectricTestRunner.class)
public class StartHost {

	@Test
	@SuppressWarnings("unchecked")
	public void show() throws Exception {
		StubServer.start();
		String app = RuntimeEnvironment.getApplication().getPackageName();
		String name = System.getProperty("activity", ".SplashActivity_");
		Intent intent = new Intent().setClassName(app, name.startsWith(".") ? app + name : name);
		// The chat screen's caller signs in to the chat server and names a conversation and a user.
		if (name.equals(ChatActivity.class.getName())) {
			Session.Companion.saveToken(ChatServlet.issueToken());
			intent.putExtra("conversationId", "demo").putExtra("userId", "me");
		}
		for (int screens = 0; intent != null && screens < 3; screens++) {
			Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
			Activity activity = Robolectric.buildActivity(type, intent).setup().get();
			shadowOf(Looper.getMainLooper()).idle();
			System.out.println("== " + type.getSimpleName());
			print(activity.getWindow().getDecorView());
			intent = shadowOf(activity).getNextStartedActivity();
		}
	}

	private static void print(View view) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			System.out.println(((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
