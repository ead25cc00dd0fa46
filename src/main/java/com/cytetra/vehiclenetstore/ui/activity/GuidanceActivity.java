/*
 * Shows a four-page full-screen introduction in a ViewPager with a row of dot indicators, and from
 * any page lets the user go on to MainActivity. onCreate requests no title and full screen before
 * setContentView. It then runs initView to find the pager and the dot row, initData to cache the
 * logo bitmap when its file is absent, and initPager to inflate the pages, wire their controls and
 * build the dots. The order matters because initPager uses the pager and dot row that initView
 * found. Page changes re-colour the dots through the tips array.
 */
package com.cytetra.vehiclenetstore.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cytetra.vehiclenetstore.ui.adapter.GuidanceAdapter;
import com.cytetra.vehiclenetstore.ui.base.BaseActivity;
import com.cytetra.vehiclenetstore.util.BitmapUtils;
import com.cytetra.vehiclenetstore.util.CheckUtils;
import com.sgcc.evs.evshome.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class GuidanceActivity extends BaseActivity implements ViewPager.OnPageChangeListener, View.OnClickListener {
    ViewPager viewPager = null;
    List<View> list = null;
    GuidanceAdapter guidanceAdapter = null;
    View view1;
    View view2;
    View view3;
    View view4;
    TextView textView1;
    TextView textView2;
    TextView textView3;
    Button button;
    LinearLayout points = null;

    /**
     * Sized for the four pages that initPager adds. initGuidanceImg indexes it by page number, so
     * more than four pages would overflow it.
     */
    private ImageView[] tips = new ImageView[4];
    private String sdCardDir;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to come before setContentView, or Android rejects the feature
        // request.
        requestWindowFeature(Window.FEATURE_NO_TITLE);//无标题
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);//全屏
        setContentView(R.layout.activity_guidance);
        initView();
        initData();
        initPager();
    }

    @Override
    public void initData() {

        // The cast assumes the logo resource loads as a BitmapDrawable; a drawable of another type
        // would throw ClassCastException.
        Bitmap bitmap = ((BitmapDrawable) context.getResources()
                .getDrawable(R.mipmap.logo)).getBitmap();
        sdCardDir=Environment.getExternalStorageDirectory() + "/" + context.getApplicationInfo().packageName + "/cache/";
        // Looks for ecarlogo.png under the external storage directory, then the package name, then
        // cache/. The save is skipped when that file already exists.
        if (!BitmapUtils.isExistingFile(new File(sdCardDir + "ecarlogo.png"))) {
            BitmapUtils.saveBitmapToCache(bitmap, context);

        }

    }

    // 加载启动的引导页面
    private void initPager() {
        list = new ArrayList<View>();
        view1 = LayoutInflater.from(this).
                inflate(R.layout.item_welcome, null);
        list.add(view1);
        view2 = LayoutInflater.from(this).
                inflate(R.layout.item_welcome2, null);
        list.add(view2);
        view3 = LayoutInflater.from(this).
                inflate(R.layout.item_welcome3, null);
        list.add(view3);
        view4 = LayoutInflater.from(this).
                inflate(R.layout.item_welcome4, null);
        list.add(view4);
        // 初始化控件
        inittext();
        //初始化动态控件
        initGuidanceImg();
        // The adapter receives the pages in list order, so a list index equals both the pager
        // position and the dot index in tips.
        guidanceAdapter = new GuidanceAdapter(list);
        viewPager.setAdapter(guidanceAdapter);
        viewPager.setOnPageChangeListener(this);

    }

    // 注册组件
    private void inittext() {
        // Pages one to three each carry a skip text and the last page a button; all four report to
        // onClick.
        textView1 = (TextView) view1.findViewById(R.id.skipId1);
        textView2 = (TextView) view2.findViewById(R.id.skipId2);
        textView3 = (TextView) view3.findViewById(R.id.skipId3);
        button = (Button) view4.findViewById(R.id.buttonId);
        // 设置监听事件
        textView1.setOnClickListener(this);
        textView2.setOnClickListener(this);
        textView3.setOnClickListener(this);
        button.setOnClickListener(this);
    }

    // 对应控件
    @Override
    public void initView() {
        viewPager = (ViewPager) findViewById(R.id.WelComeId);
        points = (LinearLayout) findViewById(R.id.points);

    }

    // 滑动
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }
    // 滑动了选中的位置
    @Override
    public void onPageSelected(int position) {
        setImageBackground(position);
        // Position 2 is the third of the four pages. Selecting it hides the whole dot row.
        if (position == 2) {
            points.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }


    private void initGuidanceImg() {

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // A single params object with 5 px side margins is passed for every dot added in the loop.
        layoutParams.leftMargin = 5;
        layoutParams.rightMargin = 5;
        // Clearing first keeps the dot count equal to the page count if this method runs again.
        points.removeAllViews();
        for (int i = 0; i < list.size(); i++) {
            ImageView imageView = new ImageView(this);
            imageView.setLayoutParams(new LinearLayout.LayoutParams(7, 7));
            tips[i] = imageView;
            // Dot 0 starts selected because the pager opens on page 0.
            if (i == 0) {
                tips[i].setBackgroundResource(R.drawable.chicked);
            } else {
                tips[i].setBackgroundResource(R.drawable.unchick);
            }
            points.addView(imageView, layoutParams);
        }
    }
    private void setImageBackground(int selectItems) {
        // Marks only the dot at the selected index. For example, selecting page 1 gives tips[1]
        // the chicked background and tips[0], tips[2] and tips[3] the unchick background.
        for (int i = 0; i < tips.length; i++) {
            if (i == selectItems) {
                tips[i].setBackgroundResource(R.drawable.chicked);
            } else {
                tips[i].setBackgroundResource(R.drawable.unchick);
            }
        }
    }

    // 监听事件
    @Override

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.skipId1:
                // Each skip text and the final button take the same path: start MainActivity, then
                // finish, so back does not return to the guide. A click that isClickAllowed
                // rejects does nothing.
                if (!CheckUtils.isClickAllowed()) break;
                startMainActivity(GuidanceActivity.this);
                finish();
                break;
            case R.id.skipId2:
                if (!CheckUtils.isClickAllowed()) break;
                startMainActivity(GuidanceActivity.this);
                finish();
                break;
            case R.id.skipId3:
                if (!CheckUtils.isClickAllowed()) break;
                startMainActivity(GuidanceActivity.this);
                finish();
                break;
            case R.id.buttonId:
                if (!CheckUtils.isClickAllowed()) break;
                startMainActivity(GuidanceActivity.this);
                finish();
                break;
            default:
                break;
        }
    }

    // 跳转
    public static void startMainActivity(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        context.startActivity(intent);
    }


    @Override
    public Activity getActivity() {
        return this;
    }


}
