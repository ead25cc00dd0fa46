/*
 * RecyclerView holder for the banner row at the top of the news list; the constructor looks up the
 * Banner once so that binding code can reuse the field.
 */
package com.cytetra.vehiclenetstore.ui.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.sgcc.evs.evshome.R;
import com.youth.banner.Banner;

/**
 * 资讯列表顶部的广告
 */
public class BannerViewHolder extends RecyclerView.ViewHolder {
    public Banner banner;

    public BannerViewHolder(View itemView) {
        super(itemView);
        banner = (Banner) itemView.findViewById(R.id.banner);
    }
}
