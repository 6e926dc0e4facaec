package com.brilafen.student.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * 通用的 ListView/GridView 适配器: every row is inflated from one layout and filled by the subclass
 * in fillViewData. mBaseDatas is the list the caller passed (not a copy), so changes to it show
 * after notifyDataSetChanged.
 */
public abstract class FDCommonAdapter<T> extends BaseAdapter {

    protected Context mContext;
    protected List<T> mBaseDatas;
    private final LayoutInflater mInflater;
    private final int mLayoutId;

    public FDCommonAdapter(Context context, List<T> datas, int layoutId) {
        mContext = context;
        mBaseDatas = datas;
        mLayoutId = layoutId;
        mInflater = LayoutInflater.from(context);
    }

    public List<T> getData() {
        return mBaseDatas;
    }

    @Override
    public int getCount() {
        // A null list counts as empty.
        return mBaseDatas == null ? 0 : mBaseDatas.size();
    }

    @Override
    public T getItem(int position) {
        // Throws for a null list or a position outside it.
        return mBaseDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids do not stay the same when the data changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FDCommonViewHolder holder;
        if (convertView == null) {
            // attachToRoot is false because the list adds the row itself; parent still provides
            // the layout params.
            holder = new FDCommonViewHolder(mInflater.inflate(mLayoutId, parent, false));
        } else {
            // A recycled row carries its holder as the tag, set in the holder's constructor.
            holder = (FDCommonViewHolder) convertView.getTag();
        }
        // Runs for new and recycled rows alike, so fillViewData must set every view it uses.
        fillViewData(holder, position);
        return holder.getConvertView();
    }

    /**
     * Binds the item at position to the row's views.
     */
    public abstract void fillViewData(FDCommonViewHolder holder, int position);
}
