/*
 * Drives MainActivity's home list, banner, marquee and financial icon, and the news tab's type
 * tabs with their separate lists, against the stub server. Pages are loaded through
 * SmartRefreshLayout's autoRefresh and autoLoadmore. Paging is observed through adapter counts.
 * The home list holds 10 items, then 14. A news list holds a banner row plus 20 items, then 23
 * after its second page. Offline paths are reached by nulling the active network through the
 * ConnectivityManager shadow. A failed request comes from stopping the server and restarting it on
 * the same port. The last test binds both row adapters directly to compare the relative times they
 * print.
 */
package com.cytetra.vehiclenetstore;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.cytetra.vehiclenetstore.bean.InformationBeen;
import com.cytetra.vehiclenetstore.bean.MainBean;
import com.cytetra.vehiclenetstore.constants.AppConstants;
import com.cytetra.vehiclenetstore.stub.StubServer;
import com.cytetra.vehiclenetstore.ui.activity.HtmlActivity;
import com.cytetra.vehiclenetstore.ui.activity.MainActivity;
import com.cytetra.vehiclenetstore.ui.adapter.InfoAdapter;
import com.cytetra.vehiclenetstore.ui.adapter.InformationRecycleAdapter;
import com.cytetra.vehiclenetstore.ui.viewholder.InformationViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sgcc.evs.evshome.R;

import java.io.IOException;
import java.net.URI;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * The home and news tabs inside MainActivity against the server stand-in (14 new cars in pages of 10;
 * news types 101 "新闻" and 102 "百科" with 22 items each, in pages of 20; three banners of place "0";
 * three activities), and the relative time a list row shows.
 */
public class HomeTabTest extends AppTestBase {

