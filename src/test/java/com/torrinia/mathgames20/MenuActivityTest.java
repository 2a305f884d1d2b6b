/*
 * Checks MenuActivity under Robolectric. It opens from the launcher intent in full-screen mode and
 * shows all its buttons. Each mode button starts GamePlayActivity with that mode's method extra,
 * shows a Loading dialog and finishes. The link buttons open web pages, and the market link falls
 * back to a web store page. Buttons are found by their visible label, so the tests depend on the
 * exact button text.
 */
package com.torrinia.mathgames20;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MenuActivityTest {

    /**
     * Button labels in the same order as the method string ids in the next test, so index i pairs
     * each label with its method.
     */
    private static final String[] MODES = {"Addition", "Subtraction", "Multiplication", "Division", "Mix",
            "Square", "Square Root"};

    @Test
    public void launcherOpensTheMenuFullScreen() {
        Context context = RuntimeEnvironment.getApplication();
        // Resolves the launcher intent from the app's manifest, so the test confirms MenuActivity
        // is the entry point.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());

        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class, launch).setup().get();

        assertEquals(MenuActivity.class.getName(), launch.getComponent().getClassName());
        // Tests the FLAG_FULLSCREEN bit in the window's layout flags.
        assertTrue((menu.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        for (String word : new String[] {"Quiz Portal", "Free Apps", "Studio Site"}) {
            assertTrue(button(menu, word).isShown());
        }
        for (String word : MODES) {
            assertTrue(button(menu, word).isShown());
        }
    }

    @Test
    public void eachModeButtonStartsItsGameAndFinishesTheMenu() {
        int[] methods = {R.string.method_addition, R.string.method_subtraction, R.string.method_multiplication,
                R.string.method_division, R.string.method_mix, R.string.method_square, R.string.method_square_root};
        for (int i = 0; i < MODES.length; i++) {
            // A fresh menu is needed for each mode, because each click finishes the menu it came
            // from.
            MenuActivity menu = Robolectric.setupActivity(MenuActivity.class);

            button(menu, MODES[i]).performClick();

            Intent started = shadowOf(menu).getNextStartedActivity();
            assertEquals(GamePlayActivity.class.getName(), started.getComponent().getClassName());
            assertEquals(menu.getString(methods[i]), started.getStringExtra("method"));
            assertTrue(menu.isFinishing());
            // The latest dialog is the progress dialog the click opened.
            ProgressDialog loading = (ProgressDialog) ShadowDialog.getLatestDialog();
            assertEquals("Loading", shadowOf(loading).getTitle());
        }
    }

    @Test
    public void linksOpenTheWebAndFreeAppsFallsBackFromTheMarket() {
        MenuActivity menu = Robolectric.setupActivity(MenuActivity.class);

        // Without activity checking, every started intent is recorded, so each link's view intent
        // can be read straight back.
        button(menu, "Quiz Portal").performClick();
        assertView("https://www.quizportal.example", shadowOf(menu).getNextStartedActivity());
        button(menu, "Studio Site").performClick();
        assertView("https://www.studio-site.example", shadowOf(menu).getNextStartedActivity());
        button(menu, "Free Apps").performClick();
        assertView("market://dev?id=0000000000000000000", shadowOf(menu).getNextStartedActivity());

        // Only the web store URL gets a resolving activity; the market intent has none.
        String store = "https://play.google.com/store/apps/dev?id=0000000000000000000";
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(menu.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse(store)), browser);
        // With activity checking on, starting an intent that no activity resolves throws, so this
        // Free Apps tap exercises the menu's fallback to the web store URL.
        shadowOf(menu.getApplication()).checkActivities(true);
        button(menu, "Free Apps").performClick();
        assertView(store, shadowOf(menu).getNextStartedActivity());
    }

    private static void assertView(String url, Intent intent) {
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(Uri.parse(url), intent.getData());
    }

    private static Button button(MenuActivity menu, String word) {
        ArrayList<View> found = new ArrayList<>();
        // findViewsWithText matches parts of the text regardless of case, so "Square" also finds
        // "Square Root"; the exact-match loop below picks the right button.
        menu.getWindow().getDecorView().findViewsWithText(found, word, View.FIND_VIEWS_WITH_TEXT);
        for (View view : found) {
            if (((Button) view).getText().toString().equals(word)) {
                return (Button) view;
            }
        }
        throw new AssertionError("no button " + word);
    }
}
