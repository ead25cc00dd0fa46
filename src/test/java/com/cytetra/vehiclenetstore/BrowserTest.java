/*
 * Drives the in-app browser, HtmlActivity, through its WebView clients and JavaScript interfaces
 * and checks what it shows and does. Each test builds an intent with open() or news(), launches it
 * through AppTestBase, finds the inner android WebView with page(), and fires the client callbacks
 * by hand through Robolectric's shadow, because the shadow WebView loads nothing. The checks read
 * views, toasts, started intents, the last evaluated script, preferences and the stub server's
 * records. Work that goes to the server runs on other threads, so those checks poll with
 * waitUntil, while purely local calls only need idle().
 */
package com.cytetra.vehiclenetstore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;

import com.cytetra.vehiclenetstore.constants.AppConstants;
import com.cytetra.vehiclenetstore.ui.activity.HtmlActivity;
import com.cytetra.vehiclenetstore.ui.activity.LoginNewActivity;
import com.cytetra.vehiclenetstore.ui.activity.MainActivity;
import com.cytetra.vehiclenetstore.util.JsBridge;
import com.cytetra.vehiclenetstore.util.PreferencesHelper;
import com.cytetra.vehiclenetstore.widget.PopupWindow.MenuCreateFenxiangPopupWindow;
import com.cytetra.vehiclenetstore.widget.PopupWindow.MenuCreateGroupPopupWindow;
import com.igexin.sdk.PushManager;
import com.sgcc.evs.evshome.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

/**
 * The in-app H5 browser: HtmlActivity opened as the app's rows open it, page events fired
 * through the android WebView inside the X5 stand-in, and the JavaScript interfaces called as a page would.
 */
public class BrowserTest extends AppTestBase {

    /**
     * The news item's address, SHOW_INFO_URL followed by the same id 2002 that news() puts in its
     * productId extra; the share tests expect it back as the shared URL.
     */
    private static final String NEWS_URL = AppConstants.SHOW_INFO_URL + "2002";

    @Test
    public void aUrlLoadsAndItsTitleShows() {
        // open() passes only a url extra, so the title bar holds no page title until a chrome
        // client event arrives.
        HtmlActivity html = open(AppConstants.ACTIVITY_URL);
        ShadowWebView page = shadowOf(page(html));
        assertEquals(AppConstants.ACTIVITY_URL, page.getLastLoadedUrl());

        // An empty received title does not blank the bar: the assertion two lines down expects the
        // app's name instead.
        page.getWebChromeClient().onReceivedTitle(page(html), "最新活动");
        assertEquals("最新活动", title(html));
        page.getWebChromeClient().onReceivedTitle(page(html), "");
        assertEquals("e车城", title(html));

        // The title bar's site button finishes the activity instead of navigating inside the page.
        click(html.findViewById(R.id.common_title_site));
        assertTrue(html.isFinishing());
    }

    @Test
    public void aNewsPageShowsItsCollectedStateAndCollectTogglesIt() {
        // Before logIn runs, the session is empty: the bottom bar still shows and displays the
        // talknum extra, 7, but collecting is refused by the server.
        HtmlActivity anonymous = launch(HtmlActivity.class, news());
        assertEquals(View.VISIBLE, anonymous.findViewById(R.id.rlt_bootom).getVisibility());
        assertEquals("7", ((TextView) anonymous.findViewById(R.id.tv_pinglunshuliang)).getText().toString());
        click(anonymous.findViewById(R.id.rl_shoucangdianji));
        waitUntil("the collect answer without a session", () -> "未登录".equals(lastToast()));

        // The login goes to the stub server, and every HtmlActivity launched after it sends the
        // stored session with its collect requests.
        logIn("13800000001");
        HtmlActivity first = launch(HtmlActivity.class, news());
        click(first.findViewById(R.id.rl_shoucangdianji));
        waitUntil("the item collected", () -> "收藏成功".equals(lastToast()));
        assertEquals(R.mipmap.shoucang, icon(first));

        // Opened again, the page asks the server whether the item is collected once it has loaded.
        HtmlActivity again = launch(HtmlActivity.class, news());
        // A freshly launched page starts with the uncollected icon even though the item is
        // collected; the state is only requested after the page has finished loading.
        assertEquals(R.mipmap.shoucangweixuanzhong, icon(again));
        // The shadow WebView never finishes a load by itself, so onPageFinished is called directly
        // to start that request.
        shadowOf(page(again)).getWebViewClient().onPageFinished(page(again), NEWS_URL);
        waitUntil("the collected state", () -> icon(again) == R.mipmap.shoucang);
        // A second click on a collected item removes it, which puts the icon back to uncollected.
        click(again.findViewById(R.id.rl_shoucangdianji));
        waitUntil("the item removed", () -> "取消收藏".equals(lastToast()));
        assertEquals(R.mipmap.shoucangweixuanzhong, icon(again));
    }

