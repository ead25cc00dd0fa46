/*
 * Feeds a RecyclerView whose first row is an image banner and whose remaining rows are information
 * entries from infoList. getItemViewType marks position 0 as type 0. onCreateViewHolder picks the
 * banner or entry layout from that type and records the parent's width, which the banner binding
 * later uses for its size. Binding an entry fills its thumbnail, title, comment count, relative
 * update time and hit count. Clicking an entry notifies the optional listener and then opens
 * HtmlActivity with the entry's details as extras, while banner clicks open HtmlActivity with only
 * a URL taken from listUrl.
 */
package com.cytetra.vehiclenetstore.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.cytetra.vehiclenetstore.bean.InformationBeen;
import com.cytetra.vehiclenetstore.constants.AppConstants;
import com.cytetra.vehiclenetstore.listener.OnItemViewClickListener;
import com.cytetra.vehiclenetstore.ui.activity.HtmlActivity;
import com.cytetra.vehiclenetstore.ui.viewholder.BannerViewHolder;
import com.cytetra.vehiclenetstore.ui.viewholder.InformationViewHolder;
import com.cytetra.vehiclenetstore.util.CheckUtils;
import com.cytetra.vehiclenetstore.util.DateUtils;
import com.cytetra.vehiclenetstore.util.GlideImageLoader2;
import com.cytetra.vehiclenetstore.util.ImageLoader;
import com.sgcc.evs.evshome.R;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.transformer.AccordionTransformer;

import java.util.List;

/**
 * 资讯中心界面的适配器
 **/

public class InfoAdapter extends RecyclerView.Adapter {

    /**
     * Position 0 is always the banner; every later position p shows entry p-1 of infoList.
     * The item count is therefore the list size plus one.
     */
    private Context context;
    /**
     * Information entries, looked up at position minus one. When it is empty the banner row still
     * exists, because the count is size plus one, but it is left unconfigured.
     */
    private List<InformationBeen.DataBean.InfoListBean> infoList;
    /**
     * listUrl runs parallel to listImageUrl: clicking banner image i opens listUrl entry i. It
     * needs at least as many entries as listImageUrl has images.
     */
    private List<String> listUrl;
    /**
     * Images handed to the banner in order. Its size decides whether the extra single-image click
     * listener is attached.
     */
    private List<String> listImageUrl;
    /**
     * talknum, title, text, imgurl and productId are overwritten on every entry click, just before
     * the launch, so afterwards they hold the values of the last entry clicked.
     */
    public String talknum;
    public String title;
    public String text;
    public String imgurl;
    public String productId;
    /**
     * Sent as the "iszixun" extra with every entry click; banner clicks do not send it.
     */
    public String iszixun="1";
    private OnItemViewClickListener onItemViewClickListener;
    /**
     * Set from the parent's width each time a holder is created, and read when the banner is bound
     * to give it a width by width/2 size.
     */
    private int width;

    /**
     * Optional; while it is null, an entry click only opens the page.
     */
    public void setOnItemViewClickListener(OnItemViewClickListener onItemViewClickListener) {
        this.onItemViewClickListener = onItemViewClickListener;
    }

