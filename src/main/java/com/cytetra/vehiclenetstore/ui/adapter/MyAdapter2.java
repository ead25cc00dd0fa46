/*
 * Lists car series for the brand held in ChooseFragment.brandName; each row shows the brand and
 * series name, a price range and an image. getView follows the holder-tag pattern: a new row gets
 * its view lookups stored as a tag, and a recycled row takes them back from the tag. Every field
 * has an else branch that resets it, so recycled rows never keep values from an earlier series.
 */
package com.cytetra.vehiclenetstore.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cytetra.vehiclenetstore.bean.ChoosecarListBean;
import com.cytetra.vehiclenetstore.ui.fragment.ChooseFragment;
import com.sgcc.evs.evshome.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 车系适配器
 */

public class MyAdapter2 extends BaseAdapter {

    /**
     * Rows show ChooseFragment.brandName followed by the series name, a price range and an image.
     */
    private List<ChoosecarListBean.DataBean.ListBean> seriesList;
    /**
     * Used only to start Glide image loads.
     */
    private Context context;

    /**
     * Accepts an ArrayList but keeps it as a List, and reads the same list on every count and
     * bind.
     */
    public MyAdapter2(ArrayList<ChoosecarListBean.DataBean.ListBean> seriesList,Context context) {
        this.context = context;
        this.seriesList = seriesList;
    }

    @Override
    public int getCount() {
        // The row count follows the list size at the moment the list view asks for it.
        return seriesList.size();
    }

    @Override
    public Object getItem(int i) {
        // Always null, so the selected series has to be found through seriesList by position.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int pos, View convertView, ViewGroup viewGroup) {

        final ViewHolder holder;
        // Lookups happen only for a newly inflated row, and the tag set below lets recycled rows
        // skip them.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = View.inflate(viewGroup.getContext(), R.layout.chooselist_item, null);
            /**得到各个控件的对象*/
            holder.carName = (TextView) convertView.findViewById(R.id.tv_carname2);
            holder.carMoney = (TextView) convertView.findViewById(R.id.tv_carmoney);
            holder.carImg = (ImageView) convertView.findViewById(R.id.im_carimg2);
            convertView.setTag(holder);
        } else {
            // A recycled row must have been created by this adapter so that its tag is a
            // ViewHolder.
            holder = (ViewHolder) convertView.getTag();
        }
        /**设置TextView等显示的内容*/
        ChoosecarListBean.DataBean.ListBean series = seriesList.get(pos);
        //车名
        if(""!=series.getCatName() && !"".equals(series.getCatName()) && series.getCatName()!=null && !"null".equals(series.getCatName())){
            // Name is shown as brandName, a space, then the series name, e.g. "X Y". A missing
            // series name leaves brandName alone.
            holder.carName.setText(ChooseFragment.brandName+" "+series.getCatName());
        }else{
            // A missing series name leaves only brandName, with no trailing space.
            holder.carName.setText(ChooseFragment.brandName);
        }
        //车钱
        if(null!=series.getCarSeries() && !"".equals(series.getCarSeries().getMinPrice()+"")&&""!=series.getCarSeries().getMinPrice()+"" && series.getCarSeries().getMinPrice()+""!=null && series.getCarSeries().getMinPrice()+""!="null" && !"".equals(series.getCarSeries().getMaxPrice()+"")&&""!=series.getCarSeries().getMaxPrice()+"" && series.getCarSeries().getMaxPrice()+""!=null && series.getCarSeries().getMaxPrice()+""!="null"){
            holder.carMoney.setText(series.getCarSeries().getMinPrice()+"～"+series.getCarSeries().getMaxPrice()+"万");
        }else{
            holder.carMoney.setText("");
        }
        //车的图片
        // 判断有无图片
        if(null!=series.getCarSeries() && null!=series.getCarSeries().getCarSeriesImg()&&series.getCarSeries().getCarSeriesImg()!="null" && !series.getCarSeries().getCarSeriesImg().equals("null") && !series.getCarSeries().getCarSeriesImg().equals("")){
            // An image load that fails falls back to the same icon used when no image path is
            // given.
            Glide.with(context).load(series.getCarSeries().getCarSeriesImg()).error(R.mipmap.icon_chang).into(holder.carImg);
        }else{
            // With a null carSeries or an empty or "null" image path, the fallback icon is shown
            // without loading anything.
            holder.carImg.setImageResource(R.mipmap.icon_chang);
        }
        return convertView;
    }

    /**
     * Holds the three views looked up once per inflated row, and is stored as that row's tag.
     */
    public final class ViewHolder {
        public TextView carName = null;
        public TextView carMoney = null;
        public ImageView carImg = null;
    }
}
