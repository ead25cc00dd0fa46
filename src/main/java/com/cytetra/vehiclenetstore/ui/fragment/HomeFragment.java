/*
 * Builds a home screen with an image banner, a marquee that shows activity names two at a time, a
 * row of shortcut images that open web pages, and a paged list of new-car entries driven by
 * pull-to-refresh and load-more. When the fragment first becomes visible it checks the network,
 * signs in again if a username and password are stored, then requests activities, banners and the
 * first page of the list. Each request reports through an RxJava Observer whose handler reads a
 * JSON "code" field and then fills shared lists (datas, listBanner, listUrl, complexDatas) that
 * the adapter and widgets read. Clicks open HtmlActivity through toIntentHtml, and onResume copies
 * HtmlActivity's comment count back into the list row that was last clicked. The page counter
 * pagers links load-more requests to failures, which move it back one page.
 */
package com.cytetra.vehiclenetstore.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.gongwen.marqueen.MarqueeFactory;
import com.gongwen.marqueen.MarqueeView;
import com.google.gson.Gson;
import com.cytetra.vehiclenetstore.ECarApplication;
import com.cytetra.vehiclenetstore.constants.AppConstants;
import com.cytetra.vehiclenetstore.view.VoidCallback;
import com.cytetra.vehiclenetstore.bean.ActivitiesBeen;
import com.cytetra.vehiclenetstore.bean.BannersBeen;
import com.cytetra.vehiclenetstore.bean.MainBean;
import com.cytetra.vehiclenetstore.bean.MarqueeBeen;
import com.cytetra.vehiclenetstore.listener.OnItemViewClickListener;
import com.cytetra.vehiclenetstore.network.service.impl.ApiServiceImpl;
import com.cytetra.vehiclenetstore.ui.activity.HtmlActivity;
import com.cytetra.vehiclenetstore.ui.adapter.InformationRecycleAdapter;
import com.cytetra.vehiclenetstore.ui.adapter.MyViewpagerAdapter;
import com.cytetra.vehiclenetstore.ui.base.BaseFragment;
import com.cytetra.vehiclenetstore.util.AppUtils;
import com.cytetra.vehiclenetstore.util.CheckUtils;
import com.cytetra.vehiclenetstore.util.GlideImageLoader;
import com.cytetra.vehiclenetstore.util.NetworkUtils;
import com.cytetra.vehiclenetstore.util.PreferencesHelper;
import com.cytetra.vehiclenetstore.util.ToastUtils;
import com.cytetra.vehiclenetstore.widget.ChildViewPager;
import com.cytetra.vehiclenetstore.widget.DefinedMarqueeView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sgcc.evs.evshome.R;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.transformer.AccordionTransformer;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 首页
 */
public class HomeFragment extends BaseFragment implements View.OnClickListener, OnItemViewClickListener, OnBannerListener {

    /**
     * Keys for the two strings that newInstance puts in the arguments bundle and onCreate reads
     * back.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String mParam1;
    private String mParam2;
    /**
     * onButtonPressed calls onComplete on this callback only when it is non-null, and onDetach
     * sets it back to null.
     */
    private VoidCallback mListener;
    private List<String> mTitleList = null;
    //视图集合
    private List<View> mViewList = null;
    private LinearLayout linearLayout;
    private ChildViewPager information;
    private ApiServiceImpl impl;
    /**
     * Screen width in pixels, read once in initViews and used to size the banner and the function
     * block.
     */
    private int width;//屏幕尺寸宽

    /**
     * Activities from the last successful response. An empty list makes a refresh request
     * activities and banners again.
     */
    private List<ActivitiesBeen.DataBean.AvtivityListBean> avtivityListBeanList;
    /**
     * Banner entries from the last successful response. listBanner and listUrl are rebuilt from it
     * in the same order, so index i of each refers to the same banner.
     */
    private List<BannersBeen.DataBean.BannerListBean> bannerListBeen;
    //动态url的binding
    private List<String> listUrl;
    private List<String> listBanner;

