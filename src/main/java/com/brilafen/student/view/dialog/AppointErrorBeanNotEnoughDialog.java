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

/**
 * Centered notice with a title, a description and two buttons, used when the gold beans are not
 * enough for a booking (recharge or cancel) and after a booking succeeded (manage courses or back
 * home). Its text comes from AppointErrorDialogBuilder when the dialog is first created.
 */
public class AppointErrorBeanNotEnoughDialog extends Dialog {

    private AppointErrorDialogBuilder builder;
    private TextView tvTitle, tvTipDesc;
    private Button btnPositive, btnNavigate;

    public AppointErrorBeanNotEnoughDialog(AppointErrorDialogBuilder builder) {
        super(builder.context, R.style.normal_dialog);
        this.builder = builder;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_bean_not_enough);
        Window window = getWindow();
        WindowManager windowManager = window.getWindowManager();
        WindowManager.LayoutParams p = window.getAttributes();
        p.gravity = Gravity.CENTER;
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        display.getMetrics(dm);
        p.width = (int) (dm.widthPixels * 0.8); //宽度为屏幕80%
        window.setAttributes(p);

        tvTitle = findViewById(R.id.tv_title);
        tvTipDesc = findViewById(R.id.tv_desc);
        btnPositive = findViewById(R.id.btn_positive);
        btnNavigate = findViewById(R.id.btn_navigate);

        tvTitle.setText(builder.title != null ? builder.title : "");
        tvTipDesc.setText(builder.tipDesc != null ? builder.tipDesc : "");
        // Without their texts the buttons read R.string.commit and R.string.cancle.
        btnPositive.setText(builder.positive != null ? builder.positive : builder.context.getString(R.string.commit));
        btnNavigate.setText(builder.navigate != null ? builder.navigate : builder.context.getString(R.string.cancle));
        // Each button calls the listener, if one is set, and then dismisses the dialog.
        btnPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (builder.mClickListener != null) {
                    builder.mClickListener.onPositive(v);
                }
                dismiss();
            }
        });
        btnNavigate.setOnClickListener(new View.OnClickListener() {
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
     * Setters return the builder so calls can be chained before build(); setContext must come
     * before build().
     */
    public static class AppointErrorDialogBuilder {
        public String title;
        public String tipDesc;
        public String positive;
        public String navigate;
        public Context context;
        public DialogBtnClickListener mClickListener;

        public AppointErrorBeanNotEnoughDialog build() {
            return new AppointErrorBeanNotEnoughDialog(this);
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

        public AppointErrorDialogBuilder setNavigate(String navigate) {
            this.navigate = navigate;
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
