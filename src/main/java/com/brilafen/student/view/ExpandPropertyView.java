/*
 * Wraps an inflated horizontal card whose inner panel slides sideways: collapse() moves the panel
 * right by 80% of the screen width and expand() brings it back, each over 600 ms. The view starts
 * expanded, and the mIsExpand flag turns a repeated call into a no-op until the opposite call is
 * made. setContent fills the avatar, the texts and the platform icon. Taps on the button, the card
 * body and the avatar area are forwarded to one optional ExpandViewOnClickListener.
 */
package com.brilafen.student.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.brilafen.mvp.utils.SystemUtil;
import com.brilafen.student.R;
import com.brilafen.student.main.entity.CelebrityInfoEntity;
import com.brilafen.student.util.glide.CircleWithBoarder;

public class ExpandPropertyView extends FrameLayout {
    private LinearLayout rl_celebrity_expand;
    private Button btn_to_check;
    private TextView tv_name;
    private TextView tv_desc;
    private TextView tvDouyinAcount;
    private ImageView iv_avatar;
    private RelativeLayout rl_expand_parent;
    private LinearLayout ll_avatar_click;
    private ImageView ivIcon;
    private int width;
    /**
     * Starts true because the panel is laid out at translationX 0, which is the expanded position.
     */
    private boolean mIsExpand = true;

    /**
     * Moves rl_expand_parent from 0 to 80% of the screen width; on a 1080 px screen that is 0 to
     * 864 px. Only collapse() starts it.
     */
    private ObjectAnimator translationXanimator;
    /**
     * Reverse of translationXanimator, from the same offset back to 0; only expand() starts it.
     */
    private ObjectAnimator animator;
    private ExpandViewOnClickListener expandViewOnClickListener;
    private Context context;

    public void setExpandViewOnClickListener(ExpandViewOnClickListener expandViewOnClickListener) {
        this.expandViewOnClickListener = expandViewOnClickListener;
    }

    public ExpandPropertyView(@NonNull Context context) {
        this(context, null);
        this.context = context;
    }

    public ExpandPropertyView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
        this.context = context;
    }

    public ExpandPropertyView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Set before initExpandView, which needs the context for LayoutInflater here and for the
        // Glide calls in setContent.
        this.context = context;
        initExpandView();
    }

    private void initExpandView() {
        // With no parent passed, inflate returns the layout's own root, which is then added as
        // this view's single child.
        View view= LayoutInflater.from(context).inflate(R.layout.layout_expand_horizontal, null, true);
        removeAllViews();
        addView(view);
        width = SystemUtil.getScreenWidth(getContext());
        tv_name = view.findViewById(R.id.tv_name);
        tv_desc = view.findViewById(R.id.tv_desc);
        iv_avatar = view.findViewById(R.id.iv_avatar_expan);
        btn_to_check = view.findViewById(R.id.btn_to_check);
        rl_celebrity_expand = view.findViewById(R.id.rl_celebrity_expand);
        tvDouyinAcount = view.findViewById(R.id.tv_douyin_acount);
        ll_avatar_click = view.findViewById(R.id.ll_avatar_click);
        ivIcon = view.findViewById(R.id.iv_icon);
        rl_expand_parent = view.findViewById(R.id.rl_expand_parent);
        translationXanimator = ObjectAnimator.ofFloat(rl_expand_parent, "translationX", 0, (int) (width * 0.8));
        translationXanimator.setDuration(600);
        animator = ObjectAnimator.ofFloat(rl_expand_parent, "translationX", (int) (width * 0.8), 0);
        animator.setDuration(600);
        btn_to_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is optional, so taps do nothing until one is set.
                if (expandViewOnClickListener !=null) {
                    expandViewOnClickListener.onClickListener();
                }
            }
        });
        rl_celebrity_expand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (expandViewOnClickListener !=null) {
                    expandViewOnClickListener.onClickListener();
                }
            }
        });
        // The avatar area gets its own callback, avatarClick, while the button and the card body
        // both call onClickListener.
        ll_avatar_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (expandViewOnClickListener !=null) {
                    expandViewOnClickListener.avatarClick();
                }
            }
        });
    }

    /**
     * Starts the slide-out only when currently expanded, so a second call does not replay the
     * animation from 0.
     */
    public void collapse() {
        if(mIsExpand) {
            mIsExpand = false;
            translationXanimator.start();
        }
    }

    public void expand() {
        if(!mIsExpand) {
            mIsExpand = true;
            animator.start();
        }
    }

    public boolean isExpand() {
        return mIsExpand;
    }

    /**
     * Loads url as a circular bordered avatar, showing a placeholder while it loads, then sets
     * both texts and loads the platform icon from celebrityInfoEntity, which therefore must not be
     * null.
     */
    public void setContent(String url, String name, String desc, CelebrityInfoEntity celebrityInfoEntity) {
        Glide.with(context).load(url).transform(new CircleWithBoarder(context))
                .placeholder(R.mipmap.ic_photo_dark_defult)
                .into(iv_avatar);
        tv_name.setText(name);
        tv_desc.setText(desc);
        Glide.with(context)
                .load(celebrityInfoEntity.getPlatform_icon())
                .into(ivIcon);
    }

    public interface ExpandViewOnClickListener{
        void onClickListener();
        void avatarClick();
    }

    /**
     * mIsExpand is not changed here, so the next collapse() or expand() is still decided by
     * whichever of them was called last.
     */
    public void animatorCancel() {
        if (animator != null) {
            animator.cancel();
        }

        if (translationXanimator != null) {
            translationXanimator.cancel();
        }
    }
}
