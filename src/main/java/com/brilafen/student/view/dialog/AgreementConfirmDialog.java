/*
 * A centered confirmation dialog at 80% of screen width. Its title, HTML-formatted body, button
 * label, listener and cancelable flag all come from a nested builder. Callers fill the builder
 * with chained setters, call build(), then show the result. The dialog reads the builder only in
 * onCreate, so builder changes made before it is first shown still take effect. The positive
 * button notifies the listener and then dismisses, while the close icon dismisses without
 * notifying.
 */
package com.brilafen.student.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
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

public class AgreementConfirmDialog extends Dialog {
    private DConfirmBuilder builder;
    private TextView tvTitle,tvtipMain;
    private Button btnPositive;
    private ImageButton ibtnDialogClose;
    public AgreementConfirmDialog(DConfirmBuilder builder) {
        // The builder's context must be set before build(), because it is passed straight to the
        // Dialog superclass here.
        super(builder.context, R.style.normal_dialog);
        this.builder = builder;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_agreement_confirm);
        Window mWindow = getWindow(); //得到dialog的窗体
        WindowManager m = mWindow.getWindowManager();
        android.view.WindowManager.LayoutParams p = mWindow.getAttributes();
        p.gravity = Gravity.CENTER;// 此处可以设置dialog显示的位置
        Display d = m.getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        d.getMetrics(dm);
        //获取屏幕宽、高用
        p.width = (int) (dm.widthPixels * 0.8); // 宽度
        mWindow.setAttributes(p);
        // 初始化控件
        tvTitle = findViewById(R.id.tv_title);
        tvtipMain = findViewById(R.id.tip_main);
        btnPositive = findViewById(R.id.btn_positive);
        ibtnDialogClose = findViewById(R.id.ibtn_dialog_close);

        tvTitle.setText(builder.title != null? builder.title:"");
        // The body is parsed as HTML, so markup in tipMain renders as styled text; a null tipMain
        // shows an empty string.
        tvtipMain.setText(builder.tipMain != null? Html.fromHtml(builder.tipMain):"");
        setCancelable(!builder.setCancelable);
        // A null label falls back to the app's R.string.commit text, resolved through the
        // builder's context.
        btnPositive.setText(builder.positive != null? builder.positive:builder.context.getString(R.string.commit));
        btnPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (builder.mClickListener != null)
                    builder.mClickListener.onPositive(v);
                dismiss();
            }
        });
        ibtnDialogClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }
    /**
     * Mutable holder with public fields. Each setter returns the builder for chaining, and build()
     * passes this same instance to the dialog.
     */
    public static class  DConfirmBuilder{
        public String title;
        public String tipMain;
        public String positive;
        public Context context;
        public DialogBtnClickListener mClickListener;
        public boolean setCancelable;

        public AgreementConfirmDialog build(){
            AgreementConfirmDialog frag = new AgreementConfirmDialog(this);
            return frag;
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
