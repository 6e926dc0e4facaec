/*
 * Labels the segment buttons of a video. Position 0 reads as the full video, and every later
 * position gets the unit_split string filled with the position written as a Chinese numeral. The
 * row at selectPosition is drawn with red text and a red border, and every other row is drawn with
 * black text on white. While isShared is 0, rows past position 1 show a lock icon and row 2 also
 * shows the unlock image.
 */
package com.brilafen.student.basic.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brilafen.student.R;
import com.brilafen.student.basic.entity.SegmentEntity;
import com.brilafen.student.util.FDUtil;

public class SpliteVideoTagAdapter extends BaseQuickAdapter<SegmentEntity, BaseViewHolder> {

    /**
     * Compared only with 0: zero turns on the lock and unlock marks, and any other value turns
     * them off.
     */
    private int isShared;

    /**
     * Rebinds every row so that both the old and the new selection are redrawn.
     */
    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
        notifyDataSetChanged();
    }

    private int selectPosition;

    /**
     * Does not refresh the list, so a change only shows on rows bound after this call.
     */
    public void setIsShared(int isShared) {
        this.isShared = isShared;
    }

    public SpliteVideoTagAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, SegmentEntity item) {
        // True only for adapter position 2, and only while isShared is 0.
        boolean clickable = (helper.getAdapterPosition() == 2 && isShared == 0);
        ImageView ivUnlock = helper.getView(R.id.iv_unlock);
        ivUnlock.setVisibility(clickable?View.VISIBLE: View.GONE);
        TextView tvDesc = helper.getView(R.id.tv_video_title);

        if(helper.getAdapterPosition() == 0){
            helper.setText(R.id.tv_video_title,"完整视频");
        }else {
            // For example, position 1 fills unit_split with the numeral that
            // FDUtil.numberToChinese returns for "1".
            helper.setText(R.id.tv_video_title, mContext.getString(R.string.unit_split, FDUtil.numberToChinese(String.valueOf(helper.getAdapterPosition()))));
        }

        if(selectPosition == helper.getAdapterPosition()){
            tvDesc.setTextColor(mContext.getResources().getColor(R.color.color_ff2c6d));
            tvDesc.setBackgroundResource(R.drawable.shape_radius_4_red_border);
        }else {
            tvDesc.setTextColor(mContext.getResources().getColor(R.color.fontBlack));
            tvDesc.setBackgroundResource(R.drawable.shape_radius_4_white);
        }

        // A resource id of 0 sets no start drawable, so rows 0 and 1, and all rows once shared,
        // have no lock icon.
        tvDesc.setCompoundDrawablesRelativeWithIntrinsicBounds( ((helper.getAdapterPosition()>1&&isShared == 0)?R.mipmap.ic_lock:0),0, 0,0);
    }
}
