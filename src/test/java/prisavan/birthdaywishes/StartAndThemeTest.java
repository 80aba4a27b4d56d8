/*
 * Robolectric tests for the start-up flow: the Splash timer with and without a stored token, the
 * theme picker it shows, the Settings theme checkboxes, and the MainActivity home screen with its
 * tabs, header and buttons. Every test follows the same pattern: act, advance the main looper with
 * idle so posted and delayed work runs, then check either the shared preferences file "all" or the
 * intent popped from the activity's started-activity queue by next. Category rows are checked on
 * two sides: assertLabelNames compares the row label with the name stored in the database, and a
 * click must start Messages with that category number as "idc".
 */
package prisavan.birthdaywishes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.fragments.HomeFragment;
import app.messages.CatyDao;
import app.fragments.MessagesFragment;
import app.fragments.SecondaryMessagesFragment;
import app.fragments.ShortcutsFragment;
import app.fragments.ThemeFragment;
import data.AppRepository;
import prisavan.birthdaywishes.Remind.Remind;

@RunWith(RobolectricTestRunner.class)
public class StartAndThemeTest {
    /**
     * The same preferences file the app writes. Robolectric gives each test a fresh application,
     * so it is empty unless a test writes to it first.
     */
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        prefs = RuntimeEnvironment.getApplication().getSharedPreferences("all", 0);
    }

    private static void idle(long ms) {
        // Runs every main-looper task due within the span and advances the fake clock. Tests call
        // it in steps, such as 2500 and then 1000 ms, so a three-second timer can be seen both
        // before and after it fires.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static Intent next(Activity a, Class<?> expected) {
        // getNextStartedActivity pops the oldest recorded start, so each call uses up one intent.
        // Where no start is expected, tests call assertNull directly, because this helper
        // dereferences the intent.
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(expected.getName(), i.getComponent().getClassName());
        return i;
    }

    private static int windowBackground(Activity a) {
        TypedValue v = new TypedValue();
        // With resolveRefs set to true, the attribute is followed through references, so for a
        // colour background v.data holds the ARGB value that tests compare with getColor.
        a.getTheme().resolveAttribute(android.R.attr.windowBackground, v, true);
        return v.data;
    }

    /** The row's label is the name seed.sql gives the category that the row opens. */
    private static void assertLabelNames(Activity a, int row, int category) {
        // The DAO query comes first so the repository has opened wishes.db before the file is
        // opened read-only below.
        AppRepository.getInstance(a).getCatyDao().getPageForIdc(category, 0);
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(a.getDatabasePath("wishes.db").getPath(), null, SQLiteDatabase.OPEN_READONLY);
             Cursor c = db.rawQuery("select namec from caty where idc = ?", new String[] {String.valueOf(category)})) {
            assertTrue(c.moveToFirst());
            // A category row is a ViewGroup whose first child is its label.
            TextView label = (TextView) ((ViewGroup) a.findViewById(row)).getChildAt(0);
            // Both sides are lower-cased, so only letter case may differ between the layout and
            // the stored name.
            assertEquals(c.getString(0).toLowerCase(), label.getText().toString().toLowerCase());
        }
    }

    private static void click(View root, int id) {
        // performClick returns true only when a click listener is set, so the assert also proves
        // the view is wired. idle(10) then lets the click's posted work run.
        assertTrue(root.findViewById(id).performClick());
        idle(10);
    }

    @Test
    public void firstRunStoresTokenAndShowsThemePickerAfterThreeSeconds() {
        // The token must be a millisecond timestamp followed by a number from 1 to 98. The
        // timestamp can be any millisecond between before and after, so each one in that window is
        // tried as the prefix. For example, prefix t and suffix "42" pass, while a suffix of "99"
        // or "0" fails.
        long before = System.currentTimeMillis();
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        long after = System.currentTimeMillis();
        String token = prefs.getString("tockir", null);
        boolean timeThenNumber = false;
        for (long t = before; t <= after; t++) {
            String time = String.valueOf(t);
            if (token.startsWith(time) && token.length() > time.length()) {
                int n = Integer.parseInt(token.substring(time.length()));
                timeThenNumber |= n >= 1 && n <= 98;
            }
        }
        assertTrue(token, timeThenNumber);
        // 2500 ms after setup the picker must not be showing yet.
        idle(2500);
        assertFalse(splash.getFragmentManager().findFragmentById(R.id.splash_container) instanceof ThemeFragment);
        // A back press during the wait must not finish the splash.
        splash.onBackPressed();
        assertFalse(splash.isFinishing());
        // At 3500 ms in total the picker has replaced the splash content, and on a first run no
        // activity is started.
        idle(1000);
        assertTrue(splash.getFragmentManager().findFragmentById(R.id.splash_container) instanceof ThemeFragment);
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void storedTokenOpensMainAfterThreeSecondsAlsoWithConsent() {
        // Any stored "tockir" takes the returning-user path. "logint" set to 1 must not change
        // that route.
        prefs.edit().putString("tockir", "170000000000042").putInt("logint", 1).commit();
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        idle(2500);
        assertNull(shadowOf(splash).getNextStartedActivity());
        idle(1000);
        next(splash, MainActivity.class);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void splashRecreatedBeforeThreeSecondsOpensMainOnce() {
        prefs.edit().putString("tockir", "170000000000042").commit();
        ActivityController<Splash> controller = Robolectric.buildActivity(Splash.class).setup();
        // The splash is recreated one second into its wait.
        idle(1000);
        Splash splash = controller.recreate().get();
        // 3500 ms after the first creation but only 2500 ms after recreation: the first instance's
        // timer must not have started MainActivity.
        idle(2500);
        assertNull(shadowOf(splash).getNextStartedActivity());
        // 3500 ms after recreation exactly one MainActivity start exists, and the second
        // assertNull rules out a duplicate.
        idle(1000);
        next(splash, MainActivity.class);
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void themePickerStoresAndPaintsEachThemeThenOpensMainInIt() {
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        // 3100 ms is just past the three-second delay, so the picker fragment is attached and has
        // a view.
        idle(3100);
        View root = splash.getFragmentManager().findFragmentById(R.id.splash_container).getView();
        Button button = root.findViewById(R.id.theme_button);
        TextView title = root.findViewById(R.id.theme_title);
        String[] themes = {"AppTheme_Gold", "AppTheme_Dark", "AppTheme_Light"};
        int[] buttons = {R.id.theme_gold, R.id.theme_dark, R.id.theme_light};
        int[] backgrounds = {R.color.gold_background, R.color.dark_background, R.color.light_background};
        int[] texts = {R.color.gold_text, R.color.dark_text, R.color.light_text};
        int[] buttonDrawables = {R.drawable.gold_button, R.drawable.dark_button, R.drawable.light_button};
        int[] containers = {R.drawable.gold_container, R.drawable.dark_container, R.drawable.light_container};
        // Each theme click must store its style name under "theme_plus" and repaint the picker in
        // place. Drawables are identified by the resource id Robolectric records, because drawable
        // objects cannot be compared.
        for (int i = 0; i < 3; i++) {
            click(root, buttons[i]);
            assertEquals(themes[i], prefs.getString("theme_plus", null));
            assertEquals(splash.getColor(backgrounds[i]), ((ColorDrawable) root.getBackground()).getColor());
            assertEquals(splash.getColor(texts[i]), title.getCurrentTextColor());
            assertEquals(splash.getColor(texts[i]), button.getCurrentTextColor());
            assertEquals(buttonDrawables[i], shadowOf(button.getBackground()).getCreatedFromResId());
            assertEquals(containers[i], shadowOf(root.findViewById(R.id.theme_container).getBackground()).getCreatedFromResId());
        }
        // Dark is chosen last, so confirming with theme_button must finish the splash and start
        // MainActivity, which must come up with the dark window background.
        click(root, R.id.theme_dark);
        click(root, R.id.theme_button);
        assertTrue(splash.isFinishing());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next(splash, MainActivity.class)).setup().get();
        assertEquals(main.getColor(R.color.dark_background), windowBackground(main));
    }

    @Test
    public void settingsChecksStoredThemeAndRecreatesInTheCheckedOne() {
        // Nothing is stored under "theme_plus", so light is the checked and painted default.
        ActivityController<Settings> controller = Robolectric.buildActivity(Settings.class).setup();
        Settings settings = controller.get();
        assertTrue(((CheckBox) settings.findViewById(R.id.light_theme_check)).isChecked());
        assertEquals(settings.getColor(R.color.light_background), windowBackground(settings));
        ((CheckBox) settings.findViewById(R.id.gold_theme_check)).performClick();
        idle(10);
        assertEquals("AppTheme_Gold", prefs.getString("theme_plus", null));
        Settings recreated = controller.get();
        assertTrue(recreated != settings);
        assertTrue(((CheckBox) recreated.findViewById(R.id.gold_theme_check)).isChecked());
        assertFalse(((CheckBox) recreated.findViewById(R.id.light_theme_check)).isChecked());
        assertFalse(((CheckBox) recreated.findViewById(R.id.dark_theme_check)).isChecked());
        assertEquals(recreated.getColor(R.color.gold_background), windowBackground(recreated));
        click(recreated.getWindow().getDecorView(), R.id.settings_back);
        assertTrue(recreated.isFinishing());
    }

    @Test
    public void mainHomeTabsHeaderBackAndButtons() {
        // The three tabs, three featured categories and two feature entries must all be visible on
        // the home screen.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(10);
        View decor = main.getWindow().getDecorView();
        TextView title = main.findViewById(R.id.headerTitle);
        ImageView icon = main.findViewById(R.id.headerIcon);
        int[] entries = {R.id.home_first_tab, R.id.home_second_tab, R.id.home_third_tab, R.id.category_27,
                R.id.category_13, R.id.category_26, R.id.home_drag_effect, R.id.home_photo};
        for (int id : entries) {
            assertTrue(main.findViewById(id).isShown());
        }
        // On the home screen the header icon is search, so it opens SearchMessage.
        click(decor, R.id.headerIcon);
        next(main, SearchMessage.class);
        int[] tabEntries = {R.id.home_first_tab, R.id.home_second_tab, R.id.home_third_tab};
        int[] titles = {R.string.secondaryMessagesTitle, R.string.messagesTitle, R.string.shortcutsTitle};
        Class<?>[] tabs = {SecondaryMessagesFragment.class, MessagesFragment.class, ShortcutsFragment.class};
        // Each tab swaps the fragment in fragmentContainer, sets its title and turns the icon into
        // back. The first tab returns through that back icon and the others through onBackPressed.
        // Both paths must restore HomeFragment, the home title and the search icon. Note the
        // pairing: the first tab leads to SecondaryMessagesFragment.
        for (int i = 0; i < 3; i++) {
            click(decor, tabEntries[i]);
            idle(2000);
            assertEquals(main.getString(titles[i]), title.getText().toString());
            assertEquals(R.drawable.back_icon, shadowOf(icon.getDrawable()).getCreatedFromResId());
            assertTrue(tabs[i].isInstance(main.getFragmentManager().findFragmentById(R.id.fragmentContainer)));
            if (i == 0) {
                click(decor, R.id.headerIcon);
            } else {
                main.onBackPressed();
                idle(10);
            }
            assertTrue(main.getFragmentManager().findFragmentById(R.id.fragmentContainer) instanceof HomeFragment);
            assertEquals(main.getString(R.string.homeTitle), title.getText().toString());
            assertEquals(R.drawable.search_icon, shadowOf(icon.getDrawable()).getCreatedFromResId());
        }
        // getIntExtra defaults to 0, which matches no category, so a missing "idc" extra fails the
        // assert.
        int[] categories = {R.id.category_27, R.id.category_13, R.id.category_26};
        int[] numbers = {27, 13, 26};
        for (int i = 0; i < 3; i++) {
            assertLabelNames(main, categories[i], numbers[i]);
            click(decor, categories[i]);
            assertEquals(numbers[i], next(main, Messages.class).getIntExtra("idc", 0));
        }
        click(decor, R.id.home_drag_effect);
        next(main, Drag_Effect.class);
        click(decor, R.id.home_photo);
        next(main, Photo.class);
        click(decor, R.id.settingsButton);
        next(main, Settings.class);
        click(decor, R.id.newButton);
        next(main, New.class);
        click(decor, R.id.remindButton);
        next(main, Remind.class);
        // With no favourites the button only shows a toast and starts nothing.
        click(decor, R.id.favoriteButton);
        assertNull(shadowOf(main).getNextStartedActivity());
        assertEquals(main.getString(R.string.noFavorites), ShadowToast.getTextOfLatestToast());
        // getPageForIdc returns an untyped list, so its first row is cast to reach the wish id
        // that setFavorite expects.
        int id = ((CatyDao) AppRepository.getInstance(main).getCatyDao().getPageForIdc(27, 0).get(0)).getId();
        AppRepository.getInstance(main).getCatyInfoDao().setFavorite(id, 1);
        click(decor, R.id.favoriteButton);
        next(main, Favorite.class);
        // Back on the home fragment finishes the activity.
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void everyTabRowOpensItsCategory() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View decor = main.getWindow().getDecorView();
        // The tab methods run in the order second, first, third, matching the category groups on
        // the next line.
        Runnable[] tabs = {main::showSecondTab, main::showFirstTab, main::showThirdTab};
        int[][] categories = {{1, 2, 4, 5, 6, 7, 8, 9, 10, 11, 12}, {17, 18, 19, 20, 21, 22, 23, 24, 25}, {14, 15, 16}};
        for (int t = 0; t < 3; t++) {
            tabs[t].run();
            idle(10);
            for (int n : categories[t]) {
                // getIdentifier returns 0 when no id has that name, so a missing row makes the
                // lookup in assertLabelNames fail.
                int row = main.getResources().getIdentifier("category_" + n, "id", main.getPackageName());
                assertLabelNames(main, row, n);
                click(decor, row);
                assertEquals(n, next(main, Messages.class).getIntExtra("idc", 0));
            }
        }
    }
}
