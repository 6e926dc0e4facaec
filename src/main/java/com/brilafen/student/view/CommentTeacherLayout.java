/*
 * Builds a teacher-rating card from an inflated layout: five radio faces set a score of 1 to 5, an
 * edit box takes an optional comment, and a submit button checks both before notifying a
 * registered listener. The host reads the result through getScore and getComment and switches the
 * card between editable and read-only with setCommented, which needs a DetailEntity for the
 * teacher's name only in the read-only case. setRating and setCommentText let the host restore an
 * earlier rating and comment.
 */
package com.brilafen.student.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brilafen.mvp.utils.ToastUtil;
import com.brilafen.student.R;
import com.brilafen.student.companion.entity.DetailEntity;
import com.brilafen.student.util.FDUtil;

import java.util.ArrayList;
import java.util.List;

public class CommentTeacherLayout extends LinearLayout {

    private FDRatingBar fdRbCommentTeacher;
    private EditText commentText;
    private TextView tvCommentShow;
    private TextView tvCommentTips;
    private TextView tvCommentStatus;

    private LinearLayout llRatingTips;
    private TextView tvRatingTips;
    private Button btnSubmitScore;
    private List<TextView> tvRatingTextTips;

    private Context mContext;

    private RadioGroup rg_RadioGroup;
    private RadioButton rb_Angry;
    private RadioButton rb_Disappointment;
    private RadioButton rb_Commonly;
    private RadioButton rb_Satisfied;
    private RadioButton rb_Surprised;
    /**
     * Chosen score, 1 to 5, set by the radio group listener; -1 means no face has been chosen yet,
     * which blocks submission.
     */
    private int lastIndex = -1;
    private  OnCommentTeacherListener mListener;

    /**
     * Last flag passed to setCommented; only isCommented reads it.
     */
    private boolean commented;

    public CommentTeacherLayout(@NonNull Context context) {
        this(context, null);
    }

    public CommentTeacherLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommentTeacherLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;

        // Inflating with this as parent and attaching it lets the findViewById calls below search
        // the new children directly, so they must come after this line.
        LayoutInflater.from(mContext).inflate(R.layout.item_type_companion_score, this, true);

        tvCommentStatus = findViewById(R.id.tv_comment_status);
        fdRbCommentTeacher = findViewById(R.id.fdrb_comment_teacher);
        llRatingTips = findViewById(R.id.ll_rating_tips);
        tvRatingTips = findViewById(R.id.tv_rating_tips);
        tvRatingTextTips = new ArrayList<>();
        tvRatingTextTips.add((TextView) findViewById(R.id.tv_rating_level_1));
        tvRatingTextTips.add((TextView) findViewById(R.id.tv_rating_level_2));
        tvRatingTextTips.add((TextView) findViewById(R.id.tv_rating_level_3));
        tvRatingTextTips.add((TextView) findViewById(R.id.tv_rating_level_4));
        tvRatingTextTips.add((TextView) findViewById(R.id.tv_rating_level_5));
        commentText = findViewById(R.id.et_comment_teacher);
        tvCommentShow = findViewById(R.id.tv_comment_show);


        rg_RadioGroup = findViewById(R.id.rg_radiogroup);
        rb_Angry = findViewById(R.id.rb_angry);
        rb_Disappointment = findViewById(R.id.rb_disappointment);
        rb_Commonly = findViewById(R.id.rb_commonly);
        rb_Satisfied = findViewById(R.id.rb_satisfied);
        rb_Surprised = findViewById(R.id.rb_surprised);
        tvCommentTips = findViewById(R.id.tv_comment_tips);

        btnSubmitScore = findViewById(R.id.btn_submit_score);

