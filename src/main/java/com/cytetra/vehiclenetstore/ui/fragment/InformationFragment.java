/*
 * Shows sectioned information lists as tabs with pull-to-refresh and load-more paging.
 * onFragmentFirstVisible and the reload button call getTitles, whose response goes through
 * setTabTitle to build one tab, one inflated page and one section id per section. onTabSelected
 * binds the chosen page's refresh layout and RecyclerView to that tab's list in map, and its
 * refresh and load-more listeners go through dataOption to getInformation, whose response getData
 * appends to the list. map is keyed by tab position and page by tab text, so a tab must be
 * selected, which creates its list and counter, before any request for it. An item click stores
 * its holder and position, and onResume reads them once to update that row's comment count.
 */
package com.cytetra.vehiclenetstore.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.gson.Gson;
import com.cytetra.vehiclenetstore.ECarApplication;
import com.cytetra.vehiclenetstore.view.VoidCallback;
import com.cytetra.vehiclenetstore.bean.BannersBeen;
import com.cytetra.vehiclenetstore.bean.InformationBeen;
import com.cytetra.vehiclenetstore.bean.TitlesBeen;
import com.cytetra.vehiclenetstore.listener.OnItemViewClickListener;
import com.cytetra.vehiclenetstore.network.service.impl.ApiServiceImpl;
import com.cytetra.vehiclenetstore.ui.activity.HtmlActivity;
import com.cytetra.vehiclenetstore.ui.adapter.InfoAdapter;
import com.cytetra.vehiclenetstore.ui.adapter.MyViewpagerAdapter;
import com.cytetra.vehiclenetstore.ui.base.BaseFragment;
import com.cytetra.vehiclenetstore.ui.viewholder.InformationViewHolder;
import com.cytetra.vehiclenetstore.util.CheckUtils;
import com.cytetra.vehiclenetstore.util.NetworkUtils;
import com.cytetra.vehiclenetstore.util.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sgcc.evs.evshome.R;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the tab listener for the section tabs, the click listener for the reload image, and the
 * item listener that records the clicked row for onResume.
 */
public class InformationFragment extends BaseFragment implements TabLayout.OnTabSelectedListener, View.OnClickListener, OnItemViewClickListener {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final int PLUS_ONE_REQUEST_CODE = 0;
    private static final int STATE_REFRESHING = 1 ;   //正在刷新
    private static final int STATE_REFRESH_FINISH = 2 ;   //刷新完成
    private int mRefreshState = STATE_REFRESH_FINISH ;    //头部刷新状态
    private String mParam1;
    private String mParam2;
    private VoidCallback mListener;
    private TabLayout informationbar;
    private ViewPager information;
    private RecyclerView recyclerView;
    private LayoutInflater mInflater;
    /**
     * mTitleList, mTitleId and mViewList are parallel: setTabTitle appends section i's title, id
     * and page view at index i, matching tab position i.
     */
    private List<String> mTitleList = null;//页卡标题集合
    private List<Long> mTitleId = null;//页卡标题id集合
    private List<View> mViewList = null;  //页卡视图集合
    /**
     * Scratch list that getData clears and refills for each response before copying it into the
     * tab's list in map.
     */
    private List<InformationBeen.DataBean.InfoListBean> infoList;
    /**
     * Holds the list made at a tab's first selection; the same object is stored in map and shown
     * by that tab's adapter.
     */
    private List<InformationBeen.DataBean.InfoListBean> tabInfoList;
    private List<TitlesBeen.DataBean.AllInfoTypeBean> allInfoTypeBeen;
    private List<BannersBeen.DataBean.BannerListBean> bannerListBeen;
    /**
     * Skip URLs from the banner response, kept index for index with listImageUrl; a refresh clears
     * both and bannerData refills them.
     */
    private List listUrl;
    private List<String> listImageUrl;
    private ApiServiceImpl apiService;
    private ImageView placeholder;
    /**
     * Rows per tab position, each the list its adapter displays; a missing entry means that tab
     * has not been selected yet.
     */
    private Map<Integer, List<InformationBeen.DataBean.InfoListBean>> map;
    /**
     * Last page number requested per tab title: 0 after first selection, 1 after a refresh, then
     * one more for each load more.
     */
    private Map<String, Integer> page;
    private int pages = 1;
    private int type = 0;
    private MyViewpagerAdapter myViewpagerAdapter;
    private InfoAdapter infoAdapter;
    /**
     * smartRefreshLayout, recyclerView and errorRelativeLayout are rebound to the selected tab's
     * page in onTabSelected; eRelativeLayout is the fragment-wide error view for the section
     * titles.
     */
    private SmartRefreshLayout smartRefreshLayout;
    private RelativeLayout errorRelativeLayout, eRelativeLayout;
    private ImageView reloading;
    /**
     * Whether the latest getInformation call asked for page 1; onError reads it to choose between
     * the error view and keeping loaded rows.
     */
    private boolean isFirstPager;
    private boolean ispullup = false;
    /**
     * Set by onItemViewClick and cleared in onResume after use; itemPosition is the adapter
     * position that came with it.
     */
    private RecyclerView.ViewHolder clickedHolder;
    private int itemPosition;


