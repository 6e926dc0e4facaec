/*
 * Shows a centred result notice at half the screen width. Its only behaviour is a close button
 * that dismisses it, and nothing is reported back to the caller.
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

import androidx.annotation.NonNull;

import com.brilafen.student.R;

public class FeedBackResultDialog extends Dialog {


    public FeedBackResultDialog(@NonNull Context context) {
        super(context, R.style.normal_dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_feedback_result);

        Window window = getWindow();
        WindowManager windowManager = window.getWindowManager();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);

        // Half the display width, truncated: a 1280 px wide screen gives 640 px. The height is
        // left to the layout.
        params.width = (int) (metrics.widthPixels * 0.5);

        window.setAttributes(params);

        // The button is looked up inline rather than kept in a field, since nothing else touches
        // it after setup.
        findViewById(R.id.btn_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }
}
