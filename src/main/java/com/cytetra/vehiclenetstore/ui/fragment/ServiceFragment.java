/*
 * Shows a grid of service rows, most of which open a web page in HtmlActivity, and decides on each
 * resume whether the finance row is shown. onResume checks connectivity first, and only when both
 * checks pass does it call getdata, whose Observer reads the ResponseBody, parses it with Gson and
 * takes the serve flag. A flag of "1" shows the finance row and its title and sets the static jin
 * to "1"; "0" hides them and sets jin to "0"; anything else leaves both as they were. initView
 * hides the two views first, so they appear only after a "1" arrives. Each listed row's click
 * first asks CheckUtils.isClickAllowed, and the echarge row launches another installed app with
 * the stored token instead of a page.
 */
package com.cytetra.vehiclenetstore.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.cytetra.vehiclenetstore.ECarApplication;
import com.cytetra.vehiclenetstore.bean.ServieceBean;
import com.cytetra.vehiclenetstore.view.VoidCallback;
import com.cytetra.vehiclenetstore.constants.AppConstants;
import com.cytetra.vehiclenetstore.network.service.impl.ApiServiceImpl;
import com.cytetra.vehiclenetstore.ui.activity.HtmlActivity;
import com.cytetra.vehiclenetstore.ui.base.BaseFragment;
import com.cytetra.vehiclenetstore.util.AppLauncher;
import com.cytetra.vehiclenetstore.util.CheckUtils;
import com.cytetra.vehiclenetstore.util.NetworkUtils;
import com.cytetra.vehiclenetstore.util.PreferencesHelper;
import com.cytetra.vehiclenetstore.util.ToastUtils;
import com.sgcc.evs.evshome.R;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.io.IOException;

import okhttp3.ResponseBody;

/**
 * 服务
 */
public class ServiceFragment extends BaseFragment implements View.OnClickListener {
    private static final int PLUS_ONE_REQUEST_CODE = 0;

    // TODO: Rename parameter arguments, choose names that match
    // the fragment initialization parameters, e.g. ARG_ITEM_NUMBER
    private static final String ARG_PARAM1 = "param1";
    /**
     * newInstance writes both keys and onCreate reads them back; they must match or onCreate gets
     * null.
     */
    private static final String ARG_PARAM2 = "param2";
    /**
     * Each row here except rl_serviece_jinrongfuwu gets a listener in initView; that one only has
     * its visibility switched by parseServe and has no case in onClick.
     */
    private RelativeLayout rl_service_mycheku, rl_service_xiche, rl_service_weizhang, rl_service_cheshangcheng,
            rl_service_chezhu,
            rl_service_weixiu, rl_service_yingda,
            rl_service_echehuo, rl_service_jiuyuan,
            rl_service_nianjian, rl_service_zhihuan,
            rl_service_yaohao, rl_service_chexing,
            rl_service_gouche,
            rl_serviece_jinrongfuwu,
            rl_service_echarge, rl_service_etaxi,
            rl_service_car_mall;

    private ImageView placeholder;
    // TODO: Rename and change types of parameters
    private String mParam1;
    private String mParam2;
    private VoidCallback mListener;

    /**
     * 分别在common、财务、第三方服务、工具
     */
    private RelativeLayout common;
    /**
     * Section containers bound in initView and not used elsewhere in this class.
     */
    private LinearLayout financial, third_party, tool;
    private TextView title,tv_serviece_jinrongfuwu;
    /**
     * Display width in pixels, captured once in initView and not read again here.
     */
    private int width;
    /**
     * getdata reaches the API through ApiServiceImpl.getInstance(), not through this field.
     */
    private ApiServiceImpl impl;
    /**
     * 0为默认、1为显示金融服务
     */
    public static String jin = "0";

