/*
 * Share popup shown at the bottom of the window. The constructor inflates popup_share, stores the
 * page's title, text, link and image, and routes the five platform buttons to onClick. onClick
 * maps the pressed button to a ShareSDK platform name and builds web-page share parameters from
 * the stored fields. It lets the opening activity receive the outcome when that activity
 * implements PlatformActionListener, starts the share and closes the popup.
 */
package com.cytetra.vehiclenetstore.widget.PopupWindow;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.sgcc.evs.evshome.R;

/**
 * 分享弹窗：点击平台按钮把当前网页分享出去
 */
public class MenuCreateFenxiangPopupWindow extends PopupWindow implements View.OnClickListener {
    /**
     * Kept so that onClick can check whether the activity listens for share results.
     */
    private Activity context;
    private String title;
    private String text;
    private String url;
    private String img;

    /**
     * type is the platform the page last asked for; the user picks one here instead.
     */
    public MenuCreateFenxiangPopupWindow(Activity context, String type, String title, String text, String url, String img) {
        // MATCH_PARENT width and WRAP_CONTENT height make a full-width panel as tall as its
        // layout; the final true makes it focusable, so the back key closes it.
        super(LayoutInflater.from(context).inflate(R.layout.popup_share, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        this.context = context;
        this.title = title;
        this.text = text;
        this.url = url;
        this.img = img;
        // With a background set, setOutsideTouchable lets a touch outside the panel close it; the
        // white also fills the panel.
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        setOutsideTouchable(true);
        View view = getContentView();
        view.findViewById(R.id.btn_share_wechat).setOnClickListener(this);
        view.findViewById(R.id.btn_share_moments).setOnClickListener(this);
        view.findViewById(R.id.btn_share_sina).setOnClickListener(this);
        view.findViewById(R.id.btn_share_qq).setOnClickListener(this);
        view.findViewById(R.id.btn_share_qzone).setOnClickListener(this);
    }

    public void show(Activity activity) {
        // Anchored on the decor view, so Gravity.BOTTOM with zero offsets places it at the bottom
        // edge of the whole window.
        showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void onClick(View v) {
        // Each of the five buttons set up in the constructor assigns a name below; it stays null
        // only for any other view id.
        String name = null;
        switch (v.getId()) {
            case R.id.btn_share_wechat:
                name = Wechat.NAME;
                break;
            case R.id.btn_share_moments:
                name = WechatMoments.NAME;
                break;
            case R.id.btn_share_sina:
                name = SinaWeibo.NAME;
                break;
            case R.id.btn_share_qq:
                name = QQ.NAME;
                break;
            case R.id.btn_share_qzone:
                name = QZone.NAME;
                break;
        }
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setTitle(title);
        sp.setText(text);
        // SHARE_WEBPAGE sends a link card built from the title, text, image and link rather than
        // plain text.
        sp.setShareType(Platform.SHARE_WEBPAGE);
        sp.setImageUrl(img);
        // WeChat and Weibo read the link from url, QQ and QZone from titleUrl.
        sp.setUrl(url);
        sp.setTitleUrl(url);
        Platform platform = ShareSDK.getPlatform(name);
        // HtmlActivity hears the outcome and passes it on to the page.
        if (context instanceof PlatformActionListener) {
            platform.setPlatformActionListener((PlatformActionListener) context);
        }
        // The popup closes right after the share starts; any result reaches the listener set
        // above, not this window.
        platform.share(sp);
        dismiss();
    }
}
