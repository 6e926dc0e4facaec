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

/**
 * 约课弹框: a centered dialog with a title, a main tip and two buttons, and a close icon in its
 * corner when setIsShowClose(true). Every button and the icon call the listener and then dismiss
 * the dialog; back closes it only after setCancelable(true).
 */
public class AppointmentCourseDialog extends Dialog {

    private DConfirmBuilder builder;
    private TextView tvTitle, tvTipMain;
    private Button btnPositive, btnNavigate;
    private ImageButton ibtnClose;

    public AppointmentCourseDialog(DConfirmBuilder builder) {
        super(builder.context, R.style.normal_dialog);
        this.builder = builder;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_appointment_course);
        Window window = getWindow();
        WindowManager m = window.getWindowManager();
        WindowManager.LayoutParams p = window.getAttributes();
        p.gravity = Gravity.CENTER;
        Display d = m.getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        d.getMetrics(outMetrics);
        p.width = (int) (outMetrics.widthPixels * 0.8); //宽度为屏幕80%
        window.setAttributes(p);

        tvTitle = findViewById(R.id.tv_title);
        tvTipMain = findViewById(R.id.tip_main);
        btnPositive = findViewById(R.id.btn_positive);
        btnNavigate = findViewById(R.id.btn_navigate);
        ibtnClose = findViewById(R.id.ibtn_close);

        tvTitle.setText(builder.title != null ? builder.title : "");
        tvTipMain.setText(builder.tipMain != null ? builder.tipMain : "");
        tvTipMain.setVisibility(builder.tipMain == null ? View.GONE : View.VISIBLE);
        btnPositive.setText(builder.positive != null ? builder.positive : builder.context.getString(R.string.commit));
        btnNavigate.setText(builder.navigate != null ? builder.navigate : builder.context.getString(R.string.cancle));
        ibtnClose.setVisibility(builder.isShowClose ? View.VISIBLE : View.GONE);

        setCancelable(builder.cancelable); //点击返回是否关闭
        setCanceledOnTouchOutside(false);

        btnPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (builder.mClickListener != null) builder.mClickListener.onPositive(v);
                dismiss();
            }
        });
        btnNavigate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (builder.mClickListener != null) builder.mClickListener.onNavigate(v);
                dismiss();
            }
        });
        ibtnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (builder.mClickListener != null) builder.mClickListener.onIcClose(v);
                dismiss();
            }
        });
    }

    /**
     * Callbacks of the two buttons and the close icon.
     */
    public interface DialogBtnClickListener {
        void onPositive(View v);

        void onNavigate(View v);

        void onIcClose(View v);
    }

    /**
     * The dialog reads these fields in onCreate at the first show(); setContext must come before
     * build().
     */
    public static class DConfirmBuilder {
        public String title, tipMain, positive, navigate;
        public Context context;
        public DialogBtnClickListener mClickListener;
        public boolean cancelable, isShowClose;

        public AppointmentCourseDialog build() {
            return new AppointmentCourseDialog(this);
        }

        public DConfirmBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        public DConfirmBuilder setTipMain(String tipMain) {
            this.tipMain = tipMain;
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

        public DConfirmBuilder setmClickListener(DialogBtnClickListener listener) {
            this.mClickListener = listener;
            return this;
        }

        public DConfirmBuilder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public DConfirmBuilder setIsShowClose(boolean isShowClose) {
            this.isShowClose = isShowClose;
            return this;
        }
    }
}
