/*
 * A LinearLayoutManager that sizes its RecyclerView to show a limited number of rows. When there
 * are items, the height is the first row's measured height times an adjusted item count capped at
 * fixCount, and the width is the size from the width spec. With no items, the normal measuring is
 * used.
 */
package com.brilafen.student.view;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class FixCountLinearLayoutManager extends LinearLayoutManager {
    // 最大展示item数量
    private int fixCount;
    // 为true时按itemCount-1测量，否则按itemCount+1测量
    private boolean addSubFlag;

    public FixCountLinearLayoutManager(Context context, int fixCount) {
        super(context);
        this.fixCount = fixCount;
    }

    public void setAddSubFlag(boolean addSubFlag) {
        this.addSubFlag = addSubFlag;
    }

    @Override
    public void onMeasure(@NonNull RecyclerView.Recycler recycler, @NonNull RecyclerView.State state, int widthSpec, int heightSpec) {
        int itemCount = state.getItemCount();
        // 实际测算得到的item数量
        int realItemCount = 0;
        // 容器的宽度
        int recyclerWidth = 0;
        // 容器的高度
        int recyclerHeight = 0;

        if (itemCount > 0) {
            // Example: 3 items with fixCount 5 and addSubFlag false give 4 rows of height; with 9
            // items the cap brings it down to 5.
            realItemCount = addSubFlag ? itemCount - 1 : itemCount + 1;
            realItemCount = realItemCount > fixCount ? fixCount : realItemCount;

            // 以第一个item的高度累加出需要的高度
            for (int index = 0; index < realItemCount; index++) {
                View child = recycler.getViewForPosition(0);
                if (child != null) {
                    measureChild(child, widthSpec, heightSpec);
                    // The width comes straight from the spec size, so each pass through the loop
                    // yields the same value.
                    int width = View.MeasureSpec.getSize(widthSpec);
                    int height = child.getMeasuredHeight();
                    recyclerWidth = recyclerWidth <= width ? width : recyclerWidth;
                    recyclerHeight += height;
                }
                setMeasuredDimension(recyclerWidth, recyclerHeight);
            }
        } else {
            super.onMeasure(recycler, state, widthSpec, heightSpec);
        }
    }
}
