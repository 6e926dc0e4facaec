/*
 * Shows a centered dialog with a title, a description, a confirm button and an image button, all
 * set up through the nested builder. The caller fills SingleBtnDialogBuilder with a context, texts
 * and an optional listener, then calls build() and shows the result. onCreate reads the builder's
 * fields only at that point, so later changes to the builder do not reach a dialog that is already
 * created. Either button passes the click to the listener, if one is set, and then dismisses the
 * dialog.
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
import android.widget.TextView;

import com.brilafen.student.R;

public class AppointErrorDialog extends Dialog {
    private TextView tvTitle;
    private TextView tvTipDesc;
    private Button btnPositive;
    private ImageButton btnNavigate;
    /**
     * Shared with the caller rather than copied; the constructor and onCreate read its fields
     * directly.
     */
    private SingleBtnDialogBuilder builder;

    public AppointErrorDialog(SingleBtnDialogBuilder builder){
        // builder.context must be set before build(), because it becomes the dialog's context and
        // later supplies the default button label.
        super(builder.context, R.style.normal_dialog);
        this.builder = builder;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_appoint_error);
        Window window = getWindow();
        WindowManager windowManager = window.getWindowManager();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        Display defaultDisplay = windowManager.getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        defaultDisplay.getMetrics(metrics);
        // Width is 80% of the screen's pixel width, truncated by the cast: a 1080-pixel-wide
        // display gives 864, and height is left unchanged.
        layoutParams.width = (int)(metrics.widthPixels * 0.8);
        // The attributes are written back so that the new gravity and width take effect.
        window.setAttributes(layoutParams);

        // Views are looked up only after setContentView, because before that findViewById would
        // return null.
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvTipDesc = (TextView) findViewById(R.id.tv_desc);
        btnPositive = (Button) findViewById(R.id.btn_confirm);
        btnNavigate = (ImageButton) findViewById(R.id.ibtn_close);

        // An unset title or description falls back to empty text, and an unset button label falls
        // back to the commit string resource.
        tvTitle.setText(builder.title != null ? builder.title : "");
        tvTipDesc.setText(builder.tipDesc != null ? builder.tipDesc : "");
        btnPositive.setText(builder.positive != null ? builder.positive : builder.context.getString(R.string.commit));

        btnPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is optional; the dialog dismisses after the callback, or straight
                // away if no listener is set.
                if (builder.mClickListener != null) {
                    builder.mClickListener.onPositive(view);
                }
                dismiss();
            }
        });
        btnNavigate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The image button calls onNavigate instead of onPositive and then dismisses in
                // the same way.
                if (builder.mClickListener != null) {
                    builder.mClickListener.onNavigate(view);
                }
                dismiss();
            }
        });
    }


    /**
     * Mutable holder for the dialog's settings; each setter returns this, so calls chain, as in
     * new SingleBtnDialogBuilder().setContext(ctx).setTitle(t).build().
     */
    public static class SingleBtnDialogBuilder {
        public String title;
        public String tipDesc;
        public String positive;
        public Context context;
        public DialogBtnClickListener mClickListener;

        /**
         * Each call makes a new dialog that shares this builder instead of taking a snapshot of
         * it.
         */
        public AppointErrorDialog build(){
            return new AppointErrorDialog(this);
        }

        public SingleBtnDialogBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        public SingleBtnDialogBuilder setTipDesc(String tipDesc) {
            this.tipDesc = tipDesc;
            return this;
        }

        public SingleBtnDialogBuilder setPositive(String positive) {
            this.positive = positive;
            return this;
        }

        public SingleBtnDialogBuilder setContext(Context context) {
            this.context = context;
            return this;
        }

        public SingleBtnDialogBuilder setmClickListener(DialogBtnClickListener mClickListener) {
            this.mClickListener = mClickListener;
            return this;
        }
    }
}
