/*
 * Compound view for one teacher card. The constructor inflates the teacher layout into this
 * FrameLayout and caches the photo, name, university, seniority and rating child views. Fluent
 * setters then fill those views. Each setter returns this, so calls can be chained, e.g.
 * view.setName(n).setStar(4.5f).
 */
package com.brilafen.student.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.brilafen.student.R;

public class TeacherView extends FrameLayout {


    private ImageView ivTeacherPhoto;
    private TextView tvTeacherName;
    private TextView tvTeacherUniversity;
    private TextView tvSeniority;
    private RatingBar rtbStar;

    private Context mContext;

    public TeacherView(@NonNull Context context) {
        this(context, null);
    }

    public TeacherView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TeacherView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        // Passing true for attachToRoot adds the inflated layout as children of this view, which
        // is what lets the findViewById lookups below find them.
        LayoutInflater.from(context).inflate(R.layout.layout_teacher, this, true);
        ivTeacherPhoto = (ImageView) findViewById(R.id.iv_teacher_photo);
        tvTeacherName = (TextView) findViewById(R.id.tv_teacher_name);
        tvTeacherUniversity = (TextView) findViewById(R.id.tv_university);
        tvSeniority = (TextView) findViewById(R.id.tv_seniority);
        rtbStar = (RatingBar) findViewById(R.id.rtb_star);

    }

    public TeacherView setPhoto(String url) {
        // Glide loads the image asynchronously into the cached ImageView and shows the placeholder
        // until the image arrives.
        Glide.with(mContext).load(url).placeholder(R.mipmap.ic_photo).into(ivTeacherPhoto);
        return this;
    }

    public TeacherView setName(String name) {
        // Null is turned into an empty string, so the TextView shows nothing instead of receiving
        // null.
        tvTeacherName.setText(name == null ? "" : name);
        return this;
    }

    public TeacherView setUniversity(String university) {
        tvTeacherUniversity.setText(university == null ? "" : university);
        return this;
    }

    public TeacherView setSeniority(int seniority) {
        // The count is inserted into a formatted string resource rather than shown as a bare
        // number.
        tvSeniority.setText(mContext.getString(R.string.unit_companion_count,seniority));
        return this;
    }

    public TeacherView setStar(float star) {
        rtbStar.setRating(star);
        return this;
    }
}
