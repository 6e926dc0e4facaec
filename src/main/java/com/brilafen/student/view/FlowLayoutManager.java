package com.brilafen.student.view;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 流式布局: items are placed left to right in their own widths and wrap to a new row when the
 * next one does not fit; each row is as tall as its tallest item. The list scrolls vertically.
 * Meant for short lists such as tags: every pass measures all items.
 */
public class FlowLayoutManager extends RecyclerView.LayoutManager {

    private int mVerticalOffset;
    private int mTotalHeight;

    public FlowLayoutManager() {
    }

    /**
     * A wrap_content list takes the height of its rows.
     */
    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // An empty adapter clears all views and resets the scroll.
        if (getItemCount() == 0) {
            removeAndRecycleAllViews(recycler);
            mVerticalOffset = 0;
            mTotalHeight = 0;
            return;
        }
        // Pre-layout passes are skipped; the real pass follows.
        if (state.isPreLayout()) {
            return;
        }
        // The first pass gives mTotalHeight, which is needed to clamp the offset before the
        // second.
        layoutItems(recycler);
        // After a data change the old offset may lie past the end.
        int maxOffset = maxOffset();
        if (mVerticalOffset > maxOffset) {
            mVerticalOffset = maxOffset;
            layoutItems(recycler);
        }
    }

    @Override
    public boolean canScrollVertically() {
        return true;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (getChildCount() == 0 || dy == 0) {
            return 0;
        }
        // The offset stays within 0 and maxOffset. Offset 90, dy 30 and max 100 give target 100
        // and 10 consumed; returning less than dy tells RecyclerView the edge was reached.
        int target = Math.max(0, Math.min(mVerticalOffset + dy, maxOffset()));
        int consumed = target - mVerticalOffset;
        if (consumed != 0) {
            mVerticalOffset = target;
            layoutItems(recycler);
        }
        return consumed;
    }

    private int maxOffset() {
        // Content shorter than the view gives 0.
        return Math.max(0, mTotalHeight - getHeight());
    }

    /**
     * Measures every item, computes its place in the flow and keeps only the items within the
     * visible height (all of them while the height is not bounded).
     */
    private void layoutItems(RecyclerView.Recycler recycler) {
        // Every attached view goes to scrap and is taken back by getViewForPosition below.
        detachAndScrapAttachedViews(recycler);
        int left = getPaddingLeft();
        int right = getWidth() - getPaddingRight();
        // While the height is unbounded, as when a wrap_content list is measured, all items are
        // kept.
        boolean bounded = getHeightMode() != View.MeasureSpec.UNSPECIFIED;
        int visibleTop = mVerticalOffset;
        int visibleBottom = mVerticalOffset + getHeight();

        int x = left;
        int y = getPaddingTop();
        int lineHeight = 0;
        int count = getItemCount();
        for (int i = 0; i < count; i++) {
            View child = recycler.getViewForPosition(i);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Decorated sizes include the item decoration's insets, so those take room in the
            // flow.
            int width = getDecoratedMeasuredWidth(child) + lp.leftMargin + lp.rightMargin;
            int height = getDecoratedMeasuredHeight(child) + lp.topMargin + lp.bottomMargin;
            if (x + width > right && x > left) {
                x = left;
                y += lineHeight;
                lineHeight = 0;
            }
            // An item is kept when its row overlaps the range from the offset to the offset plus
            // the height.
            if (!bounded || (y + height > visibleTop && y < visibleBottom)) {
                layoutDecoratedWithMargins(child, x, y - mVerticalOffset, x + width, y + height - mVerticalOffset);
            } else {
                removeAndRecycleView(child, recycler);
            }
            x += width;
            lineHeight = Math.max(lineHeight, height);
        }
        // Includes top and bottom padding.
        mTotalHeight = y + lineHeight + getPaddingBottom();
    }
}
