/*
 * Shows the signed-in user's summary page (name, avatar, badges, balance, counters) and a set of
 * tappable entries. onCreate binds the views and routes every entry to onClick. Each time the
 * screen becomes visible, onStart does one of two things: it resets the page to logged-out
 * defaults, or, when a session is stored and the network is usable, it calls getData. getData
 * sends userId and sessionId to the API, and parseResponse sorts the reply by its code field. A
 * code of "2" or "3" goes to jiexi, which fills the views; a code of "1" clears the stored login
 * and opens the login screen. Taps go through toIntentHtml, which checks for a stored session
 * again before opening a URL in HtmlActivity.
 */
package com.cytetra.vehiclenetstore.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.cytetra.vehiclenetstore.ECarApplication;
import com.cytetra.vehiclenetstore.bean.MineBean;
import com.cytetra.vehiclenetstore.constants.AppConstants;
import com.cytetra.vehiclenetstore.network.service.impl.ApiServiceImpl;
import com.cytetra.vehiclenetstore.ui.base.BaseActivity;
import com.cytetra.vehiclenetstore.ui.fragment.ServiceFragment;
import com.cytetra.vehiclenetstore.util.CheckUtils;
import com.cytetra.vehiclenetstore.util.NetworkUtils;
import com.cytetra.vehiclenetstore.util.PreferencesHelper;
import com.cytetra.vehiclenetstore.util.StringCodec;
import com.cytetra.vehiclenetstore.util.ToastUtils;
import com.cytetra.vehiclenetstore.view.CircularImage;
import com.sgcc.evs.evshome.R;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own click listener, so one switch in onClick handles every view that initView
 * registers.
 */
