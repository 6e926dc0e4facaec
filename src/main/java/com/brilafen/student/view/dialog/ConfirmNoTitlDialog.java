/*
 * Shows a centred, untitled confirmation dialog with a main message and either one or two buttons,
 * built from DConfirmBuilder. The builder is passed by reference and its fields are read in
 * onCreate, on first show. Clicks go to the dialog's own DialogNoTitltBtnClickListener, if set,
 * and always dismiss afterwards. Button labels fall back to the commit and cancle string resources
 * when not provided.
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

/**
 * 带确定取消按钮的对话框
 */

public class ConfirmNoTitlDialog extends Dialog {

    private DConfirmBuilder builder;

    private TextView tvtipMain;
    private Button btnPositive,btnNavigate;

    /**
     * builder.context is needed here for the superclass, so setContext must be called before
     * build().
     */
    public ConfirmNoTitlDialog(DConfirmBuilder builder) {
        super(builder.context, R.style.normal_dialog);
        this.builder = builder;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_confirm_no_title);
        Window window = this.getWindow();

        WindowManager m = window.getWindowManager();
        WindowManager.LayoutParams p = window.getAttributes();
        p.gravity = Gravity.CENTER;
        Display d = m.getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        d.getMetrics(outMetrics);
        // 80% of the screen width, truncated to an int: a 720 px display gives 576 px.
        p.width = (int) (outMetrics.widthPixels* 0.8); //宽度为屏幕80%
        window.setAttributes(p);

        setCancelable(false);       //禁止回退按钮关闭dialog

        tvtipMain = (TextView) findViewById(R.id.tip_main);

        btnPositive = (Button) findViewById(R.id.btn_positive);
        btnNavigate = (Button) findViewById(R.id.btn_navigate);

        tvtipMain.setText(builder.tipMain != null ? builder.tipMain : "");

        // Single-button mode hides the navigate button with GONE, so it takes no space; the
        // positive button is visible in both cases.
        if(builder.isSingleBtn){
            btnNavigate.setVisibility(View.GONE);
            btnPositive.setVisibility(View.VISIBLE);
        }else{
            btnNavigate.setVisibility(View.VISIBLE);
            btnPositive.setVisibility(View.VISIBLE);
        }

        // This later call decides the final cancel behaviour, replacing the earlier
        // setCancelable(false): a true flag in the builder makes the dialog non-cancelable by the
        // back key, and false makes it cancelable.
        setCancelable(!builder.setCancelable);

        btnPositive.setText(builder.positive != null ? builder.positive : builder.context.getString(R.string.commit));
        btnPositive.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                if(builder.mClickListener != null) builder.mClickListener.onPositive(v);
                dismiss();
            }
        });
        btnNavigate.setText(builder.navigate != null ? builder.navigate : builder.context.getString(R.string.cancle));

        btnNavigate.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                if(builder.mClickListener != null) builder.mClickListener.onNavigate(v);
                dismiss();
            }
        });
    }

    /**
     * Collects options as public fields with chained setters; each build() call creates a new
     * dialog, and every such dialog refers to this same builder.
     */
    public static class DConfirmBuilder{
        public String tipMain,positive,navigate;
        public Context context;
        public DialogNoTitltBtnClickListener mClickListener;

        /**
         * Both flags default to false, which gives a cancelable two-button dialog.
         */
        public boolean setCancelable,isSingleBtn;

        public ConfirmNoTitlDialog build(){
            return new ConfirmNoTitlDialog(this);
        }

        public DConfirmBuilder setTipMain(String step1){
            this.tipMain = step1;
            return this;
        }

        public DConfirmBuilder setPositive(String positive){
            this.positive = positive;
            return this;
        }
        public DConfirmBuilder setNavigate(String navigate){
            this.navigate = navigate;
            return this;
        }

        public DConfirmBuilder setContext(Context context){
            this.context = context;
            return this;
        }

        public DConfirmBuilder setmClickListener(DialogNoTitltBtnClickListener listener){
            this.mClickListener = listener;
            return this;
        }

        public DConfirmBuilder setSingleBtn(boolean single){
            isSingleBtn = single;
            return this;
        }

        public DConfirmBuilder setCancelable(boolean cancelable){
            this.setCancelable = cancelable;
            return this;
        }

    }

    /**
     * Callback pair for this dialog alone; each method receives the clicked button view.
     */
    public interface DialogNoTitltBtnClickListener {

        void onPositive(View v);

        void onNavigate(View v);
    }
}
