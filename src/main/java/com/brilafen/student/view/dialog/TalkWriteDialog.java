/*
 * Collects one comment in a bottom-anchored, content-height input window that asks for the soft
 * keyboard when it opens. Pressing send trims the text and rejects empty input with a toast.
 * Otherwise it hands the text to the SendWriteListener, clears the field and closes.
 */
package com.brilafen.student.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.brilafen.mvp.utils.ToastUtil;
import com.brilafen.student.R;

public class TalkWriteDialog extends Dialog implements View.OnClickListener {
    private Context mContext;
    private EditText etWrite;
    private ImageView ivSend;

    public TalkWriteDialog(@NonNull Context context) {
        super(context, R.style.normal_dialog);
        setContentView(R.layout.dialog_write_layout);
        mContext = context;
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        DisplayMetrics dm = new DisplayMetrics();
        window.getWindowManager().getDefaultDisplay().getMetrics(dm);
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        // Asks for the soft keyboard to be shown when the window opens, so the user can type at
        // once.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        window.setAttributes(lp);

        etWrite = findViewById(R.id.talk_et_write);
        ivSend = findViewById(R.id.talk_iv_send);
        initData();
    }

    private void initData() {
        ivSend.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.talk_iv_send:
                // Without a listener the press is ignored and the typed text stays.
                if (sendWriteListener==null){
                    return;
                }
                // For example, "  hi  " is sent as "hi", while "   " counts as empty and only
                // shows the toast.
                String s = etWrite.getText().toString().trim();
                if (TextUtils.isEmpty(s)){
                    ToastUtil.showToast("评论内容不得为空!");
                }else {
                    sendWriteListener.writeContent(s);
                    // The field is cleared before dismissing, so a reused instance opens with an
                    // empty field.
                    etWrite.setText("");
                    dismiss();
                }
                break;
        }
    }

    private SendWriteListener sendWriteListener;

    public void setSendWriteListener(SendWriteListener sendWriteListener) {
        this.sendWriteListener = sendWriteListener;
    }

    public interface SendWriteListener {
        void writeContent(String strContent);
    }
}
