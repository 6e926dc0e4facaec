/*
 * Shows a centred, non-cancelable confirmation dialog with a content line, an optional
 * description, two text buttons and a close image, all configured through its nested
 * DConfirmBuilder. The builder is kept by reference and read in onCreate when the dialog is first
 * shown. Each of the three controls calls its own method on the optional DialogClickListener and
 * then dismisses, so the caller can tell the two buttons and the close image apart.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.brilafen.student.R;

public class DeleteTrainingPlanDialog extends Dialog {

    private DConfirmBuilder builder;

    private TextView tvItemContent, tvHiddenDesc;
    private Button btnNavigate, btnPositive;
    private ImageView ivClose;

    /**
     * The context set on the builder is given to the superclass with the normal_dialog style, so
     * it must be set before build().
     */
    public DeleteTrainingPlanDialog(DConfirmBuilder builder) {
        super(builder.context, R.style.normal_dialog);
        this.builder = builder;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_delete_training_plan);
        Window window = this.getWindow();

        WindowManager m = window.getWindowManager();
        WindowManager.LayoutParams p = window.getAttributes();
        p.gravity = Gravity.CENTER;
        Display d = m.getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        d.getMetrics(outMetrics);
        // 80% of the display width, cut down to an int: 1080 px gives 864 px.
        p.width = (int) (outMetrics.widthPixels * 0.8); //宽度为屏幕80%
        window.setAttributes(p);

        ivClose = (ImageView) findViewById(R.id.iv_close);
        tvItemContent = (TextView) findViewById(R.id.tv_item_content);
        tvHiddenDesc = (TextView) findViewById(R.id.tv_hidden_desc);

        btnPositive = (Button) findViewById(R.id.btn_positive);
        btnNavigate = (Button) findViewById(R.id.btn_navigate);

        tvItemContent.setText(builder.content != null ? builder.content : "");
        // The description line is shown only when desc is non-null; an empty string still shows
        // the view, just with no text.
        tvHiddenDesc.setVisibility(builder.desc != null ? View.VISIBLE : View.GONE);
        tvHiddenDesc.setText(builder.desc != null ? builder.desc : "");

        // Unlike the other dialogs here, missing button labels become empty text with no
        // string-resource fallback, so both labels must be set for the buttons to read anything.
        btnPositive.setText(builder.positive != null ? builder.positive : "");
        btnNavigate.setText(builder.navigate != null ? builder.navigate : "");

        // The back key cannot cancel; the user must pick one of the three controls, each of which
        // dismisses.
        setCancelable(false);       //禁止回退按钮关闭dialog

        btnPositive.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                if(builder.mClickListener != null) builder.mClickListener.onPositive(v);
                dismiss();
            }
        });

        btnNavigate.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                if(builder.mClickListener != null) builder.mClickListener.onNavigate(v);
                dismiss();
            }
        });

        // The close image reports onImageClose before dismissing, kept separate from onNavigate.
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(builder.mClickListener != null) builder.mClickListener.onImageClose(view);
                dismiss();
            }
        });
    }

    /**
     * Options as public fields; each setter stores one value and returns this for chaining, and
     * setHiddenDesc fills desc, which decides whether the description line appears.
     */
    public static class DConfirmBuilder{
        public String content, desc ,positive,navigate;
        public Context context;
        public DialogClickListener mClickListener;

        public DeleteTrainingPlanDialog build(){
            return new DeleteTrainingPlanDialog(this);
        }

        public DConfirmBuilder setContent(String content){
            this.content = content;
            return this;
        }

        public DConfirmBuilder setHiddenDesc(String desc){
            this.desc = desc;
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

        public DConfirmBuilder setmClickListener(DialogClickListener listener){
            this.mClickListener = listener;
            return this;
        }
    }

    /**
     * Three callbacks, one per control, each receiving the view that was clicked.
     */
    public interface DialogClickListener {
        /**
         * Positive Callback
         * @param v View
         */
        void onPositive(View v);

        /**
         * Navigate Callback
         * @param v View
         */
        void onNavigate(View v);


        void onImageClose(View v);
    }
}
