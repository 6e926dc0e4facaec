/*
 * Filters for the suggestion adapter by publishing the adapter's own current list back to it,
 * without matching against the typed text. Filtering returns that list and its size; publishing
 * refills the adapter, in place when it already holds a list.
 */
package com.brilafen.student.food.adapter;

import android.widget.Filter;

import java.util.ArrayList;
import java.util.List;

public class AutoFilter extends Filter {

    public AutoComplteAdapter mAdapter;

    public AutoFilter(AutoComplteAdapter mAdapter){
        this.mAdapter = mAdapter;
    }
    @Override
    protected FilterResults performFiltering(CharSequence constraint) {

        FilterResults results = new FilterResults();
        results.values = mAdapter.getData();
        results.count = mAdapter.getCount();
        return results;
    }

    @Override
    protected void publishResults(CharSequence constraint, FilterResults results) {
        // A null result or an empty list leaves the adapter's rows unchanged.
        if(results != null && results.count > 0){
            List<String> newData = (List<String>) results.values;
            if(mAdapter.getData() == null){
                mAdapter.newData(newData);
            }else{
                // values may be the adapter's own list, so copy it before clear() empties it.
                List<String> copy = new ArrayList<>(newData);
                mAdapter.getData().clear();
                mAdapter.getData().addAll(copy);
            }
            mAdapter.notifyDataSetChanged();
        }
    }
}