    private MarqueeView marqueeView;
    /**
     * Last page number requested. It starts at 1 because the first load asks for page 1. Load more
     * adds one, refresh sets it back to 1, and any failure moves it back to page - 1.
     */
    private int pagers = 1;
    private LinearLayout promotion;
    private ImageView img_personal;
    private ImageView img_electricity;
    private ImageView img_financial;
    private ImageView img_offline;
    private ImageView img_use;
    private LayoutInflater mInflater;
    private Banner banner;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private InformationRecycleAdapter informationRecycleAdapter;
    /**
     * The list instance the adapter shows, since initData passes this same object to it. Rows are
     * changed in place and then notifyDataSetChanged is called, so this field must not be replaced
     * with a new list.
     */
    private List<MainBean.DataBean.NewCarListBean> datas;
    /**
     * Row holder saved by onItemViewClick and used once in onResume.
     */
    private RecyclerView.ViewHolder clickedHolder;
    private MyViewpagerAdapter myViewpagerAdapter = null;
    private View view1;
    private View view2;
    private View view3;
    private View view4;
    private View view5;
    private View view6;
    private View view7;
    private View view8;
    private View view9;
    private View view10;
    private View view11;
    /**
     * Set by a refresh so the next non-empty page replaces the rows instead of being appended.
     * newCarListData sets it back to false after doing so.
     */
    private boolean ispullup = false;
    private boolean ispulldown = false;
    /**
     * Title pairs for the marquee, rebuilt by initMarqueeView on each activities response.
     */
    private List<MarqueeBeen> complexDatas;
    /**
     * Becomes true in onCreateView, so setUserVisibleHint can tell calls made before the view
     * exists from later ones.
     */
    private boolean isPrepared = false;
    /**
     * Index into datas of the row saved in clickedHolder. onResume updates that entry.
     */
    private int clickedPosition;//选中第几条
    private static final int PLUS_ONE_REQUEST_CODE = 0;


    public HomeFragment() {
        // Required empty public constructor
    }

