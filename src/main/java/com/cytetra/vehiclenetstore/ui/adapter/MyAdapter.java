/*
 * Shows a list of Person entries with a letter header above each group that shares an initial, and
 * each row also shows a name and an image. getView reuses a recycled row when one is given, takes
 * the first pinyin character as the initial and shows the header only when it differs from the
 * previous row's initial. Rows are read from mPersonList by position; getItem and getItemId return
 * null and 0.
 */
package com.cytetra.vehiclenetstore.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cytetra.vehiclenetstore.bean.Person;
import com.sgcc.evs.evshome.R;

import java.util.List;

public class MyAdapter extends BaseAdapter {
    private List<Person> mPersonList;
    private Context context;


    public MyAdapter(List<Person> mPersonList, Context context) {
        this.context = context;
        this.mPersonList = mPersonList;
    }

    @Override
    public int getCount() {
        return mPersonList.size();
    }

    @Override
    public Object getItem(int pos) {
        // Always null, so callers cannot get the row object through the adapter.
        return null;
    }

    @Override
    public long getItemId(int pos) {
        return 0;
    }

    @Override
    public View getView(int pos, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflates only when there is no recycled view, but the views are looked up again on
            // every call.
            convertView = View.inflate(parent.getContext(), R.layout.list_item, null);
        }
        TextView tvTitle = (TextView) convertView.findViewById(R.id.tv_title);
        TextView tvName = (TextView) convertView.findViewById(R.id.tv_name);
        RelativeLayout rocarnameandimg = (RelativeLayout) convertView.findViewById(R.id.rl_carnameandimg);
        ImageView imcarimg = (ImageView) convertView.findViewById(R.id.im_carimg);
        // 获取名字
        Person person = mPersonList.get(pos);
        // The first pinyin character is the header letter. An empty pinyin string throws
        // StringIndexOutOfBoundsException here.
        String initial = "" + person.getPinyin().charAt(0);
        // The name "长安" always gets the header "C". The previous-row comparison below still uses
        // the previous row's raw pinyin initial, not this override.
        if ("长安".equals(mPersonList.get(pos).getName())) {
            initial = "C";
        }
        // 首项或首字母与上一项不同时显示字母标题
        boolean showTitle = pos == 0 ? true : !TextUtils.equals(mPersonList.get(pos - 1).getPinyin().charAt(0) + "", initial);
        // A true showTitle ends up as VISIBLE after the two inversions below.
        boolean hideTitle = showTitle == true ? false : true;
        // Setting the visibility on every call keeps a recycled row from keeping its old header
        // state.
        tvTitle.setVisibility(hideTitle == true ? View.GONE : View.VISIBLE);
        // 设置显示
        tvTitle.setText(initial);
        if (person.getName() != null) {
            tvName.setText(person.getName());
        } else {
            tvName.setText("");
        }
        // A null image shows the fallback icon directly, and a failed load shows the same icon
        // through error().
        if (person.getImg() != null) {
            Glide.with(context).load(person.getImg()).error(R.mipmap.icon_zheng).into(imcarimg);
        }else{
            imcarimg.setImageResource(R.mipmap.icon_zheng);
        }
        return convertView;
    }
}
