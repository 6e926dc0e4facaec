/*
 * Shows a centered one-button notice whose title, description and button label are fixed at
 * construction and applied in onCreate; pressing the button only closes the dialog.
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

import androidx.annotation.NonNull;

import com.brilafen.student.R;

public class NotifyDialog extends Dialog {

    /**
     * These are held until onCreate, because the views do not exist before the layout is set.
     */
    private String title;
    private String desc;
    private String btnText;

    private TextView tvTitle;
    private TextView tvDesc;
    private Button btnNavigate;


    public NotifyDialog(@NonNull Context context, String title, String desc, String btnText) {
        super(context, R.style.normal_dialog);
        this.title = title;
        this.desc = desc;
        this.btnText = btnText;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_notify_common);
        Window window = getWindow();
        WindowManager wm = window.getWindowManager();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        Display display = wm.getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        display.getMetrics(dm);
        // The window is 80% of the display width, e.g. a 720 px display gives 576 px.
        params.width = (int) (dm.widthPixels * 0.8);
        window.setAttributes(params);

        tvTitle = findViewById(R.id.tv_title);
        // A null title, description or label is shown as empty text instead of being passed to
        // setText.
        tvTitle.setText(this.title == null ? "" : this.title);

        tvDesc = findViewById(R.id.tv_desc);
        tvDesc.setText(this.desc == null ? "" : this.desc);

        btnNavigate = findViewById(R.id.btn_navigate);
        btnNavigate.setText(this.btnText == null ? "" : this.btnText);

        // The button reports to no listener; its only effect is to dismiss the dialog.
        btnNavigate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NotifyDialog.this.dismiss();
            }
        });

    }

}