    /**
     * The two strings go into the arguments bundle rather than fields, so onCreate can read them
     * back whenever the fragment is created again from its arguments.
     */
    public static HomeFragment newInstance(String param1, String param2) {
        HomeFragment fragment = new HomeFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Six labels listed twice in the same order, twelve entries in all.
     */
    String[] titles = {"新车", "政策", "合作", "技术", "贷款", "保险","新车", "政策", "合作", "技术", "贷款", "保险"};

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // Sets the visibility hint to true before the superclass runs, so the hint already reads
        // true during super.onActivityCreated.
        setUserVisibleHint(true);
        super.onActivityCreated(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Set before delegating to the superclass, so the flag is already true by the time the
        // view is returned.
        isPrepared = true;
        return super.onCreateView(inflater, container, savedInstanceState);

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isPrepared && isVisibleToUser) {

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment was made with the empty constructor instead of
        // newInstance. Both fields then stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // The instanceof test is also false when no row was clicked, because clickedHolder is then
        // null. A resume without a prior click changes nothing.
        if(clickedHolder instanceof InformationRecycleAdapter.ViewHolder){
            ((InformationRecycleAdapter.ViewHolder) clickedHolder).tv_discuss_num.setText(""+HtmlActivity.commentCount);
            datas.get(clickedPosition).setCommentNum(""+HtmlActivity.commentCount);
            // Only the return from the page the click opened updates the row; later resumes may
            // find the list refreshed and the position gone.
            clickedHolder = null;
        }
    }

    /**
     * Requests one page of ten rows, with the page number and size sent as strings. refreshlayout
     * is null for the first load, which comes from onFragmentFirstVisible rather than a gesture.
     */
    private void getData(int page, final RefreshLayout refreshlayout) {
        ApiServiceImpl.getInstance().queryByNameAndKey("" + page, "10",new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
            }

            @Override
            public void onNext(@NonNull ResponseBody responseBody) {
                handleDataPage(responseBody);
            }

            @Override
            public void onError(@NonNull Throwable e) {

                ToastUtils.show(ECarApplication.getInstance().getString(R.string.errorMsg));
                // The failed page is asked for again by the next load more.
                pagers = page - 1;
                // The same callback serves both refresh and load more, so both finish calls are
                // made and only the running one has any effect.
                if (refreshlayout != null) {
                    refreshlayout.finishRefresh();
                    refreshlayout.finishLoadmore();
                }
            }

            @Override
            public void onComplete() {

            }

            // Code "0" appends the page. Code "1" shows a load-failed toast, code "2" shows a
            // no-more-data toast, and any other code is ignored. The refresh layout is finished in
            // every case.
            public void handleDataPage(@NonNull ResponseBody body) {
                try {
                    // The body can be read only once, so the text is kept and passed on to
                    // newCarListData for Gson parsing.
                    String responseText = body.string();
                    JSONObject jsonObject = new JSONObject(responseText);
                    String code = jsonObject.getString("code");
                    // getString throws JSONException when "code" is missing. That lands in the
                    // catch below, which moves the page back and shows the error toast.
                    if (!"".equals(code) && !code.isEmpty()) {
                        if (code.equals("0")) {
                            newCarListData(responseText);
                        } else if (code.equals("1")) {
                            ToastUtils.show("加载失败!");
                        } else if (code.equals("2")) {

                            ToastUtils.show("没有更多数据!");
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    // A body that cannot be read or parsed moves the page back just like a
                    // transport error in onError, so the same page is asked for again.
                    pagers = page - 1;
                    ToastUtils.show(ECarApplication.getInstance().getString(R.string.errorMsg));
                } catch (JSONException e) {
                    e.printStackTrace();
                    pagers = page - 1;
                    ToastUtils.show(ECarApplication.getInstance().getString(R.string.errorMsg));
                }
                // Runs after both success and a caught exception, because neither catch block
                // returns early.
                if (refreshlayout != null) {
                    refreshlayout.finishRefresh();
                    refreshlayout.finishLoadmore();
                }
            }
        });
    }

    /**
     * Parses the whole response with Gson into MainBean. An empty or missing car list leaves datas
     * and ispullup unchanged. Example: a refresh sets ispullup, page 1 returns ten cars, and the
     * old rows are cleared, ten are added and the flag is reset. If that page came back empty, the
     * flag would stay set until the next non-empty page arrives.
     */
    private void newCarListData(String responseText) {
        Gson gson = new Gson();
        MainBean bean = gson.fromJson(responseText, MainBean.class);
        // A response without a data object returns at once, leaving the list and ispullup
        // unchanged.
        if (bean.getData() == null || "".equals(bean.getData())) {
            return;
        } else {
            if (bean.getData().getNewCarList() != null && bean.getData().getNewCarList().size() > 0) {
                if(ispullup){
                    this.datas.clear();
                }
                this.datas.addAll(bean.getData().getNewCarList());
                this.ispullup = false;
                informationRecycleAdapter.notifyDataSetChanged();

            }
        }
    }


    public void onButtonPressed() {
        if (mListener != null) {
            mListener.onComplete();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initView(View view) {
        // initLists creates the lists that initData gives to the adapter and that the network
        // callbacks later fill.
        initViews(view);
        initLists();

    }

    private void initLists() {
        listUrl = new ArrayList<>();
        listBanner = new ArrayList<>();
        avtivityListBeanList = new ArrayList<>();
        bannerListBeen = new ArrayList<>();
        complexDatas = new ArrayList<>();
        mTitleList = new ArrayList<>();
        mViewList = new ArrayList<>();
        // The inflater is taken from the host activity, so this must run while the fragment is
        // attached.
        mInflater = LayoutInflater.from(getActivity());
        datas = new ArrayList<>();

    }


    private void initViews(View view) {

        // Width of the default display in pixels. The two sizes below are derived from it.
        width = getActivity().getWindowManager().getDefaultDisplay().getWidth();
        refreshLayout = (SmartRefreshLayout) view.findViewById(R.id.swr_home);
        marqueeView = (MarqueeView) view.findViewById(R.id.marqueeView);
        img_personal = (ImageView) view.findViewById(R.id.cad_personal);
        img_electricity = (ImageView) view.findViewById(R.id.cad_trading);
        img_financial = (ImageView) view.findViewById(R.id.cad_financial);
        img_offline = (ImageView) view.findViewById(R.id.cad_offline);
        img_use = (ImageView) view.findViewById(R.id.cad_use_service);
        promotion = (LinearLayout) view.findViewById(R.id.lin_promotion);
        recyclerView = (RecyclerView) view.findViewById(R.id.rcy_home_information);
        linearLayout = (LinearLayout) view.findViewById(R.id.lin_function);
        banner = (Banner) view.findViewById(R.id.banner_home);
        // Multiplying before dividing keeps the integer result as exact as possible. A 1080-pixel
        // screen gives a banner 540 pixels high.
        RelativeLayout.LayoutParams bannerParams = new RelativeLayout.LayoutParams(width, width * 1 / 2);
        // Nine sixteenths of the width. With 1080 pixels, 1080 * 9 = 9720, and 9720 / 16 = 607.5,
        // which truncates to 607.
        RelativeLayout.LayoutParams functionParams = new RelativeLayout.LayoutParams(width, width * 9 / 16);
        // New LayoutParams carry no rules, so the placement below the promotion strip must be
        // added again here before the params replace the view's own.
        functionParams.addRule(RelativeLayout.BELOW,R.id.lin_promotion);
        linearLayout.setLayoutParams(functionParams);
        banner.setLayoutParams(bannerParams);
        // Load more stays enabled even when the content does not fill the screen, so a short first
        // page can still pull in the next one.
        refreshLayout.setEnableLoadmore(true);
        refreshLayout.setLoadmoreFinished(false);
        refreshLayout.setEnableLoadmoreWhenContentNotFull(true);
        // A pull-down refresh maps to model 2 in dataOption, and load more below maps to model 1.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                dataOption(2, refreshlayout);
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(@NonNull RefreshLayout refreshlayout) {
                dataOption(1, refreshlayout);
            }
        });

        // All six views go to onClick, which picks the action by view id.
        img_personal.setOnClickListener(this);
        img_electricity.setOnClickListener(this);
        img_financial.setOnClickListener(this);
        img_offline.setOnClickListener(this);
        img_use.setOnClickListener(this);
        promotion.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // Turns off the list's own nested scrolling, so it does not pass scroll events to a
        // nested-scrolling parent.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setNestedScrollingEnabled(false);
        // The adapter gets the same datas list that newCarListData changes.
        informationRecycleAdapter = new InformationRecycleAdapter(datas, getActivity());
        // Row clicks call back into onItemViewClick, which saves the row for onResume.
        informationRecycleAdapter.setOnItemViewClickListener(this);
        recyclerView.setAdapter(informationRecycleAdapter);
    }

    /**
     * Called from bannerData once listBanner has been refilled. It registers this fragment for
     * banner clicks, loads the images through Glide with an accordion page transition, and starts
     * the banner.
     */
    private void getShowBanner() {
        banner.setOnBannerListener(this);
        //设置图片加载器
        banner.setImages(listBanner).setImageLoader(new GlideImageLoader())
                .setBannerAnimation(AccordionTransformer.class).start();
    }

    /**
     * Model 1 loads the next page and model 2 reloads from page 1. Any other value does nothing.
     */
    public void dataOption(int model, RefreshLayout layout) {
        switch (model) {
            case 1:
                CheckUtils.isClickAllowed();
                // Example: with pagers at 1, load more sets it to 2 and requests page 2. If that
                // request fails, the error handlers set it back to 1.
                pagers+=1;
                getData(pagers, layout);
                break;
            case 2:
                CheckUtils.isClickAllowed();
                // Refresh starts again from page 1 and flags the result to replace the rows
                // already shown.
                ispullup = true;
                pagers = 1;
                // Activities and banners are requested again only when one of them holds nothing,
                // for example after a failed first load. Otherwise only the list reloads.
                if (avtivityListBeanList.size() == 0 || bannerListBeen.size() == 0) {
                    getActivities();
                    getBanner();
                }
                getData(pagers, layout);
                break;
        }
    }

    private void initMarqueeView(List<String> forMarquee) {
        //将数据加载到多条滚动条（每两条数据加载到一起）
        if (forMarquee.size() % 2 == 1) {
            // An odd count gets one filler title so the loop below can always read index i + 1.
            // Names a, b, c become four entries and give the pairs (a, b) and (c, filler). An
            // empty list gives no pairs.
            forMarquee.add("促销活动");
        }
        // Cleared first so a later activities response replaces the pairs instead of adding to
        // them.
        complexDatas.clear();
        for (int i = 0; i < forMarquee.size(); i += 2) {
            complexDatas.add(new MarqueeBeen(forMarquee.get(i), forMarquee.get(i + 1)));
        }

        // A new factory is built on each call and set on the view below, replacing the previous
        // one.
        MarqueeFactory<RelativeLayout, MarqueeBeen> marqueeFactory = new DefinedMarqueeView(getContext());
        marqueeFactory.setOnItemClickListener(new MarqueeFactory.OnItemClickListener<RelativeLayout, MarqueeBeen>() {
            @Override
            public void onItemClickListener(MarqueeFactory.ViewHolder<RelativeLayout, MarqueeBeen> holder) {
                // Every marquee item opens the same activity page, whichever pair was clicked.
                if (!CheckUtils.isClickAllowed()) return;
                toIntentHtml(AppConstants.ACTIVITY_URL);
            }
        });
        marqueeFactory.setData(complexDatas);
        marqueeView.setMarqueeFactory(marqueeFactory);
        // Flipping starts as soon as data arrives. onStart and onStop start and stop it again as
        // the fragment becomes visible or hidden.
        marqueeView.startFlipping();

    }


    /**
     * Each branch first asks CheckUtils.isClickAllowed and returns when it answers false.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lin_promotion://促销活动
                if (!CheckUtils.isClickAllowed()) return;
                toIntentHtml(AppConstants.ACTIVITY_URL);
                break;
            case R.id.banner_home:
                if (!CheckUtils.isClickAllowed()) return;
                //单个广告只有一个地址，所以使用0
                toIntentHtml(listUrl.get(0));
                break;
            case R.id.cad_personal:
                if (!CheckUtils.isClickAllowed()) return;
                toIntentHtml(AppConstants.CHOOSE_TAILOR_URL);
                break;
            case R.id.cad_trading:
                if (!CheckUtils.isClickAllowed()) return;
                toIntentHtml(AppConstants.EXPERIENCE_CENTER_URL);
                break;
            case R.id.cad_financial:
                if (!CheckUtils.isClickAllowed()) return;

                // The Wi-Fi check runs first and then the connectivity check. Either failure shows
                // its toast and stops before any request is made.
                if (NetworkUtils.hasWifiError(ECarApplication.getInstance())) {
                    ToastUtils.show(ECarApplication.getInstance().getResources().getString(R.string.wifi_error));
                    return;
                }

                if (!NetworkUtils.isNetworkConnected(ECarApplication.getInstance())) {
                    ToastUtils.show(ECarApplication.getInstance().getResources().getString(R.string.net_check));
                    return;
                }
                // The page to open comes from the server's answer in getShow, not from a fixed
                // constant.
                getShow();
                break;
            case R.id.cad_offline:
                if (!CheckUtils.isClickAllowed()) return;
                //线下活动
                toIntentHtml(AppConstants.CUST_EXP_CENTER_URL);
                break;
            case R.id.cad_use_service:
                if (!CheckUtils.isClickAllowed()) return;
                toIntentHtml(AppConstants.USAGE_URL);
                break;
        }
    }

    /**
     * Passes the address to HtmlActivity under the extra key "url". getContext returns null once
     * the fragment is detached, so this is meant for use while it is attached.
     */
    private void toIntentHtml(String url) {
        Intent intent = new Intent(getContext(), HtmlActivity.class);
        intent.putExtra("url", url);
        getContext().startActivity(intent);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Pairs with onStop, so the marquee flips only while the fragment is started.
        marqueeView.startFlipping();
    }

    @Override
    public void onStop() {
        super.onStop();
        marqueeView.stopFlipping();
    }

    @Override
    public void OnBannerClick(int position) {
        toIntentHtml(listUrl.get(position));

    }

    /**
     * 登录
     */
    private void getlogin(final String account, final String password) {
        // Sends the account, password and a timestamp. On code "1" or "2" it stores the
        // credentials and the session and user ids, then uploads the client id. Any other
        // non-empty code clears the stored image, password, session and user id but keeps the
        // username. This local impl hides the field of the same name.
        ApiServiceImpl impl = ApiServiceImpl.getInstance();
        // Milliseconds since the epoch, written as a decimal string.
        String timestamp = "" + (new Date().getTime());
        impl.submitByThreeKeys(account, password, timestamp,
                new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull ResponseBody responseBody) {

                        handleResponse(responseBody);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }

                    private void handleResponse(@NonNull ResponseBody body) {
                        try {
                            String responseText = body.string();
                            JSONObject jsonObject = new JSONObject(responseText);
                            String code = jsonObject.getString("code");
                            // An empty code returns without storing or clearing anything.
                            if ("".equals(code) || code.isEmpty()) {
                                return;
                            } else if (code.equals("1") || code.equals("2")) {
                                // sessionId and userId are both read before anything is stored. If
                                // either key is missing, JSONException is thrown and caught below,
                                // so nothing is saved.
                                JSONObject data = new JSONObject(responseText).getJSONObject("data");
                                String sessionId = data.getString("sessionId");
                                String userId = data.getString("userId");
                                PreferencesHelper.getInstance().putString("username",account);
                                PreferencesHelper.getInstance().putString("password",password);
                                PreferencesHelper.getInstance().putString("sessionId",sessionId);
                                PreferencesHelper.getInstance().putString("userId",userId);
                                upLoadClient_Id(userId);
                                ToastUtils.show(getString(R.string.toast_login_succeed));
                            } else {
                                PreferencesHelper.getInstance().clear("userimg");
                                PreferencesHelper.getInstance().clear("password");
                                PreferencesHelper.getInstance().clear("sessionId");
                                PreferencesHelper.getInstance().clear("userId");
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                            ToastUtils.show(ECarApplication.getInstance().getString(R.string.errorMsg));
                        } catch (JSONException e) {
                            e.printStackTrace();
                            ToastUtils.show(ECarApplication.getInstance().getString(R.string.errorMsg));
                        }

                    }
                });
    }

