/*
 * A centered single-button notice at 70% of screen width, built from a builder that holds the
 * title, description, button label, context and listener. The builder is read only in onCreate.
 * There, null texts become empty strings and a null label falls back to R.string.commit. The one
 * button notifies the listener if present and then dismisses, so a tap always closes the dialog.
 * It never calls setCancelable, so the Dialog default applies.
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
import android.widget.TextView;

import com.brilafen.student.R;

public class AppointCommonDialog extends Dialog {

    private AppointErrorDialogBuilder builder;
    private TextView tvTitle, tvTipDesc;
    private Button btnPositive;

    public AppointCommonDialog(AppointErrorDialogBuilder builder) {
        // builder.context must be non-null here, since it is passed straight to the Dialog
        // superclass.
        super(builder.context, R.style.normal_dialog);
        this.builder = builder;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_single_btn);
        Window mWindow = getWindow(); //得到dialog的窗体
        WindowManager m = mWindow.getWindowManager();
        android.view.WindowManager.LayoutParams p = mWindow.getAttributes();
        p.gravity = Gravity.CENTER;// 此处可以设置dialog显示的位置
        Display d = m.getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        d.getMetrics(dm);
        //获取屏幕宽、高用
        p.width = (int) (dm.widthPixels * 0.7); // 宽度
        mWindow.setAttributes(p);
        // 初始化控件
        tvTitle = findViewById(R.id.tv_title);
        tvTipDesc = findViewById(R.id.tv_error_desc);
        btnPositive = findViewById(R.id.btn_positive);

        tvTitle.setText(builder.title != null ? builder.title : "");
        tvTipDesc.setText(builder.tipDesc != null ? builder.tipDesc : "");
        // The fallback label is resolved through the builder's context, the same context the
        // dialog was created with.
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

    }

    /**
     * Chained-setter holder. build() passes this same instance to the dialog, so changes made to
     * it before the dialog is first shown are still picked up by onCreate.
     */
    public static class AppointErrorDialogBuilder {
        public String title;
        public String tipDesc;
        public String positive;
        public Context context;
        public DialogBtnClickListener mClickListener;

        public AppointCommonDialog build() {
            AppointCommonDialog frag = new AppointCommonDialog(this);
            return frag;
        }

        public AppointErrorDialogBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        public AppointErrorDialogBuilder setTipDesc(String tipDesc) {
            this.tipDesc = tipDesc;
            return this;
        }

        public AppointErrorDialogBuilder setPositive(String positive) {
            this.positive = positive;
            return this;
        }

        public AppointErrorDialogBuilder setContext(Context context) {
            this.context = context;
            return this;
        }

        public AppointErrorDialogBuilder setmClickListener(DialogBtnClickListener mClickListener) {
            this.mClickListener = mClickListener;
            return this;
        }
    }
}
