/*
 * Starts the app the way a launcher does. It resolves the package's launch intent, builds that
 * activity, idles four seconds, follows at most one started activity, and then walks the visible
 * view tree to print and check what is on screen. A local PhotoApiServer is registered through
 * ApiClient's base-URL system property before launch and is stopped in finally, even when an
 * assert fails. On fresh app data the expected end state is the theme picker with its three theme
 * buttons and the confirm button.
 */
package prisavan.birthdaywishes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import api.ApiClient;
import photoapi.PhotoApiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The start command: runs the manifest's launcher activity on fresh app data with the photo API
 * stand-in serving on localhost, lets the splash finish and prints the screen then shown with its texts.
 */
@RunWith(RobolectricTestRunner.class)
public class StartAppTest {
    @Test
    public void launcherEndsOnTheThemePicker() throws Exception {
        PhotoApiServer server = new PhotoApiServer(new File("stubs/photoapi/images"), 0);
        // The property is set before any activity is built, so network calls made during start-up
        // go to the local server.
        System.setProperty(ApiClient.BASE_URL_PROPERTY, server.url());
        try {
            Context context = RuntimeEnvironment.getApplication();
            Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            Activity activity = Robolectric.buildActivity(
                    Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
            // Four seconds covers the splash's three-second delay.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
            Intent next = shadowOf(activity).getNextStartedActivity();
            // If the launcher activity started another one, that activity is built from the same
            // intent and its queued work drained. With no stored token, the splash shows the
            // picker itself and starts nothing.
            if (next != null) {
                activity = Robolectric.buildActivity(
                        Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
                shadowOf(Looper.getMainLooper()).idle();
            }
            // Looked up on whichever activity ended up in front. The print allows for null, so the
            // screen is still reported before the assertions run.
            Fragment fragment = activity.getFragmentManager().findFragmentById(R.id.splash_container);
            List<String> texts = new ArrayList<>();
            List<String> buttons = new ArrayList<>();
            collect(activity.getWindow().getDecorView(), texts, buttons);
            System.out.println("Screen: " + activity.getClass().getSimpleName()
                    + (fragment != null ? " showing " + fragment.getClass().getSimpleName() : ""));
            System.out.println("Texts: " + texts);
            System.out.println("Buttons: " + buttons);

            assertEquals("ThemeFragment", fragment.getClass().getSimpleName());
            // Button texts are compared as they appear on screen, with the confirm label taken
            // from resources.
            assertTrue(buttons.containsAll(List.of("Gold", "Dark", "Light", context.getString(R.string.theme_button_text))));
        } finally {
            server.stop();
        }
    }

    /**
     * Depth-first walk in view order. A view that is not VISIBLE is skipped together with its
     * whole subtree. A non-empty TextView goes to buttons when it is a Button, which is itself a
     * TextView, and to texts otherwise.
     */
    private static void collect(View view, List<String> texts, List<String> buttons) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            (view instanceof Button ? buttons : texts).add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts, buttons);
            }
        }
    }
}
