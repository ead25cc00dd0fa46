/*
 * Lets a user who arrives with a phone number and verification code in the "num" and "code" intent
 * extras choose a new password. initView masks both password fields and routes every tap to
 * onClick. initData reads the two extras. onClick validates the input and the network, then
 * getreset1 sends a signed reset request. Its response handler either opens LoginNewActivity or
 * keeps the user here with a toast. The submit button stays unclickable while a request is in
 * flight and is re-enabled by the response or error callback.
 */
package com.cytetra.vehiclenetstore.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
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
import com.cytetra.vehiclenetstore.util.NetworkUtils;
import com.cytetra.vehiclenetstore.util.CheckUtils;
import com.cytetra.vehiclenetstore.util.ToastUtils;
import com.sgcc.evs.evshome.R;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.annotations.NonNull;

import java.io.IOException;
import java.util.Date;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class ResetPasswordActivity extends BaseActivity implements View.OnClickListener {
    private ImageView left_title, im_resetsee, im_resetsee2;
    private TextView tv_title, tv_resetgo;
    private EditText et_resetpassword, et_resetpassword2;
    /**
     * Visibility flags for the two password fields: false means the text is masked. ifcansee and
     * ifcansee2 flip them together with the transformation method and the eye icon.
     */
    private Boolean regcanSee = false,regcanSee2 = false;
    /**
     * Filled from the launching intent in initData. They stay null when the extras are missing,
     * and onClick rejects that case before any request is sent.
     */
    private String mobile,code;
    private ApiServiceImpl impl;

    /**
     * Views are bound before the extras are read, and both happen before any click can be
     * delivered.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_password);
        initView();
        initData();
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void initView() {
        et_resetpassword = (EditText) findViewById(R.id.et_resetpassword);
        et_resetpassword2 = (EditText) findViewById(R.id.et_resetpassword2);
        im_resetsee = (ImageView) findViewById(R.id.im_resetsee);
        im_resetsee2 = (ImageView) findViewById(R.id.im_resetsee2);
        tv_resetgo = (TextView) findViewById(R.id.tv_resetgo);
        left_title = (ImageView) findViewById(R.id.common_title_left);
        tv_title = (TextView) findViewById(R.id.common_title_title);
        left_title.setImageResource(R.mipmap.back);
        tv_title.setText("重置密码");
        tv_title.setTextColor(Color.BLACK);
        // Both fields start masked, with the "display" icon and a false flag, so the first tap on
        // either eye icon reveals its text.
        et_resetpassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        im_resetsee.setBackgroundResource(R.mipmap.display);
        regcanSee = false;
       et_resetpassword2.setTransformationMethod(PasswordTransformationMethod.getInstance());
        im_resetsee2.setBackgroundResource(R.mipmap.display);
        regcanSee2 = false;
        left_title.setOnClickListener(this);
        im_resetsee.setOnClickListener(this);
        im_resetsee2.setOnClickListener(this);
        tv_resetgo.setOnClickListener(this);
    }

    @Override
    public void initData() {
       Intent intent = getIntent();
        mobile = intent.getStringExtra("num");
        code = intent.getStringExtra("code");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key reopens GetbackPasswordActivity and closes this screen, like the title
        // arrow. super.onKeyDown is never called, so the activity's default key handling is
        // bypassed for every key.
        if(keyCode == KeyEvent.KEYCODE_BACK ){
         startActivity(new Intent(ResetPasswordActivity.this,GetbackPasswordActivity.class));
            finishWithAnimation();
        }
        return false;
}

    @Override
    public void onClick(View view) {
        // Each branch first asks CheckUtils.isClickAllowed and ignores the tap when it returns
        // false.
        switch (view.getId()) {
            case R.id.common_title_left:
                if (!CheckUtils.isClickAllowed()) return;
              startActivity(new Intent(ResetPasswordActivity.this,GetbackPasswordActivity.class));
            finishWithAnimation();//返回
                break;
            case R.id.im_resetsee:
                if (!CheckUtils.isClickAllowed()) return;
                //显示密码
                ifcansee();
                break;
            case R.id.im_resetsee2:
                if (!CheckUtils.isClickAllowed()) return;
                //显示密码2
                ifcansee2();
                break;
            case R.id.tv_resetgo:
                if (!CheckUtils.isClickAllowed()) return;
                //重置密码
                String gopassword1= et_resetpassword.getText().toString().trim();
                String gopassword2= et_resetpassword2.getText().toString().trim();

                // Checks run in a fixed order: mobile, code, both entries non-empty, both at least
                // 6 characters, equal, then CheckUtils.isValidPassword. The first failure shows a
                // toast and stops. For example, "abc12" typed twice fails the length check (5 < 6)
                // before equality is compared.
                if (TextUtils.isEmpty(mobile)||"".equals(mobile)) {
                    ToastUtils.showToast("手机号不能为空");
                    break;
                }
                if (TextUtils.isEmpty(code)||"".equals(code)) {
                    ToastUtils.showToast("验证码不能为空");
                    break;
                }

                if(TextUtils.isEmpty(gopassword2)||TextUtils.isEmpty(gopassword1)||"".equals(gopassword2)||"".equals(gopassword1)){
                    ToastUtils.showToast("密码或重复密码不能为空");
                    return;
                }
                if(gopassword1.length()<6||gopassword2.length()<6){
                    ToastUtils.showToast("密码或重复密码不能小于6位");
                    return;
                }
                if(!gopassword2.equals(gopassword1)){
                    ToastUtils.showToast("密码和重复密码不一致");
                    return;
                }
                // Only a password accepted by CheckUtils.isValidPassword reaches the network
                // checks. Wi-Fi restriction is tested before general availability, so each case
                // gets its own message.
                if(CheckUtils.isValidPassword(gopassword1)) {
                    if (NetworkUtils.isWifiRestricted(ECarApplication.getInstance())) {
                        ToastUtils.showToast(ECarApplication.getInstance().getResources().getString(R.string.wifi_error));
                        return;
                    }
                    if (!NetworkUtils.isNetworkAvailable(ECarApplication.getInstance())) {
                        ToastUtils.showToast(ECarApplication.getInstance().getResources().getString(R.string.net_check));
                        return;
                    }
                    // Disabling the button blocks a second submission. getreset1's response
                    // handler and its onError each set it clickable again.
                    tv_resetgo.setClickable(false);
                    getreset1();
                }
                else {ToastUtils.showToast("密码必须同时包含字母、数字和特殊字符");}
                break;
        }
    }

    /**
     * Sends the mobile and the untrimmed first-field text through updateByNameAndKey. Codes other
     * than "0" and "1" produce no toast, but the dialog is still dismissed.
     */
    private void getreset() {
        showDialog();
        ApiServiceImpl.getInstance().updateByNameAndKey(mobile,et_resetpassword.getText().toString(), new Observer<ResponseBody>() {

            @Override
            public void onNext(@NonNull ResponseBody value) {
                handleResponse(value);
            }

            @Override
            public void onError(@NonNull Throwable e) {
                tv_resetgo.setClickable(true);
                dismissDialog();
                ToastUtils.showToast(ECarApplication.getInstance().getString(R.string.errorMsg));

            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }


            public void handleResponse(@NonNull ResponseBody value){
                tv_resetgo.setClickable(true);
                try {
                    // ResponseBody.string() consumes the body, so it is read once and parsed from
                    // that string.
                    JSONObject jsonObject = new JSONObject(value.string());
                    String code = jsonObject.getString("code");
                    if (code.equals("0")) {
                        ToastUtils.showToast("修改密码失败！");

                    } else if (code.equals("1")) {
                        ToastUtils.showToast("已成功修改密码");
                        startActivity(new Intent(ResetPasswordActivity.this,LoginNewActivity.class));
                        finishWithAnimation();
                    }
                } catch (IOException | JSONException e) {
                    e.printStackTrace();
                    ToastUtils.showToast(ECarApplication.getInstance().getString(R.string.errorMsg));
                }
                dismissDialog();
            }
        });

    }

    //重置2
    private void getreset1() {
        // Builds the sign text from the mobile, the trimmed new password, the flag 1 and the
        // timestamp. It passes that text together with the timestamp, "1", the mobile and the
        // password to updateByFiveKeys. For mobile m, password p and timestamp T, the text is
        // "mobile=m&newPassword=p&encryptFlag=1&timestamp=T".
        showDialog();
        ApiServiceImpl impl = ApiServiceImpl.getInstance();
        String newpassword = et_resetpassword.getText().toString().trim();
        //新密码
        String timestamp = new Date().getTime() + "";
        //时间戳
        String  signText = "mobile="+mobile+"&newPassword="+newpassword+"&encryptFlag=1&timestamp="+timestamp;
        impl.updateByFiveKeys(signText,timestamp,"1",mobile,newpassword, new Observer<ResponseBody>() {

            @Override
            public void onNext(@NonNull ResponseBody value) {
                handleResponse(value);
            }

            @Override
            public void onError(@NonNull Throwable e) {
                // On a transport error the button is re-enabled and the dialog closed before the
                // generic error toast, so the user can retry.
                tv_resetgo.setClickable(true);
                dismissDialog();
                ToastUtils.showToast(ECarApplication.getInstance().getString(R.string.errorMsg));

            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }


            // Code "1" opens LoginNewActivity and finishes this screen. "0", "-10024" and any
            // other code show a toast and leave the user here. A body that is not JSON or has no
            // "code" key throws and lands in the catch with the generic error. The dialog is
            // dismissed after all of these. The local code hides the field of the same name.
            public void handleResponse(@NonNull ResponseBody value){
                tv_resetgo.setClickable(true);
                try {
                    JSONObject jsonObject = new JSONObject(value.string());
                    String code = jsonObject.getString("code");
                    if (code.equals("0")) {
                        ToastUtils.showToast("修改密码失败！");

                    } else if (code.equals("1")) {
                        ToastUtils.showToast("已成功修改密码");
                        startActivity(new Intent(ResetPasswordActivity.this,LoginNewActivity.class));
                        finishWithAnimation();
                    }else if(code.equals("-10024")) {
                        ToastUtils.showToast("非法登陆");
                    } else {
                        ToastUtils.showToast("修改密码失败！");
                    }
                } catch (IOException | JSONException e) {
                    e.printStackTrace();
                    ToastUtils.showToast(ECarApplication.getInstance().getString(R.string.errorMsg));
                }
                dismissDialog();
            }
        });

    }
    //显示密码2
    private void ifcansee2() {
        // HideReturnsTransformationMethod shows the text plainly. The icon switches to "block"
        // while the text is revealed and back to "display" while it is masked.
        if (regcanSee2 == false){
            et_resetpassword2.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            im_resetsee2.setBackgroundResource(R.mipmap.block);
            regcanSee2 = true;
        } else {
            et_resetpassword2.setTransformationMethod(PasswordTransformationMethod.getInstance());
            im_resetsee2.setBackgroundResource(R.mipmap.display);
            regcanSee2 = false;
        }
    }
    //显示密码
    private void ifcansee() {
        // Same toggle as ifcansee2, applied to the first password field with its own flag and
        // icon.
        if (regcanSee == false){
            et_resetpassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            im_resetsee.setBackgroundResource(R.mipmap.block);
            regcanSee = true;
        } else {
            et_resetpassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            im_resetsee.setBackgroundResource(R.mipmap.display);
            regcanSee = false;
        }
    }
}
