/*
 * Asks for a height in a centred, non-cancelable dialog and passes a whole number from 10 to 300
 * to a DialogClickListener. DConfirmBuilder carries the context, texts and listener, build()
 * creates the dialog, and onCreate copies the texts onto the views once. The positive button
 * validates before it reports and dismisses, while the other button reports onNavigate and
 * dismisses.
 */
package com.brilafen.student.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.brilafen.mvp.utils.ToastUtil;
import com.brilafen.student.R;

public class WriteHeightDialog extends Dialog {
    private DConfirmBuilder builder;
    private TextView tvTitle;
    private Button btnPositive;
    private Button btnNavigate;
    private ImageButton ibtnClose;
    private EditText etHeight;

    public WriteHeightDialog(DConfirmBuilder builder) {
        // builder.context must be non-null before build(), since it is handed straight to Dialog.
        super(builder.context, R.style.normal_dialog);
        this.builder = builder;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_write_height);

        Window window = this.getWindow();
        WindowManager windowManager = window.getWindowManager();
        WindowManager.LayoutParams p = window.getAttributes();
        p.gravity = Gravity.CENTER;
        Display d = windowManager.getDefaultDisplay(); // 获取屏幕宽、高用
        DisplayMetrics dm = new DisplayMetrics();
        d.getMetrics(dm);
        // The width is 80% of the display's pixel width, truncated, so 720 px gives 576 px.
        p.width = (int) (dm.widthPixels * 0.8);
        window.setAttributes(p);
        tvTitle = (TextView) this.findViewById(R.id.tv_title);
        ibtnClose = (ImageButton) this.findViewById(R.id.ibtn_close);
        btnPositive = (Button) this.findViewById(R.id.btn_positive);
        btnNavigate = (Button) this.findViewById(R.id.btn_navigate);
        etHeight = (EditText) this.findViewById(R.id.et_height);
        // Null builder texts become empty strings instead of keeping the layout's text.
        tvTitle.setText(builder.title != null ? builder.title : "");
        btnPositive.setText(builder.positive != null ? builder.positive : "");
        btnNavigate.setText(builder.navigate != null ? builder.navigate : "");
        // Back-key and outside-touch cancelling are off, so only the two buttons close the dialog.
        setCancelable(false);
        btnPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String s = etHeight.getText().toString().trim();
                // A blank entry is refused with a toast and the dialog stays open.
                if (TextUtils.isEmpty(s)) {
                    ToastUtil.showToast("身高不能为空");
                    return;
                }
                // Parsed as a base-10 int. The check below accepts 10 through 300 inclusive, so
                // 175 passes, while 9 or 301 shows a toast and keeps the dialog open.
                int height = Integer.valueOf(s);
                if (height < 10 || height > 300) {
                    ToastUtil.showToast("请输入正常身高");
                    return;
                }

                // With no listener, a valid entry just closes the dialog.
                if (builder.mClickListener != null) {
                    builder.mClickListener.onPositive(height);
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
     * A builder with public fields set through chained setters; context has to be set before
     * build().
     */
    public static class DConfirmBuilder {
        public Context context;
        public String title;
        public String height;
        public String positive;
        public String navigate;
        public DialogClickListener mClickListener;

        public WriteHeightDialog build() {
            return new WriteHeightDialog(this);
        }

        public DConfirmBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        public DConfirmBuilder setHeight(String height) {
            this.height = height;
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


        public DConfirmBuilder setmClickListener(DialogClickListener mClickListener) {
            this.mClickListener = mClickListener;
            return this;
        }

    }

    /**
     * onPositive only ever receives heights that have already passed the 10 to 300 range check.
     */
    public interface DialogClickListener {
        void onPositive(int height);

        void onNavigate(View view);
    }
}
