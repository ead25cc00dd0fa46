/*
 * Drives MainActivity under Robolectric through its bottom tabs, a pager swipe, the back button,
 * the title-bar icons and the location lookup. It then checks the page index, which label is
 * selected, the title text, toasts, stored preferences and started intents. The LABELS table ties
 * each page index to its label. assertPage reads the pager position, every label's selection and
 * the title in one call. swipeLeft builds a drag out of raw touch events, and started() takes
 * queued activity intents in the order they were started.
 */
package com.cytetra.vehiclenetstore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.cytetra.vehiclenetstore.constants.AppConstants;
import com.cytetra.vehiclenetstore.ui.activity.GuidanceActivity;
import com.cytetra.vehiclenetstore.ui.activity.HtmlActivity;
import com.cytetra.vehiclenetstore.ui.activity.MainActivity;
import com.cytetra.vehiclenetstore.ui.activity.MineActivity;
import com.cytetra.vehiclenetstore.util.PreferencesHelper;
import com.sgcc.evs.evshome.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The main screen: its five pages, title bar, back presses and location. */
public class MainScreenTest extends AppTestBase {

    /**
     * Bottom label ids in page order: label i must be the only selected one while the pager shows
     * page i, so this order has to match the pager's page order.
     */
    private static final int[] LABELS = {R.id.txt_shouye, R.id.txt_zixun, R.id.txt_xuanche, R.id.txt_yongdian, R.id.txt_fuwu};

    @Test
    public void aTabTapAndASwipeEachChangeThePageItsLabelAndTheTitle() {
        MainActivity main = launch(MainActivity.class);
        View search = main.findViewById(R.id.main_title_rightImg);
        assertPage(main, 0, "首页");

        // Taps the tab's container rather than its text, while the next step taps a label's text
        // directly, so both kinds of click target are covered.
        click(main.findViewById(R.id.tab_information));
        assertPage(main, 1, "资讯");
        // The search icon is visible on pages 0 and 1 and gone on page 3, as the next check shows.
        assertEquals(View.VISIBLE, search.getVisibility());

        click(main.findViewById(R.id.txt_yongdian));
        assertPage(main, 3, "用电");
        assertEquals(View.GONE, search.getVisibility());

        // Starting from page 3, one leftward drag moves to page 4, the last page.
        swipeLeft((ViewPager) main.findViewById(R.id.viewpagerId));
        assertPage(main, 4, "服务");
    }

    @Test
    public void twoBackPressesWithinTwoSecondsLeaveTheAppAndOneDoesNot() {
        // GuidanceActivity is opened first so that a second screen sits beneath the main one; the
        // last check expects a double press to close that one too.
        GuidanceActivity under = launch(GuidanceActivity.class);
        MainActivity main = launch(MainActivity.class);
        String hint = main.getString(R.string.toast_back_text);

        // The app times the presses with System.currentTimeMillis, which Robolectric's clock does not
        // move: "more than 2 s later" cannot be made here without sleeping, so the second press is at once.
        main.onBackPressed();
        // Lets the toast get posted before lastToast reads it.
        idle();
        assertEquals(hint, lastToast());
        assertFalse(main.isFinishing());

        main.onBackPressed();
        // isFinishing is read with no idle, so the exit must happen inside onBackPressed itself,
        // not in work it posts.
        assertTrue(main.isFinishing());
        assertTrue("every open screen closes", under.isFinishing());
    }

    @Test
    public void theMainScreenStoresTheLastKnownLocationAndClearsAMissingOneWithAToast() {
        PreferencesHelper prefs = PreferencesHelper.getInstance();
        String error = app().getString(R.string.location_error);
        // Seeds values so that clearing is observable: with no last known location, the launch
        // must overwrite "1.5" and "2.5" with empty strings.
        prefs.putString("longitude", "1.5");
        prefs.putString("latitude", "2.5");
        launch(MainActivity.class);
        // The location client posts its answer to the main looper, so the preferences are only
        // written once queued work has run.
        idle();
        assertEquals("", prefs.getString("longitude"));
        assertEquals("", prefs.getString("latitude"));
        assertTrue(ShadowToast.showedToast(error));

        // The client takes the first provider that has a last known location, so one GPS fix is
        // enough to feed it.
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLongitude(116.397);
        fix.setLatitude(39.909);
        LocationManager manager = (LocationManager) app().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        // Clears the error toast from the first launch; otherwise the final assertFalse would see
        // it.
        ShadowToast.reset();
        launch(MainActivity.class);
        idle();
        // The coordinates are expected back as their plain decimal text, 116.397 becoming
        // "116.397".
        assertEquals("116.397", prefs.getString("longitude"));
        assertEquals("39.909", prefs.getString("latitude"));
        assertFalse(ShadowToast.showedToast(error));
    }

    @Test
    public void theAvatarOpensThePersonalCenterAndTheSearchIconTheSearchPageOfPages0And1() {
        MainActivity main = launch(MainActivity.class);
        click(main.findViewById(R.id.main_title_left));
        assertEquals(MineActivity.class.getName(), started().getComponent().getClassName());

        // On page 0 the search icon starts HtmlActivity with CAR_SEARCH_URL under "url". After
        // switching to page 1, the same icon carries INFO_LIST_URL instead.
        click(main.findViewById(R.id.main_title_rightImg));
        Intent home = started();
        assertEquals(HtmlActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(AppConstants.CAR_SEARCH_URL, home.getStringExtra("url"));

        click(main.findViewById(R.id.tab_information));
        click(main.findViewById(R.id.main_title_rightImg));
        assertEquals(AppConstants.INFO_LIST_URL, started().getStringExtra("url"));
    }

    private static Intent started() {
        // Removes and returns the oldest started intent not yet taken, so the calls must follow
        // the order in which screens were started.
        return shadowOf(app()).getNextStartedActivity();
    }

    /** The page shown, the one selected bottom label and the title. */
    private static void assertPage(MainActivity main, int page, String title) {
        assertEquals(page, ((ViewPager) main.findViewById(R.id.viewpagerId)).getCurrentItem());
        for (int i = 0; i < LABELS.length; i++) {
            // The message names the failing index, and both directions are checked: the current
            // page's label must be selected and every other label must not.
            assertEquals("label " + i + " selected", i == page, main.findViewById(LABELS[i]).isSelected());
        }
        assertEquals(title, ((TextView) main.findViewById(R.id.main_title_title)).getText().toString());
    }

    /** A finger dragged from right to left over the middle of the pager. */
    private static void swipeLeft(ViewPager pager) {
        // The pager scrolls to a page it was set to in computeScroll, which only drawing calls.
        pass(1000);
        pager.computeScroll();
        // For a pager 1000 px wide, the drag goes down at x 900 and moves in eight 100 px steps,
        // 20 ms apart, to x 100. It then lifts there 180 ms after the down event: an 800 px fling
        // leftward.
        float y = pager.getHeight() / 2f;
        float from = pager.getWidth() * 0.9f;
        // Event times come from SystemClock, the clock that pass() moves, so they fit the
        // scheduler's time.
        long down = SystemClock.uptimeMillis();
        pager.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, from, y, 0));
        float x = from;
        for (int i = 1; i <= 8; i++) {
            x = from - i * pager.getWidth() * 0.1f;
            pager.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 20, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        pager.dispatchTouchEvent(MotionEvent.obtain(down, down + 180, MotionEvent.ACTION_UP, x, y, 0));
        // Gives the pager's settling scroll time to finish before the caller's assertions run.
        pass(1000);
    }
}
