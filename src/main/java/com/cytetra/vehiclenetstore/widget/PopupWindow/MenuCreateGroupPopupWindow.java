/*
 * Comment popup anchored at the bottom of the window, built from popup_comment with an input box
 * and a send button. Sending copies the text into the static lastComment, broadcasts the action
 * "jason.broadcast.action" and closes the popup. A receiver of that action reads the text from the
 * static field, because the intent carries only the action.
 */
package com.cytetra.vehiclenetstore.widget.PopupWindow;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.sgcc.evs.evshome.R;

/**
 * 评论弹窗：发送时把评论内容放进lastComment，再发广播让HtmlActivity交给网页
 */
public class MenuCreateGroupPopupWindow extends PopupWindow {
    /**
     * The last comment sent. HtmlActivity's receiver passes it to the page's appComment.
     */
    public static String lastComment;
    private EditText et_comment;

    public MenuCreateGroupPopupWindow(final Activity context, String title) {
        super(LayoutInflater.from(context).inflate(R.layout.popup_comment, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        View view = getContentView();
        et_comment = (EditText) view.findViewById(R.id.et_comment);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        setOutsideTouchable(true);
        // ADJUST_RESIZE resizes the popup when the soft keyboard opens, so the input box stays
        // above the keyboard.
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        view.findViewById(R.id.tv_comment_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stored before the broadcast goes out, so a receiver already finds the new text.
                lastComment = et_comment.getText().toString();
                context.sendBroadcast(new Intent("jason.broadcast.action"));
                // The text stays in lastComment after the popup closes until the next send
                // overwrites it.
                dismiss();
            }
        });
    }

    public void show(Activity activity) {
        showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }
}
