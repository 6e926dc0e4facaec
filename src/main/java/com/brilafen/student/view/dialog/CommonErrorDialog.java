/*
 * Shows a centred message dialog with a title, a description, one confirm button and an image
 * close button, all configured through SingleBtnDialogBuilder. Callers fill the builder with its
 * chained setters and then call build(), which hands the builder itself to the dialog. The dialog
 * reads those fields only in onCreate, when it is first shown, so builder changes made before then
 * still take effect. Both buttons report to the optional DialogBtnClickListener and then dismiss
 * the dialog.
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

public class CommonErrorDialog extends Dialog {

    private SingleBtnDialogBuilder builder;

    private TextView tvTitle,tvTipDesc;
    private Button btnPositive;

    private ImageButton btnNavigate;

    /**
     * The builder's context must already be set, because it goes straight to the Dialog superclass
     * together with the normal_dialog style.
     */
    public CommonErrorDialog(SingleBtnDialogBuilder builder) {
        super(builder.context, R.style.normal_dialog);
        this.builder = builder;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_common_error);
        Window window = this.getWindow();

        WindowManager m = window.getWindowManager();
        WindowManager.LayoutParams p = window.getAttributes();
        p.gravity = Gravity.CENTER;
        Display d = m.getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        d.getMetrics(outMetrics);
        // Width is 80% of the display width, truncated by the int cast: a 1081 px wide screen
        // gives 864.8, stored as 864.
        p.width = (int) (outMetrics.widthPixels* 0.8); //宽度为屏幕80%
        window.setAttributes(p);

        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvTipDesc = (TextView) findViewById(R.id.tv_desc);

        btnPositive = (Button) findViewById(R.id.btn_confirm);
        btnNavigate = (ImageButton) findViewById(R.id.ibtn_close);
        tvTitle.setText(builder.title != null ? builder.title : "");
        tvTipDesc.setText(builder.tipDesc != null ? builder.tipDesc : "");
        // Only a true isWithdraw changes the title colour; otherwise the colour from the layout
        // stays.
        if(builder.isWithdraw)
            tvTitle.setTextColor(builder.context.getResources().getColor(R.color.fontBlack));

        // With no positive label set, the button falls back to the commit string resource.
        btnPositive.setText(builder.positive != null ? builder.positive : builder.context.getString(R.string.commit));
        btnPositive.setOnClickListener(new View.OnClickListener() { //确定点击事件
            @Override public void onClick(View v) {
                if(builder.mClickListener != null) builder.mClickListener.onPositive(v);
                dismiss();
            }
        });

        // The close image button reports through onNavigate, so the listener sees closing as the
        // second callback.
        btnNavigate.setOnClickListener(new View.OnClickListener() { //取消点击事件
            @Override public void onClick(View v) {
                if(builder.mClickListener != null) builder.mClickListener.onNavigate(v);
                dismiss();
            }
        });
    }

    /**
     * Holds every option as a public field; each setter returns this so calls can be chained, and
     * build() creates a dialog that keeps a reference to this same builder.
     */
    public static class SingleBtnDialogBuilder{
        public String positive;
        public String title,tipDesc;
        public boolean isWithdraw;
        public Context context;
        public DialogBtnClickListener mClickListener;

        public CommonErrorDialog build(){
            return new CommonErrorDialog(this);
        }

        public SingleBtnDialogBuilder setTitle(String title){
            this.title = title;
            return this;
        }
        public SingleBtnDialogBuilder setTipDesc(String desc){
            this.tipDesc = desc;
            return this;
        }
        public SingleBtnDialogBuilder setWithdraw(boolean withdraw){
            this.isWithdraw = withdraw;
            return this;
        }

        public SingleBtnDialogBuilder setPositive(String positive){
            this.positive = positive;
            return this;
        }

        public SingleBtnDialogBuilder setContext(Context context){
            this.context = context;
            return this;
        }

        public SingleBtnDialogBuilder setmClickListener(DialogBtnClickListener listener){
            this.mClickListener = listener;
            return this;
        }
    }

}
