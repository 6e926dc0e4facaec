package com.brilafen.student.view.choice;

import android.content.Context;

import com.brilafen.student.adapter.FDCommonAdapter;
import com.brilafen.student.adapter.FDCommonViewHolder;

import java.util.List;

/**
 * Options of a multi-choice GridView/ListView (CHOICE_MODE_MULTIPLE): each row shows the option's
 * name in the view with id android.R.id.text1, and a checkable row (such as a CheckedTextView)
 * shows the check the list keeps for it.
 */
public class MultiChoiceApdapter extends FDCommonAdapter<ChoiceEntity> {

    public MultiChoiceApdapter(Context context, List<ChoiceEntity> choices, int layoutId) {
        super(context, choices, layoutId);
    }

    @Override
    public void fillViewData(FDCommonViewHolder holder, int position) {
        String name = mBaseDatas.get(position).getName();
        holder.setTextViewText(android.R.id.text1, name != null ? name : "");
    }
}
