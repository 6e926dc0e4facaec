/*
 * Builds a centered, non-cancelable two-button confirmation from a DConfirmBuilder, which carries
 * the context, texts and an optional DialogBtnClickListener. The dialog keeps the builder itself
 * and reads its fields in onCreate, so changes made to the builder after build but before the
 * first show still appear. Each button calls its listener method with the clicked view and then
 * dismisses, and these buttons are the only way to close the dialog.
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

public class RoomCheckConfirmDialog extends Dialog {

    private DConfirmBuilder builder;

    private TextView tvTitle;
    private TextView tvtipMain;

    private Button btnPositive;
    private Button btnNavigate;


    /**
     * builder must carry a context, because it is handed straight to the Dialog superclass.
     */
    public RoomCheckConfirmDialog(DConfirmBuilder builder) {
        super(builder.context, R.style.normal_dialog);
        this.builder = builder;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_room_check);
        Window window = getWindow();
        WindowManager wm = window.getWindowManager();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        Display display = wm.getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        display.getMetrics(dm);
        // The window is half the display width, e.g. a 1080 px display gives 540 px.
        params.width = (int) (dm.widthPixels * 0.5);
        window.setAttributes(params);

        tvTitle = findViewById(R.id.tv_title);
        tvtipMain = findViewById(R.id.tip_main);
        btnPositive = findViewById(R.id.btn_positive);
        btnNavigate = findViewById(R.id.btn_navigate);

        tvTitle.setText(builder.title != null ? builder.title : "");
        tvtipMain.setText(builder.tipMain != null ? builder.tipMain : "");
        // Null button labels keep the text from the layout, while a null title or tip becomes
        // empty.
        if (builder.positive != null) {
            btnPositive.setText(builder.positive);
        }
        if (builder.navigate != null) {
            btnNavigate.setText(builder.navigate);
        }
        // Back presses and touches outside the dialog do not close it.
        setCancelable(false);

        btnPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (builder.mClickListener != null) {
                    builder.mClickListener.onPositive(v);
                }
                RoomCheckConfirmDialog.this.dismiss();
            }
        });
        btnNavigate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (builder.mClickListener != null) {
                    builder.mClickListener.onNavigate(v);
                }
                RoomCheckConfirmDialog.this.dismiss();
            }
        });

    }

    /**
     * Setters return the builder for chaining. The context must be set before build, which creates
     * a new dialog on each call, and every such dialog shares this builder.
     */
    public static class DConfirmBuilder {
        public Context context;
        public String title;
        public String tipMain;
        public String positive;
        public String navigate;
        public DialogBtnClickListener mClickListener;

        public RoomCheckConfirmDialog build() {
            return new RoomCheckConfirmDialog(this);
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

        public DConfirmBuilder setNavigate(String navigate) {
            this.navigate = navigate;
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
    }

}
