package com.brilafen.student.view;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * StaggeredGridLayoutManager that reports its own scrolling the way ObservableScrollView does, so
 * a screen can follow the list's scroll offset and a surrounding scroll view's with one listener.
 * The offset is the distance scrolled from the top (or left) since the list was laid out.
 */
public class ObservableStaggeredGridLayoutManager extends StaggeredGridLayoutManager {

    private final ObservableScrollView.OnObservableScrollViewListener mListener;
    private int mScrollOffset;

    public ObservableStaggeredGridLayoutManager(int spanCount, int orientation,
                                                ObservableScrollView.OnObservableScrollViewListener listener) {
        super(spanCount, orientation);
        mListener = listener;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // super returns the distance actually scrolled, less than dy at an edge, and that is what
        // gets reported.
        int scrolled = super.scrollVerticallyBy(dy, recycler, state);
        report(0, scrolled);
        return scrolled;
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int scrolled = super.scrollHorizontallyBy(dx, recycler, state);
        report(scrolled, 0);
        return scrolled;
    }

    @Override
    public void onAdapterChanged(RecyclerView.Adapter oldAdapter, RecyclerView.Adapter newAdapter) {
        super.onAdapterChanged(oldAdapter, newAdapter);
        // A new adapter starts again from the top.
        mScrollOffset = 0;
    }

    private void report(int dx, int dy) {
        // No callback when nothing moved.
        if (dx == 0 && dy == 0) {
            return;
        }
        int old = mScrollOffset;
        // Adds up signed distances, so scrolling back lowers the offset.
        mScrollOffset += getOrientation() == VERTICAL ? dy : dx;
        if (mListener != null) {
            // The offset goes in the y slots when vertical and the x slots when horizontal, each
            // followed by its previous value.
            if (getOrientation() == VERTICAL) {
                mListener.onObservableScrollViewListener(0, mScrollOffset, 0, old);
            } else {
                mListener.onObservableScrollViewListener(mScrollOffset, 0, old, 0);
            }
        }
    }
}