    @Test
    public void homeListShowsFirstPageLoadsMoreThenNoMoreAndRefreshStartsOver() {
        MainActivity main = launch(MainActivity.class);
        RecyclerView list = (RecyclerView) main.findViewById(R.id.rcy_home_information);
        SmartRefreshLayout refresh = (SmartRefreshLayout) main.findViewById(R.id.swr_home);
        // The first page arrives asynchronously, so waitUntil polls the adapter instead of
        // asserting at once.
        waitUntil("the first page", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 10);

        refresh.autoLoadmore();
        // Load-more appends page two, the remaining 4 of the 14 new cars.
        waitUntil("the second page appended", () -> list.getAdapter().getItemCount() == 14);
        refresh.autoLoadmore();
        // A third load-more finds nothing more. It only shows the no-more toast, and the count
        // stays at 14.
        waitUntil("no more data", () -> "没有更多数据!".equals(lastToast()));
        assertEquals(14, list.getAdapter().getItemCount());

        refresh.autoRefresh();
        // A refresh replaces the list with page 1 instead of appending to it, which brings the
        // count back to 10.
        waitUntil("the refresh back to page 1", () -> list.getAdapter().getItemCount() == 10);

        // pass lets the RecyclerView lay out, so position 1 has a bound holder to read.
        pass(100);
        InformationRecycleAdapter.ViewHolder row =
                (InformationRecycleAdapter.ViewHolder) list.findViewHolderForAdapterPosition(1);
        assertEquals("比亚迪元EV360到店实拍", row.tv_infor_title.getText().toString());
        assertEquals("13", row.tv_discuss_num.getText().toString());
        drainStarted();
        // The row's click passes item id 3002 both as the URL suffix and as productId, and passes
        // its comment count 13 as talknum.
        click(row.information);
        Intent detail = lastStarted();
        assertEquals(HtmlActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(AppConstants.SHOW_INFO_URL + "3002", detail.getStringExtra("url"));
        assertEquals("3002", detail.getStringExtra("productId"));
        assertEquals("13", detail.getStringExtra("talknum"));
    }

    @Test
    public void aResumeAfterARefreshShortenedTheListKeepsTheList() {
        // The controller is kept so the same activity can be paused and resumed, as when coming
        // back from another screen.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        RecyclerView list = (RecyclerView) controller.get().findViewById(R.id.rcy_home_information);
        SmartRefreshLayout refresh = (SmartRefreshLayout) controller.get().findViewById(R.id.swr_home);
        waitUntil("the first page", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 10);
        refresh.autoLoadmore();
        waitUntil("the second page", () -> list.getAdapter().getItemCount() == 14);
        pass(100);
        // Row 12 exists only after page two. Opening it means the resume below follows a click on
        // a row beyond the first page.
        click(((InformationRecycleAdapter.ViewHolder) list.findViewHolderForAdapterPosition(12)).information);
        drainStarted();
        // Back from the row's page.
        controller.pause().resume();

        // Pulled down to ten rows, then away and back again.
        refresh.autoRefresh();
        waitUntil("the refresh back to page 1", () -> list.getAdapter().getItemCount() == 10);
        controller.pause().resume();
        // After a refresh has cut the list to 10 rows, a later pause and resume leaves those 10
        // rows in place, even though row 12 was the last one opened.
        assertEquals(10, list.getAdapter().getItemCount());
    }

    @Test
    public void aLoadMoreThatFailedAsksForTheSamePageAgain() throws IOException {
        MainActivity main = launch(MainActivity.class);
        RecyclerView home = (RecyclerView) main.findViewById(R.id.rcy_home_information);
        waitUntil("the first page", () -> home.getAdapter() != null && home.getAdapter().getItemCount() == 10);
        RecyclerView news = firstNewsList(main);
        SmartRefreshLayout homeRefresh = (SmartRefreshLayout) main.findViewById(R.id.swr_home);
        SmartRefreshLayout newsRefresh = (SmartRefreshLayout) main.findViewById(R.id.swr_information);

        String error = main.getString(R.string.errorMsg);
        // The port is kept so the server can be restarted at the address the app already uses.
        int port = URI.create(server.baseUrl()).getPort();
        server.stop();
        try {
            homeRefresh.autoLoadmore();
            waitUntil("the home failure", () -> error.equals(lastToast()));
            // Clearing the toasts means the news wait cannot succeed on the home failure's toast.
            ShadowToast.reset();
            newsRefresh.autoLoadmore();
            waitUntil("the news failure", () -> error.equals(lastToast()));
        } finally {
            // The restart sits in finally, so the server is back even if a wait above fails.
            server = StubServer.start(port);
        }
        homeRefresh.autoLoadmore();
        // Retrying gives page two: 14 home items. So the failed load-more did not move the page
        // number on.
        waitUntil("the home second page", () -> home.getAdapter().getItemCount() == 14);
        newsRefresh.autoLoadmore();
        // 21 rows plus the 2 remaining news items gives 23. So the news list also asks for page
        // two again after its failure.
        waitUntil("the news second page", () -> news.getAdapter().getItemCount() == 23);
    }

    @Test
    public void bannerAndMarqueeShowTheServerItemsAndOpenTheirPages() {
        MainActivity main = launch(MainActivity.class);
        ViewGroup marquee = (ViewGroup) main.findViewById(R.id.marqueeView);
        // The banner view's first child is its ViewPager.
        ViewPager bannerPages = (ViewPager) ((ViewGroup) main.findViewById(R.id.banner_home)).getChildAt(0);
        waitUntil("banner and marquee", () -> bannerPages.getAdapter() != null && marquee.getChildCount() > 0);

        assertEquals(3, bannerPages.getAdapter().getCount());
        // Three activities, two names an item: the odd one out is paired with the promotion label.
        assertEquals(2, marquee.getChildCount());
        assertEquals("新能源车试驾送好礼", marqueeText(marquee, 0, R.id.tv_marquee_title1));
        assertEquals("充电卡首充立减20元", marqueeText(marquee, 0, R.id.tv_marquee_title2));
        assertEquals("周末团购会火热报名中", marqueeText(marquee, 1, R.id.tv_marquee_title1));
        assertEquals("促销活动", marqueeText(marquee, 1, R.id.tv_marquee_title2));

        // ViewPager adds the current page first, then the one to its right.
        drainStarted();
        // Child 1 is banner 2. Its URL is the server base URL with /mobile/ replaced by
        // /h5/banner/2.html.
        click(bannerPages.getChildAt(1));
        Intent page = lastStarted();
        assertEquals(HtmlActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(server.baseUrl().replace("/mobile/", "/h5/banner/2.html"), page.getStringExtra("url"));

        // The second marquee item holds the unpaired activity, and tapping it opens ACTIVITY_URL.
        click(marquee.getChildAt(1));
        assertEquals(AppConstants.ACTIVITY_URL, lastStarted().getStringExtra("url"));
    }

    @Test
    public void financialIconOpensThePageTheServerPicks() {
        MainActivity main = launch(MainActivity.class);
        idle();
        drainStarted();
        click(main.findViewById(R.id.cad_financial));
        // The stand-in's mainServe is "0": the new-car service page.
        waitUntil("the financial page", () -> shadowOf(app()).peekNextStartedActivity() != null);
        assertEquals(AppConstants.NEW_CAR_SERVICE_URL, lastStarted().getStringExtra("url"));
    }

    @Test
    public void newsTabsFollowTheServerTypesAndEachTabPagesItsOwnList() {
        MainActivity main = launch(MainActivity.class);
        RecyclerView first = firstNewsList(main);
        TabLayout tabs = (TabLayout) main.findViewById(R.id.information_bar);
        // The tab titles follow the server's types, 101 and then 102.
        assertEquals("新闻", tabs.getTabAt(0).getText().toString());
        assertEquals("百科", tabs.getTabAt(1).getText().toString());

        ViewPager pages = (ViewPager) main.findViewById(R.id.viewpager_information);
        // Each ViewPager page has its own refresh layout and list. Searching inside page 0 finds
        // the first tab's.
        SmartRefreshLayout firstRefresh = (SmartRefreshLayout) pages.getChildAt(0).findViewById(R.id.swr_information);
        firstRefresh.autoLoadmore();
        // 21 rows plus the remaining 2 of the 22 items gives 23.
        waitUntil("the first tab's second page", () -> first.getAdapter().getItemCount() == 23);
        firstRefresh.autoLoadmore();
        // show_toast_info is the toast for no further news, and the count stays at 23.
        waitUntil("no more news", () -> main.getString(R.string.show_toast_info).equals(lastToast()));
        assertEquals(23, first.getAdapter().getItemCount());

        pass(100);
        drainStarted();
        // Adapter position 2 is the second news item, after the banner row. Its id 2002 becomes
        // the URL suffix and productId, and its title and comment count go along as extras.
        click(first.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.lin_information));
        Intent detail = lastStarted();
        assertEquals(AppConstants.SHOW_INFO_URL + "2002", detail.getStringExtra("url"));
        assertEquals("比亚迪秦Pro EV续航再升级", detail.getStringExtra("title"));
        assertEquals("2002", detail.getStringExtra("productId"));
        assertEquals("7", detail.getStringExtra("talknum"));

        tabs.getTabAt(1).select();
        idle();
        RecyclerView second = (RecyclerView) pages.getChildAt(1).findViewById(R.id.rcy_information);
        // Selecting the second tab loads that tab's own first page into its own list: the banner
        // row plus 20 items gives 21.
        waitUntil("the second tab's first page", () -> second.getAdapter() != null && second.getAdapter().getItemCount() == 21);
        pass(100);
        TextView title = (TextView) second.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_infor_title);
        assertEquals("电动车冬季如何保持续航", title.getText().toString());
        // The second tab's load leaves the first tab's 23 rows untouched.
        assertEquals(23, first.getAdapter().getItemCount());
    }

