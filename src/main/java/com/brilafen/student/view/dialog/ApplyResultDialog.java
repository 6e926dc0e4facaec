/*
 * A non-cancelable result dialog at 90% of screen width. It lists per-course results in a
 * height-capped recycler view and switches its actions on a success flag. A builder supplies the
 * title, result entity, success flag and listener, and onCreate binds them once. On success the
 * share row is shown, and the main button reads "查看我的计划" and calls onPositive. On failure the
 * share row is hidden, and the button reads "确认" and calls onImageClose. The close icon always
 * routes to onImageClose. Every button except the share row also dismisses.
 */
package com.brilafen.student.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.brilafen.student.R;
import com.brilafen.student.main.adapter.CourseResultDialogAdapter;
import com.brilafen.student.main.entity.BatchResultParentEntity;
import com.brilafen.student.view.MaxHeightRecyclerView;

public class ApplyResultDialog extends Dialog {
    private DConfirmBuilder builder;
    private TextView tvTitle, tvCheckPlan;
    private ImageButton ibtnClose;
    private MaxHeightRecyclerView recyclerView;
    private RelativeLayout rlShare;
    private CourseResultDialogAdapter adapter;
    private ImageView ivInvestFriend;

    public ApplyResultDialog(DConfirmBuilder builder) {
        super(builder.context, R.style.normal_dialog);
        this.builder = builder;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_apply_result_layout);
        Window mWindow = getWindow(); //得到dialog的窗体
        WindowManager m = mWindow.getWindowManager();
        android.view.WindowManager.LayoutParams p = mWindow.getAttributes();
        p.gravity = Gravity.CENTER;// 此处可以设置dialog显示的位置
        Display d = m.getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        d.getMetrics(dm);
        //获取屏幕宽、高用
        p.width = (int) (dm.widthPixels * 0.9); // 宽度
        mWindow.setAttributes(p);

        // 初始化控件
        rlShare = findViewById(R.id.rl_share);
        ivInvestFriend = findViewById(R.id.iv_invest_friend);
        tvCheckPlan = findViewById(R.id.tv_check_plan);
        tvTitle = findViewById(R.id.tv_title);
        ibtnClose = findViewById(R.id.ibtn_close);
        recyclerView = findViewById(R.id.ar_rv_course);
        // The recycler needs a layout manager before it can lay out rows; the vertical
        // LinearLayoutManager stacks one course per row using the adapter's item layout.
        recyclerView.setLayoutManager(new LinearLayoutManager(builder.context));
        adapter = new CourseResultDialogAdapter(R.layout.adapter_result_course_layout);
        recyclerView.setAdapter(adapter);

        tvTitle.setText(builder.title != null ? builder.title : "");
        // When no entity is set, the adapter is given no result list here.
        if (builder.entity != null) {
            adapter.setNewData(builder.entity.getResult());
        }
        if (builder.isSuccess) {
            rlShare.setVisibility(View.VISIBLE);
            tvCheckPlan.setText("查看我的计划");
        } else {
            rlShare.setVisibility(View.GONE);
            tvCheckPlan.setText("确认");
        }
        // Back presses and outside taps cannot close it, so the user must pick a button, and the
        // matching listener call is not skipped.
        setCancelable(false);
        tvCheckPlan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (builder.mClickListener != null) {
                    // The same button maps to different callbacks: onPositive when isSuccess is
                    // true, otherwise onImageClose, so the failure confirm behaves like closing.
                    if (builder.isSuccess) {
                        builder.mClickListener.onPositive(v);
                    } else {
                        builder.mClickListener.onImageClose(v);
                    }
                }
                dismiss();
            }
        });
        ibtnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (builder.mClickListener != null) {
                    builder.mClickListener.onImageClose(v);
                }
                dismiss();
            }
        });
        // Sharing leaves the dialog open, so the user can still choose a main action after
        // inviting a friend.
        rlShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (builder.mClickListener != null) {
                    builder.mClickListener.onInvestFriend();
                }
            }
        });
    }

    /**
     * Chained-setter holder like the other dialog builders. The context must be set before
     * build(), because the constructor passes it to Dialog.
     */
    public static class DConfirmBuilder {
        public String title;
        public BatchResultParentEntity entity;
        public String positive;
        public String navigate;
        public Context context;
        public DialogClickListener mClickListener;
        public boolean isSuccess;

        public ApplyResultDialog build() {
            ApplyResultDialog frag = new ApplyResultDialog(this);
            return frag;
        }

        public DConfirmBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        public DConfirmBuilder setIsSuccess(boolean isSuccess) {
            this.isSuccess = isSuccess;
            return this;
        }

        public DConfirmBuilder setListEntity(BatchResultParentEntity entity) {
            this.entity = entity;
            return this;
        }

        public DConfirmBuilder setPositive(String positive) {
            this.positive = positive;
            return this;
        }

        public DConfirmBuilder setNavigate(String navigate) {
            this.navigate = navigate;
            return this;
        }

        public DConfirmBuilder setContext(Context context) {
            this.context = context;
            return this;
        }

        public DConfirmBuilder setmClickListener(DialogClickListener mClickListener) {
            this.mClickListener = mClickListener;
            return this;
        }
    }

    /**
     * onPositive handles the success action, onImageClose handles the close icon or the failure
     * confirm, and onInvestFriend handles the share row. Each is called only when a listener is
     * set.
     */
    public interface DialogClickListener {
        void onPositive(View view);

        void onImageClose(View view);

        void onInvestFriend();
    }
}
