/*
 * Lists quality items with their name, description and a status image chosen by a value from 1 to
 * 5.
 */
package com.brilafen.student.companion.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brilafen.student.R;
import com.brilafen.student.companion.entity.QualityEntity;

public class CompanionQualityAdapter extends BaseQuickAdapter<QualityEntity, BaseViewHolder> {
    public CompanionQualityAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, QualityEntity item) {
        helper.setText(R.id.tv_item_name,item.getName());
        helper.setText(R.id.tv_item_status,item.getValue_desc());
        int value = item.getValue();
        // Each value from 1 to 5 has its own colour image. Any other value, including 0, makes the
        // image view invisible rather than gone, so the row keeps the image's space in the layout.
        if(value == 1){
            helper.setImageResource(R.id.iv_item_status_image, R.mipmap.ic_status_color_one);
        }else if(value == 2){
            helper.setImageResource(R.id.iv_item_status_image, R.mipmap.ic_status_color_two);
        }else if(value == 3){
            helper.setImageResource(R.id.iv_item_status_image, R.mipmap.ic_status_color_three);
        }else if(value == 4){
            helper.setImageResource(R.id.iv_item_status_image, R.mipmap.ic_status_color_four);
        }else if(value == 5){
            helper.setImageResource(R.id.iv_item_status_image, R.mipmap.ic_status_color_five);
        }else {
            helper.getView(R.id.iv_item_status_image).setVisibility(View.INVISIBLE);
        }
    }
}