    @Test
    public void backFromASecondPageNewsRowSetsItsCommentCount() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        RecyclerView first = firstNewsList(controller.get());
        ((SmartRefreshLayout) controller.get().findViewById(R.id.swr_information)).autoLoadmore();
        waitUntil("the second page", () -> first.getAdapter().getItemCount() == 23);
        // Position 22 is the last row, which came from page two. It is scrolled into view so it
        // has a holder to click.
        first.scrollToPosition(22);
        pass(100);
        click(first.findViewHolderForAdapterPosition(22).itemView.findViewById(R.id.lin_information));
        drainStarted();

        // The page counted a new comment; back on the list the row keeps it when it is bound again.
        HtmlActivity.commentCount = 99;
        controller.pause().resume();
        // notifyDataSetChanged forces every visible row to be bound again, and the row at 22 then
        // picks up 99.
        first.getAdapter().notifyDataSetChanged();
        pass(100);
        TextView discuss = (TextView) first.findViewHolderForAdapterPosition(22).itemView.findViewById(R.id.tv_discuss_num);
        assertEquals("99", discuss.getText().toString());
    }

    @Test
    public void anOfflinePullDownKeepsTheNewsRowsAndTheListStillScrolls() {
        MainActivity main = launch(MainActivity.class);
        RecyclerView first = firstNewsList(main);
        // A null active network makes the app see no connection.
        shadowOf(app().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        ((SmartRefreshLayout) main.findViewById(R.id.swr_information)).autoRefresh();
        idle();
        // The pull is turned away with the net_check toast and no request.
        assertEquals(main.getString(R.string.net_check), lastToast());

        first.scrollBy(0, 5000);
        pass(100);
        assertEquals(21, first.getAdapter().getItemCount());
        // All 21 rows remain, and a 5000 px scroll reaches the last one, at position 20.
        assertEquals(20, first.getChildAdapterPosition(first.getChildAt(first.getChildCount() - 1)));
    }

    @Test
    public void offlinePullsAreFinishedAndATabFirstShownOfflineLoadsItsFirstPageOnceOnline() {
        MainActivity main = launch(MainActivity.class);
        RecyclerView first = firstNewsList(main);
        ViewPager pages = (ViewPager) main.findViewById(R.id.viewpager_information);
        SmartRefreshLayout firstRefresh = (SmartRefreshLayout) pages.getChildAt(0).findViewById(R.id.swr_information);
        SmartRefreshLayout secondRefresh = (SmartRefreshLayout) pages.getChildAt(1).findViewById(R.id.swr_information);
        RecyclerView second = (RecyclerView) pages.getChildAt(1).findViewById(R.id.rcy_information);
        ConnectivityManager connectivity = app().getSystemService(ConnectivityManager.class);
        // The current network info is kept so it can be restored after the offline steps.
        NetworkInfo online = connectivity.getActiveNetworkInfo();

        shadowOf(connectivity).setActiveNetworkInfo(null);
        firstRefresh.autoRefresh();
        idle();
        firstRefresh.autoLoadmore();
        idle();
        ((TabLayout) main.findViewById(R.id.information_bar)).getTabAt(1).select();
        idle();
        // Offline, the refresh, the load-more and the first showing of the second tab all end with
        // the net_check toast.
        assertEquals(main.getString(R.string.net_check), lastToast());

        shadowOf(connectivity).setActiveNetworkInfo(online);
        firstRefresh.autoLoadmore();
        // Back online, the first tab's load-more brings page two (23 rows). So the offline
        // load-more had not moved its page on.
        waitUntil("the first tab's second page", () -> first.getAdapter().getItemCount() == 23);
        secondRefresh.autoLoadmore();
        // The second tab was first shown offline. Its load-more now brings its first page (21
        // rows), not a second one.
        waitUntil("the second tab's first page", () -> second.getAdapter() != null && second.getAdapter().getItemCount() == 21);
    }

    /** Opens the news tab and waits for its two tabs and the first tab's first page. */
    private static RecyclerView firstNewsList(MainActivity main) {
        click(main.findViewById(R.id.tab_information));
        TabLayout tabs = (TabLayout) main.findViewById(R.id.information_bar);
        // The tabs are built from the server's type list, so a count of 2 means the types have
        // arrived.
        waitUntil("the news tabs", () -> tabs.getTabCount() == 2);
        ViewPager pages = (ViewPager) main.findViewById(R.id.viewpager_information);
        RecyclerView first = (RecyclerView) pages.getChildAt(0).findViewById(R.id.rcy_information);
        // The banner row comes first, then the items.
        waitUntil("the first tab's first page", () -> first.getAdapter() != null && first.getAdapter().getItemCount() == 21);
        return first;
    }

    @Test
    public void aRowShowsHoursOnTheSameDayDaysInTheSameMonthAndMonthsOtherwise() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // midnight is the start of today, in the default time zone.
        Calendar midnight = Calendar.getInstance();
        midnight.set(Calendar.HOUR_OF_DAY, 0);
        midnight.set(Calendar.MINUTE, 0);
        midnight.set(Calendar.SECOND, 0);
        midnight.set(Calendar.MILLISECOND, 0);
        long now = System.currentTimeMillis();
        long day = 24 * 3600 * 1000L;
        // Another day of this month: yesterday, or tomorrow on the first of the month.
        boolean firstOfMonth = midnight.get(Calendar.DAY_OF_MONTH) == 1;
        // On the 1st, yesterday falls in the previous month, so tomorrow is used instead. The row
        // then shows a negative day count.
        long otherDay = firstOfMonth ? now + day : now - day;
        Calendar lastMonth = (Calendar) midnight.clone();
        lastMonth.set(Calendar.DAY_OF_MONTH, 1);
        lastMonth.add(Calendar.MONTH, -1);
        // lastMonth becomes the 15th of the previous month at midnight. That is always in the
        // calendar month before this one.
        lastMonth.set(Calendar.DAY_OF_MONTH, 15);
        Calendar lastYear = (Calendar) midnight.clone();
        lastYear.add(Calendar.YEAR, -1);

        // Only title and updateDate are filled in. Gson leaves every other field at its default.
        String json = "[{\"title\":\"a\",\"updateDate\":" + midnight.getTimeInMillis()
                + "},{\"title\":\"b\",\"updateDate\":" + otherDay
                + "},{\"title\":\"c\",\"updateDate\":" + lastMonth.getTimeInMillis()
                + "},{\"title\":\"d\",\"updateDate\":" + lastYear.getTimeInMillis() + "}]";
        List<MainBean.DataBean.NewCarListBean> rows = new Gson().fromJson(json,
                new TypeToken<List<MainBean.DataBean.NewCarListBean>>() { }.getType());
        InformationRecycleAdapter adapter = new InformationRecycleAdapter(rows, host);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < rows.size(); i++) {
            // Each row gets a fresh holder of view type 1, so nothing carries over from an earlier
            // bind.
            InformationRecycleAdapter.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(host), 1);
            adapter.onBindViewHolder(holder, i);
            shown.add(holder.tv_infor_derivation.getText().toString());
        }
        // A same-day time shows whole hours since then. At 14:30, (now − midnight) / 3600000 = 14,
        // shown as 14小时前.
        assertEquals((System.currentTimeMillis() - midnight.getTimeInMillis()) / (3600 * 1000L) + "小时前", shown.get(0));
        assertEquals(firstOfMonth ? "-1天前" : "1天前", shown.get(1));
        assertEquals("1个月前", shown.get(2));
        // A date one year back counts as 12 months.
        assertEquals("12个月前", shown.get(3));

        // The news tab's rows (after its banner row) show the same.
        List<InformationBeen.DataBean.InfoListBean> news = new Gson().fromJson(json,
                new TypeToken<List<InformationBeen.DataBean.InfoListBean>>() { }.getType());
        // Position 0 of InfoAdapter is its banner row, so item i is bound at i + 1.
        InfoAdapter newsAdapter = new InfoAdapter(host, news, new ArrayList<>(), new ArrayList<>());
        for (int i = 0; i < news.size(); i++) {
            InformationViewHolder holder = (InformationViewHolder) newsAdapter.onCreateViewHolder(new FrameLayout(host), 1);
            newsAdapter.onBindViewHolder(holder, i + 1);
            assertEquals(shown.get(i), holder.laiyuan.getText().toString());
        }
    }

    private static String marqueeText(ViewGroup marquee, int item, int id) {
        return ((TextView) marquee.getChildAt(item).findViewById(id)).getText().toString();
    }

}
