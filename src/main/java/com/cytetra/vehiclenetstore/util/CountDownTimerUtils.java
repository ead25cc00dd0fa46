/*
 * Countdown for a send-code button. Each tick makes the TextView unclickable, turns it grey and
 * shows the remaining whole seconds. The finish restores the original colours, shows a retry text
 * and makes the view clickable again.
 */
package com.cytetra.vehiclenetstore.util;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * 获取验证码按钮的倒计时：倒计时中不可点、显示剩余秒数，结束后恢复。
 */
public class CountDownTimerUtils extends CountDownTimer {

    private final TextView textView;
    private final ColorStateList textColors;

    public CountDownTimerUtils(TextView textView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.textView = textView;
        // Captured at construction, so the timer must be built while the view still has its normal
        // colours.
        this.textColors = textView.getTextColors();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        textView.setClickable(false);
        textView.setTextColor(Color.GRAY);
        // Integer division truncates: with 59,600 ms left, the view shows 59秒后重新获取.
        textView.setText(millisUntilFinished / 1000 + "秒后重新获取");
    }

    @Override
    public void onFinish() {
        textView.setText("重新获取验证码");
        textView.setTextColor(textColors);
        textView.setClickable(true);
    }
}
