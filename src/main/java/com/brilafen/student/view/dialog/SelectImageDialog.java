/*
 * Shows a full-width bottom sheet with camera, image and cancel choices and forwards the first two
 * taps to a DialogBtnClickListener. The builder supplies the context, the listener and one flag
 * that controls both cancelability and whether a camera tap closes the sheet.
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
import android.widget.TextView;

import com.brilafen.student.R;

/**
 * 选择图像
 */
public class SelectImageDialog extends Dialog {
    private TextView tvCamera, tvImage, tvCancel;
    private SelectImageDialog.DConfirmBuilder builder;

    public SelectImageDialog(SelectImageDialog.DConfirmBuilder builder) {
        super(builder.context, R.style.normal_dialog);
        this.builder = builder;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_select_iamge);
        Window dialogWindow = getWindow();
        WindowManager windowManager = dialogWindow.getWindowManager();//获取屏幕宽、高用
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();//获取对话框当前的参数值
        lp.gravity = Gravity.BOTTOM;//设置位置
        Display d = windowManager.getDefaultDisplay();//获取屏幕宽、高用
        DisplayMetrics dm = new DisplayMetrics();
        d.getMetrics(dm);
        // Spans the whole screen width and sits at the bottom.
        lp.width = dm.widthPixels;
        dialogWindow.setAttributes(lp);
        //初始化布局控件
        tvCamera = findViewById(R.id.tv_camera);
        tvImage = findViewById(R.id.tv_image);
        tvCancel = findViewById(R.id.tv_cancel);
        //赋值
        setCancelable(!builder.setCancelable);
        tvCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (builder.mClickListener != null) {
                    // A camera tap goes to onPositive; the sheet closes only when the builder flag
                    // is false, so with it true the caller must dismiss.
                    builder.mClickListener.onPositive(v);
                }
                if (!builder.setCancelable) {
                    dismiss();
                }
            }
        });

        tvImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (builder.mClickListener != null) {
                    // An image tap goes to onNavigate and always closes the sheet, whatever the
                    // flag.
                    builder.mClickListener.onNavigate(v);
                }
                dismiss();
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel closes the sheet without calling the listener.
                dismiss();
            }
        });
    }

    /**
     * The dialog reads these public fields directly; context must be set before build because the
     * constructor passes it to Dialog.
     */
    public static class DConfirmBuilder {
        public String positive;
        public String navigate;
        public Context context;
        public DialogBtnClickListener mClickListener;//弹出对话框回调
        public boolean setCancelable;

        public SelectImageDialog build() {
            return new SelectImageDialog(this);
        }

        public SelectImageDialog.DConfirmBuilder setPositive(String positive) {
            this.positive = positive;
            return this;
        }

        public SelectImageDialog.DConfirmBuilder setNavigate(String navigate) {
            this.navigate = navigate;
            return this;
        }

        public SelectImageDialog.DConfirmBuilder setContext(Context context) {
            this.context = context;
            return this;
        }

        /**
         * 实现这个对象
         */
        public SelectImageDialog.DConfirmBuilder setmClickListener(DialogBtnClickListener mClickListener) {
            this.mClickListener = mClickListener;
            return this;
        }

        public SelectImageDialog.DConfirmBuilder setCancelable(boolean cancelable) {
            this.setCancelable = cancelable;
            return this;
        }
    }
}
