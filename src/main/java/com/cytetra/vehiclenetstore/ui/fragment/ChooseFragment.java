/*
 * Shows a car brand chooser: a lettered brand list with a side index, a row of fixed brand
 * shortcuts, and a right-side drawer that lists the series of the chosen brand. Brand loading
 * starts in onFragmentFirstVisible, where loaddata checks the network and calls getdata. jiexi
 * then turns the reply into parallel lists, Person rows for myAdapter, and sorted letters for
 * FastIndexView. A tap on a listed brand goes through getCarData and getCardrlist, and a fixed row
 * goes through chooseBrand and getCardrlist2; both fill seriesList for myAdapter2 inside the
 * drawer. Series rows and the intro row open HtmlActivity with a URL, and the drawer is kept in a
 * static field so the static closeit can close it.
 */
package com.cytetra.vehiclenetstore.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.cytetra.vehiclenetstore.ECarApplication;
import com.cytetra.vehiclenetstore.view.VoidCallback;
import com.cytetra.vehiclenetstore.constants.AppConstants;
import com.cytetra.vehiclenetstore.bean.ChoosecarListBean;
import com.cytetra.vehiclenetstore.bean.Person;
import com.cytetra.vehiclenetstore.network.service.impl.ApiServiceImpl;
import com.cytetra.vehiclenetstore.ui.activity.HtmlActivity;
import com.cytetra.vehiclenetstore.ui.adapter.MyAdapter;
import com.cytetra.vehiclenetstore.ui.adapter.MyAdapter2;
import com.cytetra.vehiclenetstore.ui.base.BaseFragment;
import com.cytetra.vehiclenetstore.util.CheckUtils;
import com.cytetra.vehiclenetstore.util.NetworkUtils;
import com.cytetra.vehiclenetstore.util.ToastUtils;
import com.cytetra.vehiclenetstore.view.FastIndexView;
import com.sgcc.evs.evshome.R;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * onClick handles the fixed brand rows, the intro row and the two reload icons, while list taps
 * and index selection use their own anonymous listeners set in initView.
 */
