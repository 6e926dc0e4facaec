/*
 * Binds StudentEntity items into list rows that show a student's video view, name, avatar and
 * grade badge. Only the three-argument constructor can turn binding on. When showClassMate is
 * false, convert returns before touching any view, so the rows keep their layout defaults. Each
 * bound row moves the item's video view into its remote_container, loads a circular avatar with
 * Glide, and picks a badge image from the tens digit of the grade.
 */
package com.brilafen.student.room;

import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brilafen.student.R;
import com.brilafen.student.room.entity.StudentEntity;
import com.brilafen.student.util.glide.CircleTransform;

import java.util.List;

public class StudentAdapter extends BaseQuickAdapter<StudentEntity, BaseViewHolder> {

    public static final String REFRESH_NAME = "refresh_name";

    public StudentAdapter(int layoutResId, @Nullable List<StudentEntity> data) {
        super(layoutResId, data);
    }

    /**
     * Stays false with the two-argument constructor, which makes convert a no-op for every row.
     */
    private boolean showClassMate = false;  //是否展示同学视图

    public StudentAdapter(int layoutResId, @Nullable List<StudentEntity> data, boolean showClassMate) {
        super(layoutResId, data);
        this.showClassMate = showClassMate;
    }

    @Override
    protected void convert(BaseViewHolder helper, StudentEntity item) {

        if (!showClassMate)
            return;


        if (item.getmBlurView() != null) {
            FrameLayout frameLayout = helper.getView(R.id.remote_container);
            // Clearing the container first keeps a recycled row from holding the video view of
            // another student.
            frameLayout.removeAllViews();

            // A view can have only one parent, and addView throws if the child is still attached
            // elsewhere. So the video view is first detached by emptying its current container.
            ViewGroup mVideoParent = (ViewGroup) item.getmBlurView().getParent();
            if (mVideoParent != null) {
                mVideoParent.removeAllViews();
            }

            frameLayout.addView(item.getmBlurView());
        }

        // A null name is shown as an empty string, so a recycled row does not keep the previous
        // student's text.
        helper.setText(R.id.tv_student_name, item.getName() != null ? item.getName() : "");


        ImageView avatar = helper.getView(R.id.iv_avatar);
        Glide.with(mContext).load(item.getAvatar()).transform(new CircleTransform(mContext)).placeholder(R.mipmap.ic_student).into(avatar);

        ImageView grade = helper.getView(R.id.iv_grade);
        // Integer division keeps the tens digit. For example, a grade of 47 gives 4 and shows
        // ic_bj, and 60 to 69 gives ic_wz. Anything below 20, or 70 and above, falls to ic_qt.
        switch (item.getGrade() / 10) {
            case 6:
                grade.setImageResource(R.mipmap.ic_wz);
                break;
            case 5:
                grade.setImageResource(R.mipmap.ic_zs);
                break;
            case 4:
                grade.setImageResource(R.mipmap.ic_bj);
                break;
            case 3:
                grade.setImageResource(R.mipmap.ic_hj);
                break;
            case 2:
                grade.setImageResource(R.mipmap.ic_by);
                break;
            default:
                grade.setImageResource(R.mipmap.ic_qt);
                break;

        }
    }


}
