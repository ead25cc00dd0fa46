/*
 * Drives the password-recovery screen: the user enters a mobile number, asks for a verification
 * code, then submits the number and code to be checked. Clicks go through onClick, which validates
 * the input and the network state before calling getcode1 or gonext1. Each of those builds a
 * form-style body with a millisecond timestamp and sends it through the ApiServiceImpl singleton
 * with an anonymous Observer. The observers parse the JSON "code" field, show a toast for each
 * known value, make the button that was used clickable again and dismiss the progress dialog. A
 * "0" from the check moves on to ResetPasswordActivity, carrying the number and code; back,
 * whether from the title arrow or the key, returns to LoginNewActivity.
 */
package com.cytetra.vehiclenetstore.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.cytetra.vehiclenetstore.ECarApplication;
import com.cytetra.vehiclenetstore.network.service.impl.ApiServiceImpl;
import com.cytetra.vehiclenetstore.ui.base.BaseActivity;
import com.cytetra.vehiclenetstore.util.CountDownTimerUtils;
import com.cytetra.vehiclenetstore.util.NetworkUtils;
import com.cytetra.vehiclenetstore.util.CheckUtils;
import com.cytetra.vehiclenetstore.util.PhoneUtils;
import com.cytetra.vehiclenetstore.util.ToastUtils;
import com.sgcc.evs.evshome.R;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.Date;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class GetbackPasswordActivity extends BaseActivity implements View.OnClickListener {

    private ImageView left_title;
    private TextView tv_title;
    private EditText et_backname;
    private EditText et_backcode2;
    private TextView tv_backnext;
    private TextView tv_backcode2;
    private ApiServiceImpl impl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_getback_password);
        initView();
        initData();
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void initView() {

        et_backname = (EditText) findViewById(R.id.et_backgname);
        et_backcode2 = (EditText) findViewById(R.id.et_backcode2);
        tv_backnext = (TextView) findViewById(R.id.tv_backnext);
        tv_backcode2 = (TextView) findViewById(R.id.tv_backcode2);
        //标题栏
        left_title = (ImageView) findViewById(R.id.common_title_left);
        tv_title = (TextView) findViewById(R.id.common_title_title);
        left_title.setImageResource(R.mipmap.back);
        tv_title.setText("找回密码");
        tv_title.setTextColor(Color.BLACK);

        // The activity handles clicks for the next button, the title back arrow and the get-code
        // text, and onClick tells them apart by view id.
        tv_backnext.setOnClickListener(this);
        left_title.setOnClickListener(this);
        tv_backcode2.setOnClickListener(this);

    }

    @Override
    public void initData() {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key opens the login screen and finishes this one. Returning false for every
        // key, back included, reports the event as not handled.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            startActivity(new Intent(GetbackPasswordActivity.this, LoginNewActivity.class));
            finishWithAnimation();
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.common_title_left:
                // The title arrow and the get-code text return early when
                // CheckUtils.isClickAllowed is false. The next button is guarded instead by
                // setClickable(false) until its request answers.
                if (!CheckUtils.isClickAllowed()) return;
                startActivity(new Intent(GetbackPasswordActivity.this, LoginNewActivity.class));
                finishWithAnimation();
                break;
            case R.id.tv_backcode2:
                if (!CheckUtils.isClickAllowed()) return;
                // Here the network checks run before the number check, while the next button
                // validates its input first. In both branches nothing is sent unless every check
                // passes.
                if (NetworkUtils.hasWifiError(ECarApplication.getInstance())) {
                    ToastUtils.showShort(ECarApplication.getInstance().getResources().getString(R.string.wifi_error));
                    return;
                }
                if (!NetworkUtils.isNetworkConnected(ECarApplication.getInstance())) {
                    ToastUtils.showShort(ECarApplication.getInstance().getResources().getString(R.string.net_check));
                    return;
                }
                String name = et_backname.getText().toString().trim();
                if (TextUtils.isEmpty(name)||!PhoneUtils.isValidPhone(name)){
                    ToastUtils.showShort("请输入正确手机号");
                    return;
                }
                // The countdown starts before the request is made, so it runs even if the request
                // fails. The getcode1 callbacks restore the text colour and clickable state of
                // this same view.
                new CountDownTimerUtils(tv_backcode2,60000,1000).start();
                getcode1();

                break;
            case R.id.tv_backnext:
                String mobile = et_backname.getText().toString().trim();
                String code = et_backcode2.getText().toString().trim();
                if (TextUtils.isEmpty(mobile)||!PhoneUtils.isValidPhone(mobile)){
                    ToastUtils.showShort("请输入正确手机号");
                    return;
                }
                // The code only has to be non-empty; its format is left to the server to judge.
                if (code == null || code.equals("")){
                    ToastUtils.showShort("验证码不能为空");
                    return;
                }
                if (NetworkUtils.hasWifiError(ECarApplication.getInstance())) {
                    ToastUtils.showShort(ECarApplication.getInstance().getResources().getString(R.string.wifi_error));
                    return;
                }
                if (!NetworkUtils.isNetworkConnected(ECarApplication.getInstance())) {
                    ToastUtils.showShort(ECarApplication.getInstance().getResources().getString(R.string.net_check));
                    return;
                }
                // Cleared here and set back by both the response and the error callbacks of
                // gonext1. This keeps a second tap from sending a duplicate request while one is
                // pending.
                tv_backnext.setClickable(false);
                gonext1();

                break;
        }

    }

    /**
     * Sends the untrimmed number and code through submitByNameAndKey, with no timestamp or flag.
     * Its response handling matches gonext1, except that it has no branch for "-10024" and passes
     * the extras untrimmed.
     */
    private void gonext() {
        showDialog();
        ApiServiceImpl.getInstance().submitByNameAndKey(et_backname.getText().toString(), et_backcode2.getText().toString(), new Observer() {

            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onNext(@NonNull Object value) {
                // The Observer is a raw type, so the emitted value is cast to ResponseBody; an
                // emission of another type would throw ClassCastException here.
                handleResponse((ResponseBody) value);
            }

            @Override
            public void onError(@NonNull Throwable e) {
                // On a transport or server error, the next button comes back and the generic error
                // string from resources is shown.
                tv_backnext.setClickable(true);
                ToastUtils.showShort(ECarApplication.getInstance().getString(R.string.errorMsg));
                dismissDialog();
            }

            @Override
            public void onComplete() {

            }

            private void handleResponse(@NonNull ResponseBody value) {
                // Re-enabled before parsing, so the button comes back on every outcome, including
                // a body that fails to parse.
                tv_backnext.setClickable(true);
                try {
                    JSONObject jsonObject = new JSONObject(value.string());
                    // getString throws JSONException when the key is missing, which falls into the
                    // catch and shows the generic error.
                    String code = jsonObject.getString("code");

                    //返回参数判断
                    if (!"".equals(code) && !code.isEmpty()) {
                        if (code.equals("0")) {
                            ToastUtils.showShort("发送成功！");
                            Intent intent = new Intent(GetbackPasswordActivity.this, ResetPasswordActivity.class);
                            intent.putExtra("num",et_backname.getText().toString());
                            intent.putExtra("code",et_backcode2.getText().toString());
                            startActivity(intent);
                            finishWithAnimationRight();


                        } else if (code.equals("1")) {
                            ToastUtils.showShort("用户名或验证码错误！");
                        } else if (code.equals("2")) {
                            ToastUtils.showShort("用户名或验证码错误！");
                        }
                    }
                } catch (IOException | JSONException e) {
                    e.printStackTrace();
                    ToastUtils.showShort(ECarApplication.getInstance().getString(R.string.errorMsg));
                }
                // Runs after the success branch and after the catch alike, so the dialog opened by
                // showDialog is closed for every delivered response.
                dismissDialog();
            }

        });


    }

    /**
     * Builds the form-style body "mobile=...&code=...&encryptFlag=1&timestamp=...". The same
     * timestamp and the flag "1" are also passed as separate arguments, so they must match the
     * body.
     */
    private void gonext1() {
        showDialog();
        String mobile = et_backname.getText().toString().trim();
        String code = this.et_backcode2.getText().toString().trim();
        showDialog();
        // Read once, so the body and the separate timestamp argument carry the identical value;
        // two separate Date calls could differ by a millisecond.
        String timeMillis = new Date().getTime() + "";
        String body = "mobile=" + mobile
                + "&code=" + code
                +"&encryptFlag=1"
                +"&timestamp="+timeMillis;
        // Argument order is body, timestamp, encrypt flag, mobile, code. The trimmed locals are
        // passed, matching what the body holds.
        ApiServiceImpl.getInstance().submitByFiveKeys(body,timeMillis,"1",
                mobile, code, new Observer() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull Object value) {
                        // Parsing happens in handleResponse, which is shared by nothing else;
                        // onComplete does no work.
                        handleResponse((ResponseBody) value);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Error path: the next button becomes clickable again, the generic error
                        // toast is shown and the dialog is dismissed.
                        tv_backnext.setClickable(true);
                        ToastUtils.showShort(ECarApplication.getInstance().getString(R.string.errorMsg));
                        dismissDialog();
                    }

                    @Override
                    public void onComplete() {

                    }

                    private void handleResponse(@NonNull ResponseBody value) {
                        tv_backnext.setClickable(true);
                        try {
                            JSONObject jsonObject = new JSONObject(value.string());
                            // A missing "code" key throws JSONException and is reported through
                            // the catch below with the generic error.
                            String code = jsonObject.getString("code");

                            //返回参数判断
                            if (!"".equals(code) && !code.isEmpty()) {
                                if (code.equals("0")) {
                                    ToastUtils.showShort("验证成功！");
                                    // The extras take the EditText text when the response arrives,
                                    // trimmed, not the mobile and code locals.
                                    Intent intent = new Intent(GetbackPasswordActivity.this, ResetPasswordActivity.class);
                                    intent.putExtra("num",et_backname.getText().toString().trim());
                                    intent.putExtra("code",et_backcode2.getText().toString().trim());
                                    startActivity(intent);
                                    finishWithAnimationRight();


                                } else if (code.equals("1")) {
                                    ToastUtils.showShort("用户名或验证码错误！");
                                } else if (code.equals("2")) {
                                    ToastUtils.showShort("用户名或验证码错误！");
                                }else if ("-10024".equals(code)){
                                    ToastUtils.showShort("非法登陆");
                                }
                            }
                        } catch (IOException | JSONException e) {
                            e.printStackTrace();
                            ToastUtils.showShort(ECarApplication.getInstance().getString(R.string.errorMsg));
                        }
                        // Dismissed after both the branches and the catch, so every delivered
                        // response closes the dialog.
                        dismissDialog();
                    }
                });
    }


    /**
     * Requests a code using only the untrimmed number through submitByName. Its toasts cover the
     * codes "0", "1" and "2", and both callbacks set the get-code view back to colorPrimary and
     * make it clickable.
     */
    private void getcode() {
        showDialog();
        ApiServiceImpl.getInstance().submitByName(et_backname.getText().toString(), new Observer() {

            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onNext(@NonNull Object value) {
                handleResponse((ResponseBody) value);
            }

            @Override
            public void onError(@NonNull Throwable e) {
                tv_backcode2.setTextColor(ContextCompat.getColor(GetbackPasswordActivity.this, R.color.colorPrimary));
                tv_backcode2.setClickable(true);
                ToastUtils.showShort(ECarApplication.getInstance().getString(R.string.errorMsg));
                dismissDialog();
            }

            @Override
            public void onComplete() {

            }

            private void handleResponse(@NonNull ResponseBody value) {
                // Restored before parsing, so the get-code view is usable again whether or not the
                // body parses.
                tv_backcode2.setTextColor(ContextCompat.getColor(GetbackPasswordActivity.this, R.color.colorPrimary));
                tv_backcode2.setClickable(true);
                try {
                    JSONObject jsonObject = new JSONObject(value.string());
                    String code = jsonObject.getString("code");
                    if (code.equals("0")) {
                        ToastUtils.showShort("验证失败");
                    } else if (code.equals("1")) {
                        ToastUtils.showShort("验证成功");
                    } else if (code.equals("2")) {
                        ToastUtils.showShort("用户名或验证码错误！");
                    }
                } catch (IOException | JSONException e) {
                    e.printStackTrace();
                    ToastUtils.showShort(ECarApplication.getInstance().getString(R.string.errorMsg));
                }
                dismissDialog();
            }

        });


    }

    /**
     * Called after the countdown has started. The body is
     * "mobile=...&encryptFlag=1&timestamp=...", and the same timestamp and "1" are passed as
     * separate arguments.
     */
    private void getcode1() {
        // Trimmed, so the body, the mobile argument and the earlier isValidPhone check in onClick
        // all see the same text.
        String phoneNum = et_backname.getText().toString().trim();
        // Read once and used both in the body and as the timestamp argument, so the two cannot
        // differ.
        String timeMillis = new Date().getTime() + "";
        String body = "mobile=" + phoneNum
                +"&encryptFlag=1"
                +"&timestamp="+timeMillis;
        // The dialog opens only after the body is built. Every observer path below dismisses it.
        showDialog();
        // Argument order is body, timestamp, encrypt flag "1", then the number.
        ApiServiceImpl.getInstance().submitByFourKeys(body,timeMillis, "1", phoneNum, new Observer() {

            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onNext(@NonNull Object value) {
                handleResponse((ResponseBody) value);
            }

            @Override
            public void onError(@NonNull Throwable e) {
                // Error path: the get-code view gets its colour and clickable state back, so the
                // user can ask again without waiting for the countdown.
                tv_backcode2.setTextColor(ContextCompat.getColor(GetbackPasswordActivity.this, R.color.colorPrimary));
                tv_backcode2.setClickable(true);
                ToastUtils.showShort(ECarApplication.getInstance().getString(R.string.errorMsg));
                dismissDialog();
            }

            @Override
            public void onComplete() {

            }

            private void handleResponse(@NonNull ResponseBody value) {
                // Restored before parsing, so the get-code view is usable again whatever the
                // response holds.
                tv_backcode2.setTextColor(ContextCompat.getColor(GetbackPasswordActivity.this, R.color.colorPrimary));
                tv_backcode2.setClickable(true);
                try {
                    JSONObject jsonObject = new JSONObject(value.string());
                    String code = jsonObject.getString("code");
                    // Each known code maps to its own toast; "-10" reports that codes may be
                    // requested at most once a minute. Any other value shows nothing.
                    if (code.equals("0")) {
                        ToastUtils.showShort("验证失败");
                    } else if (code.equals("1")) {
                        ToastUtils.showShort("验证成功");
                    } else if (code.equals("2")) {
                        ToastUtils.showShort("用户名或验证码错误！");
                    }else if ("-10024".equals(code)){
                        ToastUtils.showShort("非法登陆");
                    }else if ("-10".equals(code)){
                        ToastUtils.showShort("连续发送验证码间隔至少1分钟");
                    }
                } catch (IOException | JSONException e) {
                    e.printStackTrace();
                    ToastUtils.showShort(ECarApplication.getInstance().getString(R.string.errorMsg));
                }
                // Reached after the branches and after the catch, so the dialog closes for every
                // delivered response.
                dismissDialog();
            }

        });


    }
}
