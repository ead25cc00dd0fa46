/*
 * Common base for screens. It stores the activity as context in onCreate and records itself in
 * ECarApplication.baseActivity on every resume. It also owns one lazily created, non-cancelable
 * loading dialog that showDialog and dismissDialog reuse, with this activity as the dialog's key
 * listener. The open and finish helpers pair each navigation call with a fixed transition.
 */
package com.cytetra.vehiclenetstore.ui.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;

import com.cytetra.vehiclenetstore.ECarApplication;
import com.sgcc.evs.evshome.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 页面基类。子类在 onCreate 里自己 setContentView 并调用 initView、initData。
 */
public abstract class BaseActivity extends AppCompatActivity implements DialogInterface.OnKeyListener {

    protected Context context;

    /** JsBridge 在本页面用过的线程 key */
    public List<String> threadNameList = new ArrayList<>();

    /** 加载框 */
    private ProgressDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set after super.onCreate, so subclasses can use context from their own onCreate onward.
        context = this;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Set on every resume, so the field points at whichever screen resumed most recently.
        ECarApplication.baseActivity = this;
    }

    public abstract void initView();

    public abstract void initData();

    public abstract Activity getActivity();

    /**
     * 显示加载框
     */
    public void showDialog() {
        // Skips the dialog while finishing, so it is not attached to a window that is going away.
        if (isFinishing()) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
            loadingDialog.setMessage("加载中...");
            // Because Back cannot cancel the dialog, Back handling depends on onKey below.
            loadingDialog.setCancelable(false);
            loadingDialog.setOnKeyListener(this);
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    /**
     * 关闭加载框
     */
    public void dismissDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * 加载框显示时按返回键只关闭加载框
     */
    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Only the key release closes the dialog. The press falls through and, since the dialog is
        // not cancelable, does nothing.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            dismissDialog();
            return true;
        }
        return false;
    }

    /**
     * 带动画打开页面（前进）
     */
    public void openActivityWithAnimation(Class<?> cls) {
        startActivity(new Intent(this, cls));
        // overridePendingTransition must come right after startActivity or finish to apply to that
        // transition.
        overridePendingTransition(R.anim.web_in, R.anim.web_out);
    }

    /**
     * 带动画关闭页面（返回）
     */
    public void finishWithAnimation() {
        finish();
        overridePendingTransition(R.anim.web_in2, R.anim.web_out2);
    }

    /**
     * 带动画关闭页面，方向与 finishWithAnimation 相反（跟随前进）
     */
    public void finishWithAnimationRight() {
        finish();
        overridePendingTransition(R.anim.web_in, R.anim.web_out);
    }

    @Override
    protected void onDestroy() {
        // Dismissed before super.onDestroy, so the dialog is not left attached to the destroyed
        // window.
        dismissDialog();
        super.onDestroy();
    }
}