    /**
     * Must stay public and argument-free so the framework can recreate the fragment; state travels
     * in the arguments Bundle.
     */
    public ServiceFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment ServiceFragment.
     */
    public static ServiceFragment newInstance(String param1, String param2) {
        // Storing the strings in the Bundle lets them survive recreation; newInstance("a", "b")
        // gives mParam1 "a" and mParam2 "b" after onCreate.
        ServiceFragment fragment = new ServiceFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the plain constructor was used, and both fields then stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // The wifi-error test runs before general availability so that case gets its own message;
        // with either failure getdata is skipped and the finance row keeps its last visibility.
        if (NetworkUtils.isWifiError(ECarApplication.getInstance())) {
            ToastUtils.showToast(ECarApplication.getInstance().getResources().getString(R.string.wifi_error));
        } else if (!NetworkUtils.isNetworkAvailable(ECarApplication.getInstance())) {
            ToastUtils.showToast(ECarApplication.getInstance().getResources().getString(R.string.net_check));
        } else {
            // Runs on every resume, not just the first, so a changed serve flag is picked up each
            // time the fragment returns.
            getdata();
        }
    }

    // TODO: Rename method, update argument and hook method into UI event
    public void onButtonPressed() {
        // Needed because onDetach resets mListener and nothing in this class assigns it.
        if (mListener != null) {
            mListener.onComplete();
        }
    }


    @Override
    public void onDetach() {
        super.onDetach();
        // After detach, onButtonPressed finds no listener and does nothing.
        mListener = null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_service;
    }

