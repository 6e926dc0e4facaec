/*
 * Loads each teacher photo URL into iv_teacher_photo, applying CircleWithBoarder with the
 * arguments 1 and color_ffffff and showing ic_photo as the placeholder.
 */
package com.brilafen.student.course.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brilafen.student.R;
import com.brilafen.student.util.glide.CircleWithBoarder;

public class TeacherPhotoAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public TeacherPhotoAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView photo = helper.getView(R.id.iv_teacher_photo);

        // With no error drawable set, Glide shows the placeholder while loading and also when the
        // load fails or the URL is null.
        Glide.with(mContext)
                .load(item)
                .transform(new CircleWithBoarder(mContext, 1, mContext.getResources().getColor(R.color.color_ffffff)))
                .placeholder(R.mipmap.ic_photo)
                .into(photo);
    }
}
