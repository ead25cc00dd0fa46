/*
 * Hosts a web page inside an activity and connects it to native screens, the login session,
 * sharing, a favourite (collection) toggle, a comment counter, pull-to-refresh and map navigation.
 * onCreate reads the start URL and share data from the launching Intent and registers a broadcast
 * receiver. initView then writes the logo to a cache file, and initData builds the web view
 * through the AgentWeb builder and passes this activity and JsBridge objects under fixed names to
 * mAgentWeb.j().a. The WebViewClient callbacks run on each page start and finish: they switch the
 * title-bar buttons and the bottom bar, and pass location and push settings to mAgentWeb.c(). The
 * @JavascriptInterface methods move to the UI thread before they change fields or views, and
 * ShareSDK results come back through UIHandler to handleMessage.
 */
package com.cytetra.vehiclenetstore.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.JavascriptInterface;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.alipay.sdk.app.H5PayCallback;
import com.alipay.sdk.app.PayTask;
import com.alipay.sdk.util.H5PayResultModel;
import com.amap.api.location.CoordinateConverter;
import com.amap.api.location.DPoint;
import com.baidu.mobstat.StatService;
import com.google.gson.Gson;
import com.just.agentwebX5.AgentWeb;
import com.just.agentwebX5.c;
import com.just.agentwebX5.i;
import com.mob.tools.utils.UIHandler;
import com.cytetra.vehiclenetstore.ECarApplication;
import com.cytetra.vehiclenetstore.constants.AppConstants;
import com.cytetra.vehiclenetstore.constants.ModeConstants;
import com.cytetra.vehiclenetstore.bean.ShareBeen;
import com.cytetra.vehiclenetstore.network.service.impl.ApiServiceImpl;
import com.cytetra.vehiclenetstore.ui.base.BaseActivity;
import com.cytetra.vehiclenetstore.util.NetworkUtils;
import com.cytetra.vehiclenetstore.util.BitmapUtils;
import com.cytetra.vehiclenetstore.util.JsBridge;
import com.cytetra.vehiclenetstore.util.NavigationHelper;
import com.cytetra.vehiclenetstore.util.CheckUtils;
import com.cytetra.vehiclenetstore.util.PreferencesHelper;
import com.cytetra.vehiclenetstore.util.ToastUtils;
import com.cytetra.vehiclenetstore.widget.MyWebView;
import com.cytetra.vehiclenetstore.widget.PopupWindow.MenuCreateFenxiangPopupWindow;
import com.cytetra.vehiclenetstore.widget.PopupWindow.MenuCreateGroupPopupWindow;
import com.sgcc.evs.evshome.R;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * HtmlActivity内嵌h5
 */
public class HtmlActivity extends BaseActivity implements DialogInterface.OnKeyListener, Handler.Callback, View.OnClickListener, PlatformActionListener,ModeConstants {

    public Integer  pi;
    /**
     * Static, so one value is shared by every instance. It starts as the "productId" Intent extra
     * and is replaced on each finished page whose URL contains showInfoM.htm?infoId. Both
     * collection requests send this value.
     */
    public static String productId;
    /**
     * Static counter. It stays null unless talknum in onCreate or a commentsCallBack string parses
     * as an integer.
     */
    public static  Integer commentCount;
    private TextView tv_pinglunshuliang;
    /**
     * Tag used for page statistics
     */
    public static final String TAG = HtmlActivity.class
            .getSimpleName();

    private long firstTime = 0;
    /**
     * Static so that the static closePopupWindow can reach it. onClick replaces it each time the
     * comment area is tapped.
     */
    public static MenuCreateGroupPopupWindow menuCreateGroupPopupWindow;
    /**
     * Static for the same reason as menuCreateGroupPopupWindow. onClick builds it from the share
     * fields as they are at the moment of the tap.
     */
    public static  MenuCreateFenxiangPopupWindow fenxiang;
    /**
     * Holds "onpush" or "offpush" as stored in preferences. It is read again in onPageFinished
     * before use, so a change saved while the activity is open is still picked up.
     */
    private String on_off_push = "";
    /**
     * When it is not blank, it is loaded in onClick for the dialog's right button, which also
     * clears the pending notification list.
     */
    private String pushUrl = "";
    private static final int CODE_GALLERY_REQUEST = 160;
    private static final int MSG_TOAST = 1;
    /**
     * Used as msg.what for every share result. handleMessage does not look at what, so every
     * message it receives is treated as a share result.
     */
    private static final int MSG_ACTION_CALLBACK = 2;
    private static final int MSG_CANCEL_NOTIFY = 3;
    private ImageView back, close, refresh;
    private TextView htmlTitle;
    /**
     * Entry URL. It is never blank after onCreate, because a blank extra becomes
     * AppConstants.BASE_URL. onPageStarted compares each started URL to it with an exact equals.
     */
    private String url;
    /**
     * The URL of the most recently started page.
     */
    private String urltemp;
    /**
     * Set by the collection-state response and by taps on the collection area.
     */
    private boolean isok = false;

    private RelativeLayout rlt_bootom;
    private RelativeLayout rl_pinglundianji;
    private RelativeLayout rl_shoucangdianji;
    private ImageView im_wangyeshoucang;
    private RelativeLayout rl_fenxiangdianji;
    private String ididid;
    /**
     * Uptimes of the last three key presses, oldest first. It starts as all zeros, so the first
     * presses after boot-time zero are far apart and cannot trigger the triple-press exit.
     */
    long[] mHits = new long[3];// 初始全部为0