    /**
     * Keeps the given lists themselves, so later changes to them show up on the next bind or
     * count.
     */
    public InfoAdapter(Context context, List<InformationBeen.DataBean.InfoListBean> infoList,List<String> listUrl,List<String> listImageUrl) {//构造方法，传入数据
        this.context = context;
        this.infoList = infoList;
        this.listUrl = listUrl;
        this.listImageUrl = listImageUrl;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //根据不同的渲染类型给Item设置不同的Layout
        width =parent.getWidth();
        // Type 0 gets the banner layout and every other type gets the entry layout. Inflating with
        // attachToRoot false leaves attaching the view to the RecyclerView.
        return  viewType == 0 ? new BannerViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_banner, parent, false)) :
                new InformationViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_information, parent, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Chooses the binding by holder class; because only position 0 has type 0, only the first
        // row takes the banner branch.
        if(holder instanceof BannerViewHolder){//Banner
            // With no entries the banner is never sized, made visible, loaded or given listeners.
            if(infoList.size() != 0){
                Log.e("------------------", "onBindViewHolder: "+infoList.size() );
                // The height is half the width. For example, a 1080-pixel-wide parent gives a 1080
                // by 540 banner.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        width, width/2);
                ((BannerViewHolder) holder).banner.setLayoutParams(params);
                ((BannerViewHolder) holder).banner.setVisibility(View.VISIBLE);
                ((BannerViewHolder) holder).banner.setImages(listImageUrl)
                        .setImageLoader(new GlideImageLoader2())
                        .setBannerAnimation(AccordionTransformer.class)
                        .start();
                // With exactly one image, a plain click listener on the banner view also opens
                // listUrl entry 0, in addition to the banner listener set below.
                if (listImageUrl.size() == 1) {
                    ((BannerViewHolder) holder).banner.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            toIntentHtml(context, listUrl.get(0));
                        }
                    });
                }
                ((BannerViewHolder) holder).banner.setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        // Here position is the index of the clicked banner image, not the adapter
                        // position it shadows.
                        toIntentHtml(context, listUrl.get(position));
                    }
                });
            }

        }else if(holder instanceof InformationViewHolder){//资讯中心
            // Turns the adapter position into a list index, because row 0 is the banner. For
            // example, position 3 shows entry 2.
            final InformationBeen.DataBean.InfoListBean infoListBean=  infoList.get(position-1);
            // A null entry skips all binding, so its row keeps whatever the recycled holder last
            // displayed.
            if(infoListBean!=null){
                //资讯图片
                ImageLoader.getInstance().loadImage(context.getApplicationContext(), ((InformationViewHolder) holder).thumbnail, infoListBean.getImgSrc(), true);
                //资讯标题
                if(!"".equals(infoListBean.getTitle())&&infoListBean.getTitle()!=null&&!"null".equals(infoListBean.getTitle())){
                    ((InformationViewHolder) holder).title.setText(infoListBean.getTitle());
                }else{
                    ((InformationViewHolder) holder).title.setText("");
                }
                //评论次数
                if(!"".equals(infoListBean.getCommentNum())&&infoListBean.getCommentNum()!=null&&!"null".equals(infoListBean.getCommentNum())){
                    ((InformationViewHolder) holder).discuss.setText(infoListBean.getCommentNum()+"");
                }else{
                    ((InformationViewHolder) holder).discuss.setText("0");
                }
                //时间
                if(!"".equals(infoListBean.getUpdateDate()) && infoListBean.getUpdateDate()+""!="null" && infoListBean.getUpdateDate()!=0){
                    // 取更新日期与当前日期的月、日
                    String month=String.valueOf(DateUtils.getMonth(infoListBean.getUpdateDate()));
                    String day=String.valueOf(DateUtils.getDayOfMonth(infoListBean.getUpdateDate()));
                    String currentMonth=String.valueOf(DateUtils.getCurrentMonth());
                    String currentDay=String.valueOf(DateUtils.getCurrentDay());
                    // updateTime is the formatted update time that the relative-time helpers below
                    // take as input.
                    String updateTime=""+DateUtils.formatTimestamp(infoListBean.getUpdateDate()+"");
                    // Same month and day shows hours ago, same month on another day shows days
                    // ago, and another month (or the same month of another year) shows months ago.
                    if(DateUtils.getYear(infoListBean.getUpdateDate())==DateUtils.getCurrentYear() && CheckUtils.equalsNonEmpty(month,currentMonth)){//同一个月
                        // Day strings are compared only after the year and month have matched.
                        if(CheckUtils.equalsNonEmpty(day,currentDay)){//同一天，获取几小时前
                            ((InformationViewHolder) holder).laiyuan.setText(DateUtils.getHoursAgo(updateTime));
                        }else{//获取前几天
                            ((InformationViewHolder) holder).laiyuan.setText(DateUtils.getDaysAgo(updateTime));
                        }
                    }else{//不同月，获取前几月
                        ((InformationViewHolder) holder).laiyuan.setText(DateUtils.getMonthsAgo(updateTime));
                    }
                }else{
                    ((InformationViewHolder) holder).laiyuan.setText("");
                }
                //浏览次数
                if(!"".equals(infoListBean.getHits())&&infoListBean.getHits()+""!="null"){
                    ((InformationViewHolder) holder).show.setText(infoListBean.getHits()+"");
                }else{
                    ((InformationViewHolder) holder).show.setText("0");
                }

                ((InformationViewHolder) holder).information.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // The listener runs before the page is launched, using the position
                        // captured when this row was bound.
                        if (onItemViewClickListener != null) {
                            onItemViewClickListener.onItemViewClick(holder, position);
                        }
                        // This repeats the display fallback, so the talknum extra matches the
                        // count shown in the row.
                        if (!"".equals(infoListBean.getCommentNum()) && infoListBean.getCommentNum() != null && !"null".equals(infoListBean.getCommentNum())) {
                            talknum =  "" + infoListBean.getCommentNum();
                        } else {
                            talknum = "0";
                        }
                        title = infoListBean.getTitle();
                        // The text extra carries the title as well.
                        text = infoListBean.getTitle();
                        imgurl = infoListBean.getImgSrc();
                        productId = "" + infoListBean.getInfoId();
                        // The page URL is SHOW_INFO_URL with the info id appended. For example, id
                        // 42 gives SHOW_INFO_URL followed by "42".
                        toIntentHtml(context, AppConstants.SHOW_INFO_URL + infoListBean.getInfoId(), title, text, imgurl, productId, talknum, iszixun);
                    }
                });
            }
        }
    }

    /**
     * Banner variant: it puts only the "url" extra on the intent.
     */
    private void toIntentHtml(Context context, String url) {
        Intent intent = new Intent(context, HtmlActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    /**
     * Puts seven string extras under fixed key names; the receiving activity has to read them
     * under the same names.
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

    @Override
    public int getItemCount() {//资讯条数加上顶部的Banner
        // Adds one for the banner, so an empty list still gives a single row.
        return infoList.size()+1;
    }

    @Override
    public int getItemViewType(int position) {//通过判断position返回相应的type来确定item（holder）的type
        // Only position 0 is the banner type; every other position is an entry.
        return position == 0 ? 0 : 1;
    }

}
