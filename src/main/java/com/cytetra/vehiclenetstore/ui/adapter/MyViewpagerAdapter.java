/*
 * Keeps GuidanceAdapter's paging over views and adds titles taken by position from a second list,
 * which must be at least as long as the view list or getPageTitle throws.
 */
package com.cytetra.vehiclenetstore.ui.adapter;

import android.view.View;

import java.util.List;

/**
 * 资讯页卡的适配器：每个分类一个页面，标题就是分类名
 */
public class MyViewpagerAdapter extends GuidanceAdapter {
    private List<String> mTitleList;

    public MyViewpagerAdapter(List<View> mViewList, List<String> mTitleList) {
        super(mViewList);
        this.mTitleList = mTitleList;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitleList.get(position);
    }
}
