/*
 * Binds each fitness course entry to one list row. The row shows a background image, the teacher's
 * avatar, the title, the level, a start-to-end time range and a sign-up button whose text and
 * style follow the entry's status. BaseQuickAdapter calls convert once for each bound row, and
 * every value is read from that row's entity, with no state kept between rows.
 */
package com.brilafen.student.main.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brilafen.student.R;
import com.brilafen.student.main.entity.FitnessListEntity;
import com.brilafen.student.util.CalendarUtil;
import com.brilafen.student.util.FDUtil;
import com.brilafen.student.util.glide.CircleWithBoarder;
import com.brilafen.student.util.glide.RoundTransform;

public class FitnessAdapter extends BaseQuickAdapter<FitnessListEntity, BaseViewHolder> {
    public FitnessAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, FitnessListEntity item) {
        ImageView iv_background = (ImageView) helper.getView(R.id.iv_fitness_image);
        ImageView iv_head = (ImageView) helper.getView(R.id.iv_fitness_avatar);
        // With no background URL a bundled default image is shown. Otherwise the remote image is
        // center-cropped and then rounded with radius 10, in that order, so the corners are cut
        // from the already cropped bitmap.
        if (TextUtils.isEmpty(item.getBack_img())) {
            Glide.with(mContext).load(R.mipmap.ic_fitness_list_bg).into(iv_background);
        } else {
            Glide.with(mContext).load(item.getBack_img()).dontAnimate()
                    .transform(new CenterCrop(), new RoundTransform(mContext, 10))
                    .into(iv_background);
        }
        // The avatar is drawn as a bordered circle, and the placeholder fills the view until the
        // remote image arrives.
        Glide.with(mContext).load(item.getTch_img()).transform(new CircleWithBoarder(mContext)).placeholder(R.mipmap.ic_photo_dark_defult).into(iv_head);

        helper.setText(R.id.tv_fitness_title, item.getCourse_name())
                .setText(R.id.tv_fitness_level, item.getLevel());

        // Only the hours and minutes of start_time and pub_end_time are kept, and both are passed
        // to the period string resource as its two format arguments.
        String startTime =  CalendarUtil.format(item.getStart_time(),"HH:mm");
        String endTime =  CalendarUtil.format(item.getPub_end_time(),"HH:mm");
        helper.setText(R.id.tv_fitness_time,  mContext.getString(R.string.unit_period,startTime,endTime));

        // Statuses 1 to 4 each set the button's text, background and text color. In this library
        // setGone with true makes the view visible, so each listed status shows the button.
        switch (item.getStatus()){
            case 1:
                helper.setText(R.id.btn_sign_up,"报名")
                        .setBackgroundRes(R.id.btn_sign_up,R.drawable.shape_6_corners_ff2c6d)
                        .setTextColor(R.id.btn_sign_up,mContext.getResources().getColor(R.color.color_ffffff))
                        .setGone(R.id.btn_sign_up,true);
                break;
            case 2:
                helper.setText(R.id.btn_sign_up,"已满")
                        .setBackgroundRes(R.id.btn_sign_up,R.drawable.shape_6_corners_2b2b2b)
                        .setTextColor(R.id.btn_sign_up,mContext.getResources().getColor(R.color.color_ffffff))
                        .setGone(R.id.btn_sign_up,true);
                break;
            case 3:
                helper.setText(R.id.btn_sign_up,"已报")
                        .setBackgroundRes(R.id.btn_sign_up,R.drawable.shape_6_corners_2b2b2b)
                        .setTextColor(R.id.btn_sign_up,mContext.getResources().getColor(R.color.color_ffffff))
                        .setGone(R.id.btn_sign_up,true);
                break;
            case 4:
                // Status 4 chooses its label by time: one text while pub_end_time is still later
                // than FDUtil's current timestamp, the other once it has passed. Both use the gray
                // outlined style.
                helper.setText(R.id.btn_sign_up, item.getPub_end_time() > FDUtil.getCurentTimestamp()?"已开课":"结束")
                        .setBackgroundRes(R.id.btn_sign_up,R.drawable.shape_line_radius6_b5b5b5)
                        .setTextColor(R.id.btn_sign_up,mContext.getResources().getColor(R.color.color_b5b5b5))
                        .setGone(R.id.btn_sign_up,true);
                break;
        }
    }
}