public class ChooseFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Bundle keys that newInstance writes and onCreate reads back into mParam1 and mParam2.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final int PLUS_ONE_REQUEST_CODE = 0;

    private String mParam1;
    private String mParam2;

    /**
     * onDetach clears this, and onButtonPressed calls onComplete on it only while it is non-null.
     */
    private VoidCallback mListener;

    /**
     * Fixed brand shortcuts: each row calls chooseBrand with a fixed brand id and name, then loads
     * a bundled logo.
     */
    private RelativeLayout rl_byd;
    private RelativeLayout dr_rljieshao;
    private RelativeLayout rl_jianghuai;
    private RelativeLayout rl_jili;
    private RelativeLayout rl_beiqi;
    private RelativeLayout rl_tengshi;

    /**
     * rl_xuancheliebiao and rl_xuanchekongbai switch the brand area between its list and its
     * no-network panel, and rl_xuanchekongbai2 and rl_meiyoushuju do the same inside the drawer
     * beside dl_choselistview.
     */
    private RelativeLayout rl_xuancheliebiao;
    private RelativeLayout rl_xuanchekongbai;
    private RelativeLayout rl_xuanchekongbai2;
    private RelativeLayout rl_meiyoushuju;

    private LinearLayout ll_xuanchell;
    private LinearLayout ll_chosecardra;  //车系名单的布局

    private TextView drtv_name;     //滑动车型名称
    private ImageView drim_carimg;  //车logo
    /**
     * Reload icons shown on the no-network panels: the first reruns loaddata for brands, the
     * second reruns getCarData for the series.
     */
    private ImageView im_xuanchejiazai;
    private ImageView im_xuanchejiazai2;

    /**
     * Series list inside the drawer; myAdapter2 is attached to it only after a reply with at least
     * one series.
     */
    private ListView dl_choselistview;

    private FastIndexView mIndexView; // 右边索引
    private ListView mListView; // 中间人列表
    private TextView mTvShow; // 中间的字母显示

    private MyAdapter myAdapter;   //品牌列表适配器
    private MyAdapter2 myAdapter2; //车系列表适配器
    private ApiServiceImpl impl;   //实例化网络请求

    /**
     * Brand rows built by jiexi. Positions reported by mListView index it directly, and the index
     * listener scans it from the top.
     */
    List<Person> mPersonList = new ArrayList<Person>();
    /**
     * Letters from letterList, overwritten in sorted order and then handed to
     * FastIndexView.LETTERS.
     */
    private String[] indexLetters;

    /**
     * Runs the delayed hide of mTvShow, and showLetter drops any pending hide before posting a new
     * one.
     */
    private Handler mHandler = new Handler();

    private int width;
    private int height;
    /**
     * Written only by getCarData, so it holds the position of the last brand tapped in the list,
     * and the series reload icon reuses it.
     */
    public int pos;
    /**
     * brid is written by list taps and by chooseBrand; the intro row appends it to
     * BRAND_INTRO_URL.
     */
    private String brid;  //当前点击品牌的id
    private String caid;  //当前点击车型的id
    /**
     * Static, so one value is shared by every instance. Both brand paths set it, and onClick
     * compares it against two fixed names.
     */
    public static String brandName;   //品牌名称

    /**
     * isclick is set by the brand reload click and cleared at the start of loaddata; isclick2 is
     * set by the series reload click.
     */
    private Boolean isclick = false;
    private Boolean isclick2 = false;
    /**
     * Set from the tapped Person, and reset to empty by chooseBrand. onClick picks the intro URL
     * by whether it is empty.
     */
    public String brandDescHref = "";  //品牌介绍的网对应路径

    /**
     * These four lists and letters are appended only by jiexi.
     */
    private ArrayList<String> brandNames = new ArrayList<>(); // brandName
    private ArrayList<String> brandLogos = new ArrayList<>(); // brandLogo
    private ArrayList<String> letters = new ArrayList<>();//A,B,C,D
    private ArrayList<String> brandIds = new ArrayList<>();//brandId
    private ArrayList<String> brandDescHrefs = new ArrayList<>();//data --> brandDescHref
    /**
     * Emptied before each series request and refilled from data.list of the reply. Positions from
     * dl_choselistview index it directly.
     */
    private ArrayList<ChoosecarListBean.DataBean.ListBean> seriesList = new ArrayList<>();  //车系列表集合

    /**
     * Arguments go through setArguments so the framework can restore them when it re-creates the
     * fragment with the empty constructor.
     */
    public static ChooseFragment newInstance(String param1, String param2) { /*填充Fragment中用到的参数*/
        ChooseFragment fragment = new ChooseFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    public ChooseFragment() {     //创建Fragment必须提供一个空构造器
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment was made with the bare constructor, and then both
        // params stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /** fragment 和  activity 交互使用 */
    public void onButtonPressed() {
        if (mListener != null) {
            mListener.onComplete();
        }
    }

    @Override
    public void onDetach() { //在fragment与activity解除关联时执行
        super.onDetach();
        // After this, onButtonPressed does nothing until mListener is set again.
        mListener = null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_choose;
    }

    @Override
    protected void initView(View view) {
        // Every view is looked up before any listener is attached, because the listeners and touch
        // read these fields.
        rl_byd = (RelativeLayout) view.findViewById(R.id.rl_byd);
        dr_rljieshao = view.findViewById(R.id.dr_rljieshao);
        rl_jianghuai = view.findViewById(R.id.rl_jianghuai);
        rl_jili = view.findViewById(R.id.rl_jili);
        rl_beiqi = view.findViewById(R.id.rl_beiqi);
        rl_tengshi = view.findViewById(R.id.rl_tengshi);
        rl_xuancheliebiao = view.findViewById(R.id.rl_xuancheliebiao);
        rl_xuanchekongbai = view.findViewById(R.id.rl_xuanchekongbai);  //品牌无网络提示布局
        rl_xuanchekongbai2 = view.findViewById(R.id.rl_xuanchekongbai2);  //车系无网络提示布局
        rl_meiyoushuju = view.findViewById(R.id.rl_meiyoushuju);   //车系无数据提示布局

        ll_xuanchell = view.findViewById(R.id.ll_xuanchell);  //品牌列表的布局
        ll_chosecardra = view.findViewById(R.id.ll_chosecardra);  //车系名单的布局

        drtv_name = view.findViewById(R.id.drtv_name);
        drim_carimg = view.findViewById(R.id.drim_carimg);

        im_xuanchejiazai = view.findViewById(R.id.im_xuanchejiazai);
        im_xuanchejiazai2 = view.findViewById(R.id.im_xuanchejiazai2);

        drawerLayout = (DrawerLayout) view.findViewById(R.id.dl_chosecar);
        // Locked closed, the drawer cannot be swiped open by the user and opens only through
        // showDrawerLayout.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED); //设置锁定模式

        dl_choselistview = (ListView) view.findViewById(R.id.dl_choselistview);

        // Must come after drawerLayout is assigned, since touch registers its listener on that
        // field.
        touch();

        mIndexView = (FastIndexView) view.findViewById(R.id.indexview);
        mListView = (ListView) view.findViewById(R.id.lv);
        mTvShow = (TextView) view.findViewById(R.id.tv_showletter);

        // Screen size in pixels, read from the default display.
        width = getActivity().getWindowManager().getDefaultDisplay().getWidth();
        height = getActivity().getWindowManager().getDefaultDisplay().getHeight();

        // These clicks are dispatched by view id in onClick.
        rl_byd.setOnClickListener(this);
        rl_jianghuai.setOnClickListener(this);
        rl_jili.setOnClickListener(this);
        rl_beiqi.setOnClickListener(this);
        rl_tengshi.setOnClickListener(this);
        dr_rljieshao.setOnClickListener(this);

        im_xuanchejiazai.setOnClickListener(this);
        im_xuanchejiazai2.setOnClickListener(this);

        // myAdapter wraps mPersonList, which is still empty here. jiexi fills it and then attaches
        // the adapter.
        myAdapter = new MyAdapter(mPersonList, getActivity()); //品牌列表适配器
        // seriesList is handed to the series adapter. Every change to seriesList below is followed
        // by notifyDataSetChanged or setAdapter.
        myAdapter2 = new MyAdapter2(seriesList, getActivity());

        // A brand tap opens the drawer, shows name and logo, records brid and brandDescHref for
        // the intro row, and then asks for the series.
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // showDrawerLayout toggles the drawer, so if it is already open this tap closes
                // it, though the request below still runs.
                showDrawerLayout();

                brandName = mPersonList.get(position).getName();
                drtv_name.setText(brandName);   //滑动布局车名
                // icon_chang is shown until the remote logo has loaded.
                Glide.with(getActivity()).load(mPersonList.get(position).getImg()).placeholder(R.mipmap.icon_chang).into(drim_carimg);

                brid = mPersonList.get(position).getBrandId();

                if (mPersonList.get(position).getBrandDescHref() == null && mPersonList.get(position).getBrandDescHref().equals("") ||
                        mPersonList.get(position).getBrandDescHref() == null || mPersonList.get(position).getBrandDescHref().equals("null")) {
                    // The text "null" from the server leaves brandDescHref empty, which sends the
                    // intro row to BRAND_INTRO_URL with brid.
                    brandDescHref = "";
                } else {
                    brandDescHref = mPersonList.get(position).getBrandDescHref();
                }

                // getCarData also stores position in pos, so the series reload icon can repeat
                // this request.
                getCarData(position);
            }
        });
        // A series tap opens the model page. For example, catId 57 gives caid "57" and the URL
        // MODEL_DETAIL_URL + "57".
        dl_choselistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                caid = seriesList.get(position).getCatId() + "";

                toIntentHtml(AppConstants.MODEL_DETAIL_URL + caid);
            }
        });
        rl_byd.setOnClickListener(this);
        // Index selection shows the chosen letter and jumps the brand list to the first brand
        // whose initial matches that letter. If no brand matches, the list stays where it was.
        mIndexView.setOnIndexSelectedListener(new FastIndexView.OnIndexSelectedListener() {
            @Override
            public void onIndexSelected(int index, String letter) {
                showLetter(letter);
                for (int j = 0; j < mPersonList.size(); j++) {
                    // The initial is the first character of the brand's pinyin. For example,
                    // pinyin "beiqi" gives "B", and the letter B selects the first such row.
                    String initial = mPersonList.get(j).getPinyin().charAt(0) + "";
                    // 长安 is forced under C, whatever its pinyin begins with.
                    if (mPersonList.get(j).getName().equals("长安")) {
                        initial = "C";
                    }
                    if (TextUtils.equals(initial, letter)) {
                        mListView.setSelection(j);// 选择到首字母出现的
                        break;
                    }
                }
            }
        });
    }

    /**
     * The network check decides what the drawer shows. With no usable network, the series list and
     * the empty panel are hidden and the no-network panel is shown. Otherwise the list is shown
     * and the request is made.
     */
    private void getCarData(int pos) {
        this.pos = pos;
        // The dialog is dismissed right away on the offline branches; on the request branch
        // handleResponse or onError dismisses it.
        showDialog();
        // The wifi check comes first, so a wifi fault shows wifi_error rather than net_check.
        if (NetworkUtils.isWifiError(ECarApplication.getInstance())) {
            ToastUtils.showShortToast(ECarApplication.getInstance().getResources().getString(R.string.wifi_error));
            dismissDialog();
            dl_choselistview.setVisibility(View.GONE);
            rl_meiyoushuju.setVisibility(View.GONE);
            rl_xuanchekongbai2.setVisibility(View.VISIBLE);
        } else if (!NetworkUtils.isNetworkAvailable(ECarApplication.getInstance())) {
            dismissDialog();
            ToastUtils.showShortToast(ECarApplication.getInstance().getResources().getString(R.string.net_check));
            dl_choselistview.setVisibility(View.GONE);
            rl_meiyoushuju.setVisibility(View.GONE);
            rl_xuanchekongbai2.setVisibility(View.VISIBLE);
        } else {
            dl_choselistview.setVisibility(View.VISIBLE);
            rl_meiyoushuju.setVisibility(View.GONE);
            rl_xuanchekongbai2.setVisibility(View.GONE);
            getCardrlist(pos);
        }

    }

    /**
     * 获取某品牌的车系列表
     */
    private void getCardrlist(int position) {
        // Clearing before the request keeps the previous brand's series from showing while this
        // one loads.
        if (seriesList != null) {
            seriesList.clear();
            myAdapter2.notifyDataSetChanged();
        }
        // position indexes mPersonList, so this path serves taps in the brand list. The fixed brand
        // rows go through getCardrlist2 with an id.
        ApiServiceImpl.getInstance().deleteByName(mPersonList.get(position).getBrandId(), new Observer() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
                // 请求
            }

            @Override
            public void onNext(@NonNull Object o) {
                // 获取数据
                handleResponse((ResponseBody) o);
            }

            // A failed request only closes the dialog and shows a toast. The drawer keeps the
            // visibility getCarData set, with the list now empty.
            @Override
            public void onError(@NonNull Throwable t) {
                dismissDialog();
                ToastUtils.showShortToast(ECarApplication.getInstance().getString(R.string.errorMsg));
            }

            @Override
            public void onComplete() {
            }

            // The dialog is dismissed first, so every outcome of the reply closes it.
            public void handleResponse(@NonNull ResponseBody responseBody) {
                dismissDialog();
                try {
                    String jsonString = responseBody.string();
                    JSONObject jsonObject = new JSONObject(jsonString);
                    String code = jsonObject.getString("code");
                    // Success needs code "1". org.json returns a numeric code as text, so
                    // {"code":1} gives "1". A missing code throws JSONException, which is caught
                    // below.
                    if (!"".equals(code) && code != null && code.equals("1")) {
                        // Gson parses the same text a second time, this time into the bean.
                        ChoosecarListBean carListBean = new Gson().fromJson(jsonString, ChoosecarListBean.class);
                        if (carListBean.getData() != null) {
                            if (carListBean.getData().getList() != null && !"".equals(carListBean.getData().getList())) { //{"code":1,"msg":"成功","data":{"list":[]}}
                                if (carListBean.getData().getList().size() > 0) {
                                    if (seriesList != null) {
                                        seriesList.clear();
                                        myAdapter2.notifyDataSetChanged();
                                    }
                                    seriesList.addAll(carListBean.getData().getList());
                                    // setAdapter rebinds the list to myAdapter2 with the new rows.
                                    // This path leaves visibility alone because getCarData already
                                    // showed the list.
                                    dl_choselistview.setAdapter(myAdapter2);
                                } else {
                                    seriesList.clear();
                                    myAdapter2.notifyDataSetChanged();
                                    rl_xuanchekongbai2.setVisibility(View.GONE);
                                    rl_meiyoushuju.setVisibility(View.VISIBLE);
                                    dl_choselistview.setVisibility(View.GONE);
                                }
                            } else {
                                rl_xuanchekongbai2.setVisibility(View.GONE);
                                rl_meiyoushuju.setVisibility(View.VISIBLE);
                                dl_choselistview.setVisibility(View.GONE);
                            }
                        } else {
                            rl_xuanchekongbai2.setVisibility(View.GONE);
                            rl_meiyoushuju.setVisibility(View.VISIBLE);
                            dl_choselistview.setVisibility(View.GONE);
                        }
                    } else {
                        // Any code other than "1" shows only a toast, so the drawer is left with
                        // the emptied list.
                        ToastUtils.showShortToast(ECarApplication.getInstance().getString(R.string.errorMsg));
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    ToastUtils.showShortToast(ECarApplication.getInstance().getString(R.string.errorMsg));
                } catch (JSONException e) {
                    e.printStackTrace();
                    ToastUtils.showShortToast(ECarApplication.getInstance().getString(R.string.errorMsg));
                }
            }
        });
    }

    /**
     * 获取某品牌的车系列表
     */
    private void getCardrlist2(String brid) {
        if (seriesList != null) {

            seriesList.clear();
            myAdapter2.notifyDataSetChanged();
        }
        ApiServiceImpl.getInstance().deleteByName(brid, new Observer() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
                // 请求
            }

            @Override
            public void onNext(@NonNull Object o) {
                // 获取数据
                handleResponse((ResponseBody) o);
            }

            @Override
            public void onError(@NonNull Throwable t) {
                // As in getCardrlist, a failure only closes the dialog and toasts, and the series
                // layouts keep their last state.
                dismissDialog();
                ToastUtils.showShortToast(ECarApplication.getInstance().getString(R.string.errorMsg));
            }

            @Override
            public void onComplete() {
            }

            public void handleResponse(@NonNull ResponseBody responseBody) {
                dismissDialog();
                try {
                    String jsonString = responseBody.string();
                    JSONObject jsonObject = new JSONObject(jsonString);
                    String code = jsonObject.getString("code");
                    if (!"".equals(code) && code != null && code.equals("1")) {
                        ChoosecarListBean carListBean = new Gson().fromJson(jsonString, ChoosecarListBean.class);
                        if (carListBean.getData() != null) {
                            if (carListBean.getData().getList() != null && !"".equals(carListBean.getData().getList())) { //{"code":1,"msg":"成功","data":{"list":[]}}
                                if (carListBean.getData().getList().size() > 0) {
                                    if (seriesList != null) {
                                        seriesList.clear();
                                        myAdapter2.notifyDataSetChanged();
                                    }
                                    // This path sets visibility itself, because chooseBrand does
                                    // not reset the series layouts before the request.
                                    rl_xuanchekongbai2.setVisibility(View.GONE);
                                    rl_meiyoushuju.setVisibility(View.GONE);
                                    dl_choselistview.setVisibility(View.VISIBLE);
                                    seriesList.addAll(carListBean.getData().getList());
                                    dl_choselistview.setAdapter(myAdapter2);
                                } else {
                                    seriesList.clear();
                                    myAdapter2.notifyDataSetChanged();
                                    rl_xuanchekongbai2.setVisibility(View.GONE);
                                    rl_meiyoushuju.setVisibility(View.VISIBLE);
                                    dl_choselistview.setVisibility(View.GONE);
                                }
                            } else {
                                rl_xuanchekongbai2.setVisibility(View.GONE);
                                rl_meiyoushuju.setVisibility(View.VISIBLE);
                                dl_choselistview.setVisibility(View.GONE);
                            }
                        } else {
                            rl_xuanchekongbai2.setVisibility(View.GONE);
                            rl_meiyoushuju.setVisibility(View.VISIBLE);
                            dl_choselistview.setVisibility(View.GONE);
                        }
                    } else {
                        ToastUtils.showShortToast(ECarApplication.getInstance().getString(R.string.errorMsg));
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    ToastUtils.showShortToast(ECarApplication.getInstance().getString(R.string.errorMsg));
                } catch (JSONException e) {
                    e.printStackTrace();
                    ToastUtils.showShortToast(ECarApplication.getInstance().getString(R.string.errorMsg));
                }
            }
        });
    }

    /**
     * Loads the brand list, both on first visibility and from the reload icon.
     */
    private void loaddata() {
        if (isclick) {
            isclick = false;
        }
        showDialog();
        // Offline, the brand area switches to the no-network panel so the reload icon can be
        // reached.
        if (NetworkUtils.isWifiError(ECarApplication.getInstance())) {
            ToastUtils.showShortToast(ECarApplication.getInstance().getResources().getString(R.string.wifi_error));
            dismissDialog();
            rl_xuancheliebiao.setVisibility(View.GONE);
            rl_xuanchekongbai.setVisibility(View.VISIBLE);
        } else if (!NetworkUtils.isNetworkAvailable(ECarApplication.getInstance())) {
            dismissDialog();
            ToastUtils.showShortToast(ECarApplication.getInstance().getResources().getString(R.string.net_check));
            rl_xuancheliebiao.setVisibility(View.GONE);
            rl_xuanchekongbai.setVisibility(View.VISIBLE);
        } else {
            rl_xuancheliebiao.setVisibility(View.GONE);
            // Online, the list and the panel stay hidden until getdata replies; INVISIBLE keeps
            // the panel's space in the layout.
            rl_xuanchekongbai.setVisibility(View.INVISIBLE);
            getdata();
        }
    }

    /**
     * While a finger moves across the drawer layout, parent views are told not to intercept, and
     * that is released on up or cancel. Returning false lets the drawer still handle every event.
     */
    private void touch() {
        drawerLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        break;
                    case MotionEvent.ACTION_MOVE:
                        drawerLayout.getParent().requestDisallowInterceptTouchEvent(true);
                        break;

                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        drawerLayout.getParent().requestDisallowInterceptTouchEvent(false);
                        break;
                    default:
                        break;
                }
                return false;
            }
        });
    }


    /**
     * 中间显示的indexview，延时消失
     *
     * @param letter
     */
    private void showLetter(String letter) {
        mTvShow.setText(letter);
        mTvShow.setVisibility(View.VISIBLE);
        mHandler.removeCallbacksAndMessages(null);
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mTvShow.setVisibility(View.GONE);
            }
        }, 2000);
    }


    /**
     * Left empty; loading starts in onFragmentFirstVisible.
     */
    @Override
    protected void initData() {
    }


    /**
     * Requests the full brand list. A reply shows the list area before parsing, and a read or
     * parse failure switches back to the no-network panel.
     */
    private void getdata() {
        ApiServiceImpl.getInstance().submitAll(new Observer() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
                // 请求
            }

            @Override
            public void onNext(@NonNull Object o) {
                // 获取数据
                handleResponse((ResponseBody) o);
            }

            // A failed request shows the no-network panel so the user can reload.
            @Override
            public void onError(@NonNull Throwable t) {
                dismissDialog();
                rl_xuancheliebiao.setVisibility(View.GONE);
                rl_xuanchekongbai.setVisibility(View.VISIBLE);
                ToastUtils.showShortToast(ECarApplication.getInstance().getString(R.string.errorMsg));
            }

            @Override
            public void onComplete() {
            }

            public void handleResponse(@NonNull ResponseBody responseBody) {
                rl_xuancheliebiao.setVisibility(View.VISIBLE);
                rl_xuanchekongbai.setVisibility(View.GONE);

                dismissDialog();
                try {
                    String jsonString = responseBody.string();
                    JSONObject jsonObject = new JSONObject(jsonString);
                    String code = jsonObject.getString("code");

                    // For this request code "0" marks success, unlike the series request where
                    // success is "1". Code "1" and any other code leave the list empty.
                    if (!"".equals(code) && !code.isEmpty()) {
                        if (code.equals("0")) {
                            jiexi(jsonString);
                        } else if (code.equals("1")) {
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    rl_xuancheliebiao.setVisibility(View.GONE);
                    rl_xuanchekongbai.setVisibility(View.VISIBLE);
                    ToastUtils.showShortToast(ECarApplication.getInstance().getString(R.string.errorMsg));
                } catch (JSONException e) {
                    e.printStackTrace();
                    rl_xuancheliebiao.setVisibility(View.GONE);
                    rl_xuanchekongbai.setVisibility(View.VISIBLE);
                    ToastUtils.showShortToast(ECarApplication.getInstance().getString(R.string.errorMsg));
                }
            }
        });
    }

    /**
     * Expects data.letterList as an array of letters and data.letterMap as an object that maps
     * each letter to an array of brands. Brands are appended in letterList order, and only the
     * letters are sorted. For example, letterList ["B","A"] with A:[a1] and B:[b1,b2] gives rows
     * b1, b2, a1 and index letters A, B.
     */
    private void jiexi(String jsonString) {
        try {
            JSONObject jsonObj = new JSONObject(jsonString);
            JSONObject returnData = jsonObj.getJSONObject("data");
            JSONArray letterList = returnData.getJSONArray("letterList");
            JSONObject letterMap = returnData.getJSONObject("letterMap");
            // indexLetters gets one slot per letter in letterList, and the sorted letters are copied
            // back into it below.
            indexLetters = new String[letterList.length()];
            for (int i = 0; i < letterList.length(); i++) {
                indexLetters[i] = letterList.get(i).toString();
                letters.add(indexLetters[i]);
                // Each letter in letterList must also be a key of letterMap, or getJSONArray
                // throws and parsing stops in the catch.
                JSONArray jsonarray = letterMap.getJSONArray(letterList.get(i).toString());
                for (int j = 0; j < jsonarray.length(); j++) {
                    JSONObject jsonObject = jsonarray.getJSONObject(j);
                    brandNames.add(jsonObject.getString("brandName"));
                    brandLogos.add(jsonObject.getString("brandLogo"));
                    brandIds.add(jsonObject.getString("brandId"));
                    if (jsonObject.getString("brandDescHref") != null && jsonObject.getString("brandDescHref") != "null") {
                        brandDescHrefs.add(jsonObject.getString("brandDescHref"));
                    } else {
                        brandDescHrefs.add("");
                    }
                }
            }
            // Natural String order, so for single capitals this is alphabetical.
            Collections.sort(letters);
            for (int i = 0; i < letters.size(); i++) {
                indexLetters[i] = letters.get(i).toString();
            }
            // FastIndexView receives the sorted letters through its static LETTERS field.
            FastIndexView.LETTERS = indexLetters;
            // brandNames, brandLogos, brandIds and brandDescHrefs each gain exactly one entry per
            // brand in the loop above, so index i of each belongs to the same brand. Any new brand
            // field must be appended in that same loop to keep them aligned.
            for (int i = 0; i < brandNames.size(); i++) {
                Person person = new Person(brandNames.get(i), brandLogos.get(i), brandIds.get(i), brandDescHrefs.get(i));
                mPersonList.add(person);
            }
            // The adapter is attached only after mPersonList is filled.
            mListView.setAdapter(myAdapter);

        } catch (JSONException e) {
            System.out.println("Jsons parse error !");
            e.printStackTrace();
        }
    }

    /**
     * This is the entry for the fixed brand rows. It sets brid and brandName, and clears the last
     * listed brand's intro link, so the intro row opens BRAND_INTRO_URL for brid. The caller
     * loads the logo after this returns. Offline, only a toast is shown and the series layouts
     * stay as they were.
     */
    public void chooseBrand(String brandid, String carname) {
        // This toggles the drawer like a list tap does.
        showDrawerLayout();
        brid = brandid;
        brandName = carname;
        brandDescHref = "";
        drtv_name.setText(brandName);
        // The dialog is closed on the offline branches here, and otherwise by getCardrlist2's
        // handleResponse or onError.
        showDialog();
        if (NetworkUtils.isWifiError(ECarApplication.getInstance())) {
            ToastUtils.showShortToast(ECarApplication.getInstance().getResources().getString(R.string.wifi_error));
            dismissDialog();
        } else if (!NetworkUtils.isNetworkAvailable(ECarApplication.getInstance())) {
            dismissDialog();
            ToastUtils.showShortToast(ECarApplication.getInstance().getResources().getString(R.string.net_check));
        } else {
            getCardrlist2(brandid);
        }
    }

    @Override
    public void onClick(View v) {
        // Each case returns early when CheckUtils.isClickAllowed is false, before doing any work.
        switch (v.getId()) {
            case R.id.dr_rljieshao:
                if (!CheckUtils.isClickAllowed()) return;
                // An empty brandDescHref opens the generic intro page for brid. With a link present,
                // only 长安 and 吉利 open their fixed pages, and other brands open nothing.
                if (brandDescHref.equals("")) {
                    toIntentHtml(AppConstants.BRAND_INTRO_URL + brid);
                } else {
                    // Brand names are matched exactly, so a brand outside these two with a
                    // non-empty link makes this tap do nothing.
                    if(brandName.equals("长安")){
                        toIntentHtml(AppConstants.BRAND_CA_URL);
                    }else if(brandName.equals("吉利")){
                        toIntentHtml(AppConstants.BRAND_JL_URL);
                    }
                }
                break;
            case R.id.im_xuanchejiazai:   //点击刷新品牌列表数据
                if (!CheckUtils.isClickAllowed()) return;
                // loaddata clears isclick again as soon as it starts.
                isclick = true;
                loaddata();
                break;
            case R.id.im_xuanchejiazai2:  //点击刷新车系列表数据
                if (!CheckUtils.isClickAllowed()) return;
                isclick2 = true;
                // pos changes only on brand-list taps, so this repeats the series request for the
                // last brand tapped in that list.
                getCarData(pos);
                break;
            case R.id.rl_beiqi:
                if (!CheckUtils.isClickAllowed()) return;
                // The logo is loaded after chooseBrand from a bundled image, with icon_chang as
                // the placeholder.
                chooseBrand("2339", "北汽");
                Glide.with(getActivity()).load(R.mipmap.icon_bq).placeholder(R.mipmap.icon_chang).into(drim_carimg);
                break;
            case R.id.rl_byd:
                if (!CheckUtils.isClickAllowed()) return;
                chooseBrand("2360", "比亚迪");
                Glide.with(getActivity()).load(R.mipmap.icon_byd).placeholder(R.mipmap.icon_chang).into(drim_carimg);
                break;
            case R.id.rl_jianghuai:
                if (!CheckUtils.isClickAllowed()) return;
                chooseBrand("2362", "江淮");
                Glide.with(getActivity()).load(R.mipmap.icon_jh).placeholder(R.mipmap.icon_chang).into(drim_carimg);
                break;
            case R.id.rl_jili:
                if (!CheckUtils.isClickAllowed()) return;
                chooseBrand("2359", "吉利");
                Glide.with(getActivity()).load(R.mipmap.icon_jl).placeholder(R.mipmap.icon_chang).into(drim_carimg);
                break;
            case R.id.rl_tengshi:
                if (!CheckUtils.isClickAllowed()) return;
                chooseBrand("2373", "奇瑞");
                Glide.with(getActivity()).load(R.mipmap.qirui).placeholder(R.mipmap.icon_chang).into(drim_carimg);
                break;
        }
    }


    /**
     * HtmlActivity receives the target address in the "url" extra.
     */
    private void toIntentHtml(String url){
        Intent intent = new Intent(getContext(), HtmlActivity.class);
        intent.putExtra("url",url);
        getContext().startActivity(intent);
    }

    /**
     * Static, so the static closeit can reach it; each initView call replaces it with that view's
     * drawer.
     */
    private static DrawerLayout drawerLayout;

    /**
     * Toggles the right drawer: it opens when closed and closes when open.
     */
    private void showDrawerLayout() {
        if (!drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
            drawerLayout.openDrawer(Gravity.RIGHT);
        } else {
            drawerLayout.closeDrawer(Gravity.RIGHT);
        }
    }


    /**
     * Each time the fragment becomes visible after its view exists, an open drawer is closed, so
     * the chooser comes back with the drawer shut.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && getView() != null) { //此时可以进行View操作，如果view没有创建，就会空指针
            if (drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
                drawerLayout.closeDrawer(Gravity.RIGHT);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Closing on pause means the drawer is shut when the fragment resumes.
        if (drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
            drawerLayout.closeDrawer(Gravity.RIGHT);
        }
    }

    /**
     * Returns "0" when it closed an open drawer and "1" when the drawer was already closed, which
     * tells the caller which case happened.
     */
    public static String closeit() {
        String weishow;
        if (drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
            drawerLayout.closeDrawer(Gravity.RIGHT);

            weishow = "0";
        } else {
            weishow= "1";
        }
        return weishow;
    }

    /**
     * The brand list is requested here, on first visibility, rather than in initData.
     */
    @Override
    protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        loaddata();
    }

}