    /**
     * Guard flags for webAnimation. onPageStarted, onPageFinished and the refresh listener reset
     * them.
     */
    private boolean isShowin = false;
    private boolean isShowout = false;
    /**
     * Selects the animation set in webAnimation. onPageFinished sets 1, a back navigation from
     * onKeyDown sets 0, and 2 (set after the second animation) matches no case, so further
     * animations stop.
     */
    private int ISBACK = 1;

    /**
     * Logo bitmap, written to the share cache by shareCondition.
     */
    private Bitmap bitMap;
    /**
     * External-storage folder named after the package, ending in /cache/. The QQ and QZone
     * branches of shareDispose read ecarlogo.png from here.
     */
    private String sdCardDir;

    protected AgentWeb mAgentWeb;

    /**
     * Created in initData before the AgentWeb builder, so that its settings are applied first and
     * the same instance can be handed to the builder.
     */
    MyWebView webView;
    /**
     * Registered for "jason.broadcast.action" in onCreate and unregistered in onDestroy. On each
     * broadcast it passes "appComment" and the static MenuCreateGroupPopupWindow.lastComment to
     * mAgentWeb.c().a.
     */
    BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            mAgentWeb.c().a("appComment", MenuCreateGroupPopupWindow.lastComment);
        }
    };



    /**************************** 分享所需数据 ***********************************/
    TextView button = null;
    /**
     * The share fields start from the Intent. webShare and commentnumBack later overwrite them,
     * and the share popup reads them when opened.
     */
    String shareUrl;
    String shareTitle;
    String text;
    String imageUrl;
    /**
     * Becomes false when the page sends a missing image URL or one without "http", so shareDispose
     * uses the bundled logo instead. handleMessage resets it to true after every share result.
     */
    private boolean isImageUrl = true;
    String talknum;
    /**
     * Starts disabled in initData. scrollChange and latestActivity pages only ever disable it
     * again.
     */
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Any non-null, non-empty value shows the bottom bar when the screen first opens.
     */
    public String  iszixun="0";

    /**
     * 经度
     */
    String longitude;
    /**
     * 纬度
     */
    String latitude;
    /**
     * 网页分享平台
     */
    String sharePlatform;

    private String pinglunliang="";
    /**
     * 获取标题回调
     */
    protected i.c mCallback = new i.c() {

        @Override
        public void a(WebView view, String title) {
            if (htmlTitle == null) {
                htmlTitle.setText("e车城");
                return;
            }

            if (TextUtils.isEmpty(title)) {
                title = "e车城";
            }

            htmlTitle.setText(title);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Steps run in this order: intent and preference data first, then the receiver, then
        // initView (which fills bitMap and sdCardDir), then initData (which builds the web view).
        // ECarApplication.htmlActivity points at this instance until onDestroy clears it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_html);
        ECarApplication.htmlActivity = this;
        on_off_push = PreferencesHelper.getInstance().getString("on_off_push");
        longitude = PreferencesHelper.getInstance().getString("longitude");
        latitude = PreferencesHelper.getInstance().getString("latitude");
        Intent intent = getIntent();
        shareUrl = intent.getStringExtra("url");
        shareTitle = intent.getStringExtra("title");
        text = intent.getStringExtra("text");
        imageUrl = intent.getStringExtra("imgurl");
        productId = intent.getStringExtra("productId");
        url = intent.getStringExtra("url");
        talknum =intent.getStringExtra("talknum");
        iszixun=intent.getStringExtra("iszixun");


        // A numeric string such as "12" becomes commentCount 12. A non-numeric value such as "3k"
        // makes parseInt throw a NumberFormatException during onCreate.
        if(talknum!=null&&!talknum.equals(""))
        {
            commentCount=Integer.parseInt(talknum);
        }
        // Keeps url non-blank, so the url.equals check in onPageStarted always has a value to
        // compare against.
        if (CheckUtils.isBlank(url)) {
            url = AppConstants.BASE_URL;
        }
        IntentFilter intentFilter = new IntentFilter("jason.broadcast.action");
        //注册广播接收者
        registerReceiver(broadcastReceiver,intentFilter);
        initView();
        initData();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Bundle bundle = intent.getExtras();
        if (null != bundle) {
            String urlctrip = bundle.getString("url");
            if (!CheckUtils.isBlank(urlctrip) && urlctrip.contains("http")) {
                //先判断是否有网
                if (NetworkUtils.isWifiError(ECarApplication.getInstance())) {
                    ToastUtils.show(ECarApplication.getInstance().getResources().getString(R.string.wifi_error));
                } else if (!NetworkUtils.isNetworkConnected(ECarApplication.getInstance())) {
                    ToastUtils.show(ECarApplication.getInstance().getResources().getString(R.string.net_check));
                }
                webView.loadUrl(urlctrip);
                String sessionId = PreferencesHelper.getInstance().getString("sessionId");
                if (!CheckUtils.isBlank(sessionId)) {
                    c.a(AppConstants.BASE_URL, "session3=" + sessionId);
                }
            }
        }
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void initView() {
        // The logo drawable is unwrapped to a Bitmap. The folder becomes the external storage root
        // plus "/<package>/cache/", and shareCondition writes the logo only if ecarlogo.png is not
        // already there.
        bitMap = ((BitmapDrawable) context.getResources().getDrawable(R.mipmap.logo)).getBitmap();
        sdCardDir = Environment.getExternalStorageDirectory() + "/" + context.getApplicationInfo().packageName
                + "/cache/";
        shareCondition(bitMap);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void initData() {
        rl_pinglundianji = (RelativeLayout) findViewById(R.id.rl_pinglundianji);
        rl_shoucangdianji = (RelativeLayout) findViewById(R.id.rl_shoucangdianji);
        rl_fenxiangdianji = (RelativeLayout) findViewById(R.id.rl_fenxiangdianji);
        rlt_bootom = (RelativeLayout) findViewById(R.id.rlt_bootom);
        tv_pinglunshuliang = (TextView) findViewById(R.id.tv_pinglunshuliang);


        rl_pinglundianji.setOnClickListener(this);
        rl_shoucangdianji.setOnClickListener(this);
        rl_fenxiangdianji.setOnClickListener(this);


        // Only the initial state. From the first finished page on, onPageFinished decides
        // visibility by the URL.
        if(iszixun!=null&&!iszixun.equals("")) {

            rlt_bootom.setVisibility(View.VISIBLE);
        }
        else
            rlt_bootom.setVisibility(View.GONE);
        tv_pinglunshuliang.setText(talknum);
        button = (TextView) findViewById(R.id.buttonId);
        back = (ImageView) findViewById(R.id.common_title_left);
        close = (ImageView) findViewById(R.id.common_title_site);
        refresh = (ImageView) findViewById(R.id.common_title_rightImg);
        im_wangyeshoucang = (ImageView) findViewById(R.id.im_wangyeshoucang);
        htmlTitle = (TextView) findViewById(R.id.common_title_title);

        htmlTitle.setTextSize(18);
        // Matches the entry-page state that onPageStarted sets when the started URL equals url:
        // only the close button is shown.
        back.setVisibility(View.GONE);
        close.setVisibility(View.VISIBLE);
        refresh.setVisibility(View.GONE);
        refresh.setImageResource(R.mipmap.icon_refresh);
        im_wangyeshoucang.setBackgroundResource(R.mipmap.shoucangweixuanzhong);
        refresh.setOnClickListener(this);

        back.setImageResource(R.mipmap.back);
        close.setImageResource(R.mipmap.close);
        close.setOnClickListener(this);
        back.setOnClickListener(this);
        button.setOnClickListener(this);
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_webview);
        swipeRefreshLayout.setEnabled(false);
        // On pull-down the animation flags are reset and the cache is cleared (history is kept).
        // The current URL of webView is then reloaded, whatever the network state.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                isShowin = false;
                isShowout = false;

                //先判断是否有网
                if (NetworkUtils.isWifiError(ECarApplication.getInstance())) {
                    ToastUtils.show(ECarApplication.getInstance().getResources().getString(R.string.wifi_error));
                } else if (!NetworkUtils.isNetworkConnected(ECarApplication.getInstance())) {
                    ToastUtils.show(ECarApplication.getInstance().getResources().getString(R.string.net_check));
                }
                clearBuffer2();
                if (null != mAgentWeb) {
                    webView.loadUrl(webView.getUrl());
                }
            }


        });
        swipeRefreshLayout.setColorSchemeResources(R.color.holo_blue_bright, R.color.holo_green_light, R.color.holo_orange_light, R.color.holo_red_light);
        // MyWebView supplies setOnScrollChangedCallback, which scrollChange relies on.
        webView = new MyWebView(this);

        WebSettings webSettings = webView.getSettings();
        //允许使用数据库
        webSettings.setDatabaseEnabled(true);
        // Private app directory named "database", used as the geolocation database path.
        final String dir = this.getDir("database", Context.MODE_PRIVATE).getPath();
        //启用地理定位
        webSettings.setGeolocationEnabled(true);
        //设置定位的数据库路径
        webSettings.setGeolocationDatabasePath(dir);
        //开启JavaScript支持
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDomStorageEnabled(true);

        // The chain receives swipeRefreshLayout with full-size layout params, a colour, webView, a
        // chrome client, the WebViewClient below, mCallback, and finally url.
        mAgentWeb = AgentWeb.a(HtmlActivity.this)
                .a(swipeRefreshLayout, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.MATCH_PARENT))
                .a()
                .a(getResources().getColor(R.color.holo_blue_bright))
                .a(webView)
                .a(new WebChromeClient() {
                    @Override
                    public void onProgressChanged(WebView view, int newProgress) {
                        super.onProgressChanged(view, newProgress);
                    }
                }).a(new WebViewClient() {

                    @Override
                    public void onPageStarted(WebView view, String url, Bitmap favicon) {
                        super.onPageStarted(view, url, favicon);
                        showDialog();
                        urltemp = url;
                        isShowin = false;
                        if (HtmlActivity.this.url.equals(url)) {
                            back.setVisibility(View.GONE);
                            close.setVisibility(View.VISIBLE);
                            refresh.setVisibility(View.GONE);
                        } else {
                            back.setVisibility(View.VISIBLE);
                            refresh.setVisibility(View.INVISIBLE);

                        }
                        c.a(url);
                        String sessionId = PreferencesHelper.getInstance().getString("sessionId");
                        if (!CheckUtils.isBlank(sessionId)) {
                            c.a(AppConstants.BASE_URL, "session3=" + sessionId);
                        }
                    }

                    @Override
                    public void onPageFinished(WebView view, String url) {
                        super.onPageFinished(view, url);
                        dismissDialog();
                        isShowin = false;
                        isShowout = false;
                        //先判断是否有网
                        if (NetworkUtils.isWifiError(ECarApplication.getInstance())) {
                            ToastUtils.show(ECarApplication.getInstance().getResources().getString(R.string.wifi_error));
                        } else if (!NetworkUtils.isNetworkConnected(ECarApplication.getInstance())) {
                            ToastUtils.show(ECarApplication.getInstance().getResources().getString(R.string.net_check));
                        }

                        if (url.contains("latestActivity")) {
                            //最新活动不可刷新
                            swipeRefreshLayout.setEnabled(false);
                        }
                        swipeRefreshLayout.setRefreshing(false);
                        ISBACK = 1;
                        // These three names are passed to mAgentWeb.c().b on every finished page,
                        // whatever the URL.
                        mAgentWeb.c().b("isAppNew");
                        mAgentWeb.c().b("initShare");
                        mAgentWeb.c().b("appSearchCom");
                        if (url.contains("customercenter")) {
                            mAgentWeb.c().b("postMsg");
                        }
                        if (url.contains("setMobileInfoOpen")) {
                            //调用打开or关闭推送
                            on_off_push = PreferencesHelper.getInstance().getString("on_off_push");
                            // Any other stored value, including an empty one, sends nothing.
                            if (on_off_push.equals("onpush")) {
                                mAgentWeb.c().a("initMsg", "onpush");

                            } else if (on_off_push.equals("offpush")) {
                                mAgentWeb.c().a("initMsg", "offpush");
                            }
                        }
                        if (url.contains("showInfoM.htm?infoId"))//收藏是否被选中
                        {

                            // For "…/showInfoM.htm?infoId=123&type=2", split("=")[1] gives
                            // "123&type" and split("&")[0] gives "123". The result is taken from
                            // the first '=' in the whole URL.
                            productId = url.split("=")[1].split("&")[0];
                            rlt_bootom.setVisibility(View.VISIBLE);
                            // The bottom bar and the collection icon state belong to these detail
                            // pages only. Every other page hides the bar, which overrides the
                            // iszixun setting from onCreate.
                            checkCollectionState();
                        } else
                            rlt_bootom.setVisibility(View.GONE);


                        if (url.contains("tradingCenterM/businessHall.htm") || url.contains("tradingCenterM/pileInternet.htm")
                                || url.contains("carChooseM/modelsDistributor.htm")) {//返回定位的位置数据
                            if (CheckUtils.isNotBlank(longitude) && CheckUtils.isNotBlank(latitude)) {
                                // Sends longitude first. The latLng call below sends latitude
                                // first, and both use the values read from preferences in
                                // onCreate.
                                mAgentWeb.c().a("getPosition", longitude, latitude);
                            }
                        }
                        //调用首页安心代里面的获取定位接口
                        if (url.contains("personaltailorM/substituteDriving.htm") || url.contains("/personaltailorM/serviceMaintain.htm?serviceTypeId=1135")) {

                            if (CheckUtils.isNotBlank(longitude) && CheckUtils.isNotBlank(latitude)) {
                                mAgentWeb.c().a("latLng", latitude, longitude);
                            }
                        }

                        if (url.contains("myaccountNew")) {
                            mAgentWeb.c().b("initMsgIndex");
                        }
                    }

                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        if (url.contains("main.html")) {
                            Intent intent = new Intent(getActivity(), MainActivity.class);
                            getActivity().startActivity(intent);
                            getActivity().finish();
                        } else if (url.contains("loginm.html")) {
                            PreferencesHelper.getInstance().clear("userimg");
                            PreferencesHelper.getInstance().clear("userId");
                            PreferencesHelper.getInstance().clear("sessionId");
                            PreferencesHelper.getInstance().clear("password");
                                Intent intent = new Intent(getActivity(), LoginNewActivity.class);
                                getActivity().startActivity(intent);
                                getActivity().finish();

                        } else if (url.startsWith("http") || url.startsWith("https")) {
                            PayTask task = new PayTask(getActivity());
                            // Gives the URL to the Alipay SDK's H5 interceptor. Its result
                            // callback loads the returned URL on the UI thread through
                            // runOnUiThread, and only when that URL is not empty.
                            boolean isIntercepted = task.payInterceptorWithUrl(url, true, new H5PayCallback() {
                                @Override
                                public void onPayResult(final H5PayResultModel result) {
                                    final String url = result.getReturnUrl();
                                    // 有返回地址时在当前页面打开
                                    if (!TextUtils.isEmpty(url)) {
                                        getActivity().runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                view.loadUrl(url);
                                            }

                                        });
                                    }
                                }
                            });
                            // A URL the SDK did not take is loaded normally. A URL it did take is
                            // still loaded when the Alipay app package is not installed.
                            if (!isIntercepted) {
                                view.loadUrl(url);
                            } else {
                                boolean isAliPayInstalled = CheckUtils.isPackageInstalled(getActivity(), "com.eg.android.AlipayGphone");
                                if (!isAliPayInstalled) {
                                    view.loadUrl(url);
                                }
                            }
                        }
                        return true;
                    }
                }).a(mCallback).b().a().a(url);

        // Passes the session string once more after the builder finishes, as onPageStarted and
        // onNewIntent also do.
        String sessionId = PreferencesHelper.getInstance().getString("sessionId");
        if (!CheckUtils.isBlank(sessionId)) {
            c.a(AppConstants.BASE_URL, "session3=" + sessionId);
        }

        if(mAgentWeb!=null) {
            // "echarge" and "switch" each get their own JsBridge instance; "clear", "isopen",
            // "share", "navigation" and "comments" all get this activity.
            mAgentWeb.j().a("echarge", new JsBridge());
            mAgentWeb.j().a("switch", new JsBridge());
            mAgentWeb.j().a("clear",HtmlActivity.this);
            mAgentWeb.j().a("isopen",HtmlActivity.this);
            mAgentWeb.j().a("share",HtmlActivity.this);
            mAgentWeb.j().a("navigation",HtmlActivity.this);
            mAgentWeb.j().a("comments",HtmlActivity.this);
        }

        scrollChange();
        //先判断是否有网
        if (NetworkUtils.isWifiError(ECarApplication.getInstance())) {
            ToastUtils.show(ECarApplication.getInstance().getResources().getString(R.string.wifi_error));
        } else if (!NetworkUtils.isNetworkConnected(ECarApplication.getInstance())) {
            ToastUtils.show(ECarApplication.getInstance().getResources().getString(R.string.net_check));
        }


    }

    private void scrollChange() {
        // Only ever disables pull-to-refresh. For example, t = 120 while not refreshing disables
        // it, while t = 0 with getScrollY() also 0 changes nothing.
        webView.setOnScrollChangedCallback(new MyWebView.OnScrollChangedCallback() {
            @Override
            public void onScroll(int l, int t) {
                // 页面不在顶部且未在刷新时禁用下拉刷新
                if ((t != 0 || webView.getScrollY() != 0) && !swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setEnabled(false);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        // mAgentWeb.b().a() runs before super.onResume. The analytics page start under TAG is
        // paired with StatService.onPageEnd in onPause.
        mAgentWeb.b().a();
        super.onResume();
        ECarApplication.activityResumed();
        StatService.onPageStart(this, TAG);
    }
    private void checkCollectionState() {

        //先判断是否有网
        if (NetworkUtils.isWifiError(ECarApplication.getInstance())) {
            ToastUtils.show(ECarApplication.getInstance().getResources().getString(R.string.wifi_error));
        } else if (!NetworkUtils.isNetworkConnected(ECarApplication.getInstance())) {
            ToastUtils.show(ECarApplication.getInstance().getResources().getString(R.string.net_check));
        } else {


            ApiServiceImpl.getInstance().removeByName(productId, new Observer() {
                @Override
                public void onSubscribe(@NonNull Disposable d) {

                }

                @Override
                public void onNext(@NonNull Object value) {
                    //解析每一次的返回数据
                    handleResponse((ResponseBody) value);
                }

                @Override
                public void onError(@NonNull Throwable e) {
                    ToastUtils.show(ECarApplication.getInstance().getString(R.string.errorMsg));
                }

                @Override
                public void onComplete() {

                }

                /**
                 * 处理每一次返回的消息
                 * @param responseBody
                 */
                public void handleResponse(@NonNull ResponseBody responseBody) {
                    try {
                        // string() reads the body once. A read failure, invalid JSON or a missing
                        // "code" key all end in the catch, which shows the generic error toast.
                        JSONObject jsonObject = new JSONObject(responseBody.string());
                        String code = jsonObject.getString("code");
                        // "0" and "-1" show the empty icon and "1" shows the collected icon. Any
                        // other code leaves the icon as it is and isok unchanged.
                        if (code.equals("0"))
                        {

                            isok = true;
                            im_wangyeshoucang.setBackgroundResource(R.mipmap.shoucangweixuanzhong);
                        } else if (code.equals("1"))//已收藏
                        {
                            isok = true;
                            im_wangyeshoucang.setBackgroundResource(R.mipmap.shoucang);
                        } else if (code.equals("-1"))
                        {
                            isok = false;
                            im_wangyeshoucang.setBackgroundResource(R.mipmap.shoucangweixuanzhong);
                        }
                    } catch (IOException | JSONException e) {
                        e.printStackTrace();
                        ToastUtils.show(ECarApplication.getInstance().getString(R.string.errorMsg));

                    }
                }

            });

        }
    }

    @Override
    protected void onPause() {
        // Mirrors onResume: mAgentWeb.b().b() before super, then the analytics page end.
        mAgentWeb.b().b();
        super.onPause();
        ECarApplication.activityPaused();
        StatService.onPageEnd(this, TAG);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Shifts the three timestamps left and appends now, and this happens for any key, not only
        // back. For presses at 1000, 1200 and 1400 ms, 1400 - 1000 = 400 ≤ 500, so the cache is
        // cleared and the activity finishes. The method still continues into the back-key handling
        // afterwards.
        System.arraycopy(mHits, 1, mHits, 0, mHits.length - 1);
        mHits[mHits.length - 1] = SystemClock.uptimeMillis();
        if (SystemClock.uptimeMillis() - mHits[0] <= 500) {
            clearBuffer2();
            webView.clearHistory();
            finish();

        }

        boolean flag = true;
        // When the page has history, back first stops a running refresh; otherwise it sets ISBACK
        // to 0 and calls mAgentWeb.e(). In both cases flag stays true, so the key is consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            if (swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.setRefreshing(false);
                webView.stopLoading();
            } else {

                ISBACK = 0;
                mAgentWeb.e();

            }
        } else {
            // Without history, a back key-down finishes the activity when mAgentWeb.e() returns
            // false. All other keys fall through to the default handling.
            if (keyCode == KeyEvent.KEYCODE_BACK && !mAgentWeb.e() && event.getAction() == KeyEvent.ACTION_DOWN) {
                finish();
            }
            flag = super.onKeyDown(keyCode, event);
        }

        return flag;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded to mAgentWeb as well, after the default handling.
        mAgentWeb.a(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        //注销广播接收者
        unregisterReceiver(broadcastReceiver);
        if (ECarApplication.htmlActivity == this) {
            ECarApplication.htmlActivity = null;
        }
        if (webView != null) {
            clearBuffer2();
            webView.clearHistory();
            mAgentWeb.b().c();
            webView.removeAllViews();
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.common_title_left:

                // Only acts when there is history to go back to.
                if (webView.canGoBack()) {
                    mAgentWeb.e();
                }
                break;
            case R.id.common_title_site:
                finish();
                break;
            case R.id.commondialog_leftbut:
                dismissDialog();
                break;
            case R.id.commondialog_rightbut:

                // With a network error the case breaks early, so the dialog stays open. With no
                // pushUrl it is simply dismissed.
                if (!CheckUtils.isBlank(pushUrl)) {
                    //先判断是否有网
                    if (NetworkUtils.isWifiError(ECarApplication.getInstance())) {
                        ToastUtils.show(ECarApplication.getInstance().getResources().getString(R.string.wifi_error));

                        break;
                    } else if (!NetworkUtils.isNetworkConnected(ECarApplication.getInstance())) {
                        ToastUtils.show(ECarApplication.getInstance().getResources().getString(R.string.net_check));
                        break;
                    }
                    this.webView.loadUrl(pushUrl);
                    ECarApplication.notificationMsgBeens.clear();
                }
                dismissDialog();
                break;

            case R.id.rl_fenxiangdianji:
                // Uses whatever share data the page last sent through webShare or commentnumBack,
                // or else the Intent values.
                fenxiang = new MenuCreateFenxiangPopupWindow(getActivity(),sharePlatform,shareTitle,text,shareUrl,imageUrl);
                fenxiang.show(getActivity());
                break;
            case R.id.rl_pinglundianji:
                menuCreateGroupPopupWindow = new MenuCreateGroupPopupWindow(getActivity(), "添加项目");
                menuCreateGroupPopupWindow.show(getActivity());
                break;
            case R.id.rl_shoucangdianji:
                // isok is set before the request and stays true whatever the server answers.
                isok=true;
                dianjishoucang();

                break;
            default:
                break;
        }
    }

    private void dianjishoucang() {
        //先判断是否有网
        if (NetworkUtils.isWifiError(ECarApplication.getInstance())) {
            ToastUtils.show(ECarApplication.getInstance().getResources().getString(R.string.wifi_error));

        } else if (!NetworkUtils.isNetworkConnected(ECarApplication.getInstance())) {
            ToastUtils.show(ECarApplication.getInstance().getResources().getString(R.string.net_check));

        } else {


            // 0--失败，1--添加成功，-1--移除成功，-2--未登录
            ApiServiceImpl.getInstance().deleteByFourKeys(productId,"", "", "1", new Observer() {
                @Override
                public void onSubscribe(@NonNull Disposable d) {
                }

                @Override
                public void onNext(@NonNull Object value) {
                    //解析每一次的返回数据
                    handleResponse((ResponseBody) value);
                }

                @Override
                public void onError(@NonNull Throwable e) {
                    ToastUtils.show(ECarApplication.getInstance().getString(R.string.errorMsg));
                }

                @Override
                public void onComplete() {

                }

                /**
                 * 处理每一次返回的消息
                 * @param responseBody
                 */
                public void handleResponse(@NonNull ResponseBody responseBody) {
                    try {
                        JSONObject jsonObject = new JSONObject(responseBody.string());
                        String code = jsonObject.getString("code");
                        if (code.equals("0"))
                        {
                          ToastUtils.show("操作失败");
                        } else if (code.equals("1"))
                        {
                            ToastUtils.show("收藏成功");
                            im_wangyeshoucang.setBackgroundResource(R.mipmap.shoucang);
                        } else if (code.equals("-1"))
                        {
                            ToastUtils.show("取消收藏");
                            im_wangyeshoucang.setBackgroundResource(R.mipmap.shoucangweixuanzhong);
                        } else if (code.equals("-2")) {
                            ToastUtils.show("未登录");
                            im_wangyeshoucang.setBackgroundResource(R.mipmap.shoucangweixuanzhong);
                        }
                    } catch (IOException | JSONException e) {
                        e.printStackTrace();
                        ToastUtils.show(ECarApplication.getInstance().getString(R.string.errorMsg));

                    }
                }

            });

        }
    }



    @Override
    public void onCancel(Platform platform, int action) {
        Message msg = new Message();
        msg.what = MSG_ACTION_CALLBACK;
        msg.arg1 = 3;
        msg.arg2 = action;
        msg.obj = platform;
        UIHandler.sendMessage(msg, this);
    }

    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
        Message msg = new Message();
        msg.what = MSG_ACTION_CALLBACK;
        msg.arg1 = 1;
        msg.arg2 = action;
        msg.obj = platform;
        UIHandler.sendMessage(msg, this);
    }

    @Override
    public void onError(Platform platform, int action, Throwable t) {
        t.printStackTrace();

        Message msg = new Message();
        msg.what = MSG_ACTION_CALLBACK;
        msg.arg1 = 2;
        msg.arg2 = action;
        msg.obj = t;
        UIHandler.sendMessage(msg, this);
    }


    /**
     * 清除所有缓存
     */
    private void clearBuffer() {
        webView.clearCache(true);
        webView.clearHistory();
        webView.clearFormData();
        deleteDatabase("webview.db");
        deleteDatabase("webviewCache.db");
    }

    /**
     * Keeps history, so back navigation still works after a pull-to-refresh, the triple-press exit
     * or onDestroy.
     */
    private void clearBuffer2() {
        webView.clearCache(true);
        webView.clearFormData();
        deleteDatabase("webview.db");
        deleteDatabase("webviewCache.db");
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Sends "callbackShare" with arg1 as text, e.g. "1" for a completed share. It then resets
        // isImageUrl so the next share tries the page's image URL again, and returns false.
        mAgentWeb.c().a("callbackShare", msg.arg1 + "");
        isImageUrl = true;
        return false;
    }


    /**
     * 加载并播放动画
     *
     * @param webView
     * @param anim
     */
    public void myAnimation(WebView webView, int anim) {
        Animation inAnim = AnimationUtils.loadAnimation(this, anim);
        //进行设置动画
        webView.startAnimation(inAnim);

    }

    /***
     * 分享类型
     *
     * @param type
     *         分享类型
     * @param title
     *         分享标题
     * @param text
     *         分享内容
     * @param url
     *         分享链接
     */
    private void shareDispose(String type, String title, String text, String url, String img) {

        // Re-checks the logo file first, because the QQ and QZone branches need it on disk.
        // Wechat, WechatMoments and SinaWeibo use setUrl plus bitmap data, while QQ and QZone use
        // setTitleUrl plus a file path. For example, type "QQ" with img "logo.png" (no "http")
        // uses sdCardDir + "ecarlogo.png". An unknown type leaves platform null, so nothing is
        // shared and no callback follows.
        shareCondition(bitMap);
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setTitle(title);
        sp.setText(text);
        sp.setShareType(Platform.SHARE_WEBPAGE);
        Platform platform = null;
        if (type.equals("Wechat")) {
            if (!isImageUrl) {
                sp.setImageData(((BitmapDrawable) getResources().getDrawable(R.mipmap.logo)).getBitmap());
            } else {
                sp.setImageUrl(img);
            }
            sp.setUrl(url);
            platform = ShareSDK.getPlatform(Wechat.NAME);
        } else if (type.equals("WechatMoments")) {
            if (!isImageUrl)
            {
                sp.setImageData(((BitmapDrawable) getResources().getDrawable(R.mipmap.logo)).getBitmap());
            } else {
                sp.setImageUrl(img);
            }
            sp.setUrl(url);
            platform = ShareSDK.getPlatform(WechatMoments.NAME);
        } else if (type.equals("SinaWeibo")) {
            if (!isImageUrl) {
                sp.setImageData(((BitmapDrawable) getResources().getDrawable(R.mipmap.logo)).getBitmap());
            } else {
                sp.setImageUrl(img);
            }
            sp.setUrl(url);
            platform = ShareSDK.getPlatform(SinaWeibo.NAME);
        } else if (type.equals("QQ")) {

            sp.setTitleUrl(url);
            if (!isImageUrl) {
                sp.setImagePath(sdCardDir + "ecarlogo.png");
            } else {
                sp.setImageUrl(img);
            }
            platform = ShareSDK.getPlatform(QQ.NAME);
        } else if (type.equals("QZone")) {

            sp.setTitleUrl(url);
            if (!isImageUrl) {
                sp.setImagePath(sdCardDir + "ecarlogo.png");
            } else {
                sp.setImageUrl(img);
            }
            platform = ShareSDK.getPlatform(QZone.NAME);
        }
        if (platform != null) {
            platform.setPlatformActionListener(this);
            platform.share(sp);
        }

    }

    /***
     * 分享SD卡缓存
     */
    private void shareCondition(Bitmap bitmap) {
        // Writes the bitmap only when ecarlogo.png is missing, so repeated shares reuse the file
        // already saved.
        File shareFile = new File(sdCardDir + "ecarlogo.png");
        if (!BitmapUtils.isExistingFile(shareFile)) {
            BitmapUtils.saveBitmapToCache(bitmap, context);
        }
    }

    /***
     * 实现webview动画方法
     *
     * @param scrollY
     */
    private void webAnimation(int scrollY) {
        // With both flags false and scrollY = 40 under ISBACK 1, the first test fails because
        // isShowout is false. The second then plays web_in2 and sets both flags. Only after
        // isShowin is reset while isShowout is still true can the ≥35 branch play web_in and set
        // ISBACK to 2, which then matches no case.
        switch (ISBACK) {
            case 0:
                if (scrollY >= 35 && !isShowin && isShowout) {
                    myAnimation(webView, R.anim.web_out2);
                    isShowin = true;
                    ISBACK = 2;
                }

                if (scrollY >= 10 && !isShowout && !isShowin) {
                    myAnimation(webView, R.anim.web_out);
                    isShowin = true;
                    isShowout = true;
                }
                break;
            case 1:
                if (scrollY >= 35 && !isShowin && isShowout) {
                    myAnimation(webView, R.anim.web_in);
                    isShowin = true;
                    ISBACK = 2;
                }
                if (scrollY >= 10 && !isShowout && !isShowin) {
                    myAnimation(webView, R.anim.web_in2);
                    isShowin = true;
                    isShowout = true;
                }

                break;
            default:
                break;
        }
    }

    @JavascriptInterface
    public void webShare(final String json) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ShareBeen shareBeen = new Gson().fromJson(json, ShareBeen.class);
                sharePlatform = shareBeen.getType();
                shareTitle = shareBeen.getTitle();
                text = shareBeen.getText();
                shareUrl = shareBeen.getUrl();
                imageUrl = shareBeen.getImg();
                if (shareUrl == null || !shareUrl.contains(AppConstants.BASE_URL)) {
                    shareUrl = AppConstants.BASE_URL;
                }
                if (imageUrl == null || !imageUrl.contains("http")) {
                    isImageUrl = false;
                }
                shareDispose(sharePlatform, shareTitle, text, shareUrl, imageUrl);

            }
        });
    }

    /**
     * 清理缓存
     */
    @JavascriptInterface
    public void clearMethod() {
        // Posts the full cache and history clear to the UI thread, because WebView methods must
        // run there.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                clearBuffer();
            }
        });
    }

    @JavascriptInterface
    public void openMethod() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    @JavascriptInterface
    public void closeMethod() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    @JavascriptInterface
    public void collectionChange(final String status) {

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (status.equals("1")) {
                    ToastUtils.show("收藏成功");
                    im_wangyeshoucang.setBackgroundResource(R.mipmap.shoucang);
                }
                else if (status.equals("0"))
                {
                    ToastUtils.show("取消收藏");
                    im_wangyeshoucang.setBackgroundResource(R.mipmap.shoucangweixuanzhong);
                }
                else if (status.equals("-2"))
                {
                    ToastUtils.show("未登录");
                    im_wangyeshoucang.setBackgroundResource(R.mipmap.shoucangweixuanzhong);
                }
            }
        });
    }

    @JavascriptInterface
    public void commentnumBack(final String json) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // optString with talknum as the fallback keeps the old count when "commentNum"
                    // is absent. The other keys default to "", so only non-empty values replace
                    // the share fields. For example, {"commentNum":"8","title":""} updates the
                    // count to 8 and keeps shareTitle. Invalid JSON is caught and changes nothing.
                    JSONObject jsonObject = new JSONObject(json);
                    talknum= jsonObject.optString("commentNum", talknum);
                    tv_pinglunshuliang.setText(talknum);
                    String newTitle=jsonObject.optString("title");
                    if(newTitle!=null&&!newTitle.equals(""))
                    {
                        shareTitle=newTitle;
                    }
                    String newText=jsonObject.optString("text");
                    if(newText!=null&&!newText.equals(""))
                    {
                        text=newText;
                    }
                    String newImageUrl=jsonObject.optString("imageUrl");
                    if(newImageUrl!=null&&!newImageUrl.equals(""))
                    {
                        imageUrl=newImageUrl;
                    }
                    String newShareUrl=jsonObject.optString("shareUrl");
                    if(newShareUrl!=null&&!newShareUrl.equals(""))
                    {
                        shareUrl=newShareUrl;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
    @JavascriptInterface
    public void commentsCallBack(final String json) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The argument is the count itself as text. "12" sets the label and makes
                // commentCount 12, while a non-numeric string is shown in the label first and then
                // makes parseInt throw.
                tv_pinglunshuliang.setText(json);
                commentCount=Integer.parseInt(json);
            }
        });
    }

    @JavascriptInterface
    public void navigationMethod(final String name, final String baidulat, final String baidulng) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                // Passes latitude, longitude and name in that order, exactly as the page sent
                // them, with no coordinate conversion.
                NavigationHelper.navigateToPoint(HtmlActivity.this.getActivity(), baidulat, baidulng, name);
            }
        });
    }

    @JavascriptInterface
    public void navigationMethod(final String name1, final String lat1, final String lng1,
                                 final String name2, final String lat2, final String lng2) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Overloaded by arity: a page call with six arguments reaches this method. Start
                // and end are reordered into lat, lng, name for each point.
                NavigationHelper.navigateRoute(HtmlActivity.this.getActivity(), lat1, lng1, name1, lat2, lng2, name2);
            }
        });
    }


    /**
     * 坐标系转换
     */
    private DPoint transformCoordinate(String lat, String lng) {
        // Double.valueOf runs outside the try, so a non-numeric string such as "abc" throws a
        // NumberFormatException to the caller. Errors inside convert are caught and leave the
        // result null.
        double userLat = Double.valueOf(lat);
        double userLng = Double.valueOf(lng);
        // The point is built from the parsed values, e.g. "39.9" and "116.4", and then converted
        // from the BAIDU coordinate type.
        DPoint desLatLng = new DPoint(userLat, userLng);
        CoordinateConverter converter = new CoordinateConverter(getActivity());
        converter.from(CoordinateConverter.CoordType.BAIDU);
        DPoint userLatLng = null;
        try {
            converter.coord(desLatLng);
            userLatLng = converter.convert();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return userLatLng;
    }
    public static void closePopupWindow(String type)
    {
        // "1" dismisses the comment popup and "2" the share popup; null or any other value does
        // nothing. It must only be called after onClick has created the matching popup, because
        // the static field is null until then.
        if(type!=null&&type.equals("1"))//评论
        {
            menuCreateGroupPopupWindow.dismiss();
        }
        else if("2".equals(type))//分享
        {
            fenxiang.dismiss();
        }

    }

}
