/*
 * Drives MainActivity's car-choice tab through its index bar, brand list, series drawer and intro
 * row, and drives its service tab, all against the stub server. It also hosts ChooseFragment and
 * MineFragment alone in a bare FragmentActivity. Most tests start from openChooseTab, which waits
 * for all eight brand rows and settles the layout before any list position is asserted. Launched
 * intents are checked by calling drainStarted before the click and reading lastStarted after it.
 */
package com.cytetra.vehiclenetstore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.cytetra.vehiclenetstore.constants.AppConstants;
import com.cytetra.vehiclenetstore.ui.activity.HtmlActivity;
import com.cytetra.vehiclenetstore.ui.activity.LoginNewActivity;
import com.cytetra.vehiclenetstore.ui.activity.MainActivity;
import com.cytetra.vehiclenetstore.ui.fragment.ChooseFragment;
import com.cytetra.vehiclenetstore.ui.fragment.MineFragment;
import com.cytetra.vehiclenetstore.ui.fragment.ServiceFragment;
import com.cytetra.vehiclenetstore.view.FastIndexView;
import com.sgcc.evs.evshome.R;

import java.lang.reflect.Field;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The car-choice and service tabs inside MainActivity against the server stand-in (brands under B, C,
 * J, Q, T, Z; 腾势 has no series; serve flag "1"), and MineFragment, which nothing in the app hosts.
 */
public class ChooseTabTest extends AppTestBase {

    @Test
    public void aLetterOnTheIndexBarMovesTheBrandListToThatLetter() {
        MainActivity main = openChooseTab();
        ListView brands = (ListView) main.findViewById(R.id.lv);
        FastIndexView index = (FastIndexView) main.findViewById(R.id.indexview);
        TextView letter = (TextView) main.findViewById(R.id.tv_showletter);
        // The bar holds exactly the six initials of the served brands. touchLetter divides the
        // bar's height by this count, so index 1 is C and index 2 is J.
        assertEquals("[B, C, J, Q, T, Z]", Arrays.toString(FastIndexView.LETTERS));

        // 北汽 比亚迪 | 长安 | 江淮 吉利 | 奇瑞 | 腾势 | 众泰; 长安 counts under C whatever its pinyin.
        touchLetter(index, MotionEvent.ACTION_DOWN, 1);
        // Touching C (index 1) puts 长安 at the top: it is position 2, after the two B brands at 0
        // and 1.
        assertEquals(2, brands.getFirstVisiblePosition());
        touchLetter(index, MotionEvent.ACTION_MOVE, 2);
        // Moving to J (index 2) puts 江淮 at the top, at position 3.
        assertEquals(3, brands.getFirstVisiblePosition());
        // While the finger is still down, the overlay shows the letter last touched.
        assertEquals(View.VISIBLE, letter.getVisibility());
        assertEquals("J", letter.getText().toString());
        // Once 2100 ms pass with no further touch, the overlay letter is hidden again.
        pass(2100);
        assertEquals(View.GONE, letter.getVisibility());
    }

    @Test
    public void aBrandTapOpensTheDrawerWithItsSeriesOrTheNoDataView() {
        MainActivity main = openChooseTab();
        ListView brands = (ListView) main.findViewById(R.id.lv);
        DrawerLayout drawer = (DrawerLayout) main.findViewById(R.id.dl_chosecar);
        ListView series = (ListView) main.findViewById(R.id.dl_choselistview);
        View noData = main.findViewById(R.id.rl_meiyoushuju);

        // Row 0 is 北汽. The tap opens the right-hand drawer titled with the brand, and its series
        // load asynchronously, so the test waits until three rows have arrived.
        brands.performItemClick(brands.getChildAt(0), 0, 0);
        settle(main);
        assertTrue(drawer.isDrawerOpen(Gravity.RIGHT));
        assertEquals("北汽", ((TextView) main.findViewById(R.id.drtv_name)).getText().toString());
        waitUntil("北汽's series", () -> series.getAdapter() != null && series.getAdapter().getCount() == 3);
        // Row 1 of the series adapter is built directly so its name and price can be read. Its
        // model id 5002 is what the click below appends to MODEL_DETAIL_URL.
        View row = series.getAdapter().getView(1, null, series);
        assertEquals("北汽 EX360", ((TextView) row.findViewById(R.id.tv_carname2)).getText().toString());
        assertEquals("8.69～9.69万", ((TextView) row.findViewById(R.id.tv_carmoney)).getText().toString());
        assertEquals(View.VISIBLE, series.getVisibility());
        assertEquals(View.GONE, noData.getVisibility());

        drainStarted();
        // A null view still hands position 1 to the list's item-click listener.
        series.performItemClick(null, 1, 0);
        Intent model = lastStarted();
        assertEquals(HtmlActivity.class.getName(), model.getComponent().getClassName());
        assertEquals(AppConstants.MODEL_DETAIL_URL + "5002", model.getStringExtra("url"));

        // Back on this tab closes the drawer first.
        main.onBackPressed();
        settle(main);
        assertFalse(drawer.isDrawerOpen(Gravity.RIGHT));

        // Position 6 is 腾势, which has no series. The drawer still opens, but its list is hidden,
        // its adapter is emptied, and the no-data view is shown instead.
        brands.performItemClick(null, 6, 0);
        settle(main);
        assertTrue(drawer.isDrawerOpen(Gravity.RIGHT));
        assertEquals("腾势", ((TextView) main.findViewById(R.id.drtv_name)).getText().toString());
        waitUntil("the no-data view", () -> noData.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, series.getVisibility());
        assertEquals(0, series.getAdapter().getCount());
    }

