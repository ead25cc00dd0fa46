// Stand-in for the com.gongwen.marqueen library: makes one item view per data entry and reports item clicks.
package com.gongwen.marqueen;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public abstract class MarqueeFactory<T extends View, E> {

    protected Context mContext;
    private final List<T> marqueeViews = new ArrayList<>();
    private OnItemClickListener<T, E> onItemClickListener;

    public MarqueeFactory(Context context) {
        mContext = context;
    }

    /** Makes the view that shows data. */
    protected abstract T generateMarqueeItemView(E data);

    /** Replaces the item views with one per entry of datas. */
    public void setData(List<E> datas) {
        marqueeViews.clear();
        for (int i = 0; i < datas.size(); i++) {
            T view = generateMarqueeItemView(datas.get(i));
            final ViewHolder<T, E> holder = new ViewHolder<>(view, datas.get(i), i);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClickListener(holder);
                    }
                }
            });
            marqueeViews.add(view);
        }
    }

    public void setOnItemClickListener(OnItemClickListener<T, E> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    List<T> getMarqueeViews() {
        return marqueeViews;
    }

    public interface OnItemClickListener<V extends View, E> {
        void onItemClickListener(ViewHolder<V, E> holder);
    }

    /** A clicked item: its view, its data entry and its position in the data. */
    public static class ViewHolder<V extends View, E> {
        public V mView;
        public E data;
        public int position;

        public ViewHolder(V mView, E data, int position) {
            this.mView = mView;
            this.data = data;
            this.position = position;
        }
    }
}
