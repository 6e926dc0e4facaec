/*
 * Binds course description entries as title-and-content rows. The first row is bold black with a
 * red label icon, and all later rows are gray with a gray label icon.
 */
package com.brilafen.student.main.adapter;

import android.text.TextPaint;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brilafen.student.R;
import com.brilafen.student.main.entity.FitnessCourseDescEntity;

public class FitnessCourseDescAdapter extends BaseQuickAdapter<FitnessCourseDescEntity , BaseViewHolder> {
    public FitnessCourseDescAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, FitnessCourseDescEntity item) {
        helper.setText(R.id.tv_item_title,item.getName())
        .setText(R.id.tv_content,item.getDesc());
        TextView tvTitle = helper.getView(R.id.tv_item_title);
        int position = helper.getLayoutPosition();
        TextPaint textPaint = tvTitle.getPaint();
        // Both branches set boldness, both text colors and the icon because rows are recycled.
        // Without the else branch, a view first bound at position 0 would keep its bold black look
        // when reused lower in the list.
        if (position == 0){
            textPaint.setFakeBoldText(true);
            tvTitle.setTextColor(mContext.getResources().getColor(R.color.fontBlack));
            helper.setTextColor(R.id.tv_content,mContext.getResources().getColor(R.color.fontBlack))
                    .setImageResource(R.id.iv_course_desc_label,R.mipmap.ic_course_desc_red);
        }else {
            textPaint.setFakeBoldText(false);
            tvTitle.setTextColor(mContext.getResources().getColor(R.color.color_c0c0c0));
            helper.setTextColor(R.id.tv_content,mContext.getResources().getColor(R.color.color_c0c0c0))
                    .setImageResource(R.id.iv_course_desc_label,R.mipmap.ic_course_desc_gray);
        }
    }
}
