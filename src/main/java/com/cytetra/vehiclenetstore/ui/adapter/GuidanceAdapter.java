/*
 * Pages over a fixed list of ready-made views. instantiateItem adds the view at a position and
 * returns that same view as the page key, which isViewFromObject matches by identity.
 */
package com.cytetra.vehiclenetstore.ui.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * 引导页的适配器
 */
public class GuidanceAdapter extends PagerAdapter {
    private List<View> list;

    public GuidanceAdapter(List<View> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // A view can have only one parent, so a view must not appear twice in the list or be
        // attached elsewhere, or addView throws.
        container.addView(list.get(position));
        return list.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
