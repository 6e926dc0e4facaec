/*
 * Lets the user enter a number of courses to give, shows the coin cost live as the text changes,
 * and reports both numbers to an OnGivenListener on confirm. A TextWatcher keeps tvCoins in step
 * with the entry field. The confirm handler reads the coin total back from tvCoins rather than
 * computing it again. The window keeps the size set by its theme and layout.
 */
package com.brilafen.student.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;

import com.brilafen.student.R;

public class GivenDialog extends Dialog {

    private AppCompatEditText etCourseCount;
    private Button btnGiven;
    private TextView tvCoins;
    private OnGivenListener mListener;
    private Context mContext;

    public GivenDialog(@NonNull Context context, OnGivenListener listener) {
        super(context, R.style.normal_dialog);
        mListener = listener;
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_given);

        etCourseCount = (AppCompatEditText) findViewById(R.id.et_course_count);
        tvCoins = (TextView) findViewById(R.id.tv_coins_num);
        etCourseCount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The entry is trimmed before parsing, and an empty entry resets the coins text to
                // 0. For an entry of 3, the coins text becomes 300.
                String countStr = s.toString().trim();
                if (!TextUtils.isEmpty(countStr)) {
                    int count = Integer.parseInt(countStr);
                    // each given course costs 100 coins
                    tvCoins.setText(String.valueOf(count * 100));
                } else {
                    tvCoins.setText("0");
                }

            }
        });
        btnGiven = (Button) findViewById(R.id.btn_given);

        btnGiven.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty field shows a toast and keeps the dialog open, and the listener is not
                // called.
                if (TextUtils.isEmpty(etCourseCount.getText().toString())) {
                    Toast.makeText(mContext, "请输入赠送课时", Toast.LENGTH_LONG).show();
                    return;
                }
                if (mListener != null) {
                    // The coin value is the text the watcher last wrote, so it equals the course
                    // count times 100.
                    mListener.onGive(Integer.parseInt(etCourseCount.getText().toString()),
                            Integer.parseInt(tvCoins.getText().toString()));
                }
                GivenDialog.this.dismiss();
            }
        });
    }

    /**
     * Receives the entered course count and the matching coin total.
     */
    public interface OnGivenListener {
        void onGive(int courseCount, int coins);
    }


}