    /**
     * Handles the response the same way as getlogin. The differences are the request, which also
     * sends a query string built from the username, password, an encryption flag of 1 and the
     * timestamp, and the success toast text.
     */
    private void getlogin1(final String account, final String password) {
        ApiServiceImpl impl = ApiServiceImpl.getInstance();
        String timestamp = "" + (new Date().getTime());
        String loginQuery = "username=" + account + "&password=" + password + "&encryptFlag=1&timestamp=" + timestamp;
        impl.queryByFiveKeys(loginQuery, timestamp, "1", account, password,
                new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull ResponseBody responseBody) {

                        handleResponse(responseBody);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }

                    public void handleResponse(@NonNull ResponseBody body) {
                        try {
                            String responseText = body.string();
                            JSONObject jsonObject = new JSONObject(responseText);
                            String code = jsonObject.getString("code");
                            if ("".equals(code) || code.isEmpty()) {
                                return;
                            } else if (code.equals("1") || code.equals("2")) {
                                JSONObject data = new JSONObject(responseText).getJSONObject("data");
                                String sessionId = data.getString("sessionId");
                                String userId = data.getString("userId");
                                PreferencesHelper.getInstance().putString("username",account);
                                PreferencesHelper.getInstance().putString("password",password);
                                PreferencesHelper.getInstance().putString("sessionId",sessionId);
                                PreferencesHelper.getInstance().putString("userId",userId);
                                upLoadClient_Id(userId);
                                ToastUtils.show("登录成功!");
                            } else {
                                PreferencesHelper.getInstance().clear("userimg");
                                PreferencesHelper.getInstance().clear("password");
                                PreferencesHelper.getInstance().clear("sessionId");
                                PreferencesHelper.getInstance().clear("userId");
                            }

                        } catch (IOException e) {
                            e.printStackTrace();
                            ToastUtils.show(ECarApplication.getInstance().getString(R.string.errorMsg));
                        } catch (JSONException e) {
                            e.printStackTrace();
                            ToastUtils.show(ECarApplication.getInstance().getString(R.string.errorMsg));
                        }

                    }
                });

    }

    /**
     * 上传client_id
     *
     * @param UserId
     */
    public void upLoadClient_Id(String UserId) {
        // A blank id returns before any parsing or request.
        if (CheckUtils.isBlank(UserId)) {
            return;
        }
        // Parsed as an int and widened to long. An id that is not numeric, or is outside the int
        // range, makes Integer.valueOf throw NumberFormatException.
        final long userId = Integer.valueOf(UserId);
        // When no client id is stored, AppUtils.uploadClientId is called first. The preference is
        // then read again below, and if it is still blank nothing is sent.
        if (CheckUtils.isBlank(PreferencesHelper.getInstance().getString("client_id"))) {
            AppUtils.uploadClientId();
        }
        String client_Id = PreferencesHelper.getInstance().getString("client_id");
        if (CheckUtils.isBlank(client_Id)) return;
        ApiServiceImpl.getInstance().queryByIdAndKey(userId, client_Id, new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ResponseBody responseBody) {

                handleResponse(responseBody);
            }

            @Override
            public void onError(Throwable e) {
                ToastUtils.show(ECarApplication.getInstance().getString(R.string.toast_errorMsg));

            }

            @Override
            public void onComplete() {

            }

            public void handleResponse(@NonNull ResponseBody body) {
                try {
                    String responseText = body.string();
                    JSONObject jsonObject = new JSONObject(responseText);
                    String code = jsonObject.getString("code");
                    // Code "200" ends quietly. Every other code shows the error toast.
                    if (code.equals("200")) {
                        return;
                    }else {
                        ToastUtils.show(ECarApplication.getInstance().getString(R.string.toast_errorMsg));
                    }

                } catch (IOException e) {
                    e.printStackTrace();
                    ToastUtils.show(ECarApplication.getInstance().getString(R.string.errorMsg));
                } catch (JSONException e) {
                    e.printStackTrace();
                    ToastUtils.show(ECarApplication.getInstance().getString(R.string.errorMsg));
                }
            }
        });
    }




    /**
     * Asks the server which service page to open. data.mainServe "0" opens the new-car service
     * page and "1" opens the insurance page. A blank value or any other value opens nothing.
     */
    private void getShow() {
        ApiServiceImpl.getInstance().removeAll(new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onNext(@NonNull ResponseBody responseBody) {
                handleResponse(responseBody);
            }

            @Override
            public void onError(@NonNull Throwable e) {

                ToastUtils.show(ECarApplication.getInstance().getString(R.string.errorMsg));
            }

            @Override
            public void onComplete() {

            }

            public void handleResponse(@NonNull ResponseBody body) {
                String responseText = null;
                try {
                    responseText = body.string();
                    JSONObject jsonObject = new JSONObject(responseText);
                    // On Android, org.json getString also returns an object value as JSON text, so
                    // the parse below works whether "data" is an object or a string.
                    String data = jsonObject.getString("data");
                    JSONObject data_json = new JSONObject(data);
                    String mainServe = data_json.getString("mainServe");

                    if (CheckUtils.isNotBlank(mainServe)) {
                        if (mainServe.equals("0")) {
                            toIntentHtml(AppConstants.NEW_CAR_SERVICE_URL);
                        } else if (mainServe.equals("1")) {
                            toIntentHtml(AppConstants.INSURE_URL);
                        }
                    }


                } catch (IOException e) {
                    e.printStackTrace();
                    ToastUtils.show(ECarApplication.getInstance().getString(R.string.errorMsg));
                } catch (JSONException e) {
                    e.printStackTrace();
                    ToastUtils.show(ECarApplication.getInstance().getString(R.string.errorMsg));
                }
            }
        });

    }


    /**
     * Success here is code "1" and failure is "0", the reverse of the list endpoint. A success
     * hands the raw text to activitiesdata.
     */
    private void getActivities() {
        ApiServiceImpl.getInstance().queryAll(new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onNext(@NonNull ResponseBody responseBody) {

                handleResponse(responseBody);
            }

            @Override
            public void onError(@NonNull Throwable e) {
                ToastUtils.show(ECarApplication.getInstance().getString(R.string.errorMsg));
            }

            @Override
            public void onComplete() {

            }

            public void handleResponse(@NonNull ResponseBody body) {
                try {
                    String responseText = body.string();
                    JSONObject jsonObject = new JSONObject(responseText);
                    String code = jsonObject.getString("code");
                    if ("".equals(code) || code.isEmpty()) {
                        return;
                    } else if (code.equals("1")) {
                        activitiesdata(responseText);
                    } else if (code.equals("0")) {

                        ToastUtils.show("加载失败!");
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    ToastUtils.show(ECarApplication.getInstance().getString(R.string.errorMsg));
                } catch (JSONException e) {
                    e.printStackTrace();
                    ToastUtils.show(ECarApplication.getInstance().getString(R.string.errorMsg));
                }
            }
        });

    }

    /**
     * Both the error path and the normal handler call dismissDialog, so this banner request is
     * what closes the dialog that onFragmentFirstVisible opens.
     */
    private void getBanner() {
        ApiServiceImpl.getInstance().queryByThreeKeys("0", null, null, new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
            }

            @Override
            public void onNext(@NonNull ResponseBody responseBody) {

                handleResponse(responseBody);
            }

            @Override
            public void onError(@NonNull Throwable e) {

                ToastUtils.show(ECarApplication.getInstance().getString(R.string.errorMsg));
                dismissDialog();
            }

            @Override
            public void onComplete() {
            }


            public void handleResponse(@NonNull ResponseBody body) {
                try {
                    String responseText = body.string();
                    JSONObject jsonObject = new JSONObject(responseText);
                    String code = jsonObject.getString("code");
                    if (!"".equals(code) && !code.isEmpty()) {
                        if (code.equals("1")) {
                            bannerData(responseText);
                        } else if (code.equals("0")) {

                            ToastUtils.show("加载失败!");
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    ToastUtils.show(ECarApplication.getInstance().getString(R.string.errorMsg));
                } catch (JSONException e) {
                    e.printStackTrace();
                    ToastUtils.show(ECarApplication.getInstance().getString(R.string.errorMsg));
                }
                // Runs after any parse outcome, including a caught exception, so the dialog closes
                // either way.
                dismissDialog();
            }
        });

    }

    /**
     * Replaces all three banner lists together. Example: two banners give listBanner [img0, img1]
     * and listUrl [url0, url1]. An empty or missing list keeps the previous banners.
     */
    private void bannerData(String responseText) {
        Gson gson = new Gson();
        BannersBeen bean = gson.fromJson(responseText, BannersBeen.class);
        if (bean.getData() == null || "".equals(bean.getData())) {
            return;
        } else {
            if (bean.getData().getBannerList() != null && bean.getData().getBannerList().size() > 0) {
                bannerListBeen.clear();
                bannerListBeen.addAll(bean.getData().getBannerList());
                listBanner.clear();
                listUrl.clear();
                for (int i = 0; i < bannerListBeen.size(); i++) {
                    listBanner.add(bannerListBeen.get(i).getImageUrl());
                    listUrl.add(bannerListBeen.get(i).getSkipUrl());
                }
                // With one banner, the fragment is also set as the banner view's plain click
                // listener. onClick's banner_home branch then opens listUrl entry 0.
                if (bannerListBeen.size() == 1) {
                    banner.setOnClickListener(this);
                }
                getShowBanner();
            }
        }

    }

    /**
     * Copies the activity names in order into a new list, which initMarqueeView may pad. An empty
     * or missing list leaves the previous marquee and avtivityListBeanList as they were, so a
     * refresh keeps asking for activities again.
     */
    private void activitiesdata(String responseText) {
        Gson gson = new Gson();
        ActivitiesBeen activitiesBeen = gson.fromJson(responseText, ActivitiesBeen.class);
        if (activitiesBeen.getData() == null || "".equals(activitiesBeen.getData())) {
            return;
        } else {
            if (activitiesBeen.getData().getAvtivityList() != null && activitiesBeen.getData().getAvtivityList().size() > 0) {
                this.avtivityListBeanList.clear();
                this.avtivityListBeanList.addAll(activitiesBeen.getData().getAvtivityList());
                List<String> forMarquee = new ArrayList<>();
                for (int i = 0; i < this.avtivityListBeanList.size(); i++) {
                    forMarquee.add(this.avtivityListBeanList.get(i).getActivityName());
                }
                initMarqueeView(forMarquee);
            }
        }

    }

    /**
     * Saves the clicked row and its index. onResume uses them on the next return to copy
     * HtmlActivity.commentCount into that row.
     */
    @Override
    public void onItemViewClick(RecyclerView.ViewHolder holder, int clickedPosition) {
        this.clickedHolder = holder;
        this.clickedPosition = clickedPosition;

    }



    /**
     * Stops with a toast when the Wi-Fi check or the connectivity check fails, in which case
     * nothing loads until a refresh. Otherwise it opens the dialog, signs in only when both a
     * username and a password are stored, and starts the three loads. The list request passes a
     * null layout because no refresh gesture is running.
     */
    @Override
    protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        if (NetworkUtils.hasWifiError(ECarApplication.getInstance())) {
            ToastUtils.show(ECarApplication.getInstance().getResources().getString(R.string.wifi_error));
            return;
        }
        if (!NetworkUtils.isNetworkConnected(ECarApplication.getInstance())) {
            ToastUtils.show(ECarApplication.getInstance().getResources().getString(R.string.net_check));
            return;
        }

        String username = PreferencesHelper.getInstance().getString("username");
        String password = PreferencesHelper.getInstance().getString("password");
        showDialog();
        if(CheckUtils.isNotBlank(username)&&CheckUtils.isNotBlank(password)){
            getlogin1(username, password);

        }
        getActivities();
        getBanner();
        getData(1, null);
    }
}