    @Test
    public void theIntroRowOpensTheListedBrandsLinkAndThenTheFixedBrandsIntro() {
        MainActivity main = openChooseTab();
        ListView brands = (ListView) main.findViewById(R.id.lv);
        // Position 2 is 长安. Its drawer's intro row opens the fixed BRAND_CA_URL, not an id-based
        // intro.
        brands.performItemClick(null, 2, 0);
        settle(main);
        drainStarted();
        click(main.findViewById(R.id.dr_rljieshao));
        assertEquals(AppConstants.BRAND_CA_URL, lastStarted().getStringExtra("url"));

        main.onBackPressed();
        settle(main);
        // After the rl_byd entry is tapped, the same intro row opens BRAND_INTRO_URL with id 2360.
        // So the row follows the brand that was picked last.
        click(main.findViewById(R.id.rl_byd));
        settle(main);
        click(main.findViewById(R.id.dr_rljieshao));
        assertEquals(AppConstants.BRAND_INTRO_URL + "2360", lastStarted().getStringExtra("url"));
    }

    @Test
    public void aChooseTabMarkedVisibleBeforeItsViewExistsLoadsItsBrandsOnceAdded() throws Exception {
        // As in a fresh process, where no choose tab has kept its drawer yet.
        Field drawer = ChooseFragment.class.getDeclaredField("drawerLayout");
        // drawerLayout is a static field, so it is set through reflection with a null receiver.
        // This clears whatever an earlier test in the same process left in it.
        drawer.setAccessible(true);
        drawer.set(null, null);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ChooseFragment choose = ChooseFragment.newInstance("2", "2");
        // A pager marks its current page visible before it adds the fragment.
        choose.setUserVisibleHint(true);
        // commitNow adds the fragment synchronously, so its view exists on the next line. The
        // brands must still load even though the visible hint was set before the add.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, choose).commitNow();
        ListView brands = (ListView) choose.getView().findViewById(R.id.lv);
        waitUntil("the brands", () -> brands.getAdapter() != null && brands.getAdapter().getCount() == 8);
    }

    @Test
    public void theFinancialRowShowsWhenTheServerSaysServeOne() {
        MainActivity main = launch(MainActivity.class);
        click(main.findViewById(R.id.tab_service));
        View row = main.findViewById(R.id.rl_serviece_jinrongfuwu);
        View title = main.findViewById(R.id.tv_serviece_jinrongfuwu);
        // The stand-in's data holds serve "1" only, so the "0" (hidden) answer is not reached here.
        waitUntil("the financial row", () -> row.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, title.getVisibility());
        // ServiceFragment.jin is a static field that holds the serve flag once the service data
        // has loaded.
        assertEquals("1", ServiceFragment.jin);
    }

    @Test
    public void eChargeToastsWhenTheAppIsAbsentAndARowOpensItsPage() {
        MainActivity main = launch(MainActivity.class);
        click(main.findViewById(R.id.tab_service));
        click(main.findViewById(R.id.rl_service_echarge));
        // The target app of the E-charge row is not installed in the test environment. The click
        // therefore shows the not-installed toast instead of starting an activity.
        assertEquals("跳转的app未安装，请前往安装", lastToast());

        drainStarted();
        click(main.findViewById(R.id.rl_service_mycheku));
        assertEquals(AppConstants.SERVICE_MY_CAR_URL, lastStarted().getStringExtra("url"));
    }

    @Test
    public void mineFragmentShowsItsLayoutAndItsHeaderOpensTheLogin() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MineFragment mine = MineFragment.newInstance("1", "1");
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, mine).commitNow();
        // idle runs pending main-looper work, so the fragment's view is attached and laid out
        // before isShown is checked.
        idle();
        assertTrue(mine.getView().isShown());

        drainStarted();
        click(mine.getView().findViewById(R.id.ll_toubu));
        // Tapping the ll_toubu view starts LoginNewActivity.
        assertEquals(LoginNewActivity.class.getName(), lastStarted().getComponent().getClassName());
    }

    /**
     * Launches MainActivity, switches to the choose tab and waits until all eight brands are in
     * the adapter. settle then lays the list out, so callers can use positions and child views.
     */
    private static MainActivity openChooseTab() {
        MainActivity main = launch(MainActivity.class);
        click(main.findViewById(R.id.tab_choose));
        ListView brands = (ListView) main.findViewById(R.id.lv);
        waitUntil("the brands", () -> brands.getAdapter() != null && brands.getAdapter().getCount() == 8);
        settle(main);
        return main;
    }

    /** Touches the index bar in the middle of the given letter's cell, then lets the list lay out. */
    private static void touchLetter(FastIndexView index, int action, int letter) {
        // Example: on a bar 600 px high with 6 letters, letter 2 gives 600 × 2.5 / 6 = 250 px, the
        // middle of the J cell.
        float y = index.getHeight() * (letter + 0.5f) / FastIndexView.LETTERS.length;
        long time = SystemClock.uptimeMillis();
        index.dispatchTouchEvent(MotionEvent.obtain(time, time, action, index.getWidth() / 2f, y, 0));
        pass(100);
    }

}
