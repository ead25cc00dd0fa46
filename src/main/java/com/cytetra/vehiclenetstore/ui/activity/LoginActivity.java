/*
 * LoginActivity is one screen that switches between a login panel and a registration panel with
 * two header tabs, and sends each form to ApiServiceImpl once it passes local checks. onClick
 * routes every click by view id. On login it reads the login fields, checks them and calls
 * getlogin. On registration getStr copies the fields, isright validates the copies and
 * getregistration sends them, so that order must hold. Each request disables its trigger until the
 * response handler or onError enables it again, and the server's plain-text reply is matched
 * against a few fixed codes, each of which shows a toast.
 */
package com.cytetra.vehiclenetstore.ui.activity;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cytetra.vehiclenetstore.ECarApplication;
import com.cytetra.vehiclenetstore.network.service.impl.ApiServiceImpl;
import com.cytetra.vehiclenetstore.ui.base.BaseActivity;
import com.cytetra.vehiclenetstore.util.CountDownTimerUtils;
import com.cytetra.vehiclenetstore.util.PhoneUtils;
import com.cytetra.vehiclenetstore.util.ToastUtils;
import com.sgcc.evs.evshome.R;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.Date;

import okhttp3.ResponseBody;

/**
 * The activity itself is the click listener for every view wired up in initView, so a new
 * clickable view needs both a setOnClickListener call and a case in onClick.
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener{
    private EditText et_name_denglu;
    private EditText et_word_denglu;
    private CheckBox ck_zhuce;
    private LinearLayout ll_mianfeizhuce;
    private LinearLayout ll_yonghudenglu;
    private RelativeLayout rl_degnlu_sanjiao;
    private RelativeLayout rl_zhuce_sanjiao;
    private TextView tv_fasongyanzhengma;
    private TextView tv_yonghudenglu;
    private TextView tv_mianfeizhuce;
    private TextView tv_forgetpassword;
    private Button bt_denglu;
    private EditText et_name_zhuce;
    private EditText et_word_zhuce;
    private EditText et_word_zhuce2;
    private EditText et_yanzheng;
    private Button bt_zhuce;
    private TextView tv_qudenglu;
    private RelativeLayout rl_yongudenglu;
    private RelativeLayout rl_mianfeizhuce;
    private ApiServiceImpl impl;
    /**
     * These five fields hold the trimmed registration values written by getStr. They stay null
     * until the first registration click, and TextUtils.isEmpty treats null as empty.
     */
    private String phonenum;
    private String code;
    private String password1;
    private String password2;
    private EditText ed_yaoqingma;
    private String yaoqingma;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set before initView, because findViewById looks views up in this
        // layout.
        setContentView(R.layout.activity_login);
        initView();
        initData();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.rl_yongudenglu:
                // The switch runs only while some part of the registration side is showing, so
                // tapping the tab that is already active changes nothing. Checking either the
                // indicator or the panel also repairs a mixed state.
                if (rl_zhuce_sanjiao.getVisibility()==View.VISIBLE||ll_mianfeizhuce.getVisibility()==View.VISIBLE){
                    // The orange text marks the active tab, and the other tab goes back to white.
                    tv_yonghudenglu.setTextColor(Color.parseColor("#ffa500"));
                    tv_mianfeizhuce.setTextColor(Color.WHITE);
                    rl_degnlu_sanjiao.setVisibility(View.VISIBLE);
                    rl_zhuce_sanjiao.setVisibility(View.INVISIBLE);
                    ll_yonghudenglu.setVisibility(View.VISIBLE);
                    ll_mianfeizhuce.setVisibility(View.GONE);
                }
                break;
            case R.id.rl_mianfeizhuce:
                if (rl_degnlu_sanjiao.getVisibility()==View.VISIBLE||ll_yonghudenglu.getVisibility()==View.VISIBLE){
                    tv_mianfeizhuce.setTextColor(Color.parseColor("#ffa500"));
                    tv_yonghudenglu.setTextColor(Color.WHITE);
                    rl_degnlu_sanjiao.setVisibility(View.INVISIBLE);
                    rl_zhuce_sanjiao.setVisibility(View.VISIBLE);
                    ll_yonghudenglu.setVisibility(View.GONE);
                    ll_mianfeizhuce.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.tv_fasongyanzhengma:
                String mobile = et_name_zhuce.getText().toString().trim();
                if (!TextUtils.isEmpty(mobile) && PhoneUtils.isValidPhone(mobile)){
                    // The timer gets a 60 * 1000 = 60000 ms span and a 1000 ms interval and is
                    // started before getcode sends anything. Both code handlers later reset this
                    // label's color and clickability.
                    new CountDownTimerUtils(tv_fasongyanzhengma, 60 * 1000, 1000).start();
                    getcode();
                }else{
                    ToastUtils.showToast("请输入正确手机号");
                }
                break;
            case R.id.bt_denglu:
                // This local phonenum hides the field of the same name, so logging in never
                // overwrites the stored registration number.
                String phonenum = et_name_denglu.getText().toString().trim();
                String password = et_word_denglu.getText().toString().trim();
                if (!TextUtils.isEmpty(phonenum) && PhoneUtils.isValidPhone(phonenum)){
                    if (!TextUtils.isEmpty(password) && !"".equals(password)){
                        // The button is disabled so a second tap cannot send another login while
                        // one is pending. It is enabled again only in handleLoginResponse or
                        // onError.
                        bt_denglu.setClickable(false);
                        getlogin();
                    }else{
                        ToastUtils.showToast("密码不能为空");
                    }
                }else{
                    ToastUtils.showToast("请输入正确手机号");
                }
                break;
            case R.id.bt_zhuce:
                // getStr has to run before isright, which reads only the copied fields. Without it
                // the check would see null or the values from an earlier click.
                getStr();
                if (isright()){
                    bt_zhuce.setClickable(false);
                    getregistration();
                }
                break;
        }
    }

    /**
     * Checks run in a fixed order: phone, code, both passwords, match, then the agreement
     * checkbox. Only the first failure shows a toast, and true comes back only when every check
     * passes. Example: a valid phone, code "123456" and passwords "abc" and "abd" stop at the
     * mismatch toast and return false without reading the checkbox. The invite code is never
     * checked, so an empty one is sent as is.
     */
    private boolean isright() {
        if (!TextUtils.isEmpty(phonenum)&&PhoneUtils.isValidPhone(phonenum)){
            if (!TextUtils.isEmpty(code) && !"".equals(code)){
                if (!TextUtils.isEmpty(password1)&&!TextUtils.isEmpty(password2)&&!"".equals(password1)&&!"".equals(password2)){
                    // Both passwords were trimmed in getStr, so "abc " and "abc" count as equal.
                    if (!password1.equals(password2)){
                        ToastUtils.showToast("密码和重复密码不一致");
                    }else{
                        if (ck_zhuce.isChecked()){
                            return true;
                        }else{
                            ToastUtils.showToast("请同意e车城用户注册协议");
                        }
                    }
                }else{
                    ToastUtils.showToast("密码或重复密码不能为空");
                }
            }else{
                ToastUtils.showToast("验证码不能为空");
            }
        }else{
            ToastUtils.showToast("请输入正确手机号");
        }
        return false;
    }

    /**
     * Takes a trimmed copy of every registration field. The copies are validated and then sent.
     */
    private void getStr() {
        phonenum = et_name_zhuce.getText().toString().trim();//手机号
        code = et_yanzheng.getText().toString().trim();//验证码
        password1 = et_word_zhuce.getText().toString().trim();//密码
        password2 = et_word_zhuce2.getText().toString().trim();//重复密码
        yaoqingma = ed_yaoqingma.getText().toString().trim();//邀请码
    }


    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void initView() {
        // Each cast must match the view type in activity_login, or a ClassCastException is thrown
        // at startup.
        et_name_denglu = (EditText) findViewById(R.id.ed_name_degnlu);
        et_word_denglu = (EditText) findViewById(R.id.ed_word_denglu);
        et_name_zhuce = (EditText) findViewById(R.id.ed_name_zhuce);
        et_word_zhuce = (EditText) findViewById(R.id.ed_word_zhuce);
        et_word_zhuce2 = (EditText) findViewById(R.id.ed_word_zhuce2);
        ed_yaoqingma = (EditText) findViewById(R.id.ed_yaoqingma);
        et_yanzheng = (EditText) findViewById(R.id.ed_yanzheng);
        bt_zhuce = (Button) findViewById(R.id.bt_zhuce);
        bt_denglu = (Button) findViewById(R.id.bt_denglu);
        ck_zhuce = (CheckBox) findViewById(R.id.ck_zhuce);
        tv_fasongyanzhengma = (TextView) findViewById(R.id.tv_fasongyanzhengma);
        tv_yonghudenglu = (TextView) findViewById(R.id.tv_yonghudenglu);
        tv_mianfeizhuce = (TextView) findViewById(R.id.tv_mianfeizhuce);
        tv_forgetpassword = (TextView) findViewById(R.id.tv_forgetpassword);
        tv_qudenglu = (TextView) findViewById(R.id.tv_qudenglu);
        rl_yongudenglu = (RelativeLayout) findViewById(R.id.rl_yongudenglu);
        rl_mianfeizhuce = (RelativeLayout) findViewById(R.id.rl_mianfeizhuce);
        ll_yonghudenglu = (LinearLayout) findViewById(R.id.ll_yonghudenglu);
        ll_mianfeizhuce = (LinearLayout) findViewById(R.id.ll_mianfeizhuce);
        rl_degnlu_sanjiao = (RelativeLayout) findViewById(R.id.rl_degnlu_sanjiao);
        rl_zhuce_sanjiao = (RelativeLayout) findViewById(R.id.rl_zhuce_sanjiao);

        //默认是登录界面
        rl_degnlu_sanjiao.setVisibility(View.VISIBLE);
        // The indicators use INVISIBLE and keep their space, while the panels use GONE and drop
        // out of the layout, so the header stays still when the tabs switch.
        rl_zhuce_sanjiao.setVisibility(View.INVISIBLE);
        ll_yonghudenglu.setVisibility(View.VISIBLE);
        ll_mianfeizhuce.setVisibility(View.GONE);
        tv_yonghudenglu.setTextColor(Color.parseColor("#ffa500"));
        tv_mianfeizhuce.setTextColor(Color.WHITE);

        bt_zhuce.setOnClickListener(this);
        bt_denglu.setOnClickListener(this);
        tv_fasongyanzhengma.setOnClickListener(this);
        rl_yongudenglu.setOnClickListener(this);
        rl_mianfeizhuce.setOnClickListener(this);
        tv_forgetpassword.setOnClickListener(this);
        tv_qudenglu.setOnClickListener(this);

    }

    @Override
    public void initData() {

    }
    //登录请求
    private void getlogin() {
        // Concatenating with an empty string turns the current epoch time in milliseconds into a
        // decimal string for the request.
        String timestamp = "" + new Date().getTime();
        Log.e("==================", "getlogin: "+timestamp);
        // The request sends the trimmed text that onClick validated.
        ApiServiceImpl.getInstance().submitByThreeKeys(et_name_denglu.getText().toString().trim(), et_word_denglu.getText().toString().trim(), timestamp, new Observer() {

            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onNext(@NonNull Object o) {
                // The Observer is raw, so the item arrives as Object and is cast here. Any other
                // emitted type would throw ClassCastException inside onNext.
                handleLoginResponse((ResponseBody) o);
            }

            public void handleLoginResponse (@NonNull ResponseBody responseBody) {
                // The button is enabled before the body is read, so an IOException while reading
                // still leaves login usable.
                bt_denglu.setClickable(true);
                Log.e("fyz", "responseBody:"+responseBody.toString());
                try {
                    // string() reads the whole body, and the exact comparisons below mean any
                    // extra whitespace or other format matches no branch.
                    String result = responseBody.string();
                    Log.e("fyz","======================="+result);
                    // Only "0", "1", "4" and "5" show a toast, and any other reply is dropped
                    // silently. Success "1" also just shows a toast here.
                    if (result.equals("0")) {
                        ToastUtils.showToast("您的账号被冻结！");
                    } else if (result.equals("1")) {
                        ToastUtils.showToast("恭喜你，登录成功！");
                    } else if (result.equals("4")) {
                        ToastUtils.showToast("用户名或密码错误！");
                    } else if (result.equals("5")) {
                        ToastUtils.showToast("错误大于5次，请使用忘记密码解锁！");
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    ToastUtils.showToast(ECarApplication.getInstance().getString(R.string.errorMsg));
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                // String.valueOf turns a null message into "null", so the log call never gets a
                // null argument.
                bt_denglu.setClickable(true);
                Log.e("fyz",String.valueOf(e.getMessage()));
                ToastUtils.showToast(ECarApplication.getInstance().getString(R.string.errorMsg));
            }

            @Override
            public void onComplete() {

            }
        });

    }

    //注册请求
    private void getregistration() {
        // The phone number logged here is the raw field text, not the trimmed value that is sent.
        Log.e("fyz", "onClick: "+impl +"手机号："+et_name_zhuce.getText().toString());
        // The registration request sends the trimmed values that isright checked.
        ApiServiceImpl.getInstance().updateByFourKeys(phonenum, code, password1, yaoqingma, new Observer() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onNext(@NonNull Object o) {
                handleRegisterResponse((ResponseBody) o);
            }

            public void handleRegisterResponse (@NonNull ResponseBody responseBody) {
                // Registration enables its button again on every response, the same way the login
                // handler does.
                bt_zhuce.setClickable(true);
                Log.e("fyz", "responseBody:"+responseBody.toString());
                try {
                    String result = responseBody.string();
                    Log.e("fyz","======================="+result);
                    // "1" and "2" show the same toast, and any other reply, success included,
                    // shows nothing.
                    if (result.equals("1")) {
                        ToastUtils.showToast("用户名或验证码错误！");
                    } else if (result.equals("2")) {
                        ToastUtils.showToast("用户名或验证码错误！");
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    ToastUtils.showToast(ECarApplication.getInstance().getString(R.string.errorMsg));
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                // On a failed request the register button is enabled again and the shared error
                // string is shown.
                bt_zhuce.setClickable(true);
                Log.e("fyz",String.valueOf(e.getMessage()));
                ToastUtils.showToast(ECarApplication.getInstance().getString(R.string.errorMsg));
            }

            @Override
            public void onComplete() {

            }
        });


    }

    //发送验证码请求
    public void getcode() {
        // The logged number is untrimmed, while the request below trims it.
        Log.e("fyz", "onClick: "+impl +"手机号："+et_name_zhuce.getText().toString());
        // The code request is sent only after onClick has checked the trimmed number, which is
        // what gets sent.
        ApiServiceImpl.getInstance().queryByName(et_name_zhuce.getText().toString().trim(), new Observer() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onNext(@NonNull Object o) {
                handleCodeResponse((ResponseBody) o);
            }

            public void handleCodeResponse (@NonNull ResponseBody responseBody) {
                // Any reply, whatever its code, makes the send-code label orange and clickable
                // again.
                tv_fasongyanzhengma.setTextColor(Color.parseColor("#ffa500"));
                tv_fasongyanzhengma.setClickable(true);
                try {
                    String result = responseBody.string();
                    Log.e("fyz","======================="+result);
                    // Only "0", "1" and "2" show a toast here, and other replies are dropped after
                    // being logged.
                    if (result.equals("0")) {
                        ToastUtils.showToast("验证失败");
                    } else if (result.equals("1")) {
                        ToastUtils.showToast("验证成功");
                    } else if (result.equals("2")) {
                        ToastUtils.showToast("用户名或验证码错误！");
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    ToastUtils.showToast(ECarApplication.getInstance().getString(R.string.errorMsg));
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                // On failure the label is reset just as it is for a reply, so the user can ask for
                // another code.
                tv_fasongyanzhengma.setTextColor(Color.parseColor("#ffa500"));
                tv_fasongyanzhengma.setClickable(true);
                Log.e("fyz",String.valueOf(e.getMessage()));
                ToastUtils.showToast(ECarApplication.getInstance().getString(R.string.errorMsg));
            }

            @Override
            public void onComplete() {

            }
        });
    }

}
