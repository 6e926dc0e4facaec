package com.brilafen.student.view;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 列表间距: half the space on every side of each item, so neighbouring items stand one full space
 * apart and the outer items half a space from the edge.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;

    public SpaceItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int half = space / 2;
        // An odd space splits unevenly: 5 gives 2 on left and top and 3 on right and bottom, so
        // neighbours still stand 5 apart.
        outRect.set(half, half, space - half, space - half);
    }
}
