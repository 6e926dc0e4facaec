/*
 * Binds each CategoryEntity to one row of the category bottom dialog by writing its name onto the
 * row's btn_select view.
 */
package com.brilafen.student.view.dialog;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brilafen.student.R;
import com.brilafen.student.appointment.entity.CategoryEntity;

import java.util.List;

public class MenuCategoryAdapter extends BaseQuickAdapter<CategoryEntity, BaseViewHolder> {
    public MenuCategoryAdapter(int layoutResId, @Nullable List<CategoryEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CategoryEntity item) {
        helper.setText(R.id.btn_select, item.getName());
        // Registering btn_select as a child click target is what lets BottomPopCategoryDialog's
        // item-child listener receive taps on it.
        helper.addOnClickListener(R.id.btn_select);
    }
}
