/*
 * A bottom-anchored input sheet that collects a trimmed name and hands it to a registered
 * callback. Unlike the other dialogs here, the layout and window setup run in the constructor, so
 * the views are ready as soon as the object exists. The dialog is its own click listener and
 * branches on the id of the tapped view.
 */
package com.brilafen.student.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.brilafen.mvp.utils.ToastUtil;
import com.brilafen.student.R;

public class AddVideoDialog extends Dialog implements View.OnClickListener{

    Context mContext;
    private TextView tvCancal,tvSure;
    private EditText etName;
    /**
     * Optional; when it is null, tapping confirm skips reading the text entirely.
     */
    private CommitEtListener commitEtListener;

    public void setCommitEtListener(CommitEtListener commitEtListener) {
        this.commitEtListener = commitEtListener;
    }

    public AddVideoDialog(@NonNull Context context) {
        super(context, R.style.dialog_trans);
        setContentView(R.layout.dialog_addvideo_layout);
        this.mContext = context;
        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        attributes.gravity = Gravity.BOTTOM;
        // Nothing behind the sheet is dimmed, and the soft keyboard is requested visible so typing
        // can start at once.
        window.setDimAmount(0f);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        window.setAttributes(attributes);
        tvCancal = findViewById(R.id.addvideo_cancal);
        tvSure = findViewById(R.id.addvideo_sure);
        etName = findViewById(R.id.addvideo_et_name);

        tvCancal.setOnClickListener(this);
        tvSure.setOnClickListener(this);
        
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.addvideo_cancal:
                dismiss();
                break;
            case R.id.addvideo_sure:
                // The text is trimmed first, so input of only spaces counts as empty and shows the
                // toast instead of reaching the callback. On success the field is cleared before
                // dismissal, so a reused dialog reopens blank.
                if (commitEtListener != null){
                    String s = etName.getText().toString().trim();
                    if (!TextUtils.isEmpty(s)){
                        commitEtListener.getEtString(s);
                        etName.setText("");
                        dismiss();
                    }else {
                        ToastUtil.showToast("添加不得为空!");
                    }

                }
                dismiss();
                break;

        }
    }
    /**
     * Callback that receives the non-empty, trimmed text when confirm is tapped.
     */
    public interface CommitEtListener{
        void getEtString(String s);
    }
}
