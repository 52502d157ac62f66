// Stand-in for LoopingViewPager's adapter (not served). When infinite and holding more than one
// item, page 0 shows the last item and page count-1 the first, so LoopingViewPager can jump
// across the ends without the user noticing.
package com.asksira.loopingviewpager;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public abstract class LoopingPagerAdapter<T> extends PagerAdapter {
    protected Context context;
    protected ArrayList<T> itemList;
    protected boolean isInfinite;

    public LoopingPagerAdapter(Context context, ArrayList<T> itemList, boolean isInfinite) {
        this.context = context;
        this.itemList = itemList;
        this.isInfinite = isInfinite;
    }

    public void setItemList(ArrayList<T> itemList) {
        this.itemList = itemList;
        notifyDataSetChanged();
    }

    protected abstract View inflateView(int viewType, int listPosition);

    protected abstract void bindView(View convertView, int listPosition, int viewType);

    public T getItem(int listPosition) {
        return itemList.get(listPosition);
    }

    public int getListCount() {
        return itemList == null ? 0 : itemList.size();
    }

    boolean loops() {
        return isInfinite && getListCount() > 1;
    }

    @Override
    public int getCount() {
        return loops() ? getListCount() + 2 : getListCount();
    }

    /** The list index a pager position shows. */
    int toListPosition(int position) {
        if (!loops()) {
            return position;
        }
        int n = getListCount();
        return ((position - 1) % n + n) % n;
    }

    protected int getItemViewType(int listPosition) {
        return 0;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        int listPosition = toListPosition(position);
        int viewType = getItemViewType(listPosition);
        View view = inflateView(viewType, listPosition);
        bindView(view, listPosition, viewType);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /** Pages are rebuilt on every data change. */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
