/*
 * Signs a user in by phone number and password, then registers a push client id before closing the
 * screen. A click on the login button checks the input and network state, disables the button, and
 * calls getlogin1, whose observer reads the JSON code and either shows an error or saves the
 * session. A successful login leads to upLoadClient_Id, which dismisses the progress dialog and
 * finishes the activity itself. The password field's masking and its toggle icon are kept in step
 * through the canSee flag.
 */
package com.cytetra.vehiclenetstore.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.cytetra.vehiclenetstore.ECarApplication;
import com.cytetra.vehiclenetstore.network.service.impl.ApiServiceImpl;
import com.cytetra.vehiclenetstore.ui.base.BaseActivity;
import com.cytetra.vehiclenetstore.util.AppUtils;
import com.cytetra.vehiclenetstore.util.CheckUtils;
import com.cytetra.vehiclenetstore.util.NetworkUtils;
import com.cytetra.vehiclenetstore.util.PhoneUtils;
import com.cytetra.vehiclenetstore.util.PreferencesHelper;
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

public class LoginNewActivity extends BaseActivity implements View.OnClickListener {
    private ImageView im_login_x;
    private ImageView im_loginsee;
    private EditText et_loginname;
    private EditText et_loginpassword;
    private TextView tv_forpassword;
    private TextView tv_login;
    private TextView tv_newregistration;
    /**
     * Tracks whether the password is shown in plain text; initView resets it to false and ifcansee
     * flips it, so the icon and masking always match it.
     */
    private Boolean canSee = false;
    private ApiServiceImpl impl;
    private String TAG = LoginNewActivity.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initView must run before initData, because initData writes the cached user name into
        // et_loginname, which initView looks up.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_new);
        initView();
        initData();

    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void initView() {
        im_login_x = (ImageView) findViewById(R.id.im_login_x);
        im_loginsee = (ImageView) findViewById(R.id.im_loginsee);
        et_loginname = (EditText) findViewById(R.id.et_loginname);
        et_loginpassword = (EditText) findViewById(R.id.et_loginpassword);
        tv_forpassword = (TextView) findViewById(R.id.tv_forpassword);
        tv_login = (TextView) findViewById(R.id.tv_login);
        tv_newregistration = (TextView) findViewById(R.id.tv_newregistration);
        im_login_x.setOnClickListener(this);
        im_loginsee.setOnClickListener(this);
        tv_forpassword.setOnClickListener(this);
        tv_login.setOnClickListener(this);
        tv_newregistration.setOnClickListener(this);
        // The field starts masked with the display icon, the same state ifcansee treats as canSee
        // == false.
        canSee = false;
        et_loginpassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        im_loginsee.setBackgroundResource(R.mipmap.display);

    }

    @Override
    public void initData() {
        //获取缓存用户名帮助输入
        String username = PreferencesHelper.getInstance().getString("username");
        // A blank or missing cached name leaves the field as the layout defines it.
        if (!CheckUtils.isBlank(username)) {
            et_loginname.setText(username);
        }
    }

