/*
 * Asks for a nickname in a centred dialog 75% of the screen wide. Confirm trims the input and
 * rejects an empty result with a toast. Otherwise it hands the trimmed name to the
 * OnNickNameInputListener and then dismisses. Cancel just dismisses without notifying anyone.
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
import android.widget.Toast;

import com.brilafen.student.R;

public class InputNickNameDialog extends Dialog {

    private Button btnNavigate;
    private Button btnPositive;
    private EditText edNickName;
    private OnNickNameInputListener mClickListener;
    private Context mContext;

    public InputNickNameDialog(Context context, OnNickNameInputListener listener) {
        super(context, R.style.normal_dialog);
        this.mClickListener = listener;
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_finish_nickname);

        Window window = getWindow();
        WindowManager windowManager = window.getWindowManager();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        // Three quarters of the display width, truncated, so 1080 px becomes 810 px.
        params.width = (int) (metrics.widthPixels * 0.75);
        window.setAttributes(params);

        initDialog();

    }

    private void initDialog() {
        this.btnNavigate = (Button) findViewById(R.id.btn_navigate);
        btnPositive = (Button) findViewById(R.id.btn_positive);
        edNickName = (EditText) findViewById(R.id.et_nickname);

        btnPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Input made only of whitespace counts as empty after trimming, so it keeps the
                // dialog open and never reaches the listener.
                if (TextUtils.isEmpty(edNickName.getText().toString().trim())) {
                    Toast.makeText(mContext, "请输入昵称", Toast.LENGTH_LONG).show();
                    return;
                }
                if (mClickListener != null) {
                    // The text is trimmed again here, giving the listener the same value that
                    // passed the check: "  abc " arrives as "abc".
                    mClickListener.onNickNameFinish(edNickName.getText().toString().trim());
                }
                InputNickNameDialog.this.dismiss();
            }
        });

        btnNavigate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel does not call the listener, so callers only hear about a confirmed name.
                InputNickNameDialog.this.dismiss();
            }
        });
    }

    /**
     * Called once for each successful confirm, always with a non-empty trimmed nickname.
     */
    public interface OnNickNameInputListener {
        void onNickNameFinish(String nickName);
    }

}
