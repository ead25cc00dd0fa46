/*
 * ViewPager whose finger swiping can be switched off through setIsCanScroll. With swiping off,
 * both touch overrides return false without calling the pager's own handling.
 */
package com.cytetra.vehiclenetstore.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 可以禁止左右滑动的ViewPager
 */
public class CostomViewPager extends ViewPager {
    private boolean isCanScroll = true;

    public CostomViewPager(Context context) {
        super(context);
    }

    public CostomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 是否可以滑动; setCurrentItem works either way.
     */
    public void setIsCanScroll(boolean isCanScroll) {
        this.isCanScroll = isCanScroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The && short-circuits, so with swiping off the pager never intercepts and child views
        // keep their touches.
        return isCanScroll && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false here lets the touch go back to the parent, so no swipe starts.
        return isCanScroll && super.onTouchEvent(ev);
    }
}
