// Stand-in for ChipsLayoutManager (not served): a RecyclerView layout manager that lays the items
// out left to right and wraps them into rows, like chips. With STRATEGY_FILL_VIEW the spare width
// of each full row is shared out among its items.
package com.beloo.widget.chipslayoutmanager;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class ChipsLayoutManager extends RecyclerView.LayoutManager {
    public static final int STRATEGY_DEFAULT = 0;
    public static final int STRATEGY_FILL_VIEW = 1;

    private final int rowStrategy;

    private ChipsLayoutManager(int rowStrategy) {
        this.rowStrategy = rowStrategy;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    /**
     * This stub lays out every item in one pass and cannot scroll, because canScrollVertically is
     * not overridden. The library's ChipsLayoutManager scrolls vertically and can be configured
     * through more builder options than setRowStrategy.
     */
    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int left = getPaddingLeft();
        int right = getWidth() - getPaddingRight();
        int top = getPaddingTop();
        List<View> row = new ArrayList<>();
        int rowWidth = 0;
        for (int i = 0; i < state.getItemCount(); i++) {
            View view = recycler.getViewForPosition(i);
            addView(view);
            measureChildWithMargins(view, 0, 0);
            int width = getDecoratedMeasuredWidth(view) + margins(view);
            if (!row.isEmpty() && left + rowWidth + width > right) {
                top += layoutRow(row, left, right, top, true);
                row.clear();
                rowWidth = 0;
            }
            row.add(view);
            rowWidth += width;
        }
        if (!row.isEmpty()) {
            layoutRow(row, left, right, top, false);
        }
        recycler.clear();
    }

    /** Places one row and returns its height. */
    private int layoutRow(List<View> row, int left, int right, int top, boolean full) {
        int used = 0;
        for (View view : row) {
            used += getDecoratedMeasuredWidth(view) + margins(view);
        }
        int extra = rowStrategy == STRATEGY_FILL_VIEW && full ? Math.max(0, right - left - used) / row.size() : 0;
        int x = left;
        int height = 0;
        for (View view : row) {
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();
            int width = getDecoratedMeasuredWidth(view) + extra;
            if (extra > 0) {
                view.measure(View.MeasureSpec.makeMeasureSpec(view.getMeasuredWidth() + extra, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(view.getMeasuredHeight(), View.MeasureSpec.EXACTLY));
            }
            int viewTop = top + lp.topMargin;
            layoutDecorated(view, x + lp.leftMargin, viewTop, x + lp.leftMargin + width,
                    viewTop + getDecoratedMeasuredHeight(view));
            x += width + lp.leftMargin + lp.rightMargin;
            height = Math.max(height, getDecoratedMeasuredHeight(view) + lp.topMargin + lp.bottomMargin);
        }
        return height;
    }

    private static int margins(View view) {
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();
        return lp.leftMargin + lp.rightMargin;
    }

    public static class Builder {
        private int rowStrategy = STRATEGY_DEFAULT;

        public Builder setRowStrategy(int rowStrategy) {
            this.rowStrategy = rowStrategy;
            return this;
        }

        public ChipsLayoutManager build() {
            return new ChipsLayoutManager(rowStrategy);
        }
    }
}
