/*
 * Launch screen. It goes full-screen with a transparent status bar and, when a "tokenn" extra is
 * present, checks that token with the server and stores the returned session data. Two seconds
 * after onCreate it either opens the location-permission screen or routes to GuidanceActivity
 * (first run or changed version) or MainActivity. The push SDK is initialized during onCreate,
 * while intent-service registration happens after the delay. The same delayed runnable also
 * applies the stored on/off push choice. onActivityResult handles the permission screen's answer,
 * and every finish call adds a fade transition.
 */
package com.cytetra.vehiclenetstore.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.igexin.sdk.PushManager;
import com.cytetra.vehiclenetstore.ECarApplication;
import com.cytetra.vehiclenetstore.getui_push.IntentPushRemindService;
import com.cytetra.vehiclenetstore.getui_push.PushRemindService;
import com.cytetra.vehiclenetstore.network.service.impl.ApiServiceImpl;
import com.cytetra.vehiclenetstore.permissions.PermissionGroups;
import com.cytetra.vehiclenetstore.permissions.PermissionChecker;
import com.cytetra.vehiclenetstore.permissions.PermissionsActivity;
import com.cytetra.vehiclenetstore.ui.base.BaseActivity;
import com.cytetra.vehiclenetstore.util.CheckUtils;
import com.cytetra.vehiclenetstore.util.PreferencesHelper;
import com.cytetra.vehiclenetstore.util.ToastUtils;
import com.cytetra.vehiclenetstore.helper.IntentUtils;
import com.sgcc.evs.evshome.R;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.annotations.NonNull;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 欢迎页面（APP启动引导页）
 */
public class WelcomeActivity extends BaseActivity {
    private static final String TAG = WelcomeActivity.class.getSimpleName();
    /**
     * Created in onCreate before the delayed runnable, which reads it.
     */
    private PermissionChecker mPermissionsChecker; // 权限检查器
    /**
     * Both this and REQUEST_PERMISSION are 0. PermissionsActivity is started with
     * REQUEST_PERMISSION, and onActivityResult compares against that constant.
     */
    private static final int REQUEST_CODE = 0; // 请求码
    public final static String[] PERMISSIONS = new String[]{
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS
    };
    /**
     * Holds the last value read from the "on_off_push" preference by getPushStatus.
     */
    private String onOffPush = "";
    /**
     * Set by isFirst from the PackageManager entry for this app's own package.
     */
    private PackageInfo info = null;
    /**
     * Stored version name last read by isFirst. A blank value means no version has been saved yet.
     */
    String versionName = "";
    // 权限请求码
    private static final int   REQUEST_PERMISSION = 0;


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 去除标题
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 去除状态栏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        Window mWindow = getWindow();
        WindowManager.LayoutParams attributes = mWindow.getAttributes();
        // Only SYSTEM_UI_FLAG_HIDE_NAVIGATION is written into the window attributes here. The
        // decor view's flags are set separately below.
        attributes.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        mWindow.setAttributes(attributes);