    @Test
    @SuppressWarnings("deprecation")
    public void mainAndLoginLinksGoWhereTheCodeSendsThem() {
        HtmlActivity html = open(AppConstants.MY_ACCOUNT_URL);
        WebView page = page(html);
        String other = AppConstants.BASE_URL + "personalM/coupon.htm";
        // A link elsewhere on the site stays inside the page: the client returns true, loads the
        // address into the same WebView and leaves the activity open.
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, other));
        assertEquals(other, shadowOf(page).getLastLoadedUrl());
        assertFalse(html.isFinishing());

        // The return value is ignored here because only the side effects count: MainActivity is
        // started and the browser finishes.
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, AppConstants.BASE_URL + "main.html");
        assertStarted(MainActivity.class);
        assertTrue(html.isFinishing());

        // The session is seeded straight into the preferences, so the login link can be seen
        // clearing it: both keys are expected back as empty strings.
        PreferencesHelper.getInstance().putString("sessionId", "abc");
        PreferencesHelper.getInstance().putString("userId", "1001");
        HtmlActivity account = open(AppConstants.MY_ACCOUNT_URL);
        shadowOf(page(account)).getWebViewClient().shouldOverrideUrlLoading(page(account),
                AppConstants.BASE_URL + "loginm.html");
        assertStarted(LoginNewActivity.class);
        assertTrue(account.isFinishing());
        assertEquals("", PreferencesHelper.getInstance().getString("sessionId"));
        assertEquals("", PreferencesHelper.getInstance().getString("userId"));
    }

    @Test
    public void webShareReachesTheShareSdkAndThePageGetsCallbackShare() {
        HtmlActivity html = launch(HtmlActivity.class, news());
        // The "share" interface object is the activity itself, hence the cast to HtmlActivity
        // rather than JsBridge.
        HtmlActivity share = (HtmlActivity) shadowOf(page(html)).getJavascriptInterface("share");
        share.webShare("{\"type\":\"Wechat\",\"title\":\"新车上市\",\"text\":\"快来看\","
                + "\"url\":\"" + NEWS_URL + "\",\"img\":\"http://img.example/a.png\"}");
        // Runs any main-thread work left by the call before the recorded share is read.
        idle();
        // Platform records the last platform and parameters it was given in static fields, which
        // is what these asserts read.
        assertEquals("Wechat", Platform.getLastSharePlatform());
        Platform.ShareParams params = Platform.getLastShareParams();
        assertEquals("新车上市", params.getTitle());
        assertEquals("快来看", params.getText());
        assertEquals(NEWS_URL, params.getUrl());
        assertEquals("http://img.example/a.png", params.getImageUrl());
        assertEquals("callbackShare('1')", shadowOf(page(html)).getLastEvaluatedJavascript());

        // A link off the site shares the site instead; a picture that is no web address becomes the logo file.
        share.webShare("{\"type\":\"QQ\",\"title\":\"t\",\"text\":\"x\",\"url\":\"http://other.example/\",\"img\":\"a.png\"}");
        idle();
        params = Platform.getLastShareParams();
        // With an off-site link and a picture that is not a web address, the title URL falls back
        // to BASE_URL, no image URL is set, and the image path points at the ecarlogo.png file.
        assertEquals(AppConstants.BASE_URL, params.getTitleUrl());
        assertNull(params.getImageUrl());
        assertTrue(params.getImagePath().endsWith("ecarlogo.png"));
    }

    @Test
    public void commentsCallBackSetsTheCount() {
        HtmlActivity html = launch(HtmlActivity.class, news());
        ((HtmlActivity) shadowOf(page(html)).getJavascriptInterface("comments")).commentsCallBack("12");
        idle();
        // The count string from the page replaces the talknum value of 7 from the intent.
        assertEquals("12", ((TextView) html.findViewById(R.id.tv_pinglunshuliang)).getText().toString());
    }

    @Test
    public void jsMethodBindsTheClientIdAtTheServer() {
        HtmlActivity html = open(AppConstants.MY_ACCOUNT_URL);
        // Here the "echarge" interface is a JsBridge, not the activity; the test expects the stub
        // server to store user 1002's push client id under the mobile number 13800000002.
        JsBridge bridge = (JsBridge) shadowOf(page(html)).getJavascriptInterface("echarge");
        String clientId = PushManager.getInstance().getClientid(app());
        bridge.jsMethod("{\"user_id\":\"1002\"}");
        // The bind is a server request, so the check polls; the client id is also expected in the
        // preferences under client_id.
        waitUntil("the client id at the server", () -> clientId.equals(server.clientIdOf("13800000002")));
        assertEquals(clientId, PreferencesHelper.getInstance().getString("client_id"));

        // A user id that the stub server does not know, 4242, ends in the failure toast.
        bridge.jsMethod("{\"user_id\":\"4242\"}");
        waitUntil("the failure toast", () -> "推送信息上传失败".equals(lastToast()));
    }

    @Test
    public void pushMethodOffpushStoresItAndTurnsPushOff() {
        HtmlActivity html = open(AppConstants.SET_MOBILE_URL);
        JsBridge bridge = (JsBridge) shadowOf(page(html)).getJavascriptInterface("switch");
        // The push state is read from PushManager's own preferences file, not from
        // PreferencesHelper.
        SharedPreferences push = app().getSharedPreferences(PushManager.PREFS_NAME, Context.MODE_PRIVATE);
        bridge.pushMethod("onpush");
        // Each wait uses a default opposite to the state it waits for: false while waiting for on
        // and true while waiting for off, so a key that was never written can never satisfy the
        // check.
        waitUntil("push on", () -> push.getBoolean(PushManager.KEY_PUSH_TURNED_ON, false));
        bridge.pushMethod("offpush");
        waitUntil("push off", () -> !push.getBoolean(PushManager.KEY_PUSH_TURNED_ON, true));
        assertEquals("offpush", PreferencesHelper.getInstance().getString("on_off_push"));

        // The settings page learns the stored state when it has loaded.
        shadowOf(page(html)).getWebViewClient().onPageFinished(page(html), AppConstants.SET_MOBILE_URL);
        // Once the settings page has loaded, it receives the stored switch value through initMsg.
        assertEquals("initMsg('offpush')", shadowOf(page(html)).getLastEvaluatedJavascript());
    }

    @Test
    public void aSentCommentReachesThePageThroughAppComment() {
        HtmlActivity html = launch(HtmlActivity.class, news());
        click(html.findViewById(R.id.rl_pinglundianji));
        // The popup is read from a static field of HtmlActivity, so it is the instance that the
        // click just created.
        MenuCreateGroupPopupWindow popup = HtmlActivity.menuCreateGroupPopupWindow;
        assertTrue(popup.isShowing());

        ((EditText) popup.getContentView().findViewById(R.id.et_comment)).setText("续航很实用");
        // Sending closes the popup and hands the typed text to the page as the argument of
        // appComment.
        click(popup.getContentView().findViewById(R.id.tv_comment_send));
        assertFalse(popup.isShowing());
        assertEquals("appComment('续航很实用')", shadowOf(page(html)).getLastEvaluatedJavascript());
    }

    @Test
    public void theSharePopupSharesThePageAndThePageGetsCallbackShare() {
        // The text extra is overridden so that the shared text can be told apart from the title,
        // which still comes from the title extra.
        HtmlActivity html = launch(HtmlActivity.class, news().putExtra("text", "续航升至600公里"));
        click(html.findViewById(R.id.rl_fenxiangdianji));
        MenuCreateFenxiangPopupWindow popup = HtmlActivity.fenxiang;
        assertTrue(popup.isShowing());

        click(popup.getContentView().findViewById(R.id.btn_share_wechat));
        assertFalse(popup.isShowing());
        assertEquals("Wechat", Platform.getLastSharePlatform());
        Platform.ShareParams params = Platform.getLastShareParams();
        assertEquals("比亚迪秦Pro EV续航再升级", params.getTitle());
        assertEquals("续航升至600公里", params.getText());
        assertEquals(NEWS_URL, params.getUrl());
        // The relative imgurl goes through unchanged as the image URL on this path, unlike
        // webShare, where a non-web picture becomes the logo file.
        assertEquals("/img/news/2002.png", params.getImageUrl());
        assertEquals("callbackShare('1')", shadowOf(page(html)).getLastEvaluatedJavascript());
    }

    @Test
    @Config(shadows = ScriptsWebView.class)
    public void aLoadedPageIsToldItRunsInTheAppAndTheListedPagesGetThePosition() {
        // The position is stored as strings; the assertions below expect them inside the script
        // arguments exactly as written.
        PreferencesHelper.getInstance().putString("longitude", "116.4");
        PreferencesHelper.getInstance().putString("latitude", "39.9");
        HtmlActivity hall = open(AppConstants.EXPERIENCE_CENTER_URL);
        // Cleared after the launch, so any scripts evaluated while the activity started do not
        // count.
        ScriptsWebView.scripts.clear();
        shadowOf(page(hall)).getWebViewClient().onPageFinished(page(hall), AppConstants.EXPERIENCE_CENTER_URL);
        // Every loaded page gets the same three calls in this order; the experience center then
        // also gets getPosition with longitude first, then latitude.
        assertEquals(Arrays.asList("isAppNew()", "initShare()", "appSearchCom()", "getPosition('116.4','39.9')"),
                ScriptsWebView.scripts);
        // The bottom comment and collect bar is hidden for pages that were not opened as news
        // items.
        assertEquals(View.GONE, hall.findViewById(R.id.rlt_bootom).getVisibility());

        HtmlActivity driving = open(AppConstants.SUBSTITUTE_DRIVING_URL);
        ScriptsWebView.scripts.clear();
        shadowOf(page(driving)).getWebViewClient().onPageFinished(page(driving), AppConstants.SUBSTITUTE_DRIVING_URL);
        // The driving page receives the same two values through latLng in the opposite order,
        // latitude first.
        assertEquals(Arrays.asList("isAppNew()", "initShare()", "appSearchCom()", "latLng('39.9','116.4')"),
                ScriptsWebView.scripts);
    }

    @Test
    public void navigationOpensTheAmapAppOrSaysItIsMissing() {
        // No map app is installed in a fresh Robolectric environment, so both navigation forms
        // below end in the missing-app toast.
        HtmlActivity html = open(AppConstants.EXPERIENCE_CENTER_URL);
        HtmlActivity navigation = (HtmlActivity) shadowOf(page(html)).getJavascriptInterface("navigation");
        // Three arguments ask for navigation to a single point, while six arguments ask for a
        // route; with "undefined" as the start name, the route is expected to use the fixed start
        // label asserted further down.
        navigation.navigationMethod("体验中心", "39.9", "116.4");
        idle();
        assertEquals("您尚未安装高德地图或地图版本过低", lastToast());
        ShadowToast.reset();
        navigation.navigationMethod("undefined", "39.9", "116.4", "体验中心", "39.8", "116.3");
        idle();
        assertEquals("您尚未安装高德地图或地图版本过低", lastToast());
        // In the missing case only a toast is shown; no intent is queued for the system.
        assertNull(shadowOf(app()).getNextStartedActivity());

        // Registering the map app's package through the shadow package manager is enough for the
        // activity to treat it as installed.
        PackageInfo amap = new PackageInfo();
        amap.packageName = "com.autonavi.minimap";
        amap.applicationInfo = new ApplicationInfo();
        amap.applicationInfo.packageName = amap.packageName;
        shadowOf(app().getPackageManager()).installPackage(amap);
        navigation.navigationMethod("体验中心", "39.9", "116.4");
        idle();
        Intent point = shadowOf(app()).getNextStartedActivity();
        // Scheme and host are joined into one string, so a single assertion checks both parts.
        assertEquals("androidamap://navi", point.getData().getScheme() + "://" + point.getData().getHost());
        assertEquals(Arrays.asList("体验中心", "39.9", "116.4"), query(point, "poiname", "lat", "lon"));
        navigation.navigationMethod("undefined", "39.9", "116.4", "体验中心", "39.8", "116.3");
        idle();
        Intent route = shadowOf(app()).getNextStartedActivity();
        assertEquals("androidamap://route", route.getData().getScheme() + "://" + route.getData().getHost());
        assertEquals(Arrays.asList("39.9", "116.4", "当前位置", "39.8", "116.3", "体验中心"),
                query(route, "slat", "slon", "sname", "dlat", "dlon", "dname"));
    }

    /**
     * Reads the named query parameters from the intent's data URI in the given order; a key that
     * is absent yields null at its position.
     */
    private static List<String> query(Intent intent, String... keys) {
        List<String> values = new ArrayList<>();
        for (String key : keys) {
            values.add(intent.getData().getQueryParameter(key));
        }
        return values;
    }

    @Test
    public void backGoesBackInThePageHistoryElseTheBackKeyFinishes() {
        HtmlActivity html = open(AppConstants.ACTIVITY_URL);
        WebView page = page(html);
        String other = AppConstants.BASE_URL + "activityM/activityDetail.htm";
        // Two history entries let the page go back once; onPageStarted is what makes the title
        // bar's back button appear.
        shadowOf(page).pushEntryToHistory(AppConstants.ACTIVITY_URL);
        shadowOf(page).pushEntryToHistory(other);
        shadowOf(page).getWebViewClient().onPageStarted(page, other, null);
        View back = html.findViewById(R.id.common_title_left);
        assertEquals(View.VISIBLE, back.getVisibility());

        // The back button steps back in the page's history and keeps the activity open.
        click(back);
        assertEquals(1, shadowOf(page).getGoBackInvocations());
        assertFalse(html.isFinishing());
        // The back key does not call goBack again, as the count stays at 1, and finishes the
        // activity instead.
        html.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(1, shadowOf(page).getGoBackInvocations());
        assertTrue(html.isFinishing());
    }

    /**
     * Opens the browser with only a url extra, like the rows that link to site pages.
     */
    private static HtmlActivity open(String url) {
        return launch(HtmlActivity.class, new Intent(app(), HtmlActivity.class).putExtra("url", url));
    }

    /** A news item as the news list opens it. */
    private static Intent news() {
        // Besides the url, the extras supply what the tests read back: title and text for sharing,
        // imgurl as the share image, talknum as the comment count.
        return new Intent(app(), HtmlActivity.class)
                .putExtra("url", NEWS_URL)
                .putExtra("title", "比亚迪秦Pro EV续航再升级")
                .putExtra("text", "比亚迪秦Pro EV续航再升级")
                .putExtra("imgurl", "/img/news/2002.png")
                .putExtra("productId", "2002")
                .putExtra("talknum", "7")
                .putExtra("iszixun", "1");
    }

    /**
     * Logs in through the real login screen with a fixed password and waits until a non-empty
     * sessionId has been stored.
     */
    private static void logIn(String mobile) {
        LoginNewActivity login = launch(LoginNewActivity.class);
        ((EditText) login.findViewById(R.id.et_loginname)).setText(mobile);
        ((EditText) login.findViewById(R.id.et_loginpassword)).setText("abc123!");
        click(login.findViewById(R.id.tv_login));
        waitUntil("the login", () -> !PreferencesHelper.getInstance().getString("sessionId").isEmpty());
    }

    /** The android WebView inside the X5 stand-in that AgentWeb put into swipe_webview. */
    private static WebView page(Activity activity) {
        // Looks for the X5 WebView among the children of swipe_webview and returns its first child
        // as the android WebView; throws an AssertionError if there is none.
        ViewGroup swipe = (ViewGroup) activity.findViewById(R.id.swipe_webview);
        for (int i = 0; i < swipe.getChildCount(); i++) {
            if (swipe.getChildAt(i) instanceof com.tencent.smtt.sdk.WebView) {
                return (WebView) ((ViewGroup) swipe.getChildAt(i)).getChildAt(0);
            }
        }
        throw new AssertionError("no page in swipe_webview");
    }

    private static String title(Activity activity) {
        return ((TextView) activity.findViewById(R.id.common_title_title)).getText().toString();
    }

    /**
     * Identifies the collect icon by the resource id its background drawable was created from, so
     * tests can compare it with R.mipmap ids.
     */
    private static int icon(Activity activity) {
        ImageView collect = (ImageView) activity.findViewById(R.id.im_wangyeshoucang);
        return shadowOf(collect.getBackground()).getCreatedFromResId();
    }

    /** Keeps every script the page is given (Robolectric's WebView keeps only the last). */
    @Implements(WebView.class)
    public static class ScriptsWebView extends ShadowWebView {
        /**
         * Static and shared by all shadow instances; each test clears it after launching, so only
         * the scripts of the load under test are kept.
         */
        static final List<String> scripts = new ArrayList<>();

        @Implementation
        @Override
        protected void evaluateJavascript(String script, ValueCallback<String> callback) {
            scripts.add(script);
            // Calling super keeps getLastEvaluatedJavascript working for the other assertions.
            super.evaluateJavascript(script, callback);
        }
    }

    /**
     * Checks only the next queued started intent, so intents that were started earlier and not yet
     * taken would be compared instead.
     */
    private static void assertStarted(Class<?> type) {
        Intent started = shadowOf(app()).getNextStartedActivity();
        assertEquals(type.getName(), started.getComponent().getClassName());
    }
}
