/*
 * Layout manager that places every adapter item in rows from left to right and wraps when the next
 * item would pass the right padding. With auto-measure on, the RecyclerView sizes itself to the
 * rows. No scroll methods are overridden, so the list itself does not scroll.
 */
package com.ixdatro.occupation.widget;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * 流式布局：子项从左到右排列，一行放不下时换行。不滚动，高度随内容（放在可滚动的页面里）
 */
public class FlowLayoutManager extends RecyclerView.LayoutManager {

    public FlowLayoutManager() {
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        // Children without their own params wrap their content, so each one keeps its measured
        // width.
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    // 让 RecyclerView 在 wrap_content 时按子项测量自身高度
    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Each pass starts over: it scraps all attached views and rebinds every item, so the cost
        // grows with the item count, not with the visible rows.
        detachAndScrapAttachedViews(recycler);
        int left = getPaddingLeft();
        int right = getWidth() - getPaddingRight();
        int x = left;
        int y = getPaddingTop();
        int rowHeight = 0;
        for (int i = 0; i < state.getItemCount(); i++) {
            View child = recycler.getViewForPosition(i);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Decorated sizes include item decorations; adding the margins gives the whole slot
            // size.
            int w = getDecoratedMeasuredWidth(child) + lp.leftMargin + lp.rightMargin;
            int h = getDecoratedMeasuredHeight(child) + lp.topMargin + lp.bottomMargin;
            // 本行放不下就换行（行首的子项总是放在本行）
            if (x + w > right && x > left) {
                x = left;
                y += rowHeight;
                rowHeight = 0;
            }
            layoutDecoratedWithMargins(child, x, y, x + w, y + h);
            x += w;
            // The row height is the tallest item so far, so the next row starts below it.
            rowHeight = Math.max(rowHeight, h);
        }
    }
}
