/*
 * Marquee item factory: for each MarqueeBeen it inflates item_marquee and fills its two TextViews
 * from getTitle1 and getTitle2, giving one view for each item.
 */
package com.cytetra.vehiclenetstore.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cytetra.vehiclenetstore.bean.MarqueeBeen;
import com.gongwen.marqueen.MarqueeFactory;
import com.sgcc.evs.evshome.R;

/**
 * 首页促销活动滚动条：每条显示两个活动名称
 */
public class DefinedMarqueeView extends MarqueeFactory<RelativeLayout, MarqueeBeen> {
    private LayoutInflater inflater;

    public DefinedMarqueeView(Context mContext) {
        super(mContext);
        // Built once from the constructor's context and reused for every item.
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    protected RelativeLayout generateMarqueeItemView(MarqueeBeen data) {
        // Inflated with no parent, so the root's layout_ attributes in item_marquee are ignored
        // and the marquee container supplies layout parameters.
        RelativeLayout view = (RelativeLayout) inflater.inflate(R.layout.item_marquee, null);
        ((TextView) view.findViewById(R.id.tv_marquee_title1)).setText(data.getTitle1());
        ((TextView) view.findViewById(R.id.tv_marquee_title2)).setText(data.getTitle2());
        return view;
    }
}
