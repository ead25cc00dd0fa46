/*
 * Shows the home page's new-car information entries in a RecyclerView, or, when built with isShow
 * true, a fixed set of five unbound rows. In data mode each position binds the datas entry at the
 * same index: title, relative update time, comment count, hits and thumbnail. Clicking an entry
 * notifies the optional listener and opens HtmlActivity with the entry's details as extras. The
 * isShow flag is read by onCreateViewHolder, onBindViewHolder, getItemCount and the inner
 * ViewHolder constructor, so it decides both the layouts and whether any views are looked up.
 */
package com.cytetra.vehiclenetstore.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cytetra.vehiclenetstore.bean.MainBean;
import com.cytetra.vehiclenetstore.constants.AppConstants;
import com.cytetra.vehiclenetstore.listener.OnItemViewClickListener;
import com.cytetra.vehiclenetstore.ui.activity.HtmlActivity;
import com.cytetra.vehiclenetstore.util.CheckUtils;
import com.cytetra.vehiclenetstore.util.DateUtils;
import com.cytetra.vehiclenetstore.util.ImageLoader;
import com.sgcc.evs.evshome.R;

import java.util.List;

/**
 * 首页的适配器
 **/

public class InformationRecycleAdapter extends RecyclerView.Adapter<InformationRecycleAdapter.ViewHolder> {
    /**
     * Public and read again on every bind, count and click, so replacing it or changing its
     * contents affects rows bound afterwards.
     */
    public List<MainBean.DataBean.NewCarListBean> datas = null;
    /**
     * Only the two-argument list constructor sets this. Binding in data mode uses it to load
     * images and start the activity.
     */
    private Context context;
    private OnItemViewClickListener onItemViewClickListener;
    /**
     * title, text, imgurl, productId and talknum are overwritten on each click, so they hold the
     * last clicked entry's values.
     */
    public String title;
    public String text;
    public String imgurl;
    public String productId;
    public String url;
    /**
     * True gives the placeholder mode with five unbound rows; false binds datas.
     */
    private boolean isShow = false;
    public String talknum;
    public String iszixun="1";


    public void setOnItemViewClickListener(OnItemViewClickListener onItemViewClickListener) {
        this.onItemViewClickListener = onItemViewClickListener;
    }


    /**
     * Leaves context null and isShow false.
     */
    public InformationRecycleAdapter(List<MainBean.DataBean.NewCarListBean> datas) {
        this.datas = datas;
    }

    public InformationRecycleAdapter(List<MainBean.DataBean.NewCarListBean> datas,Context context) {
        this.context = context;
        this.datas = datas;
    }

    /**
     * Stores only the flag; the context argument is not kept and datas stays null.
     */
    public InformationRecycleAdapter(Context context, boolean isShow) {
        this.isShow = isShow;
    }

