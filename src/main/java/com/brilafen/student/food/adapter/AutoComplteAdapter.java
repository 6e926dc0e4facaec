/*
 * Shows autocomplete suggestion strings in a list, binding each row's text, margins and divider
 * from its position. The list starts empty and is replaced wholesale through newData; getFilter
 * hands out a new AutoFilter tied to this adapter, which republishes the adapter's current data.
 */
package com.brilafen.student.food.adapter;

import android.content.Context;
import android.view.View;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brilafen.mvp.utils.SystemUtil;
import com.brilafen.student.R;
import com.brilafen.student.adapter.FDCommonAdapter;
import com.brilafen.student.adapter.FDCommonViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 自动联想Adapter
 *
 */
public class AutoComplteAdapter extends FDCommonAdapter<String> implements Filterable {

    public AutoComplteAdapter(Context mContext, int layoutId) {
        super(mContext, new ArrayList<String>(), layoutId);
    }

    @Override
    public void fillViewData(FDCommonViewHolder holder, int position) {

        //设置边界
        TextView tvName = holder.findTheView(R.id.tv_food_name);
        LinearLayout.LayoutParams  nameParams = (LinearLayout.LayoutParams)tvName.getLayoutParams();
        if(position == 0){
            // Row 0 gets a 20.8dp top margin and every other row gets 12dp, giving the list extra
            // space above its first item; both branches set all four margins, so a recycled row
            // never keeps its old ones.
            nameParams.setMargins(SystemUtil.dp2px(mContext,12.5f),SystemUtil.dp2px(mContext,20.8f)
                    ,SystemUtil.dp2px(mContext,12.5f), SystemUtil.dp2px(mContext,12f));
        }else{
            nameParams.setMargins(SystemUtil.dp2px(mContext,12.5f),SystemUtil.dp2px(mContext,12f)
                    ,SystemUtil.dp2px(mContext,12.5f), SystemUtil.dp2px(mContext,12f));
        }

        View sepView = holder.findTheView(R.id.v_sep_line);
        // The divider is hidden only under the last row: with 3 items, rows 0 and 1 show it and
        // row 2 does not.
        if(position == mBaseDatas.size()-1){
            sepView.setVisibility(View.GONE);
        }else{
            sepView.setVisibility(View.VISIBLE);
        }
        holder.setTextViewText(R.id.tv_food_name,getItem(position));
    }

    /**
     * 重新设置数据源
     *
     * @param results 筛选后的数据
     */
    public void newData(List<String> results) {
        mBaseDatas = results;
        notifyDataSetChanged();
    }

    @Override
    public Filter getFilter() {
        return new AutoFilter(this);
    }
}
