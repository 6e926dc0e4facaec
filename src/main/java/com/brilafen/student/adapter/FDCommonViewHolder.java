package com.brilafen.student.adapter;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

/**
 * Row holder for FDCommonAdapter: kept as the row view's tag, it caches the views looked up by id
 * so a recycled row finds them without searching again.
 */
public class FDCommonViewHolder {

    private final View mConvertView;
    private final SparseArray<View> mViews = new SparseArray<>();

    FDCommonViewHolder(View convertView) {
        mConvertView = convertView;
        // getView finds the holder again through this tag.
        mConvertView.setTag(this);
    }

    View getConvertView() {
        return mConvertView;
    }

    /**
     * The view with this id in the row, or null when the row layout has none.
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T findTheView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            // A missing id stores null, so it is looked up again on the next call.
            mViews.put(viewId, view);
        }
        // Unchecked cast: if T is not the real view class, a ClassCastException follows at the
        // call site.
        return (T) view;
    }

    public void setTextViewText(int viewId, CharSequence text) {
        TextView textView = findTheView(viewId);
        // Throws NullPointerException when the row has no view with this id.
        textView.setText(text);
    }
}
