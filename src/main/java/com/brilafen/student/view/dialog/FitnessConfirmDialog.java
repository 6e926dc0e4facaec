/*
 * Shows a course confirmation dialog configured by the nested DConfirmBuilder. The caller sets the
 * context, title, button labels, a FitnessDetailEntity and a sign-up flag, and build then creates
 * the dialog from the builder. onCreate sizes the window, fills in the course details, and wires
 * three buttons. Each button reports to the builder's DialogClickListener through its own callback
 * and then dismisses. Back presses and outside touches cannot close the dialog, so closing goes
 * through those three buttons.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brilafen.student.R;
import com.brilafen.student.main.entity.FitnessDetailEntity;
import com.brilafen.student.util.CalendarUtil;

public class FitnessConfirmDialog extends Dialog {

    /**
     * The builder is read only in onCreate, so changes made to it after build but before the
     * dialog is first shown are still picked up.
     */
    private DConfirmBuilder builder;

    private TextView tvTitle;
    private ImageButton ibtnClose;
    private TextView tvCourseName;
    private TextView tvLevel;
    private TextView tvTeacherName;
    private TextView tvTime;
    private TextView tvCoins;
    private LinearLayout llPrice;
    private Button btnPositive;
    private Button btnNavigate;

    public FitnessConfirmDialog(DConfirmBuilder builder) {
        // builder.context must be set before build, because the Dialog constructor needs it here
        // and onCreate uses it again for the coin string.
        super(builder.context, R.style.normal_dialog);
        this.builder = builder;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_fitness_confirm);

        Window window = getWindow();
        WindowManager windowManager = window.getWindowManager();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        params.width = (int) (metrics.widthPixels * 0.8);
        window.setAttributes(params);

        tvTitle = (TextView) findViewById(R.id.tv_title);
        ibtnClose = (ImageButton) findViewById(R.id.ibtn_close);
        tvCourseName = (TextView) findViewById(R.id.tv_course_name);
        tvLevel = (TextView) findViewById(R.id.tv_level);
        tvTeacherName = (TextView) findViewById(R.id.tv_teacher_name);
        tvTime = (TextView) findViewById(R.id.tv_time);
        tvCoins = (TextView) findViewById(R.id.tv_coins);
        llPrice = (LinearLayout) findViewById(R.id.ll_price);
        btnPositive = (Button) findViewById(R.id.btn_positive);
        btnNavigate = (Button) findViewById(R.id.btn_navigate);

        tvTitle.setText(builder.title != null ? builder.title : "");
        btnPositive.setText(builder.positive != null ? builder.positive : "");
        btnNavigate.setText(builder.navigate != null ? builder.navigate : "");
        // The price row is shown only when isSignUp is true. The flag stays false if setisSignUp
        // is never called.
        llPrice.setVisibility(builder.isSignUp ? View.VISIBLE : View.GONE);

        // Without an entity, the course, level, teacher, time and coin views keep whatever text
        // the layout defines.
        if (builder.entity != null) {
            tvCourseName.setText(builder.entity.getCourse_name());
            tvLevel.setText(builder.entity.getLevel());
            tvTeacherName.setText(builder.entity.getTch_name());
            // The start time is passed to CalendarUtil.format with a pattern that goes down to
            // minutes.
            tvTime.setText(CalendarUtil.format(builder.entity.getStart_time(), "yyyy-MM-dd HH:mm"));
            // The coin count is substituted into the fitness_coins string resource.
            tvCoins.setText(builder.context.getString(R.string.fitness_coins, builder.entity.getClass_coins()));
        }

        setCancelable(false);

        btnPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each handler notifies the listener first and dismisses afterwards, so the
                // callback runs while the dialog is still showing. A missing listener just closes
                // the dialog.
                if (builder.mClickListener != null) {
                    builder.mClickListener.onPositive(v);
                }
                FitnessConfirmDialog.this.dismiss();
            }
        });

        btnNavigate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (builder.mClickListener != null) {
                    builder.mClickListener.onNavigate(v);
                }
                FitnessConfirmDialog.this.dismiss();
            }
        });

        ibtnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (builder.mClickListener != null) {
                    builder.mClickListener.onImageClose(v);
                }
                FitnessConfirmDialog.this.dismiss();
            }
        });
    }

    /**
     * Collects the dialog options through chained setters that each return the builder. Every
     * field is public and can also be set directly. Strings and the entity default to null and
     * isSignUp to false, and null labels and title are shown as empty text.
     */
    public static class DConfirmBuilder {
        public Context context;
        public String title;
        public FitnessDetailEntity entity;
        public boolean isSignUp;
        public String positive;
        public String navigate;
        public DialogClickListener mClickListener;

        public DConfirmBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        public DConfirmBuilder setEntity(FitnessDetailEntity entity) {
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

        public DConfirmBuilder setisSignUp(boolean isSignUp) {
            this.isSignUp = isSignUp;
            return this;
        }

        public DConfirmBuilder setmClickListener(DialogClickListener clickListener) {
            this.mClickListener = clickListener;
            return this;
        }


        /**
         * Creates a new dialog on each call but does not show it, so the caller still has to call
         * show.
         */
        public FitnessConfirmDialog build() {
            return new FitnessConfirmDialog(this);
        }
    }

    /**
     * This dialog has a third action, so it adds onImageClose for the close icon alongside
     * onPositive and onNavigate for the two buttons.
     */
    public interface DialogClickListener {
        void onPositive(View view);
        void onNavigate(View view);
        void onImageClose(View view);
    }
}