        btnSubmitScore.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // lastIndex leaves -1 once any face is checked, whether by a tap or by setRating,
                // since both fire the group listener.
                if (lastIndex == -1) {
                    ToastUtil.showToast(mContext.getResources().getString(R.string.choose_start_tips));
                    return;
                }
                String commentStr = commentText.getText().toString();
                // Only a non-empty comment is checked for emoji; an empty comment passes, so a
                // score alone is enough to submit.
                if (!TextUtils.isEmpty(commentStr)) {
                    if(FDUtil.isEmoji(commentStr)){ToastUtil.showToast(mContext.getResources().getString(R.string.comment_teacher_emoji_error));return;}
                }
                // With no listener set, a click that passes both checks does nothing.
                if (mListener != null) {
                    mListener.onSubmitClick(v);
                }
            }
        });

        rg_RadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Maps each face to its score, e.g. rb_commonly gives 3. Any other id, such as the
                // -1 sent when the group is cleared, leaves lastIndex unchanged.
                switch (checkedId) {
                    case R.id.rb_angry:
                        lastIndex = 1;
                        break;
                    case R.id.rb_disappointment:
                        lastIndex = 2;
                        break;
                    case R.id.rb_commonly:
                        lastIndex = 3;
                        break;
                    case R.id.rb_satisfied:
                        lastIndex = 4;
                        break;
                    case R.id.rb_surprised:
                        lastIndex = 5;
                        break;
                }
            }
        });


    }

    private void changeRatingTips(int rating) {
        if (lastIndex != -1) {
            tvRatingTextTips.get(lastIndex).setTextColor(mContext.getResources().getColor(R.color.primaryGray));
        }
        lastIndex = rating - 1;
        tvRatingTextTips.get(lastIndex).setTextColor(mContext.getResources().getColor(R.color.tab_checked_color));
        setRating(rating);
    }



    public boolean isCommented() {
        return commented;
    }

    /**
     * The flag is stored before the views are refreshed; detailEntity may be null when commented
     * is false, because the name is read only in the commented case.
     */
    public void setCommented(boolean commented, DetailEntity detailEntity) {
        this.commented = commented;
        onStatusChanged(commented,detailEntity);
    }

    private void onStatusChanged(boolean isCommented, DetailEntity detailEntity) {
        // The ternary evaluates getTch_name only when isCommented is true.
        tvCommentStatus.setText(isCommented ? mContext.getString(R.string.unit_commented, detailEntity.getTch_name()) : mContext.getString(R.string.un_commented));
        tvCommentTips.setVisibility(isCommented ? GONE : View.VISIBLE);
        // Turning off clickability blocks taps only; setRating can still check a face through
        // setChecked.
        rb_Angry.setClickable(!isCommented);
        rb_Disappointment.setClickable(!isCommented);
        rb_Commonly.setClickable(!isCommented);
        rb_Satisfied.setClickable(!isCommented);
        rb_Surprised.setClickable(!isCommented);
        btnSubmitScore.setVisibility(isCommented ? GONE : View.VISIBLE);
        btnSubmitScore.setEnabled(!isCommented);
        // The read-only text comes from the edit box through getComment, so any text shown by an
        // earlier setCommentText is replaced; call setCommentText after this to keep that text.
        if (isCommented){
            commentText.setVisibility(GONE);
            tvCommentShow.setVisibility(View.VISIBLE);
            tvCommentShow.setText(getComment());
        }else{
            commentText.setVisibility(View.VISIBLE);
            tvCommentShow.setVisibility(GONE);
            // This branch runs only when isCommented is false, so the input background is used and
            // the box is enabled.
            commentText.setBackground(mContext.getResources().getDrawable(isCommented ? R.drawable.shape_no_border : R.drawable.shape_input));
            commentText.setEnabled(!isCommented);
        }
        // The hint is cleared here but never restored when the card goes back to editable.
        if (isCommented){
            commentText.setHint("");
        }
    }

    /**
     * The float is cast to an int, so 3.7 becomes 3: rb_commonly is checked, which sets lastIndex
     * to 3 through the group listener, and the other four faces turn gray. Values whose int part
     * is outside 1 to 5, e.g. 0.5, change nothing, and the checked face's own color is left as it
     * was.
     */
    public void setRating(float mRating) {
        if ((int) mRating == 1) {
            rb_Angry.setChecked(true);
            rb_Disappointment.setTextColor(mContext.getResources().getColor(R.color.primaryGray));
            rb_Commonly.setTextColor(mContext.getResources().getColor(R.color.primaryGray));
            rb_Satisfied.setTextColor(mContext.getResources().getColor(R.color.primaryGray));
            rb_Surprised.setTextColor(mContext.getResources().getColor(R.color.primaryGray));

        } else if ((int) mRating == 2) {
            rb_Disappointment.setChecked(true);
            rb_Angry.setTextColor(mContext.getResources().getColor(R.color.primaryGray));
            rb_Commonly.setTextColor(mContext.getResources().getColor(R.color.primaryGray));
            rb_Satisfied.setTextColor(mContext.getResources().getColor(R.color.primaryGray));
            rb_Surprised.setTextColor(mContext.getResources().getColor(R.color.primaryGray));

        } else if ((int) mRating == 3) {
            rb_Commonly.setChecked(true);
            rb_Angry.setTextColor(mContext.getResources().getColor(R.color.primaryGray));
            rb_Disappointment.setTextColor(mContext.getResources().getColor(R.color.primaryGray));
            rb_Satisfied.setTextColor(mContext.getResources().getColor(R.color.primaryGray));
            rb_Surprised.setTextColor(mContext.getResources().getColor(R.color.primaryGray));

        } else if ((int) mRating == 4) {
            rb_Satisfied.setChecked(true);
            rb_Angry.setTextColor(mContext.getResources().getColor(R.color.primaryGray));
            rb_Disappointment.setTextColor(mContext.getResources().getColor(R.color.primaryGray));
            rb_Commonly.setTextColor(mContext.getResources().getColor(R.color.primaryGray));
            rb_Surprised.setTextColor(mContext.getResources().getColor(R.color.primaryGray));

        } else if ((int) mRating == 5) {
            rb_Surprised.setChecked(true);
            rb_Angry.setTextColor(mContext.getResources().getColor(R.color.primaryGray));
            rb_Disappointment.setTextColor(mContext.getResources().getColor(R.color.primaryGray));
            rb_Commonly.setTextColor(mContext.getResources().getColor(R.color.primaryGray));
            rb_Satisfied.setTextColor(mContext.getResources().getColor(R.color.primaryGray));
        }
    }


    /**
     * A null or empty string changes nothing; otherwise the text goes to the read-only view and
     * the edit box is hidden, without touching the commented flag or the edit box's text.
     */
    public void setCommentText(String commentStr) {
        if (!TextUtils.isEmpty(commentStr)) {
            tvCommentShow.setVisibility(View.VISIBLE);
            commentText.setVisibility(GONE);
            tvCommentShow.setText(commentStr);
        }
    }

    public void setOnCommentTeacherListener(OnCommentTeacherListener listener) {
        mListener = listener;
    }

    /**
     * Returns 1 to 5 for a chosen face, or -1 if none has been chosen.
     */
    public int getScore() {
        return lastIndex;
    }

    /**
     * Returns the edit box text as typed, untrimmed and possibly empty.
     */
    public String getComment() {
        return commentText.getText().toString();
    }

    /**
     * Called only after a face is chosen and any comment has passed the emoji check.
     */
    public interface OnCommentTeacherListener {
        void onSubmitClick(View v);
    }


}
