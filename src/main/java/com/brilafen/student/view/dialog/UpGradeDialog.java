/*
 * Shows a centred dialog announcing the grade just reached, filled from an UpGradeStatusEntity
 * carried in the nested builder. The caller sets context, entity, button text, listener and cancel
 * flag on DConfirmBuilder, then build() creates the dialog. onCreate reads the texts, entity and
 * flag once, but each button reads the listener from the builder at click time. Both buttons
 * report to that listener and then dismiss.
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
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.brilafen.student.R;
import com.brilafen.student.room.entity.UpGradeStatusEntity;
import com.brilafen.student.util.FDUtil;

public class UpGradeDialog extends Dialog {
    private DConfirmBuilder builder;
    private TextView tvTitle;
    private TextView tvTipDesc;
    private Button btnPositive;
    private ImageView ivGradeLogo;
    private ImageButton ibtnClose;

    public UpGradeDialog(DConfirmBuilder builder) {
        // builder.context must be set before build(), because the constructor passes it straight
        // to Dialog.
        super(builder.context, R.style.normal_dialog);
        this.builder = builder;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_up_grade);

        Window window = this.getWindow();
        WindowManager windowManager = window.getWindowManager();
        WindowManager.LayoutParams p = window.getAttributes();
        p.gravity = Gravity.CENTER;
        Display d = windowManager.getDefaultDisplay(); // 获取屏幕宽、高用
        DisplayMetrics dm = new DisplayMetrics();
        d.getMetrics(dm);
        // The width is 80% of the display width, truncated, so 1080 px becomes 864 px.
        p.width = (int) (dm.widthPixels * 0.8);
        window.setAttributes(p);
        tvTitle = (TextView) this.findViewById(R.id.tv_title);
        tvTipDesc = (TextView) this.findViewById(R.id.tip_desc);
        btnPositive = (Button) this.findViewById(R.id.btn_positive);
        ivGradeLogo = (ImageView) this.findViewById(R.id.iv_grade_logo);
        ibtnClose = (ImageButton) this.findViewById(R.id.ibtn_close);
        // With no entity, the title, tip and logo keep whatever the layout defines.
        if (builder.upGradeStatusEntity != null) {
            UpGradeStatusEntity entity = builder.upGradeStatusEntity;
            // Integer division by 10 keeps the tens as the level passed to the label and string
            // helpers, so 23 gives 2; getSmallGrade still receives the full 23.
            int grade = entity.getGrade() / 10;
            String gradeString = FDUtil.getGradeString(grade, FDUtil.getSmallGrade(entity.getGrade()));
            tvTitle.setText(builder.context.getString(R.string.grade_up_to_grade, gradeString));
            // The red-pack amount goes through FDUtil.changeF2Y before it is formatted into the
            // withdraw message.
            tvTipDesc.setText(builder.context.getString(R.string.grade_red_rmb_withdraw, FDUtil.changeF2Y(entity.getRed_pack())));
            ivGradeLogo.setImageResource(FDUtil.getGradeLabel(grade));
        }
        // The builder flag is negated. True makes the dialog ignore back-key and outside-touch
        // cancelling, and false, the field's default, keeps both.
        setCancelable(!builder.setCancelable);
        // A null positive text falls back to the shared commit string.
        btnPositive.setText(builder.positive != null ? builder.positive : builder.context.getString(R.string.commit));
        btnPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (builder.mClickListener != null) {
                    builder.mClickListener.onPositive(v);
                }
                dismiss();
            }
        });
        // The close icon reports through onNavigate rather than onPositive, so the listener can
        // tell the two exits apart.
        ibtnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (builder.mClickListener != null) {
                    builder.mClickListener.onNavigate(v);
                }
                dismiss();
            }
        });
    }

    /**
     * A builder with public fields: each setter stores one value and returns itself for chaining,
     * and any field not set stays null or false.
     */
    public static class DConfirmBuilder {
        public Context context;
        public String positive;
        public String navigate;
        public DialogBtnClickListener mClickListener;
        public boolean setCancelable;
        public UpGradeStatusEntity upGradeStatusEntity;

        public UpGradeDialog build() {
            return new UpGradeDialog(this);
        }

        public DConfirmBuilder setEntity(UpGradeStatusEntity entity) {
            this.upGradeStatusEntity = entity;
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


        public DConfirmBuilder setmClickListener(DialogBtnClickListener mClickListener) {
            this.mClickListener = mClickListener;
            return this;
        }

        public DConfirmBuilder setCancelable(boolean setCancelable) {
            this.setCancelable = setCancelable;
            return this;
        }

    }
}