    /**
     * Puts both strings in the arguments bundle; onCreate reads them back into mParam1 and
     * mParam2.
     */
    public static InformationFragment newInstance(String param1, String param2) {
        InformationFragment fragment = new InformationFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments both fields stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // clickedHolder is set by an item click and used once, on the return from the page the click
        // opened, to rewrite that row's comment count from HtmlActivity.commentCount.
        if (clickedHolder instanceof InformationViewHolder) {
            ((InformationViewHolder) clickedHolder).discuss.setText(HtmlActivity.commentCount + "");
            // Adapter positions are one ahead of the list indices, so itemPosition must be at
            // least 1. The row comes from the list of the tab that is shown.
            map.get(informationbar.getSelectedTabPosition()).get(itemPosition - 1).setCommentNum(HtmlActivity.commentCount + "");
            // Clearing makes later resumes leave the row alone until another item is clicked.
            clickedHolder = null;

        }
    }

    /**
     * Calls onComplete on mListener only while one is set; onDetach sets it back to null.
     */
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
        return R.layout.fragment_information;
    }

    @Override
    protected void initView(View view) {
        initViews(view);
    }

    /**
     * Looks up the fixed views and creates every collection; getTitles, setTabTitle and
     * onTabSelected append to or read these, so this must run first.
     */
    private void initViews(View view) {
        informationbar = (TabLayout) view.findViewById(R.id.information_bar);
        information = (ViewPager) view.findViewById(R.id.viewpager_information);
        eRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_error_default);
        reloading = (ImageView) view.findViewById(R.id.im_reloading);
        reloading.setOnClickListener(this);
        // Tab pages in setTabTitle are inflated with this inflater.
        mInflater = LayoutInflater.from(getActivity());
        mTitleList = new ArrayList<String>();
        mTitleId = new ArrayList<Long>();
        mViewList = new ArrayList<View>();
        infoList = new ArrayList<InformationBeen.DataBean.InfoListBean>();
        allInfoTypeBeen = new ArrayList<TitlesBeen.DataBean.AllInfoTypeBean>();
        bannerListBeen = new ArrayList<BannersBeen.DataBean.BannerListBean>();
        listUrl = new ArrayList();
        listImageUrl = new ArrayList<>();
        map = new HashMap<Integer, List<InformationBeen.DataBean.InfoListBean>>();
        page = new HashMap<>();
    }



    //资讯信息
    private void getInformation(final int page, long infoTypeId, final TabLayout.Tab tab, final InfoAdapter infoAdapter, final RefreshLayout refreshlayout, final SmartRefreshLayout smartRefreshLayout, final RelativeLayout errorRelativeLayout) {
        // A request for page 1 is a refresh; any other page number is a load more.
        if (page == 1) {
            isFirstPager = true;
        } else {
            isFirstPager = false;
        }
        // Each offline branch only shows a toast and dismisses the dialog, without a request;
        // dataOption runs the same checks and finishes the indicator itself.
        if (NetworkUtils.isWifiError(ECarApplication.getInstance())) {
            ToastUtils.show(ECarApplication.getInstance().getResources().getString(R.string.wifi_error));
            dismissDialog();
        } else if (!NetworkUtils.isNetworkConnected(ECarApplication.getInstance())) {
            ToastUtils.show(ECarApplication.getInstance().getResources().getString(R.string.net_check));
            dismissDialog();
        } else {
            // Asks for one page of 20 items of the section infoTypeId; the observer below handles
            // the single response body.
            ApiServiceImpl.getInstance().queryByIntsAndTime(page, 20, infoTypeId, new Observer() {

                @Override
                public void onSubscribe(@NonNull Disposable d) {

                }

                @Override
                public void onNext(@NonNull Object o) {
                    handleInformationResponse((ResponseBody) o);
                }

                //处理资讯数据
                private void handleInformationResponse(@NonNull ResponseBody value) {
                    try {
                        // The body is read once into a string so it can be checked for its code
                        // here and parsed again by Gson in getData.
                        String responseText = value.string();
                        JSONObject jsonObject = new JSONObject(responseText);
                        // A missing "code" key throws JSONException, handled below; "0" is
                        // success, "1" and "2" only show a toast and leave the tab's list as it
                        // was.
                        String code = jsonObject.getString("code");
                        if (code != null && !"".equals(code)) {
                            if (code.equals("0")) {
                                getData(responseText, tab, infoAdapter);
                                errorRelativeLayout.setVisibility(View.GONE);
                                smartRefreshLayout.setVisibility(View.VISIBLE);
                            } else if (code.equals("1")) {
                                ToastUtils.show("加载失败!");
                            } else if (code.equals("2")) {
                                ToastUtils.show(ECarApplication.getInstance().getString(R.string.show_toast_info));
                            }
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        ToastUtils.show(ECarApplication.getInstance().getString(R.string.errorMsg));
                        // Read or parse failure steps the counter back like onError does: a failed
                        // page 3 stores 2, so the next load more computes 3 again.
                        InformationFragment.this.page.put(tab.getText().toString(), page - 1);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        ToastUtils.show(ECarApplication.getInstance().getString(R.string.errorMsg));
                        InformationFragment.this.page.put(tab.getText().toString(), page - 1);
                    }
                    // Runs after success and failure alike; both finish calls are made because the
                    // same observer serves refresh and load more.
                    dismissDialog();
                    if (refreshlayout != null) {
                        refreshlayout.finishRefresh();
                        refreshlayout.finishLoadmore();
                    }
                }

                @Override
                public void onError(@NonNull Throwable e) {
                    ToastUtils.show(ECarApplication.getInstance().getString(R.string.errorMsg));
                    // The failed page is asked for again by the next load more.
                    InformationFragment.this.page.put(tab.getText().toString(), page - 1);
                    if (refreshlayout != null) {
                        refreshlayout.finishRefresh();
                        refreshlayout.finishLoadmore();
                    }
                    // Only a failed page 1 swaps the list for the error view; a failed later page
                    // keeps the rows already shown.
                    if (isFirstPager) {
                        smartRefreshLayout.setVisibility(View.GONE);
                        errorRelativeLayout.setVisibility(View.VISIBLE);

                    }
                    dismissDialog();

                }

                @Override
                public void onComplete() {
                }
            });
        }
    }


    /**
     * Parses the whole response with Gson and appends its items to the tab's list in map, which
     * the adapter displays directly.
     */
    private void getData(String responseText, TabLayout.Tab tab, InfoAdapter infoAdapter) {
        Gson gson = new Gson();
        InformationBeen informationBeen = gson.fromJson(responseText, InformationBeen.class);
        infoList.clear();
        infoList.addAll(informationBeen.getData().getInfoList());
        // The tab's list must already exist in map; onTabSelected creates it before any request
        // for that tab can start. infoList is cleared for each response, but the map list
        // accumulates pages: after pages 1 and 2 of 20 items each, it holds 40.
        map.get(tab.getPosition()).addAll(infoList);
        // The adapter holds the same list object as map, so notifying it is enough to show the
        // appended rows.
        infoAdapter.notifyDataSetChanged();
        ispullup = false;
    }

    @Override
    protected void initData() {
    }

    /**
     * Appends one title, id and inflated page per section, then adds tabs in the same order, so
     * tab position i indexes mTitleId and mViewList in onTabSelected and the refresh listeners.
     */
    private void setTabTitle(List<TitlesBeen.DataBean.AllInfoTypeBean> allInfoTypeBeen) {
        for (int i = 0; i < allInfoTypeBeen.size(); i++) {
            mTitleList.add(allInfoTypeBeen.get(i).getSimple());
            mTitleId.add(allInfoTypeBeen.get(i).getInfoTypeId());
            // Inflated without a parent; the pager adapter receives these views in mViewList.
            View view = mInflater.inflate(R.layout.item_list, null);
            mViewList.add(view);
        }
        //给tablayout设置模式
        informationbar.setTabMode(TabLayout.MODE_FIXED);
        informationbar.setTabGravity(TabLayout.GRAVITY_FILL);
        for (int i = 0; i < mTitleList.size(); i++) {
            //给tablayout添加标题
            informationbar.addTab(informationbar.newTab().setText(mTitleList.get(i)));
        }
        //给条目setOnTabSelectedListener事件
        informationbar.addOnTabSelectedListener(this);
        //设置viewpager适配器
        myViewpagerAdapter = new MyViewpagerAdapter(mViewList, mTitleList);
        information.setAdapter(myViewpagerAdapter);
        informationbar.setupWithViewPager(information);
    }


    /**
     * Runs on every selection: rebinds the page views and makes a new adapter over the tab's
     * stored list, so a tab seen before shows its rows again without a request.
     */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        final View view = mViewList.get(tab.getPosition());
        smartRefreshLayout = (SmartRefreshLayout) view.findViewById(R.id.swr_information);
        recyclerView = (RecyclerView) view.findViewById(R.id.rcy_information);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        errorRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_error_default_pager);
        // First selection only: creates the tab's list, sets its counter to 0 and starts an
        // automatic refresh, which calls onRefresh and so dataOption with type 1.
        if (map.get(tab.getPosition()) == null) {
            tabInfoList = new ArrayList<>();
            map.put(tab.getPosition(), tabInfoList);
            page.put(tab.getText().toString(), 0);
            pages = 1;
            smartRefreshLayout.autoRefresh();//第一次进入触发自动刷新
        }
        errorRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When isClickAllowed returns false the tap is ignored; otherwise the dialog is
                // shown and a refresh starts as on first entry.
                if (!CheckUtils.isClickAllowed()) return;
                showDialog();
                smartRefreshLayout.autoRefresh();
            }
        });
        // Passing the list from map rather than a copy lets getData's addAll show up after
        // notifyDataSetChanged.
        infoAdapter = new InfoAdapter(getContext(), map.get(tab.getPosition()), listUrl, listImageUrl);
        infoAdapter.setOnItemViewClickListener(this);
        recyclerView.setAdapter(infoAdapter);
        // Load more stays enabled even when the rows do not fill the screen, so a short first page
        // can still page on.
        smartRefreshLayout.setEnableLoadmore(true);
        smartRefreshLayout.setLoadmoreFinished(false);
        smartRefreshLayout.setEnableLoadmoreWhenContentNotFull(true);
        // tab comes from this selection, while infoAdapter, smartRefreshLayout and
        // errorRelativeLayout are read from the fields when the callback runs, so they are those
        // of the most recently selected tab.
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                dataOption(1, mTitleId.get(tab.getPosition()), tab, infoAdapter, refreshlayout, smartRefreshLayout, errorRelativeLayout);
            }
        });

        smartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                dataOption(2, mTitleId.get(tab.getPosition()), tab, infoAdapter, refreshlayout, smartRefreshLayout, errorRelativeLayout);

            }
        });
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    /**
     * type 1 reloads page 1 for the tab and refreshes the banners; type 2 requests the page after
     * the tab's counter. Offline both only finish the matching indicator.
     */
    public void dataOption(int type, long infoTypeId, TabLayout.Tab tab, InfoAdapter infoAdapter, RefreshLayout refreshlayout, SmartRefreshLayout smartRefreshLayout, RelativeLayout errorRelativeLayout) {
        switch (type) {
            case 1:
                CheckUtils.isClickAllowed();
                // Offline nothing is requested, so the refresh is finished here.
                if (NetworkUtils.isWifiError(ECarApplication.getInstance())) {
                    ToastUtils.show(ECarApplication.getInstance().getResources().getString(R.string.wifi_error));
                    refreshlayout.finishRefresh();
                } else if (!NetworkUtils.isNetworkConnected(ECarApplication.getInstance())) {
                    ToastUtils.show(ECarApplication.getInstance().getResources().getString(R.string.net_check));
                    refreshlayout.finishRefresh();
                } else {
                    // Resets the tab's counter to 1 so later load mores go on from page 2.
                    pages = 1;
                    page.put(tab.getText().toString(), pages);
                    // Both banner lists are emptied before getBanner refills them from its own
                    // asynchronous response.
                    listImageUrl.clear();
                    listUrl.clear();
                    // Banner and information requests run side by side; each dismisses the dialog
                    // when it ends.
                    getBanner();
                    // The tab's list is cleared just before page 1 is requested, so the new
                    // response replaces the content; offline the rows stay as they were.
                    map.get(tab.getPosition()).clear();
                    getInformation(page.get(tab.getText().toString()), infoTypeId, tab, infoAdapter, refreshlayout, smartRefreshLayout, errorRelativeLayout);
                }
                break;
            case 2:
                CheckUtils.isClickAllowed();
                if (NetworkUtils.isWifiError(ECarApplication.getInstance())) {
                    ToastUtils.show(ECarApplication.getInstance().getResources().getString(R.string.wifi_error));
                    refreshlayout.finishLoadmore();
                } else if (!NetworkUtils.isNetworkConnected(ECarApplication.getInstance())) {
                    ToastUtils.show(ECarApplication.getInstance().getResources().getString(R.string.net_check));
                    refreshlayout.finishLoadmore();
                } else {
                    // The counter holds the last page loaded for this tab title: 0 from the tab's
                    // first selection until a refresh stores 1. If the refresh stored 1, the next
                    // two load-mores request pages 2 and 3.
                    pages = page.get(tab.getText().toString()) + 1;
                    page.put(tab.getText().toString(), pages);
                    // Counts load-more requests started by this fragment.
                    this.type++;
                    getInformation(page.get(tab.getText().toString()), infoTypeId, tab, infoAdapter, refreshlayout, smartRefreshLayout, errorRelativeLayout);
                }
                break;
        }
    }


    /**
     * Requests the banners and fills listImageUrl and listUrl; here code "1" means banners came
     * back and "0" shows the failure toast, the reverse of getInformation's codes.
     */
    private void getBanner() {
        ApiServiceImpl.getInstance().queryByThreeKeys("0", null, null, new Observer() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onNext(@NonNull Object o) {
                handleBannerResponse((ResponseBody) o);
            }

            private void handleBannerResponse(@NonNull ResponseBody value) {
                try {
                    String responseText = value.string();
                    JSONObject jsonObject = new JSONObject(responseText);
                    String code = jsonObject.getString("code");
                    // A missing "code" key throws JSONException before this check and ends in the
                    // error toast.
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
                // Dismissed whether the banner response succeeded or failed to parse.
                dismissDialog();
            }

            @Override
            public void onError(@NonNull Throwable e) {
                ToastUtils.show(ECarApplication.getInstance().getString(R.string.errorMsg));
                dismissDialog();
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * Returns leaving both URL lists empty when data or its banner list is missing or empty;
     * otherwise adds image and skip URLs in one loop so index i in each refers to the same banner.
     */
    private void bannerData(String responseText) {
        Gson gson = new Gson();
        BannersBeen bannersBeen = gson.fromJson(responseText, BannersBeen.class);
        if (bannersBeen.getData() == null || "".equals(bannersBeen.getData())) {
            return;
        } else if (bannersBeen.getData().getBannerList() == null || bannersBeen.getData().getBannerList().size() <= 0) {
            return;
        } else {
            bannerListBeen.clear();
            bannerListBeen.addAll(bannersBeen.getData().getBannerList());
            for (int i = 0; i < bannerListBeen.size(); i++) {
                listImageUrl.add(bannerListBeen.get(i).getImageUrl());
                listUrl.add(bannerListBeen.get(i).getSkipUrl());
            }
        }
    }

    //所有板块
    private void getTitles() {
        if (NetworkUtils.isWifiError(ECarApplication.getInstance())) {
            ToastUtils.show(ECarApplication.getInstance().getResources().getString(R.string.wifi_error));
            dismissDialog();
            informationbar.setVisibility(View.GONE);
            information.setVisibility(View.GONE);
            eRelativeLayout.setVisibility(View.VISIBLE);
        } else if (!NetworkUtils.isNetworkConnected(ECarApplication.getInstance())) {
            ToastUtils.show(ECarApplication.getInstance().getResources().getString(R.string.net_check));
            dismissDialog();
            informationbar.setVisibility(View.GONE);
            information.setVisibility(View.GONE);
            eRelativeLayout.setVisibility(View.VISIBLE);
        } else {
            ApiServiceImpl.getInstance().updateAll(new Observer() {

                @Override
                public void onSubscribe(@NonNull Disposable d) {
                }
                @Override
                public void onNext(@NonNull Object o) {
                    handleTitlesResponse((ResponseBody) o);

                }

                private void handleTitlesResponse(@NonNull ResponseBody value) {
                    try {
                        // The body is trimmed; a blank response changes nothing but still
                        // dismisses the dialog.
                        String result = value.string().trim();
                        if (CheckUtils.isNotBlank(result)) {
                            Gson gson = new Gson();
                            TitlesBeen titlesBeen = gson.fromJson(result, TitlesBeen.class);
                            allInfoTypeBeen.clear();
                            allInfoTypeBeen.addAll(titlesBeen.getData().getAllInfoType());
                            // Tabs are built only when at least one section came back; an empty
                            // list is treated like a failure.
                            if (allInfoTypeBeen.size() != 0) {
                                informationbar.setVisibility(View.VISIBLE);
                                information.setVisibility(View.VISIBLE);
                                eRelativeLayout.setVisibility(View.GONE);
                                setTabTitle(allInfoTypeBeen);
                                // Tells the pager its page list changed after setTabTitle appended
                                // the new views.
                                myViewpagerAdapter.notifyDataSetChanged();
                            } else {
                                ToastUtils.show(ECarApplication.getInstance().getString(R.string.errorMsg));
                                informationbar.setVisibility(View.GONE);
                                information.setVisibility(View.GONE);
                                eRelativeLayout.setVisibility(View.VISIBLE);
                            }
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        informationbar.setVisibility(View.GONE);
                        information.setVisibility(View.GONE);
                        eRelativeLayout.setVisibility(View.VISIBLE);
                        ToastUtils.show(ECarApplication.getInstance().getString(R.string.errorMsg));
                    }
                    dismissDialog();
                }

                @Override
                public void onError(@NonNull Throwable e) {
                    ToastUtils.show(ECarApplication.getInstance().getString(R.string.errorMsg));
                    informationbar.setVisibility(View.GONE);
                    information.setVisibility(View.GONE);
                    eRelativeLayout.setVisibility(View.VISIBLE);
                    dismissDialog();

                }

                @Override
                public void onComplete() {
                }
            });
        }
    }

    /**
     * Opens HtmlActivity with the given address in the "url" extra, using the fragment's context
     * to start it.
     */
    private void toIntentHtml(String url) {
        Intent intent = new Intent(getContext(), HtmlActivity.class);
        intent.putExtra("url", url);
        getContext().startActivity(intent);
    }

    @Override
    public void onClick(View view) {
        // The reload image is the only view this fragment registers itself for; taps closer
        // together than isClickAllowed accepts are ignored.
        switch (view.getId()) {
            case R.id.im_reloading:
                if (!CheckUtils.isClickAllowed()) return;
                showDialog();
                getTitles();
                break;
        }
    }

    /**
     * Loading starts here rather than in initData: the dialog is shown and section titles are
     * requested.
     */
    @Override
    protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        showDialog();
        getTitles();
    }

    /**
     * Only records the click; onResume uses the holder and position on return to write the new
     * comment count into the row and its list item.
     */
    @Override
    public void onItemViewClick(RecyclerView.ViewHolder holder, int itemPosition) {
        clickedHolder = holder;
        this.itemPosition = itemPosition;
    }
}
