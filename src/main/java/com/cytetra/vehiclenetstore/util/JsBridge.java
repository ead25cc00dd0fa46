/*
 * Receives calls from a web page's JavaScript and runs each one on a pooled thread through
 * runThread, which also records the thread key in the base activity's threadNameList. jsMethod
 * checks the network and makes sure a push client id is stored under "client_id". It then reads
 * user_id from the JSON and sends it with that id to queryByIdAndKey, showing a toast when the
 * reply's code is not "200" or the reply cannot be read. pushMethod stores the chosen state under
 * "on_off_push" and switches push on or off. PreferencesHelper's instance must be set before
 * either method runs.
 */
package com.cytetra.vehiclenetstore.util;

import android.os.Handler;
import android.util.Log;
import android.webkit.JavascriptInterface;

import com.igexin.sdk.PushManager;
import com.cytetra.vehiclenetstore.ECarApplication;
import com.cytetra.vehiclenetstore.network.service.impl.ApiServiceImpl;
import com.cytetra.vehiclenetstore.thread.ThreadPoolManager;
import com.sgcc.evs.evshome.R;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class JsBridge {
    private String TAG = JsBridge.class.getSimpleName();
    private ApiServiceImpl apiService = null;

    /**
     * h5向java传递用户id的方法
     * @param userJson
     */
    @JavascriptInterface
    public void jsMethod(String userJson) {
        // userJson is a JSON string carrying a "user_id" field, not a bare id.
        runThread("jsMethod", () -> {
            Log.d(TAG, "js返回结果线程下:"+userJson);

            // A Wi-Fi error is checked before general connectivity; either case shows its own
            // toast and sends no request.
            if (NetworkUtils.hasWifiError(ECarApplication.getInstance())) {
                ToastUtils.show(ECarApplication.getInstance().getResources().getString(R.string.wifi_error));
            } else if (!NetworkUtils.isNetworkConnected(ECarApplication.getInstance())) {
                ToastUtils.show(ECarApplication.getInstance().getResources().getString(R.string.net_check));
            } else {
                //getui
                if (CheckUtils.isBlank(PreferencesHelper.getInstance().getString("client_id"))) {
                    // If the freshly fetched id is still blank, the push_key check below skips the
                    // request.
                    getClientId();
                }
                try {
                    JSONObject jsonObject = new JSONObject(userJson);
                    // A missing field throws JSONException and a non-numeric id throws
                    // NumberFormatException; both are only printed by the catch below, with no
                    // toast.
                    String user = jsonObject.getString("user_id");
                    // user_id must be a decimal that fits in a long.
                    long userid = Long.valueOf(user);
                    // Read again after getClientId so that an id stored a moment ago is used.
                    String push_key = PreferencesHelper.getInstance().getString("client_id");
                    if (!CheckUtils.isBlank(push_key)) {
                        if (apiService == null) {

                        }
                        Log.d(TAG, "js返回结果线程下:=======" + user + "=========" + push_key);
                        // The Observer is raw, so onNext casts each emitted value to ResponseBody;
                        // any other type would throw ClassCastException.
                        ApiServiceImpl.getInstance().queryByIdAndKey(userid, push_key, new Observer() {

                            @Override
                            public void onSubscribe(@NonNull Disposable d) {
                                Log.d(TAG, "onSubscribe===========" + d);

                            }

                            @Override
                            public void onNext(@NonNull Object value) {

                                handleResponse((ResponseBody) value);
                            }

                            public void handleResponse(@NonNull ResponseBody value) {

                                try {
                                    // 响应体只能读取一次
                                    String json = value.string();
                                    Log.d(TAG, "onNext===========" + json);
                                    JSONObject jsonObject = new JSONObject(json);
                                    // Any code other than "200" shows toast_errorMsg; a "200"
                                    // reply shows nothing.
                                    String code = jsonObject.getString("code");
                                    if (!code.equals("200")) {
                                        ToastUtils.show(ECarApplication.getInstance().getString(R.string.toast_errorMsg));
                                    }
                                } catch (IOException | JSONException e) {
                                    e.printStackTrace();
                                    // Read or parse failures show errorMsg, a different message
                                    // from the one for non-200 replies and onError.
                                    ToastUtils.show(ECarApplication.getInstance().getString(R.string.errorMsg));
                                }
                            }

                            @Override
                            public void onError(@NonNull Throwable e) {
                                ToastUtils.show(ECarApplication.getInstance().getString(R.string.toast_errorMsg));
                                Log.d(TAG, "onError===========" + e.getMessage());

                            }

                            @Override
                            public void onComplete() {
                                Log.d(TAG, "onComplete===========");

                            }
                        });
                    }
                } catch (JSONException | NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 获取client_id
     */
    private void getClientId() {
        String client_id = PushManager.getInstance().getClientid(ECarApplication.getInstance());
        Log.d(TAG + "client_id==========", client_id + "");
        PreferencesHelper.getInstance().putString("client_id", client_id);
    }

    @JavascriptInterface
    public void pushMethod(String offon) {
        runThread("pushMethod", () -> {
            Log.e(TAG, "run: ================pushMethod" + offon);
            // Only the exact strings "onpush" and "offpush" act; any other value is ignored and
            // nothing is stored, and a null value throws on the pool thread.
            if (offon.equals("onpush")) {
                PreferencesHelper.getInstance().putString("on_off_push", offon);
                //开启个推
                PushManager.getInstance().turnOnPush(ECarApplication.getInstance());
            } else if (offon.equals("offpush")) {
                PreferencesHelper.getInstance().putString("on_off_push", offon);
                //关闭个推
                PushManager.getInstance().turnOffPush(ECarApplication.getInstance());
            }
        });
    }

    /**
     * 线程池 (只需要传递name)
     *
     * @param threadName
     * @param runnable
     * @return
     */
    private Handler runThread(String threadName, Runnable runnable) {
        // When execute returns null, this is logged, null is returned and the key is not recorded.
        String threadKey = ThreadKeyUtils.toThreadKey(threadName);
        Handler handler = ThreadPoolManager.getInstance().execute(threadKey, runnable);
        if (handler == null) {
            Log.e(TAG, "runThread handler == null >> return null;");
            return null;
        }
        //避免重复
        if (!ECarApplication.baseActivity.threadNameList.contains(threadKey)) {
            ECarApplication.baseActivity.threadNameList.add(threadKey);
        }
        return handler;
    }
}
