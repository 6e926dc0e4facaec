/*
 * Extends NestedScrollView so that one registered listener receives every scroll change, with the
 * new and old horizontal and vertical offsets passed straight through from onScrollChanged.
 */
package com.brilafen.student.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

public class ObservableScrollView extends NestedScrollView {

    /**
     * Holds at most one listener: setting a new one replaces the old one, and null turns
     * notifications off.
     */
    private OnObservableScrollViewListener mOnObservableScrollViewListener;

    public ObservableScrollView(Context context) {
        super(context);
    }

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ObservableScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnObservableScrollViewListener(OnObservableScrollViewListener listener) {
        this.mOnObservableScrollViewListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // The superclass call keeps the view's own scroll handling in place before the listener is
        // notified.
        super.onScrollChanged(l, t, oldl, oldt);
        if (mOnObservableScrollViewListener != null) {
            mOnObservableScrollViewListener.onObservableScrollViewListener(l, t, oldl, oldt);
        }
    }

    /**
     * Has the same effect as passing null to the setter, and does nothing when no listener is set.
     */
    public void removeOnObservableScrollViewListener() {
        if (mOnObservableScrollViewListener != null) {
            setOnObservableScrollViewListener(null);
        }
    }

    public interface OnObservableScrollViewListener {

        void onObservableScrollViewListener(int l, int t, int oldl, int oldt);
    }
}
