/*
 * Fills one list row for a bean record with its type text, title, formatted time and cost, then
 * styles the row by its numeric type. Types 13, 14 and 15 show a status badge holding the label.
 * Other types show a label chip only when the label is non-empty. A second switch picks text
 * colors and the chip background for groups of types. Taps on the rollback and repeat buttons are
 * passed to the adapter's child-click handling.
 */
package com.brilafen.student.profile.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brilafen.student.R;
import com.brilafen.student.profile.entity.BeanEntity;
import com.brilafen.student.util.CalendarUtil;

public class BeanAdapter extends BaseQuickAdapter<BeanEntity, BaseViewHolder> {

    public BeanAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, BeanEntity item) {
        TextView tvType = helper.getView(R.id.tv_type);
        // The unit_bean_title_type string is a format with type_desc as its argument.
        tvType.setText(mContext.getString(R.string.unit_bean_title_type, item.getType_desc()));
        TextView tvDetail = helper.getView(R.id.tv_detail);
        tvDetail.setText(item.getTitle());
        helper.setText(R.id.tv_create_time, CalendarUtil.format(item.getTime(), "yyyy-MM-dd HH:mm"));
        TextView tvCount = helper.getView(R.id.tv_count);
        tvCount.setText(item.getCost());

        /*领取状态*/
        helper.setGone(R.id.ll_given, item.getType() == 13);
        /*领取状态  三种类型显示领取状态*/
        helper.setGone(R.id.tv_given_status, item.getType() == 13 ||
                item.getType() == 15 ||
                item.getType() == 14);
        /*领取状态  三种类型除外显示label*/
        helper.setGone(R.id.tv_label,
                item.getType() != 13 &&
                        item.getType() != 15 &&
                        item.getType() != 14 &&
                        !TextUtils.isEmpty(item.getLabel()));
        // Both views get the same label text, and the visibility rules above show at most one of
        // them. For example, type 14 shows the text in tv_given_status, and type 2 with a
        // non-empty label shows it in tv_label.
        helper.setText(R.id.tv_given_status, item.getLabel());
        helper.setText(R.id.tv_label, item.getLabel());

        TextView tvLabel = helper.getView(R.id.tv_label);
        final TextView tv_given_status = helper.getView(R.id.tv_given_status);
        // Only types 13 and 14 (grey badge) and 15 (pink badge, white text) restyle the badge. For
        // other types the badge is hidden anyway.
        switch (item.getType()) {
            case 13:
            case 14:
                tv_given_status.setBackgroundResource(R.drawable.shape_bean_status_757575);
                tv_given_status.setTextColor(mContext.getColor(R.color.color_757575));
                break;
            case 15:
                tv_given_status.setBackgroundResource(R.drawable.shape_bean_status_ff2c6d);
                tv_given_status.setTextColor(mContext.getColor(R.color.color_ffffff));
                break;
        }
        // Types 1, 3, 13 and 15 use black text. The listed types 2 through 16 use the d7a765 color
        // for type and count. Types 11 and 14 use the primary font color with the primary chip.
        // Type 9 and any unlisted value reach default and keep whatever colors and chip background
        // the reused view already has.
        switch (item.getType()) {
            case 1:
            case 3:
            case 13:
            case 15:
                tvType.setTextColor(mContext.getColor(R.color.fontBlack));
                tvType.setTextColor(mContext.getColor(R.color.fontBlack));
                tvDetail.setTextColor(mContext.getColor(R.color.fontBlack));
                tvCount.setTextColor(mContext.getColor(R.color.fontBlack));
                tvLabel.setBackgroundResource(R.drawable.shape_black_radius_7);
                break;
            case 2:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 10:
            case 12:
            case 16:
                tvType.setTextColor(mContext.getColor(R.color.color_d7a765));
                tvDetail.setTextColor(mContext.getColor(R.color.fontBlack));
                tvCount.setTextColor(mContext.getColor(R.color.color_d7a765));
                tvLabel.setBackgroundResource(R.drawable.shape_black_radius_7);
                break;
            case 11:
            case 14:
                tvType.setTextColor(mContext.getColor(R.color.primaryFontColor));
                tvDetail.setTextColor(mContext.getColor(R.color.primaryFontColor));
                tvCount.setTextColor(mContext.getColor(R.color.primaryFontColor));
                tvLabel.setBackgroundResource(R.drawable.shape_primary_radius_7);
                break;
            default:
                break;
        }
        // Both buttons are registered on every bind, whatever the type.
        helper.addOnClickListener(R.id.btn_rollback).addOnClickListener(R.id.btn_repeat);
    }
}