    @Override
    protected void initView(View view) {
        // Uses the activity's window manager, so initView needs the fragment to be attached when
        // it runs.
        width = getActivity().getWindowManager().getDefaultDisplay().getWidth();
        // Each id must exist in fragment_service; a null result would make the matching
        // setVisibility or setOnClickListener call below throw.
        rl_service_mycheku = (RelativeLayout) view.findViewById(R.id.rl_service_mycheku);
        rl_service_xiche = (RelativeLayout) view.findViewById(R.id.rl_service_xiche);
        rl_service_weizhang = (RelativeLayout) view.findViewById(R.id.rl_service_weizhang);
        rl_service_cheshangcheng = (RelativeLayout) view.findViewById(R.id.rl_service_cheshangcheng);
        rl_service_chezhu = (RelativeLayout) view.findViewById(R.id.rl_service_chezhu);
        rl_service_weixiu = (RelativeLayout) view.findViewById(R.id.rl_service_weixiu);
        rl_service_yingda = (RelativeLayout) view.findViewById(R.id.rl_service_yingda);
        rl_service_echehuo = (RelativeLayout) view.findViewById(R.id.rl_service_echehuo);
        rl_service_jiuyuan = (RelativeLayout) view.findViewById(R.id.rl_service_jiuyuan);
        rl_service_nianjian = (RelativeLayout) view.findViewById(R.id.rl_service_nianjian);
        rl_service_zhihuan = (RelativeLayout) view.findViewById(R.id.rl_service_zhihuan);
        rl_service_yaohao = (RelativeLayout) view.findViewById(R.id.rl_service_yaohao);
        rl_service_chexing = (RelativeLayout) view.findViewById(R.id.rl_service_chexing);
        rl_service_gouche = (RelativeLayout) view.findViewById(R.id.rl_service_gouche);
        rl_serviece_jinrongfuwu = (RelativeLayout) view.findViewById(R.id.rl_serviece_jinrongfuwu);
        rl_service_echarge = (RelativeLayout) view.findViewById(R.id.rl_service_echarge);
        rl_service_etaxi = (RelativeLayout) view.findViewById(R.id.rl_service_etaxi);
        rl_service_car_mall = (RelativeLayout) view.findViewById(R.id.rl_service_car_mall);
        common = (RelativeLayout) view.findViewById(R.id.rlt_common);
        financial = (LinearLayout) view.findViewById(R.id.lin_financial);
        third_party = (LinearLayout) view.findViewById(R.id.lin_third_party);
        tool = (LinearLayout) view.findViewById(R.id.lin_tool);
        tv_serviece_jinrongfuwu = (TextView)view.findViewById(R.id.tv_serviece_jinrongfuwu);

        //default
        tv_serviece_jinrongfuwu.setVisibility(View.GONE);
        // Both finance views start hidden on every new view, even when the static jin already
        // holds "1" from an earlier instance; only a "1" read by parseServe reveals them.
        rl_serviece_jinrongfuwu.setVisibility(View.GONE);

        // The same listener serves each row, so onClick distinguishes them purely by view id.
        rl_service_mycheku.setOnClickListener(this);
        rl_service_xiche.setOnClickListener(this);
        rl_service_weizhang.setOnClickListener(this);
        rl_service_cheshangcheng.setOnClickListener(this);
        rl_service_chezhu.setOnClickListener(this);
        rl_service_weixiu.setOnClickListener(this);
        rl_service_yingda.setOnClickListener(this);
        rl_service_echehuo.setOnClickListener(this);
        rl_service_jiuyuan.setOnClickListener(this);
        rl_service_nianjian.setOnClickListener(this);
        rl_service_zhihuan.setOnClickListener(this);
        rl_service_yaohao.setOnClickListener(this);
        rl_service_chexing.setOnClickListener(this);
        rl_service_gouche.setOnClickListener(this);
        rl_service_echarge.setOnClickListener(this);
        rl_service_etaxi.setOnClickListener(this);
        rl_service_car_mall.setOnClickListener(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
    }



    private void getdata() {
        // A new anonymous Observer is built per call; the Disposable given to onSubscribe is not
        // kept, so the stream runs until it ends or fails on its own.
        ApiServiceImpl.getInstance().deleteAll(new Observer<ResponseBody>() {

            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onNext(@NonNull ResponseBody responseBody) {
                // The stream is assumed to emit a ResponseBody. Any other type throws
                // ClassCastException here, inside onNext.
                parseServe(responseBody);
            }


            /**
             * 1、接受的responseBody转为Bean
             * @param responseBody
             */
            public void parseServe(@NonNull ResponseBody responseBody){
                try {
                    // string() reads the whole body into memory and may throw IOException, which
                    // the catch below handles; a ResponseBody can be read this way just once.
                    String json = responseBody.string();//从responseBody 获取
                    ServieceBean serviceBean = new Gson().fromJson(json, ServieceBean.class);

                    // The flag lives in the bean's data object; the checks below decide visibility
                    // from it alone.
                    ServieceBean.DataBean dataBean = serviceBean.getData();
                String flag = dataBean.getServe();
                // Null, the empty string and the literal text "null" all count as no answer and
                // leave the views and jin unchanged.
                if (flag == null || "".equals(flag) || flag.equals("null")) {

                } else {
                    // Only "0" and "1" are acted on; a value such as "2" passes both tests and
                    // changes nothing.
                    if (flag.equals("0")) {
                        //金融服务。
                        tv_serviece_jinrongfuwu.setVisibility(View.GONE);
                        rl_serviece_jinrongfuwu.setVisibility(View.GONE);
                        // 金融服务
                        jin = "0";
                    } else if (flag.equals("1")) {
                        // The title and the row are switched together so the section never shows a
                        // heading without its row or the reverse.
                        tv_serviece_jinrongfuwu.setVisibility(View.VISIBLE);
                        rl_serviece_jinrongfuwu.setVisibility(View.VISIBLE);
                        // 金融服务
                        jin = "1";
                    }
                }
                } catch (IOException e) {
                    // A failed read prints the trace and leaves visibility and jin as they were,
                    // with no message to the user.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                // Any stream error shows a generic toast; the finance row keeps its current state.
                ToastUtils.showToast(ECarApplication.getInstance().getString(R.string.errorMsg));
            }

            @Override
            public void onComplete() {
            }
        });
    }
    /**
     * @param url
     * 跳转url
     */
    private void toIntentHtml(String url) {
        // The target goes under the "url" extra; starting from getContext() requires the fragment
        // to be attached when the row is clicked.
        Intent intent = new Intent(getContext(), HtmlActivity.class);
        intent.putExtra("url", url);
        getContext().startActivity(intent);
    }


    @Override
    public void onClick(View v) {
        // Each listed case asks CheckUtils.isClickAllowed first and returns at once when it
        // refuses, so a blocked click opens nothing.
        switch (v.getId()) {
            case R.id.rl_service_mycheku:
                if (!CheckUtils.isClickAllowed()) return;
                toIntentHtml(AppConstants.SERVICE_MY_CAR_URL);
                break;
            case R.id.rl_service_xiche:
                if (!CheckUtils.isClickAllowed()) return;
                toIntentHtml(AppConstants.MAINTAIN_1135_URL);
                break;
            case R.id.rl_service_weizhang:
                if (!CheckUtils.isClickAllowed()) return;
                toIntentHtml(AppConstants.ILLEGAL_SERVICE_URL);
                break;
            case R.id.rl_service_cheshangcheng:
                if (!CheckUtils.isClickAllowed()) return;
                toIntentHtml(AppConstants.CAR_SHOP_SERVICE_URL);
                break;
            case R.id.rl_service_chezhu:
                if (!CheckUtils.isClickAllowed()) return;
                toIntentHtml(AppConstants.SUBSTITUTE_DRIVING_URL);
                break;
            case R.id.rl_service_weixiu:
                if (!CheckUtils.isClickAllowed()) return;
                toIntentHtml(AppConstants.MAINTAIN_1138_URL);
                break;
            case R.id.rl_service_yingda:
                if (!CheckUtils.isClickAllowed()) return;
                // This row passes a literal address instead of an AppConstants entry, so changing
                // it means editing this line.
                toIntentHtml("http://insurance.example/toAppIndex");
                break;
            case R.id.rl_service_echehuo:
                if (!CheckUtils.isClickAllowed()) return;
                toIntentHtml(AppConstants.INSURE_URL);
                break;
            case R.id.rl_service_jiuyuan:
                if (!CheckUtils.isClickAllowed()) return;
                toIntentHtml(AppConstants.RESCUE_URL);
                break;
            case R.id.rl_service_nianjian:
                if (!CheckUtils.isClickAllowed()) return;
                toIntentHtml(AppConstants.INSPECTION_URL);
                break;
            case R.id.rl_service_zhihuan:
                if (!CheckUtils.isClickAllowed()) return;
                toIntentHtml(AppConstants.NEW_CAR_SERVICE_URL);
                break;
            case R.id.rl_service_yaohao:
                if (!CheckUtils.isClickAllowed()) return;
                toIntentHtml(AppConstants.SHAKE_URL);
                break;
            case R.id.rl_service_chexing:
                if (!CheckUtils.isClickAllowed()) return;
                toIntentHtml(AppConstants.MODEL_CONTRAST_URL);
                break;
            case R.id.rl_service_gouche:
                if (!CheckUtils.isClickAllowed()) return;
                toIntentHtml(AppConstants.COUNTER_URL);
                break;
            case R.id.rl_service_echarge:
                if (!CheckUtils.isClickAllowed()) return;
                // Opens another installed app rather than a web page; when that package is absent
                // only a toast appears.
                if (AppLauncher.isPackageInstalled(getContext(), "com.sgcc.evs.echarge")) {
                    try {
                        // The token is read from PreferencesHelper under the key "token"; if it is
                        // null the click does nothing visible.
                        String token = PreferencesHelper.getInstance().getString("token");
                        if (token != null)
                            AppLauncher.startComponentWithToken(getContext(), "com.sgcc.evs.echarge",
                                    "com.bitrice.evclub.ui.activity.WelcomeActivity", token);
                    } catch (Exception e) {
                        // Any exception from reading the token or starting the other app is
                        // printed and swallowed, so the user sees no message.
                        e.printStackTrace();
                    }

                } else {
                    // Shown only when the package check fails; the token is not read in this
                    // branch.
                    ToastUtils.showToast("跳转的app未安装，请前往安装");
                }
                break;
            case R.id.rl_service_etaxi:
                // The etaxi and car_mall rows still run the click check but then just break
                // without opening anything.
                if (!CheckUtils.isClickAllowed()) return;
                break;
            case R.id.rl_service_car_mall:
                if (!CheckUtils.isClickAllowed()) return;
                break;
            default:
                break;
        }
    }
}
