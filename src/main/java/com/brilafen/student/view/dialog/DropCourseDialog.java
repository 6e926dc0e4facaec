/*
 * Shows a centred confirmation dialog, 80% of the screen wide, with a close icon and a confirm
 * button whose label comes from the constructor. Both buttons dismiss the dialog first and then
 * report to the optional DialogBtnClickListener: the close icon through onNavigate and the confirm
 * button through onPositive.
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

import androidx.annotation.NonNull;

import com.brilafen.student.R;

public class DropCourseDialog extends Dialog {

    private String btnMsg;
    private ImageButton ibtnClose;
    private Button btnConfirm;
    private DialogBtnClickListener mClickListener;

    public DropCourseDialog(@NonNull Context context, String btnMsg, DialogBtnClickListener listener) {
        super(context, R.style.normal_dialog);
        this.btnMsg = btnMsg;
        this.mClickListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_drop_course);

        Window window = getWindow();
        WindowManager windowManager = window.getWindowManager();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);

        // Width is 80% of the display width, truncated toward zero, so a 1080 px wide screen gives
        // 864 px. The height is left to the layout and the theme.
        params.width = (int) (metrics.widthPixels * 0.8);

        window.setAttributes(params);

        ibtnClose = (ImageButton) findViewById(R.id.ibtn_close);
        ibtnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissal comes before the callback, so the listener always runs with this
                // dialog already closing. A null listener just closes the dialog.
                DropCourseDialog.this.dismiss();
                if (mClickListener != null) {
                    mClickListener.onNavigate(v);
                }
            }
        });

        btnConfirm = (Button) findViewById(R.id.btn_confirm);
        // A null label is shown as empty text rather than left at the layout's default.
        btnConfirm.setText(btnMsg != null ? btnMsg : "");
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DropCourseDialog.this.dismiss();
                if (mClickListener != null) {
                    mClickListener.onPositive(v);
                }
            }
        });


    }


}