public class MineActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Used as the page name for both StatService calls, so the start and end events in onResume
     * and onPause refer to the same page.
     */
    private static final String TAG = MineActivity.class.getSimpleName();
    /**
     * View references are assigned once in initView. onCreate runs that before onStart, so onStart
     * and jiexi can write to them directly.
     */
    private CircularImage cover_user_photo;
    private TextView tv_yonghumingcheng;
    private TextView tv_tongpai;
    private TextView tv_yue;
    private TextView tv_youhuiquan;
    private TextView tv_jifen;
    private TextView tv_daichulinum;
    private TextView tv_yiquxiaonum;
    private TextView tv_daipingjianum;
    private TextView tv_daifukuannum;
    private TextView tv_daishangjiaquerennum;
    private TextView tv_daitichenum;
    private TextView tv_daipingjianum2;
    private RelativeLayout personal_data;
    private RelativeLayout rl_yue;
    private RelativeLayout rl_youhuiquan;
    private RelativeLayout rl_jifen;
    private RelativeLayout rl_qiandao;
    private RelativeLayout rl_jinrong;
    private RelativeLayout rl_xunjia;
    private RelativeLayout rl_huodong;
    private RelativeLayout rl_zhongxin;
    private RelativeLayout rl_fuli;
    private RelativeLayout rl_fuwu;
    private RelativeLayout rl_shangpin;
    private RelativeLayout rl_cheku;
    private RelativeLayout rl_shoucang;
    private RelativeLayout rl_dizhi;
    private RelativeLayout rl_lishi;
    private RelativeLayout rl_haoyou;
    private RelativeLayout rl_diaocha;
    private RelativeLayout rl_callus;
    private RelativeLayout rl_daichuli1111;
    private RelativeLayout yiquxiao11111;
    private RelativeLayout daipingjia1111;
    private ImageView im_mineback;
    private ImageView im_xiaoxi;
    private ImageView im_shezhi;
    private ImageView im_tongbai;
    private ImageView im_guowang;

    /**
     * Strings copied out of the latest response by jiexi and read only inside jiexi, right after
     * they are set.
     */
    private String icon;
    private String dengji;
    private String name;
    private String isguowang;

    /**
     * Numbers from the latest response, set and shown within the same jiexi call. A null leaves
     * the matching view's previous text in place.
     */
    private Double yue;
    private Integer youhuiquan;
    private Integer jifen;
    private Integer fuwuchuli;
    private Integer fuwuquxiao;
    private Integer fuwupingjia;
    private Integer shangpindai;
    private Integer shangpinqueren;
    private Integer shangpintiche;
    private Integer shangpinpingjia;
    private Integer xiaoxi;

    private boolean isRequest = false;

    private ApiServiceImpl impl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must come before initView, because findViewById only searches the layout
        // set here.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine);
        initView();
        initData();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every return to this screen, so the page reloads after logging in or after
        // coming back from an HtmlActivity page.
        String sessionId = PreferencesHelper.getInstance().getString("sessionId");
        // "".equals goes first so that a null sessionId cannot throw, and null is then caught by
        // the second test. Either case counts as logged out: every counter is reset to zero and
        // the badges are hidden, so no earlier user's values stay on screen.
        if ("".equals(sessionId)|| sessionId == null){
            im_guowang.setVisibility(View.INVISIBLE);
            cover_user_photo.setImageResource(R.mipmap.icon_mine);
            im_xiaoxi.setBackgroundResource(R.mipmap.xiaoxi);
            tv_yonghumingcheng.setText("请登录");
            tv_yue.setText("¥" + 0.0);
            tv_youhuiquan.setText("0");
            tv_jifen.setText("0");
            tv_daichulinum.setText("0");
            tv_yiquxiaonum.setText("0");
            tv_daipingjianum.setText("0");
            tv_daifukuannum.setText("0");
            tv_daishangjiaquerennum.setText("0");
            tv_daitichenum.setText("0");
            tv_daipingjianum2.setText("0");
            im_tongbai.setVisibility(View.INVISIBLE);
            tv_tongpai.setVisibility(View.INVISIBLE);
        }else if (NetworkUtils.hasWifiError(ECarApplication.getInstance())){
            ToastUtils.showToast(ECarApplication.getInstance().getResources().getString(R.string.wifi_error));
        }else if (!NetworkUtils.isNetworkConnected(ECarApplication.getInstance())){
            ToastUtils.showToast(ECarApplication.getInstance().getResources().getString(R.string.net_check));
        }else{
            getData();
        }
    }




    @Override
    protected void onStop() {
        super.onStop();
        isRequest=false;
    }

    @Override
    public void onClick(View v) {
        // Every case first asks CheckUtils.isClickAllowed and returns without acting when it
        // refuses. Most cases pass a URL to toIntentHtml, which enforces login. The dial,
        // survey-free back and close entries differ as noted below.
        switch (v.getId()) {
            case R.id.personal_data:

                if (!CheckUtils.isClickAllowed()) return;
                toIntentHtml(AppConstants.SET_MOBILE_URL);
                break;
            case R.id.rl_yue:
                if (!CheckUtils.isClickAllowed()) return;
                toIntentHtml(AppConstants.PREDEPOSIT_URL);
                break;
            case R.id.rl_youhuiquan:
                if (!CheckUtils.isClickAllowed()) return;
                toIntentHtml(AppConstants.COUPON_URL);
                break;
            case R.id.rl_jifen:
                if (!CheckUtils.isClickAllowed()) return;
                toIntentHtml(AppConstants.INTEGRAL_URL);
                break;
            case R.id.rl_qiandao:
                if (!CheckUtils.isClickAllowed()) return;
                toIntentHtml(AppConstants.SIGNUP_URL);
                break;
            case R.id.rl_jinrong:
                if (!CheckUtils.isClickAllowed()) return;
                toIntentHtml(AppConstants.ORDER_LIST_URL);
                break;
            case R.id.rl_xunjia:
                if (!CheckUtils.isClickAllowed()) return;
                toIntentHtml(AppConstants.XS_ORDER_URL);
                break;
            case R.id.rl_huodong:
                if (!CheckUtils.isClickAllowed()) return;
                toIntentHtml(AppConstants.PRIZE_DRAW_URL);
                break;
            case R.id.rl_zhongxin:
                if (!CheckUtils.isClickAllowed()) return;
                toIntentHtml(AppConstants.SIGNUP_TASK_URL);
                break;
            case R.id.rl_fuli:
                if (!CheckUtils.isClickAllowed()) return;
                toIntentHtml(AppConstants.WELFARE_URL);
                break;
            case R.id.rl_fuwu:
                if (!CheckUtils.isClickAllowed()) return;
                toIntentHtml(AppConstants.SERVICE_STORE_URL);
                break;
            case R.id.rl_shangpin:
                if (!CheckUtils.isClickAllowed()) return;
                toIntentHtml(AppConstants.ORDER_URL);
                break;
            case R.id.rl_cheku:
                if (!CheckUtils.isClickAllowed()) return;
                toIntentHtml(AppConstants.SERVICE_MY_CAR_ALT_URL);
                break;
            case R.id.rl_shoucang:
                if (!CheckUtils.isClickAllowed()) return;
                toIntentHtml(AppConstants.COLLECTIONS_URL);
                break;
            case R.id.rl_dizhi:
                if (!CheckUtils.isClickAllowed()) return;
                toIntentHtml(AppConstants.ADDRESS_LIST_URL);
                break;
            case R.id.rl_lishi:
                if (!CheckUtils.isClickAllowed()) return;
                toIntentHtml(AppConstants.BROWSE_RECORD_URL);
                break;
            case R.id.rl_haoyou:
                if (!CheckUtils.isClickAllowed()) return;
                toIntentHtml(AppConstants.INVITATION_URL);
                break;
            case R.id.rl_diaocha:
                if (!CheckUtils.isClickAllowed()) return;
                toIntentHtml("https://www.wjx.cn/m/14705914.aspx");
                break;
            case R.id.rl_callus:
                if (!CheckUtils.isClickAllowed()) return;
                // Opens the dialer instead of a page, so it works without a stored session.
                call("010-55550100");
                break;
            case R.id.rl_daichuli1111:
                if (!CheckUtils.isClickAllowed()) return;
                toIntentHtml(AppConstants.SERVICE_STORE_CONFIRM0_URL);
                break;
            case R.id.yiquxiao11111:
                if (!CheckUtils.isClickAllowed()) return;
                toIntentHtml(AppConstants.SERVICE_STORE_CONFIRM3_URL);
                break;
            case R.id.daipingjia1111:
                if (!CheckUtils.isClickAllowed()) return;
                toIntentHtml(AppConstants.SERVICE_STORE_CONFIRM2_URL);
                break;
            case R.id.im_mineback:
                if (!CheckUtils.isClickAllowed()) return;
                // Closes this screen through BaseActivity's finishWithAnimation; no login check is
                // involved.
                finishWithAnimation();
                break;
            case R.id.im_xiaoxi:
                if (!CheckUtils.isClickAllowed()) return;
                toIntentHtml(AppConstants.ADMIN_NOTICE_URL);
                break;
            case R.id.im_shezhi:
                if (!CheckUtils.isClickAllowed()) return;
                toIntentHtml(AppConstants.MY_ACCOUNT_URL);

                break;
            default:
                break;
        }
    }

    @Override
    public Activity getActivity() {
        // Satisfies BaseActivity's contract. The helpers below use it as the Context for their
        // intents.
        return this;
    }

    @Override
    public void initView() {
        personal_data = (RelativeLayout) findViewById(R.id.personal_data);
        rl_yue = (RelativeLayout) findViewById(R.id.rl_yue);
        rl_youhuiquan = (RelativeLayout) findViewById(R.id.rl_youhuiquan);
        rl_jifen = (RelativeLayout) findViewById(R.id.rl_jifen);
        rl_qiandao = (RelativeLayout) findViewById(R.id.rl_qiandao);
        rl_huodong = (RelativeLayout) findViewById(R.id.rl_huodong);
        rl_zhongxin = (RelativeLayout) findViewById(R.id.rl_zhongxin);
        rl_jinrong = (RelativeLayout) findViewById(R.id.rl_jinrong);
        rl_xunjia = (RelativeLayout) findViewById(R.id.rl_xunjia);
        rl_fuli = (RelativeLayout) findViewById(R.id.rl_fuli);
        rl_fuwu = (RelativeLayout) findViewById(R.id.rl_fuwu);
        rl_shangpin = (RelativeLayout) findViewById(R.id.rl_shangpin);
        rl_cheku = (RelativeLayout) findViewById(R.id.rl_cheku);
        rl_shoucang = (RelativeLayout) findViewById(R.id.rl_shoucang);
        rl_dizhi = (RelativeLayout) findViewById(R.id.rl_dizhi);
        rl_lishi = (RelativeLayout) findViewById(R.id.rl_lishi);
        rl_haoyou = (RelativeLayout) findViewById(R.id.rl_haoyou);
        rl_diaocha = (RelativeLayout) findViewById(R.id.rl_diaocha);
        rl_callus = (RelativeLayout) findViewById(R.id.rl_callus);
        rl_daichuli1111 = (RelativeLayout) findViewById(R.id.rl_daichuli1111);
        yiquxiao11111 = (RelativeLayout) findViewById(R.id.yiquxiao11111);
        daipingjia1111 = (RelativeLayout) findViewById(R.id.daipingjia1111);
        cover_user_photo = (CircularImage) findViewById(R.id.cover_user_photo);
        tv_yonghumingcheng = (TextView) findViewById(R.id.tv_yonghumingcheng);
        im_guowang = (ImageView) findViewById(R.id.im_guowang);
        im_mineback = (ImageView) findViewById(R.id.im_mineback);
        im_xiaoxi = (ImageView) findViewById(R.id.im_xiaoxi);
        im_shezhi = (ImageView) findViewById(R.id.im_shezhi);
        im_tongbai = (ImageView) findViewById(R.id.im_tongbai);
        tv_tongpai = (TextView) findViewById(R.id.tv_tongpai);
        tv_yue = (TextView) findViewById(R.id.tv_yue);
        tv_youhuiquan = (TextView) findViewById(R.id.tv_youhuiquan);
        tv_jifen = (TextView) findViewById(R.id.tv_jifen);
        tv_daichulinum = (TextView) findViewById(R.id.tv_daichulinum);
        tv_yiquxiaonum = (TextView) findViewById(R.id.tv_yiquxiaonum);
        tv_daipingjianum = (TextView) findViewById(R.id.tv_daipingjianum);
        tv_daifukuannum = (TextView) findViewById(R.id.tv_daifukuannum);
        tv_daishangjiaquerennum = (TextView) findViewById(R.id.tv_daishangjiaquerennum);
        tv_daitichenum = (TextView) findViewById(R.id.tv_daitichenum);
        tv_daipingjianum2 = (TextView) findViewById(R.id.tv_daipingjianum2);
        // The static ServiceFragment.jin is read once, when the view is built. "0" removes
        // rl_jinrong from the layout (GONE takes no space), "1" shows it, and any other value
        // keeps the layout's default. A later change to jin only takes effect when this activity
        // is created again.
        if (ServiceFragment.jin.equals("0")){
            rl_jinrong.setVisibility(View.GONE);
        }else if (ServiceFragment.jin.equals("1")){
            rl_jinrong.setVisibility(View.VISIBLE);
        }
        //设置头像
        cover_user_photo.setImageResource(R.mipmap.icon_mine);
        // Any id handled in onClick must be registered here as well; an unregistered view never
        // reaches the switch.
        personal_data.setOnClickListener(this);
        rl_yue.setOnClickListener(this);
        rl_youhuiquan.setOnClickListener(this);
        rl_jifen.setOnClickListener(this);
        rl_qiandao.setOnClickListener(this);
        rl_jinrong.setOnClickListener(this);
        rl_xunjia.setOnClickListener(this);
        rl_huodong.setOnClickListener(this);
        rl_zhongxin.setOnClickListener(this);
        rl_fuli.setOnClickListener(this);
        rl_fuwu.setOnClickListener(this);
        rl_shangpin.setOnClickListener(this);
        rl_cheku.setOnClickListener(this);
        rl_shoucang.setOnClickListener(this);
        rl_dizhi.setOnClickListener(this);
        rl_lishi.setOnClickListener(this);
        rl_haoyou.setOnClickListener(this);
        rl_diaocha.setOnClickListener(this);
        rl_callus.setOnClickListener(this);
        rl_daichuli1111.setOnClickListener(this);
        yiquxiao11111.setOnClickListener(this);
        daipingjia1111.setOnClickListener(this);
        im_mineback.setOnClickListener(this);
        im_xiaoxi.setOnClickListener(this);
        im_shezhi.setOnClickListener(this);
    }

    @Override
    public void initData() {
    }

    private void getData() {
        // The dialog is shown before the credential check.
        showDialog();
            String userId = PreferencesHelper.getInstance().getString("userId");
            String sessionId = PreferencesHelper.getInstance().getString("sessionId");
            // Both userId and sessionId must be non-empty for the request to be sent.
            if (!"".equals(userId) && userId != null && !"".equals(sessionId) && sessionId != null) {
                // The reply arrives in the observer below. onNext hands the body to parseResponse,
                // and onError handles failures.
                ApiServiceImpl.getInstance().deleteByNameAndKey(userId, sessionId, new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull ResponseBody body) {
                        parseResponse(body);
                    }

                    public void parseResponse(@NonNull ResponseBody response) {
                        try {
                            // An OkHttp body can be read only once, so the text is kept in json
                            // and passed to jiexi instead of being read again.
                            final String json = response.string();
                            JSONObject jsonObject = new JSONObject(json);
                            // getString throws JSONException when the "code" key is missing. That
                            // ends up in the catch below as the error toast.
                            String code = jsonObject.getString("code");
                            if (!"".equals(code) && !code.isEmpty()) {
                                // Codes "2" and "3" are parsed the same way. "1" means the session
                                // was rejected. Any other code changes nothing on screen beyond
                                // closing the dialog.
                                if (code.equals("2")) {
                                    jiexi(json);
                                }else if(code.equals("1")){
                                    ToastUtils.showToast(getString(R.string.mine_toast_login));
                                    // Clears the stored credentials, including the sessionId that
                                    // onStart and toIntentHtml test and the userimg that jiexi
                                    // saves. The next onStart therefore shows the logged-out
                                    // state.
                                    PreferencesHelper.getInstance().clear("username");
                                    PreferencesHelper.getInstance().clear("password");
                                    PreferencesHelper.getInstance().clear("userimg");
                                    PreferencesHelper.getInstance().clear("userId");
                                    PreferencesHelper.getInstance().clear("sessionId");
                                    intentlogin();
                                }else if(code.equals("3")){
                                    jiexi(json);
                                }
                            }
                        } catch (IOException | JSONException e) {
                            e.printStackTrace();
                            ToastUtils.showToast(ECarApplication.getInstance().getString(R.string.errorMsg));
                        }
                        // Runs both after a normal parse and after a caught exception, because
                        // jiexi catches its own failures and always returns here.
                        dismissDialog();
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Handles failures reported by the request itself, where no body was
                        // received: the dialog closes and the same error toast is shown as for a
                        // parse failure.
                        dismissDialog();
                        ToastUtils.showToast(ECarApplication.getInstance().getString(R.string.errorMsg));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
            }
    }


    private void intentlogin() {
        // Finishing here means pressing back from the login screen does not return to a page built
        // on the rejected session.
        getActivity().startActivity(new Intent(getActivity(), LoginNewActivity.class));
        getActivity().finish();
    }

    private void toIntentHtml(String url) {
        // The session is read at tap time rather than cached, because parseResponse can clear it
        // while this screen is open.
        String sessionId = PreferencesHelper.getInstance().getString("sessionId");
        if ("".equals(sessionId) || sessionId == null){
            // Unlike intentlogin, this keeps the activity alive. Pressing back from login returns
            // here, and onStart then reloads the page.
            getActivity().startActivity(new Intent(getActivity(), LoginNewActivity.class));
        }else {
            Intent intent = new Intent(getActivity(), HtmlActivity.class);
            // HtmlActivity receives the address in the "url" extra.
            intent.putExtra("url", url);
            startActivity(intent);
        }
    }

    private void call(String telPhone) {
        // ACTION_DIAL only fills the number into the dialer, and the user must still press call.
        // No call permission is needed for this.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + telPhone));
        // NEW_TASK makes the dialer start in its own task instead of on top of this one.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    private void jiexi(String json) {
        try {
            // Gson maps the whole reply onto MineBean. If data or custinfo is absent, the getter
            // chain throws NullPointerException and the catch at the end absorbs it. Views set
            // before the failure keep their new values, and the rest stay unchanged.
            MineBean myBean = new Gson().fromJson(json, MineBean.class);
            // The nickname goes through StringCodec.decodeString before it is shown.
            name = StringCodec.decodeString(myBean.getData().getCustinfo().getCustomerNickname());
            // If the avatar value is not a String, this cast throws ClassCastException, which the
            // catch below absorbs.
            icon = (String) myBean.getData().getCustinfo().getCustomerImg();
            isguowang = myBean.getData().getCustinfo().getIsCompanyInfo();
            dengji = myBean.getData().getCustinfo().getPointLevelName();
            yue = myBean.getData().getCustinfo().getBalanceSum();
            youhuiquan = myBean.getData().getCouponSum();
            jifen = myBean.getData().getCustinfo().getInfoPointSum();
            fuwuchuli = myBean.getData().getWaitCount();
            fuwuquxiao = myBean.getData().getServiceCancelCount();
            fuwupingjia = myBean.getData().getCommentCount();
            shangpindai = myBean.getData().getNoMoneyCount();
            shangpinqueren = myBean.getData().getWaitSendCount();
            shangpintiche = myBean.getData().getWaitGetCount();
            shangpinpingjia = myBean.getData().getNoCommentCount();
            xiaoxi = myBean.getData().getXiaoxiCount();
            // A count of 0 gives one message icon and any other count gives the other. A null
            // count leaves whichever icon onStart or an earlier load set.
            if (!(xiaoxi == null || "".equals(xiaoxi.toString()))) {
                if (xiaoxi.toString().equals("0")){
                    im_xiaoxi.setBackgroundResource(R.mipmap.xiaoxi);
                }else{
                    im_xiaoxi.setBackgroundResource(R.mipmap.hongse);
                }
            }
            // Glide shows the placeholder while the avatar loads. The URL is saved under userimg,
            // the key parseResponse clears when a code of "1" is returned.
            if (!("".equals(icon) || icon == null)) {
                Glide.with(this).load(icon).placeholder(R.mipmap.icon_mine).into(cover_user_photo);
                PreferencesHelper.getInstance().putString("userimg", icon);
            } else {
                cover_user_photo.setImageResource(R.mipmap.icon_mine);
            }
            if (!("".equals(name) || name == null)) {
                tv_yonghumingcheng.setText(name);
            }
            // "1" shows the badge and any other non-empty value hides it. Null or empty leaves the
            // current visibility.
            if (!("".equals(isguowang) || isguowang == null)) {
                if (isguowang.equals("1")) {
                    im_guowang.setVisibility(View.VISIBLE);
                } else {
                    im_guowang.setVisibility(View.INVISIBLE);
                }
            }
            // The level views are only ever made visible here; only onStart's logged-out branch
            // hides them again.
            if (!("".equals(dengji) || dengji == null)) {
                im_tongbai.setVisibility(View.VISIBLE);
                tv_tongpai.setVisibility(View.VISIBLE);
                tv_tongpai.setText(dengji);
            }
            // Double.toString formats the balance, so 12.5 becomes "¥12.5" and 100 becomes
            // "¥100.0". A null balance falls back to "¥0.0", the same text as the logged-out
            // state.
            if (!(yue == null || "".equals(yue.toString()))) {
                tv_yue.setText("¥" + yue.toString());
            } else {
                tv_yue.setText("¥" + 0.0);
            }
            if (!("".equals(youhuiquan) || youhuiquan == null)) {
                tv_youhuiquan.setText(youhuiquan.toString());
            }
            if (!(jifen == null || "".equals(jifen.toString()))) {
                tv_jifen.setText(jifen.toString());
            } else {
                tv_jifen.setText("测试");
            }
            // The remaining counters follow one rule: a non-null value replaces the text, and null
            // keeps the previous value, such as the "0" from the logged-out reset.
            if (!(fuwuchuli == null || "".equals(fuwuchuli.toString()))) {
                tv_daichulinum.setText(fuwuchuli.toString());
            }
            if (!(fuwuquxiao == null || "".equals(fuwuquxiao.toString()))) {
                tv_yiquxiaonum.setText(fuwuquxiao.toString());
            }
            if (!(fuwupingjia == null || "".equals(fuwupingjia.toString()))) {
                tv_daipingjianum.setText(fuwupingjia.toString());
            }
            if (!(shangpindai == null || "".equals(shangpindai.toString()))) {
                tv_daifukuannum.setText(shangpindai.toString());
            }
            if (!(shangpinqueren == null || "".equals(shangpinqueren.toString()))) {
                tv_daishangjiaquerennum.setText(shangpinqueren.toString());
            }
            if (!(shangpintiche == null || "".equals(shangpintiche.toString()))) {
                tv_daitichenum.setText(shangpintiche.toString());
            }
            if (!(shangpinpingjia == null || "".equals(shangpinpingjia.toString()))) {
                tv_daipingjianum2.setText(shangpinpingjia.toString());
            }
        } catch (Exception e) {
            // Failures are only printed, with no toast. The caller still closes the dialog after
            // this returns.
            e.printStackTrace();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The resume and pause reports to ECarApplication are paired here and in onPause.
        // StatService's onPageStart and onPageEnd likewise bracket the time this page is in the
        // foreground.
        ECarApplication.activityResumed();
        StatService.onPageStart(this, TAG);
    }

    @Override
    protected void onPause() {
        super.onPause();
        ECarApplication.activityPaused();
        StatService.onPageEnd(this, TAG);
    }


}
