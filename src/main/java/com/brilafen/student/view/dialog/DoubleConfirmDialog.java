/*
 * Shows a centred confirmation dialog with a title, up to two optional message lines and one or
 * two buttons, configured by its nested DConfirmBuilder. onCreate reads the builder on first show:
 * it fills texts, hides null lines, picks one or two buttons, sets cancelability, wires clicks to
 * the optional DialogBtnClickListener and applies onlyTitle last. The same builder flag that
 * controls cancelability also decides whether the positive button dismisses the dialog.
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

public class DoubleConfirmDialog extends Dialog {

    private DConfirmBuilder builder;

    private TextView tvTitle,tvtipMain,tvTipDesc;
    private Button btnPositive,btnNavigate;

    /**
     * Needs builder.context set before build(), since it goes to the Dialog superclass.
     */
    public DoubleConfirmDialog(DConfirmBuilder builder) {
        super(builder.context, R.style.normal_dialog);
        this.builder = builder;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_double_confirm);
        Window window = this.getWindow();

        WindowManager m = window.getWindowManager();
        WindowManager.LayoutParams p = window.getAttributes();
        p.gravity = Gravity.CENTER;
        Display d = m.getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        d.getMetrics(outMetrics);
        // 80% of the display width, truncated: 1081 px gives 864.
        p.width = (int) (outMetrics.widthPixels* 0.8); //宽度为屏幕80%
        window.setAttributes(p);

        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvtipMain = (TextView) findViewById(R.id.tip_main);
        tvTipDesc = (TextView)findViewById(R.id.tip_desc);

        btnPositive = (Button) findViewById(R.id.btn_positive);
        btnNavigate = (Button) findViewById(R.id.btn_navigate);

        tvTitle.setText(builder.title != null ? builder.title : "");
        tvtipMain.setText(builder.tipMain != null ? builder.tipMain : "");
        // A null tipMain hides the line; an empty string keeps it visible but blank. tipDesc below
        // follows the same rule.
        tvtipMain.setVisibility(builder.tipMain == null ? View.GONE : View.VISIBLE);
        tvTipDesc.setText(builder.tipDesc != null ? builder.tipDesc : "");
        tvTipDesc.setVisibility(builder.tipDesc == null ? View.GONE : View.VISIBLE);

        // Single-button mode removes the navigate button with GONE; the positive button stays
        // visible either way.
        if(builder.isSingleBtn){
            btnNavigate.setVisibility(View.GONE);
            btnPositive.setVisibility(View.VISIBLE);
        }else{
            btnNavigate.setVisibility(View.VISIBLE);
            btnPositive.setVisibility(View.VISIBLE);
        }

        // A true setCancelable flag leads to setCancelable(false), so the back key no longer
        // cancels; with the default false the dialog stays cancelable.
        setCancelable(!builder.setCancelable); //设置是否关闭


        btnPositive.setText(builder.positive != null ? builder.positive : builder.context.getString(R.string.commit));
        btnPositive.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                if(builder.mClickListener != null) builder.mClickListener.onPositive(v);
                // Dismisses only when the flag is false; with it true the dialog stays open after
                // onPositive, so the listener or caller must dismiss it.
                if(!builder.setCancelable) dismiss();
            }
        });
        btnNavigate.setText(builder.navigate != null ? builder.navigate : builder.context.getString(R.string.cancle));

        btnNavigate.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                if(builder.mClickListener != null) builder.mClickListener.onNavigate(v);
                // Navigate always dismisses, whatever the flag.
                dismiss();
            }
        });

        // Runs after the visibility calls above, so onlyTitle hides both message lines even when
        // their text is non-null.
        if (builder.onlyTitle) { //只有title
            tvtipMain.setVisibility(View.GONE);
            tvTipDesc.setVisibility(View.GONE);

        }
    }

    /**
     * Options as public fields with chained setters; all three booleans default to false, giving a
     * cancelable two-button dialog that shows any non-null message lines.
     */
    public static class DConfirmBuilder{
        public String title,tipMain,tipDesc,positive,navigate;
        public Context context;
        public DialogBtnClickListener mClickListener;

        public boolean onlyTitle,setCancelable,isSingleBtn;

        public DoubleConfirmDialog build(){
            return new DoubleConfirmDialog(this);
        }

        public DConfirmBuilder setTitle(String title){
            this.title = title;
            return this;
        }

        public DConfirmBuilder setTipMain(String step1){
            this.tipMain = step1;
            return this;
        }

        public DConfirmBuilder setTipDesc(String step2){
            this.tipDesc = step2;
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

        public DConfirmBuilder setmClickListener(DialogBtnClickListener listener){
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

        public DConfirmBuilder setOnlyTitle(boolean onlyTitle){
            this.onlyTitle = onlyTitle;
            return this;
        }
    }

}