        // On API 21 and later, FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is needed for setStatusBarColor
        // to take effect. The two layout flags let content draw behind the now-transparent status
        // bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            mWindow.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            mWindow.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            mWindow.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            mWindow.setStatusBarColor(Color.TRANSPARENT);
        }

        setContentView(R.layout.activity_welcome);
        // Extras can be null on a normal launch. The token request runs only when a bundle exists
        // and contains a non-null "tokenn".
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            String   token = bundle.getString("tokenn");
            if (token != null) {
                // The dialog is dismissed in onError, in the catch block and in each branch for a
                // non-empty code.
                showDialog();
                ApiServiceImpl.getInstance().updateByName(token, new Observer<ResponseBody>() {
                    @Override
                    public void onNext(@NonNull ResponseBody value) {
                        handleResponse(value);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        ToastUtils.showToast(ECarApplication.getInstance().getString(R.string.errorMsg));
                        dismissDialog();
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    public void handleResponse(@NonNull ResponseBody value){

                        try {

                            String responseText = value.string();
                            JSONObject jsonObject = new JSONObject(responseText);
                            String code = jsonObject.getString("code");
                            // "message" is read before branching, so a response without it throws
                            // JSONException and gets the generic error toast, even when the code
                            // is "200".
                            String message = jsonObject.getString("message");
                            if (!"".equals(code) && !code.isEmpty()) {
                                // "201" shows the frozen-account toast. "200" stores sessionId,
                                // the token and userId in preferences. Any other non-empty code
                                // shows the server's message.
                                if (code.equals("201")) {
                                    ToastUtils.showToast("您的账号被冻结！");
                                    dismissDialog();
                                } else if (code.equals("200")) {
                                    ToastUtils.showToast("正常！");
                                    // Re-parses from the saved responseText, since the body itself
                                    // cannot be read twice. The "data" object must hold both
                                    // sessionId and userId, or the catch runs.
                                    JSONObject   data = new JSONObject(responseText).getJSONObject("data");
                                    //分别读取它里面的字段值
                                    String sessionId = data.getString("sessionId");
                                    String userId    = data.getString("userId");
                                    PreferencesHelper.getInstance().putString("sessionId",sessionId);
                                    PreferencesHelper.getInstance().putString("token",token);
                                    PreferencesHelper.getInstance().putString("userId",userId);
                                    dismissDialog();
                                }
                                else {// 205 and any other code
                                    ToastUtils.showToast(message);
                                    dismissDialog();
                                }
                            }


                        }catch (IOException | JSONException e) {
                            e.printStackTrace();
                            ToastUtils.showToast(ECarApplication.getInstance().getString(R.string.errorMsg));
                            dismissDialog();

                        }
                    }
                });
            }
        }
        mPermissionsChecker = new PermissionChecker(this);
        // 延迟2秒后检查权限并跳转
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // 缺少权限时，进入权限配置页面
                if (mPermissionsChecker.hasAnyDenied(PermissionGroups.LOCATION)) {
                    PermissionsActivity.startActivityForResult(getActivity(), REQUEST_PERMISSION,
                            PermissionGroups.LOCATION);
                } else {
                    // isFirst also saves the installed version name, so a second call with the
                    // same version returns false.
                    if(isFirst()){
                        Intent intent = new Intent(getActivity(), GuidanceActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        IntentUtils.safeStartActivity(getActivity(), intent);
                        finish();
                    }else {
                        Intent intent = new Intent(getActivity(), MainActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        IntentUtils.safeStartActivity(getActivity(), intent);
                        finish();
                    }
                }
                // This runs after the routing decision in both branches, including the permission
                // branch. The grant path in onActivityResult registers the service again but does
                // not call getPushStatus.
                PushManager.getInstance().registerPushIntentService(ECarApplication.getInstance(), IntentPushRemindService.class);
                getPushStatus();

            }
        }, 2000);

        // 初始化推送程序
        PushManager.getInstance().initialize(ECarApplication.getInstance(), PushRemindService.class);

    }

    /**
     * 获取推送设置
     */
    private void getPushStatus() {
        // A blank preference or "onpush" turns push on and stores "onpush". "offpush" turns it
        // off. Any other non-blank value leaves push unchanged. Writing back the same value keeps
        // the preference as it was.
        onOffPush = PreferencesHelper.getInstance().getString("on_off_push");
        if (!CheckUtils.isBlank(onOffPush)) {
            if (onOffPush.equals("onpush")) {
                PreferencesHelper.getInstance().putString("on_off_push", "onpush");
                PushManager.getInstance().turnOnPush(getActivity());
            } else if (onOffPush.equals("offpush")) {
                PreferencesHelper.getInstance().putString("on_off_push", "offpush");
                PushManager.getInstance().turnOffPush(getActivity());
            }
        } else {
            PreferencesHelper.getInstance().putString("on_off_push", "onpush");
            PushManager.getInstance().turnOnPush(getActivity());
        }
    }


    /**
     * 判断是否是第一次启动（或版本已更新）
     */
    private boolean isFirst() {
        // Compares the stored version name with the installed one. With nothing stored, it saves
        // the current name and returns true. With A stored and B installed, it saves B and returns
        // true. With equal names it returns false and writes nothing.
        boolean isFirst = false;
        versionName = PreferencesHelper.getInstance().getString("versionName");
        try {
            PackageManager packageManager = getActivity().getPackageManager();
            String packageName = getActivity().getPackageName();
            info = packageManager.getPackageInfo(packageName, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (CheckUtils.isBlank(versionName)) {
            PreferencesHelper.getInstance().putString("versionName", info.versionName);
            isFirst = true;
        } else if (!versionName.equals(info.versionName)) {
            PreferencesHelper.getInstance().putString("versionName", info.versionName);
            isFirst = true;
        } else {
            isFirst = false;
        }
        return isFirst;
    }

    /**
     * 处理回调结果
     *
     * @param requestCode 请求码
     * @param resultCode  结果码
     * @param data        请求结果
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 拒绝时, 关闭页面, 缺少主要权限, 无法运行
        if (requestCode == REQUEST_PERMISSION && resultCode == PermissionsActivity.PERMISSIONS_DENIED) {
            finish();
        } else if (requestCode == REQUEST_PERMISSION && resultCode == PermissionsActivity.PERMISSIONS_GRANTED) {
            // 授权后延迟2秒跳转
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if(isFirst()){
                        Intent intent = new Intent(getActivity(), GuidanceActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        IntentUtils.safeStartActivity(getActivity(), intent);
                        finish();
                    } else {
                        Intent intent = new Intent(getActivity(), MainActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        IntentUtils.safeStartActivity(getActivity(), intent);
                        finish();
                    }
                    PushManager.getInstance().registerPushIntentService(ECarApplication.getInstance(), IntentPushRemindService.class);
                }
            }, 2000);
        } else {
            // 其他结果时关闭页面
            finish();
        }
    }

    /**
     * Every finish call, including the ones after routing away, plays the fade/hold transition.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.fade, R.anim.hold);
    }



    /**
     * super is not called, so the back key does nothing on this screen.
     */
    @Override
    public void onBackPressed() {
        // 屏蔽返回键
    }

    /**
     * The layout is set directly in onCreate, so this hook and initData are left empty.
     */
    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

    @Override
    public Activity getActivity() {
        return this;
    }


}
