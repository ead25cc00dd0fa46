/*
 * Drives a registration screen that collects a phone number, SMS code, password and optional
 * invitation code, requests the code and submits the registration through ApiServiceImpl, then
 * returns to LoginNewActivity on success. Taps reach onClick. The code button checks the network
 * and phone number, starts a 60-second countdown and calls getcode1. The register button runs
 * getStr, then isright, which validates the snapshot fields and calls getregistration1 only if
 * every check passes. Each request pairs showDialog with dismissDialog, and disables or re-enables
 * its button, inside its anonymous Observer.
 */
package com.cytetra.vehiclenetstore.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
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

/**
 * Acts as its own click listener for the four tappable views wired in initView; onClick tells them
 * apart by view id.
 */
public class RegistrationActivity extends BaseActivity implements View.OnClickListener{

    private EditText et_regcode;
    private EditText et_regname;
    private EditText et_regpassword;
    private EditText et_regyaoqing;
    private ImageView im_reg_x;
    private ImageView im_regsee;
    private TextView tv_regcode;
    private TextView tv_registration;
    /**
     * Tracks whether the password is shown in plain text. It must agree with the transformation
     * method and icon set in initView and ifcansee.
     */
    private Boolean regcanSee = false;
    /**
     * phonenum, code, password and yaoqingma are set only by getStr, trimmed, on each register
     * tap, and are then read by isright and getregistration1; they do not follow edits made to the
     * fields afterwards.
     */
    private String phonenum;
    private String code;
    private String password;
    private String yaoqingma;
    private ApiServiceImpl impl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registration);
        // initView must run before anything touches the view fields, which stay null until
        // findViewById fills them.
        initView();
        initData();
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void initView() {
        im_reg_x = (ImageView) findViewById(R.id.im_reg_x);
        im_regsee = (ImageView) findViewById(R.id.im_regsee);
        et_regname = (EditText) findViewById(R.id.et_regname);
        et_regcode = (EditText) findViewById(R.id.et_regcode);
        et_regpassword = (EditText) findViewById(R.id.et_regpassword);
        et_regyaoqing = (EditText) findViewById(R.id.et_regyaoqing);
        tv_regcode = (TextView) findViewById(R.id.tv_regcode);
        tv_registration = (TextView) findViewById(R.id.tv_registration);
        // Starts masked, with the display icon and regcanSee=false set together, so the first
        // ifcansee call reveals the password.
        et_regpassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        im_regsee.setBackgroundResource(R.mipmap.display);
        regcanSee = false;
        im_reg_x.setOnClickListener(this);
        im_regsee.setOnClickListener(this);
        tv_regcode.setOnClickListener(this);
        tv_registration.setOnClickListener(this);
    }

    @Override
    public void initData() {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back opens LoginNewActivity and finishes this screen instead of only closing it; false
        // is returned for every key, including back.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            startActivity(new Intent(this, LoginNewActivity.class));
            finishWithAnimation();
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.im_reg_x:
                // Each branch returns without acting when CheckUtils.isClickAllowed reports false.
                if (!CheckUtils.isClickAllowed()) return;
                // The close icon leaves the same way the back key does.
                startActivity(new Intent(this, LoginNewActivity.class));
                finishWithAnimation();
                break;
            case R.id.im_regsee:
                if (!CheckUtils.isClickAllowed()) return;
                ifcansee();
                break;
            case R.id.tv_regcode: {
                if (!CheckUtils.isClickAllowed()) return;
                // Read here only to validate it; getcode1 reads and trims the field again for the
                // request.
                String mobile = et_regname.getText().toString().trim();
                // 联网和手机号校验
                if (NetworkUtils.isWifiError(ECarApplication.getInstance())) {
                    ToastUtils.showToast(ECarApplication.getInstance().getResources().getString(R.string.wifi_error));
                    break;
                } else if (!NetworkUtils.isNetworkConnected(ECarApplication.getInstance())) {
                    ToastUtils.showToast(ECarApplication.getInstance().getResources().getString(R.string.net_check));
                    break;
                }
                // The countdown, 60000 ms with 1000 ms ticks on tv_regcode, is started before
                // getcode1 sends the request, whatever the request's outcome.
                if (!TextUtils.isEmpty(mobile) && PhoneUtils.isValidPhone(mobile)) {
                    new CountDownTimerUtils(tv_regcode, 60000, 1000).start();
                    getcode1();
                } else {
                    ToastUtils.showToast("请输入正确手机号");
                }
                break;
            }
            case R.id.tv_registration:
                if (!CheckUtils.isClickAllowed()) return;
                // getStr must come first, because isright validates only the snapshot fields that
                // getStr fills.
                getStr();
                isright();
                break;
            default:
                break;
        }
    }

    /**
     * Checks run in a fixed order: phone, code, empty password, length, password rule, then
     * network. Only the first failure gets a toast. For example, a valid number with an empty code
     * and an empty password shows only the empty-code toast. Only when every check passes are the
     * button disabled and the request sent.
     */
    private void isright() {
        if (TextUtils.isEmpty(yaoqingma)) {//邀请码可以为空
            // Normalised so that the sign text and the request receive "" rather than null for a
            // missing invitation code.
            yaoqingma = "";
        }
        //为空或不是手机号
        if (TextUtils.isEmpty(phonenum) || !PhoneUtils.isValidPhone(phonenum)) {
            ToastUtils.showToast("请输入正确手机号");
        } else {
            //为空  验证码
            if (TextUtils.isEmpty(code) || "".equals(code)) {
                ToastUtils.showToast("验证码不能为空");
            } else {
                //为空 密码
                if (TextUtils.isEmpty(password) || "".equals(password)) {
                    ToastUtils.showToast("密码不能为空");
                } else {
                    // Length is measured after getStr's trim, so "  abc12 " becomes "abc12",
                    // counts as 5 characters and is rejected.
                    if(password.length() < 6) {
                        ToastUtils.showToast("密码不能小于6位");
                    } else {
                        // Only a password accepted by CheckUtils.isValidPassword reaches the
                        // network checks below.
                        if(CheckUtils.isValidPassword(password)) {
                            // 联网
                            if (NetworkUtils.isWifiError(ECarApplication.getInstance())) {
                                ToastUtils.showToast(ECarApplication.getInstance().getResources().getString(R.string.wifi_error));
                                return;
                            } else if (!NetworkUtils.isNetworkConnected(ECarApplication.getInstance())) {
                                ToastUtils.showToast(ECarApplication.getInstance().getResources().getString(R.string.net_check));
                                return;
                            }
                            // Disabled so a second tap cannot send another request while one is
                            // pending; handleResponse and onError in getregistration1 enable it
                            // again. The early returns above happen before this line, so they
                            // leave the button enabled.
                            tv_registration.setClickable(false);
                            getregistration1();
                        } else {
                            ToastUtils.showToast("密码必须同时包含字母、数字和特殊字符");
                        }
                    }
                }
            }
        }


    }

    /**
     * Overwrites all four snapshot fields on every register tap, so surrounding spaces never reach
     * validation or the request.
     */
    private void getStr() {
        phonenum = et_regname.getText().toString().trim();
        code = et_regcode.getText().toString().trim();
        password = et_regpassword.getText().toString().trim();
        yaoqingma = et_regyaoqing.getText().toString().trim();
    }

    /**
     * 获取验证码
     */
    private void getcode() {
        // Sends the untrimmed field text to queryByName; this showDialog is closed by
        // dismissDialog in handleResponse or onError.
        showDialog();
        ApiServiceImpl.getInstance().queryByName(et_regname.getText().toString(), new Observer() {
            @Override
            public void onSubscribe(@NonNull Disposable disposable) {

            }

            @Override
            public void onNext(@NonNull Object o) {
                // The Observer is raw, so the emitted item is cast to ResponseBody; each
                // handleResponse in this class depends on the service emitting that type.
                handleResponse((ResponseBody) o);
            }

            @Override
            public void onError(@NonNull Throwable e) {
                tv_regcode.setTextColor(getResources().getColor(R.color.colorPrimary));
                tv_regcode.setClickable(true);
                dismissDialog();
                ToastUtils.showToast(ECarApplication.getInstance().getString(R.string.errorMsg));
            }

            @Override
            public void onComplete() {

            }

            // The code button is re-enabled first, so it is usable again whether parsing succeeds
            // or fails. Codes other than 0, 1 and 2 show no toast, but the dialog is still
            // dismissed.
            public void handleResponse(@NonNull ResponseBody responseBody){
                tv_regcode.setTextColor(getResources().getColor(R.color.colorPrimary));
                tv_regcode.setClickable(true);
                try {
                    // string() consumes the body. A missing "code" key makes getString throw
                    // JSONException, which the catch below turns into the generic error toast.
                    JSONObject jsonObject = new JSONObject(responseBody.string());
                    String code = jsonObject.getString("code");
                    if (code.equals("0")) {
                        ToastUtils.showToast("验证失败");
                    } else if (code.equals("1")) {
                        ToastUtils.showToast("验证成功");
                    } else if (code.equals("2")) {
                        ToastUtils.showToast("用户名或验证码错误！");
                    }
                } catch (IOException | JSONException e) {
                    e.printStackTrace();
                    ToastUtils.showToast(ECarApplication.getInstance().getString(R.string.errorMsg));
                }
                dismissDialog();
            }
        });
    }

    /**
     * 获取验证码
     */
    private void getcode1() {
        // Read from the field again and trimmed, like the number checked on click.
        String onlyMobile = et_regname.getText().toString().trim();
        // encryptFlag and timestamp are built once here and go both into signText and, for
        // timestamp, into a separate argument, so the two carry the same value.
        int encryptFlag = 1;
        String timestamp = new Date().getTime() + "";
        String type = "1";
        // Example: "mobile=13800000000&encryptFlag=1&timestamp=1700000000000". type is passed
        // separately and is not part of this text.
        String signText = "mobile=" + onlyMobile + "&encryptFlag=" + encryptFlag +
                "&timestamp=" + timestamp;
        // Shown only after the sign text is built; handleResponse or onError dismisses it.
        showDialog();
        ApiServiceImpl.getInstance().queryByFourKeys(
                signText, timestamp, type, onlyMobile, new Observer() {
            @Override
            public void onSubscribe(@NonNull Disposable disposable) {

            }

            @Override
            public void onNext(@NonNull Object o) {
                handleResponse((ResponseBody) o);
            }

            @Override
            public void onError(@NonNull Throwable e) {
                // On any failure, the code button gets back its color and clickability and the
                // dialog closes before the generic error toast.
                tv_regcode.setTextColor(getResources().getColor(R.color.colorPrimary));
                tv_regcode.setClickable(true);
                dismissDialog();
                ToastUtils.showToast(ECarApplication.getInstance().getString(R.string.errorMsg));
            }

            @Override
            public void onComplete() {

            }

            // Handles the same codes as getcode's handler plus two more: -10024, and -10, whose
            // toast says sends must be at least one minute apart. Any other code shows nothing.
            public void handleResponse(@NonNull ResponseBody responseBody){
                tv_regcode.setTextColor(getResources().getColor(R.color.colorPrimary));
                tv_regcode.setClickable(true);
                try {
                    JSONObject jsonObject = new JSONObject(responseBody.string());
                    String code = jsonObject.getString("code");
                    if (code.equals("0")) {
                        ToastUtils.showToast("验证失败");
                    } else if (code.equals("1")) {
                        ToastUtils.showToast("验证成功");
                    } else if (code.equals("2")) {
                        ToastUtils.showToast("用户名或验证码错误！");
                    } else if (code.equals("-10024")) {
                        ToastUtils.showToast("非法登陆");
                    } else if (code.equals("-10")) {
                        ToastUtils.showToast("连续发送验证码间隔至少1分钟");
                    }
                } catch (IOException | JSONException e) {
                    e.printStackTrace();
                    ToastUtils.showToast(ECarApplication.getInstance().getString(R.string.errorMsg));
                }
                dismissDialog();
            }
        });
    }

    /**
     * 明文和暗文
     */
    private void ifcansee() {
        // HideReturnsTransformationMethod shows the text plainly. The block icon marks the visible
        // state and the display icon the masked one, matching initView's initial state.
        if (!regcanSee) {
            et_regpassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            im_regsee.setBackgroundResource(R.mipmap.block);
            regcanSee = true;
        } else {
            et_regpassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            im_regsee.setBackgroundResource(R.mipmap.display);
            regcanSee = false;
        }
    }

    /**
     * 注册
     */
    private void getregistration() {
        showDialog();
        // Phone, code and password are read untrimmed from the fields here, while the invitation
        // value comes from yaoqingma as set by getStr and isright.
        ApiServiceImpl.getInstance().updateByFourKeys(et_regname.getText().toString(),
                et_regcode.getText().toString(),et_regpassword.getText().toString(),
                yaoqingma,new Observer() {
                    @Override
                    public void onSubscribe(@NonNull Disposable disposable) {

                    }

                    @Override
                    public void onNext(@NonNull Object o) {
                        handleResponse((ResponseBody) o);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        tv_registration.setClickable(true);
                        dismissDialog();
                        ToastUtils.showToast(ECarApplication.getInstance().getString(R.string.errorMsg));
                    }

                    @Override
                    public void onComplete() {

                    }

                    public void handleResponse(@NonNull ResponseBody responseBody){
                        tv_registration.setClickable(true);
                        try {
                            JSONObject jsonObject = new JSONObject(responseBody.string());
                            String code = jsonObject.getString("code");
                            // Code 0 means success: the login screen is opened and this one
                            // finished. Codes 1 and 2 show the same username-or-code error.
                            if (code.equals("0")) {
                                ToastUtils.showToast("恭喜你，注册成功！");
                                startActivity(new Intent(RegistrationActivity.this, LoginNewActivity.class));
                                finishWithAnimation();
                            } else if (code.equals("1")) {
                                ToastUtils.showToast("用户名或验证码错误！");
                            }else if (code.equals("2")) {
                                ToastUtils.showToast("用户名或验证码错误！");
                            }
                        } catch (IOException | JSONException e) {
                            e.printStackTrace();
                            ToastUtils.showToast(ECarApplication.getInstance().getString(R.string.errorMsg));

                        }
                        dismissDialog();
                    }
                });
    }

    /**
     * 新注册
     */
    private void getregistration1() {
        // The dialog is shown before the request is built; both handleResponse and onError end by
        // dismissing it.
        showDialog();
        String mobile;
        String code;
        String password;
        String invitationCustId;
        int encryptFlag = 1;
        String timestamp = new Date().getTime() + "";
        String type = "1";
        // All four come from the values trimmed in getStr.
        mobile = this.phonenum;
        code = this.code;
        password = this.password;
        invitationCustId = this.yaoqingma;
        // Example with no invitation code:
        // "mobile=13800000000&code=1234&password=abc12!&custId=&encryptFlag=1&timestamp=1700000000000".
        String signText = "mobile=" + mobile + "&code=" + code + "&password=" + password +
                "&custId=" + invitationCustId + "&encryptFlag=" + encryptFlag + "&timestamp=" + timestamp;
        // Each value is sent both inside signText and as its own argument; invitationCustId may be
        // "" after isright's normalisation.
        ApiServiceImpl.getInstance().querySevenKeys(signText, timestamp, type, mobile, code, password,
                invitationCustId, new Observer() {
                    @Override
                    public void onSubscribe(@NonNull Disposable disposable) {

                    }

                    @Override
                    public void onNext(@NonNull Object o) {
                        handleResponse((ResponseBody) o);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        tv_registration.setClickable(true);
                        dismissDialog();
                        ToastUtils.showToast(ECarApplication.getInstance().getString(R.string.errorMsg));
                    }

                    @Override
                    public void onComplete() {

                    }

                    public void handleResponse(@NonNull ResponseBody responseBody){
                        // Re-enabling first means a server rejection or a parse failure leaves the
                        // register button usable again.
                        tv_registration.setClickable(true);
                        try {
                            JSONObject jsonObject = new JSONObject(responseBody.string());
                            String code = jsonObject.getString("code");
                            // optString gives "" when "message" is absent, so the status is still
                            // handled.
                            String message = jsonObject.optString("message");
                            // Only code 0 leaves the screen, and only code 3 shows the server's
                            // own message; codes not listed show no toast.
                            if (code.equals("0")) {
                                ToastUtils.showToast("恭喜你，注册成功！");
                                startActivity(new Intent(RegistrationActivity.this, LoginNewActivity.class));
                                finishWithAnimation();
                            } else if (code.equals("1")) {
                                ToastUtils.showToast("用户名或验证码错误！");
                            }else if (code.equals("2")) {
                                ToastUtils.showToast("对不起，验证码错误");
                            }else if (code.equals("3")) {
                                ToastUtils.showToast(message);
                            } else if (code.equals("-10024")) {
                                ToastUtils.showToast("非法登陆");
                            }
                        } catch (IOException | JSONException e) {
                            e.printStackTrace();
                            ToastUtils.showToast(ECarApplication.getInstance().getString(R.string.errorMsg));
                        }
                        // Runs on every path through this method, including after the success
                        // branch has already started LoginNewActivity and called
                        // finishWithAnimation.
                        dismissDialog();
                    }
                });
    }
}
