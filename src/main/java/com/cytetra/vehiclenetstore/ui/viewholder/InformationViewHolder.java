/*
 * RecyclerView holder for one news item. The constructor finds the thumbnail, the title, the three
 * count and source texts and the clickable row once, and binding code fills them through these
 * public fields.
 */
package com.cytetra.vehiclenetstore.ui.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sgcc.evs.evshome.R;

/**
 * 资讯列表的一条
 */
public class InformationViewHolder extends RecyclerView.ViewHolder {
    public ImageView thumbnail;//资讯图片
    public TextView title;//资讯标题
    public TextView laiyuan;//发布时间
    public TextView discuss;//评论次数
    public TextView show;//浏览次数
    /**
     * Click target for the whole item, as opposed to its single parts.
     */
    public LinearLayout information;//整条，点击进详情

    public InformationViewHolder(View itemView) {
        super(itemView);
        thumbnail = (ImageView) itemView.findViewById(R.id.img_infor_thumbnail);
        title = (TextView) itemView.findViewById(R.id.tv_infor_title);
        laiyuan = (TextView) itemView.findViewById(R.id.tv_infor_derivation);
        discuss = (TextView) itemView.findViewById(R.id.tv_discuss_num);
        show = (TextView) itemView.findViewById(R.id.tv_show_num);
        information = (LinearLayout) itemView.findViewById(R.id.lin_information);
    }
}