    @Override
    public void onClick(View view) {
        // Every branch first asks CheckUtils.isClickAllowed, and a false result ends the handler
        // without acting on the tap.
        switch (view.getId()) {
            case R.id.im_login_x:
                if (!CheckUtils.isClickAllowed()) return;
                //退出登入页面
                finishWithAnimation();
                break;
            case R.id.im_loginsee:
                if (!CheckUtils.isClickAllowed()) return;
                //是否显示密码
                ifcansee();
                break;
            case R.id.tv_forpassword:
                if (!CheckUtils.isClickAllowed()) return;
                //忘记密码
                openActivityWithAnimation(GetbackPasswordActivity.class);
                // Opening the next screen and then finishing this one leaves the login screen out
                // of the back stack; registration below does the same.
                finishWithAnimationRight();
                break;
            case R.id.tv_login:
                if (!CheckUtils.isClickAllowed()) return;
                //登入
                String userPhone = et_loginname.getText().toString().trim();
                String userPassWord = et_loginpassword.getText().toString().trim();
                // The phone must be non-empty and pass PhoneUtils.isValidPhone before the password
                // is checked, so an empty form reports the phone error first.
                if (!TextUtils.isEmpty(userPhone) && PhoneUtils.isValidPhone(userPhone)) {
                    if (!TextUtils.isEmpty(userPassWord) && !"".equals(userPassWord)) {
                        //检查网络状态
                        if (NetworkUtils.isWifiError(ECarApplication.getInstance())) {
                            ToastUtils.showToast(ECarApplication.getInstance().getResources().getString(R.string.wifi_error));
                            return;
                        } else if (!NetworkUtils.isNetworkAvailable(ECarApplication.getInstance())) {
                            ToastUtils.showToast(ECarApplication.getInstance().getResources().getString(R.string.net_check));
                            return;
                        } else {
                            // The button stays disabled until the observer in getlogin1 reaches
                            // handleResponse or onError, which stops a second request while one is
                            // pending.
                            tv_login.setClickable(false);
                            getlogin1();
                        }
                    } else {
                        ToastUtils.showToast("密码不能为空");
                        return;
                    }

                } else {
                    ToastUtils.showToast("请输入正确手机号");
                    return;
                }
                break;
            case R.id.tv_newregistration:
                if (!CheckUtils.isClickAllowed()) return;
                //新注册
                openActivityWithAnimation(RegistrationActivity.class);
                finishWithAnimationRight();
                break;
        }
    }
    /**
     * Sends the trimmed credentials with encryptFlag type "1" and a millisecond timestamp, and
     * handles the reply in an anonymous Observer.
     */
    private void getlogin1(){
        String username = et_loginname.getText().toString().trim();
        String password = et_loginpassword.getText().toString().trim();
        // The dialog opened here is closed by every error branch below, and on success by
        // upLoadClient_Id.
        showDialog();
        String timestamp =  ""+new Date().getTime();
        String type = "1";
        // For user "u", password "p" and timestamp 1000 this builds
        // "username=u&password=p&encryptFlag=1&timestamp=1000", passed with the separate values to
        // queryByFiveKeys.
        String signStr = "username="+username+"&password="+password+"&encryptFlag="+type+"&timestamp="+timestamp;

        ApiServiceImpl.getInstance().queryByFiveKeys(signStr, timestamp,type,username,password, new Observer() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
            }

            @Override
            public void onNext(@NonNull Object o) {
                // The observer is raw, so each item is cast to ResponseBody; any other item type
                // would throw ClassCastException here.
                handleResponse((ResponseBody) o);
            }

            public void handleResponse(@NonNull ResponseBody responseBody) {
                // The button is re-enabled first, so it works again whatever the code turns out to
                // be.
                tv_login.setClickable(true);
                try {
                    String result = responseBody.string();
                    JSONObject jsonObject = new JSONObject(result);
                    // getString throws JSONException when "code" is absent, which the catch turns
                    // into the errorMsg toast; optString yields an empty string for a missing
                    // "message".
                    String localCode = jsonObject.getString("code");
                    String message = jsonObject.optString("message");
                    if (!"".equals(localCode) && !localCode.isEmpty()) {
                        // Code "0" shows the frozen-account toast and clears only the password.
                        if (localCode.equals("0")){
                            ToastUtils.showToast("您的账号被冻结！");
                            et_loginpassword.setText("");
                            dismissDialog();
                            return;
                        }else if(localCode.equals("1") || localCode.equals("2")){
                            // The body is parsed again to reach "data"; a missing "data",
                            // "sessionId" or "userId" throws JSONException and falls into the
                            // catch.
                            JSONObject data = new JSONObject(result).getJSONObject("data");
                            String sessionId = data.getString("sessionId");
                            String userId = data.getString("userId");
                            // The name saved here is what initData restores on the next visit;
                            // sessionId and userId are stored under their own keys.
                            PreferencesHelper.getInstance().putString("username",username);
                            PreferencesHelper.getInstance().putString("password",password);
                            PreferencesHelper.getInstance().putString("sessionId",sessionId);
                            PreferencesHelper.getInstance().putString("userId", userId);
                            // The dialog stays open on this path, because upLoadClient_Id closes
                            // it and finishes the activity.
                            ToastUtils.showToast("恭喜你，登录成功！");
                            //异步上传client_id
                            upLoadClient_Id(userId);
                        } else if(localCode.equals("6")){
                            // Code "6" clears both fields, while code "4" below keeps the name and
                            // clears only the password.
                            et_loginname.setText("");
                            et_loginpassword.setText("");
                            ToastUtils.showToast("用户名或密码错误");
                            dismissDialog();
                        }  else if (localCode.equals("4")) {
                            et_loginpassword.setText("");
                            ToastUtils.showToast("用户名或密码错误");
                            dismissDialog();
                        } else if (localCode.equals("5")) {
                            et_loginpassword.setText("");
                            ToastUtils.showToast("错误大于5次，请使用忘记密码解锁！");
                            dismissDialog();
                        } else if (localCode.equals("-10024")) {
                            et_loginname.setText("");
                            et_loginpassword.setText("");
                            ToastUtils.showToast("非法登陆");
                            dismissDialog();
                        }else if(localCode.equals("7")){
                            et_loginname.setText("");
                            et_loginpassword.setText("");
                            ToastUtils.showToast(message);
                            dismissDialog();
                        } else {
                            ToastUtils.showToast(message);
                            dismissDialog();
                        }
                    }
                } catch (IOException | JSONException e) {
                    // Read failures and malformed JSON both end with the generic errorMsg toast
                    // and a closed dialog.
                    e.printStackTrace();
                    ToastUtils.showToast(ECarApplication.getInstance().getString(R.string.errorMsg));
                    dismissDialog();
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                // Network or stream errors re-enable the button and close the dialog, leaving the
                // typed input in place.
                tv_login.setClickable(true);
                ToastUtils.showToast(ECarApplication.getInstance().getString(R.string.errorMsg));

                dismissDialog();
            }

            @Override
            public void onComplete() {
            }
        });
    }

    //登入
    private void getlogin() {
        // Like getlogin1, but it passes untrimmed text to submitByThreeKeys, takes its toasts from
        // string resources, clears both fields on code "4", and has no branch for "7" or unlisted
        // codes.
        String username = et_loginname.getText().toString();
        String password = et_loginpassword.getText().toString();
        showDialog();
        String timestamp=""+new Date().getTime();
        // The field text is read again for the call, so these arguments match the untrimmed
        // username and password saved on success.
        ApiServiceImpl.getInstance().submitByThreeKeys(et_loginname.getText().toString(), et_loginpassword.getText().toString(),timestamp,new Observer() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
            }

            @Override
            public void onNext(@NonNull Object o) {
                handleResponse((ResponseBody) o);
            }

            public void handleResponse(@NonNull ResponseBody responseBody) {
                tv_login.setClickable(true);
                try {
                    String result = responseBody.string();
                    JSONObject jsonObject = new JSONObject(result);
                    String localCode = jsonObject.getString("code");
                    // An unlisted code matches no branch here, so only the button is restored and
                    // the dialog stays open.
                    if (!"".equals(localCode) && !localCode.isEmpty()) {
                        if (localCode.equals("0")){
                            ToastUtils.showToast("您的账号被冻结！");
                            et_loginpassword.setText("");
                            dismissDialog();
                            return;
                        }else if(localCode.equals("1") || localCode.equals("2")){
                            JSONObject data = new JSONObject(result).getJSONObject("data");
                            String sessionId = data.getString("sessionId");
                            String userId = data.getString("userId");
                            PreferencesHelper.getInstance().putString("username",username);
                            PreferencesHelper.getInstance().putString("password",password);
                            PreferencesHelper.getInstance().putString("sessionId",sessionId);
                            PreferencesHelper.getInstance().putString("userId", userId);
                            ToastUtils.showToast(getString(R.string.toast_login_succeed));
                            //异步上传client_id
                            upLoadClient_Id(userId);
                        } else if(localCode.equals("6")){
                            et_loginname.setText("");
                            et_loginpassword.setText("");
                            ToastUtils.showToast(getString(R.string.toast_login_error));
                            dismissDialog();
                        }  else if (localCode.equals("4")) {
                            et_loginname.setText("");
                            et_loginpassword.setText("");
                            ToastUtils.showToast(getString(R.string.toast_login_error));
                            dismissDialog();
                        } else if (localCode.equals("5")) {
                            et_loginpassword.setText("");
                            ToastUtils.showToast(getString(R.string.toast_login_more5));
                            dismissDialog();
                        } else if (localCode.equals("-10024")) {
                            et_loginname.setText("");
                            et_loginpassword.setText("");
                            ToastUtils.showToast(getString(R.string.toast_login_illegality));
                            dismissDialog();
                        }
                    }
                } catch (IOException | JSONException e) {
                    e.printStackTrace();
                    ToastUtils.showToast(ECarApplication.getInstance().getString(R.string.errorMsg));
                    dismissDialog();
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                tv_login.setClickable(true);
                ToastUtils.showToast(ECarApplication.getInstance().getString(R.string.errorMsg));

                dismissDialog();
            }

            @Override
            public void onComplete() {
            }
        });
    }

    //异步上传client_id
    public void upLoadClient_Id(String userId) {
        //获取clientId
        if (!CheckUtils.isBlank(userId)) {
            // A blank userId skips to the final dismiss and finish; otherwise the id is parsed as
            // an int, and a non-numeric value throws NumberFormatException.
            long userid = Integer.valueOf(userId).intValue();
            // When no client id is cached, AppUtils.uploadClientId is called first, and the cache
            // is read again just after.
            if (CheckUtils.isBlank(PreferencesHelper.getInstance().getString("client_id"))) {
                AppUtils.uploadClientId();
            }

            String clientId = PreferencesHelper.getInstance().getString("client_id");
            if (!CheckUtils.isBlank(clientId)) {
                // The userId and client id are sent together; every outcome of this call closes
                // the dialog and finishes the activity.
                ApiServiceImpl.getInstance().queryByIdAndKey(userid,clientId, new Observer() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                    }

                    @Override
                    public void onNext(@NonNull Object o) {
                        handleResponse((ResponseBody) o);
                    }

                    public void handleResponse(@NonNull ResponseBody responseBody) {
                        try {
                            JSONObject jsonObject = new JSONObject(responseBody.string());
                            String code = jsonObject.getString("code");

                            // Only code "200" counts as success, and it shows nothing; any other
                            // code shows toast_errorMsg.
                            if (code.equals("200")) {
                                //上传成功
                            } else {

                                ToastUtils.showToast(ECarApplication.getInstance().getString(R.string.toast_errorMsg));
                            }


                        } catch (IOException | JSONException e) {
                            e.printStackTrace();
                            ToastUtils.showToast(ECarApplication.getInstance().getString(R.string.errorMsg));
                        }
                        // Dismiss and finish run after the try/catch, so they happen both when
                        // parsing succeeds and when it fails.
                        dismissDialog();
                        finishWithAnimation();
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        ToastUtils.showToast(ECarApplication.getInstance().getString(R.string.toast_errorMsg));

                        dismissDialog();
                        finishWithAnimation();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
                // Returning here keeps the activity open until the upload answers, instead of
                // reaching the immediate finish below.
                return;
            }
        }
        // Reached when userId or the client id is blank, so login still ends with the dialog
        // closed and the screen finished.
        dismissDialog();
        finishWithAnimation();
    }

    /**
     * Flips the password masking: from canSee false it shows plain text with the block icon, and
     * the next tap restores masking with the display icon.
     */
    private void ifcansee() {
        if (!canSee) {
            et_loginpassword.setTransformationMethod(
                    HideReturnsTransformationMethod.getInstance());
            im_loginsee.setBackgroundResource(R.mipmap.block);
            canSee = true;
        } else {
            et_loginpassword.setTransformationMethod(
                    PasswordTransformationMethod.getInstance());
            im_loginsee.setBackgroundResource(R.mipmap.display);
            canSee = false;
        }
    }

}