    @Override
    public int getItemViewType(int position) {//通过判断position返回相应的type来确定item（holder）的type
        return position == 0 ? 0 : 1;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder holder;

        // The banner layout needs both type 0 and isShow. In data mode position 0 therefore gets
        // the normal entry layout.
        if (viewType == 0 && isShow) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_banner, parent, false);
            holder = new ViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_information, parent, false);
            holder = new ViewHolder(view);
        }
        return holder;

    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Nothing is bound in isShow mode, so those rows show their layouts as inflated.
        if(!isShow){

            //资讯标题
            holder.tv_infor_title.setText(datas.get(position).getTitle());

            //时间
            if(!"".equals(datas.get(position).getUpdateDate()) && datas.get(position).getUpdateDate()+""!="null" && datas.get(position).getUpdateDate()!=0){
                // 取更新日期与当前日期的月、日
                String month=String.valueOf(DateUtils.getMonth(datas.get(position).getUpdateDate()));
                String day=String.valueOf(DateUtils.getDayOfMonth(datas.get(position).getUpdateDate()));
                String currentMonth=String.valueOf(DateUtils.getCurrentMonth());
                String currentDay=String.valueOf(DateUtils.getCurrentDay());
                String updateTime=""+DateUtils.formatTimestamp(datas.get(position).getUpdateDate()+"");
                // Same month and day shows hours ago, same month on another day shows days ago,
                // and another month (or the same month of another year) shows months ago.
                if(DateUtils.getYear(datas.get(position).getUpdateDate())==DateUtils.getCurrentYear() && CheckUtils.equalsNonEmpty(month,currentMonth)){//同一个月
                    if(CheckUtils.equalsNonEmpty(day,currentDay)){//同一天，获取几小时前
                        holder.tv_infor_derivation.setText(DateUtils.getHoursAgo(updateTime));
                    }else{//获取前几天
                        holder.tv_infor_derivation.setText(DateUtils.getDaysAgo(updateTime));
                    }
                }else{//不同月，获取前几月
                    holder.tv_infor_derivation.setText(DateUtils.getMonthsAgo(updateTime));
                }
            }else{
                holder.tv_infor_derivation.setText("");
            }
            // 评论次数
            if(!"".equals(datas.get(position).getCommentNum())&&datas.get(position).getCommentNum()!=null&&!"null".equals(datas.get(position).getCommentNum())){
                holder.tv_discuss_num.setText(datas.get(position).getCommentNum()+"");
            }else{
                holder.tv_discuss_num.setText("0");
            }


            //浏览次数
            if(!"".equals(datas.get(position).getHits())&&datas.get(position).getHits()+""!="null"){
                holder.tv_show_num.setText(datas.get(position).getHits()+"");
            }else{
                holder.tv_show_num.setText("0");
            }

            //资讯图片
            ImageLoader.getInstance().loadImage(context.getApplicationContext(), holder.img_infor_thumbnail, datas.get(position).getImgSrc(), true);
            // The click handler reads datas again at click time, so it uses the list's contents at
            // that moment with the position captured when the row was bound.
            holder.information.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onItemViewClickListener != null) {
                        // The listener is notified before the page is launched.
                        onItemViewClickListener.onItemViewClick(holder, position);
                    }
                    if (!"".equals(datas.get(position).getCommentNum()) && datas.get(position).getCommentNum() != null && !"null".equals(datas.get(position).getCommentNum())) {
                        talknum =  "" + datas.get(position).getCommentNum();
                    } else {
                        talknum = "0";
                    }
                    title = datas.get(position).getTitle();
                    text = datas.get(position).getTitle();
                    imgurl = datas.get(position).getImgSrc();
                    productId = "" + datas.get(position).getInfoId();
                    // The page URL is SHOW_INFO_URL with the entry's info id appended.
                    toIntentHtml(context, AppConstants.SHOW_INFO_URL + datas.get(position).getInfoId(), title, text, imgurl, productId, talknum, iszixun);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Placeholder mode always reports five rows whatever datas holds; data mode uses the list
        // size.
        return isShow ? 5 : datas.size();
    }

    /**
     * Puts seven string extras under fixed key names and starts HtmlActivity from the stored
     * context.
     */
    private void toIntentHtml(Context context, String url, String title, String text, String imgurl, String productId, String talknum, String iszixun) {
        Intent intent = new Intent(context, HtmlActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        intent.putExtra("text", text);
        intent.putExtra("imgurl", imgurl);
        intent.putExtra("productId", productId);
        intent.putExtra("talknum", talknum);
        intent.putExtra("iszixun", iszixun);
        context.startActivity(intent);
    }

    /**
     * An inner, non-static class, so its constructor can read the adapter's isShow flag.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{
        public ImageView img_infor_thumbnail;
        public TextView tv_infor_title;
        public TextView tv_infor_derivation;
        public TextView tv_discuss_num;
        public TextView tv_show_num;
        public  LinearLayout information;

        public ViewHolder(View view){
            super(view);
            // In isShow mode no views are looked up, so every field stays null.
            if (!isShow) {
                tv_infor_title = (TextView) view.findViewById(R.id.tv_infor_title);
                tv_infor_derivation = (TextView) view.findViewById(R.id.tv_infor_derivation);
                tv_discuss_num = (TextView) view.findViewById(R.id.tv_discuss_num);
                tv_show_num = (TextView) view.findViewById(R.id.tv_show_num);
                img_infor_thumbnail = (ImageView) view.findViewById(R.id.img_infor_thumbnail);
                information = (LinearLayout) view.findViewById(R.id.lin_information);
            }
        }
    }
}
