/*
 * Takes a one-line comment at the bottom of the screen and hands the trimmed text to a
 * SendWriteListener. The layout, window setup and view lookups happen in the constructor, so the
 * dialog is ready before show. The send icon and any editor action from the text field both go
 * through click. click sends the text, clears the field and dismisses only when a listener is set
 * and the text is not blank.
 */
package com.brilafen.student.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.brilafen.mvp.utils.ToastUtil;
import com.brilafen.student.R;

public class OpenRoomWriteDialog extends Dialog implements View.OnClickListener {


    private Context mContext;
    private EditText etWrite;
    private ImageView ivSend;
    private SendWriteListener sendWriteListener;

    public OpenRoomWriteDialog(@NonNull Context context) {
        super(context, R.style.normal_dialog);
        setContentView(R.layout.dialog_open_room_write_layout);
        mContext = context;
        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        DisplayMetrics dm = new DisplayMetrics();
        window.getWindowManager().getDefaultDisplay().getMetrics(dm);
        // The window is full width, as tall as its content and pinned to the bottom, and it asks
        // for the soft keyboard to appear when it takes focus.
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        attributes.gravity = Gravity.BOTTOM;
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        window.setAttributes(attributes);
        etWrite = findViewById(R.id.talk_et_write);
        ivSend = findViewById(R.id.talk_iv_send);
        initData();
        // Any editor action id, not only send or done, triggers click, and returning true consumes
        // the action.
        etWrite.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                click();
                return true;
            }
        });
    }

    private void initData() {
        ivSend.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.talk_iv_send) {
            click();
        }
    }

    private void click() {
        // With no listener set, a click does nothing: no toast, no clearing and no dismiss.
        if (sendWriteListener != null) {
            String s = etWrite.getText().toString().trim();
            if (!TextUtils.isEmpty(s)) {
                sendWriteListener.writeContent(s);
                // The field is cleared before dismissing, so a reused dialog opens empty.
                etWrite.setText("");
                this.dismiss();
            } else {
                ToastUtil.showToast("评论内容不得为空!");
            }
        }
    }

    public void setSendWriteListener(SendWriteListener sendWriteListener) {
        this.sendWriteListener = sendWriteListener;
    }

    public interface SendWriteListener {
        void writeContent(String s);
    }
}
