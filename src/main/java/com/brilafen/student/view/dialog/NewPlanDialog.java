/*
 * Collects height, weight and age in a centered dialog and reports them to a
 * NewPlanFormClickListener. onCreate sets the layout and sizes the window. It then wires both
 * buttons to the shared mClickListener and calls initData, which fills the age field from the
 * stored user profile. The positive button checks the three fields in turn, and only when all are
 * filled does it pass them to onPositive and dismiss. The other button calls onNavigate and
 * dismisses.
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

import androidx.annotation.NonNull;

import com.brilafen.student.GlobalSetting;
import com.brilafen.student.R;
import com.brilafen.student.profile.entity.UserEntity;
import com.brilafen.student.util.CalendarUtil;
import com.brilafen.student.view.datepicker.CustomDatePicker;

public class NewPlanDialog extends Dialog {

    private Button btnNavigate;
    private Button btnPositive;

    private EditText etHeight;
    private EditText etWeight;
    private EditText etBirthday;

    /**
     * Optional: when it is null, the buttons still validate and dismiss but report nothing.
     */
    private NewPlanFormClickListener mListener;
    private Context mContext;
    private CustomDatePicker mDatePicker;

    public NewPlanDialog(@NonNull Context context, NewPlanFormClickListener listener) {
        super(context, R.style.normal_dialog);
        this.mListener = listener;
        this.mContext = context;
    }

    /**
     * Shared by both buttons and chosen by view id; any other id falls through and does nothing.
     */
    private View.OnClickListener mClickListener = new View.OnClickListener() {
        public void onClick(View v) {
            int vid = v.getId();
            switch (vid) {
                case R.id.btn_navigate:
                    if (mListener != null) {
                        mListener.onNavigate();
                    }
                    NewPlanDialog.this.dismiss();
                    break;
                case R.id.btn_positive:
                    // Checks run height, then weight, then age. The first field that is blank
                    // after trimming shows a long toast and returns, so the dialog stays open with
                    // the entered text.
                    if (TextUtils.isEmpty(etHeight.getText().toString().trim())) {
                        Toast.makeText(mContext, "请输入身高!", Toast.LENGTH_LONG).show();
                        return;
                    }
                    if (TextUtils.isEmpty(etWeight.getText().toString().trim())) {
                        Toast.makeText(mContext, "请输入体重!", Toast.LENGTH_LONG).show();
                        return;
                    }
                    if (TextUtils.isEmpty(etBirthday.getText().toString().trim())) {
                        Toast.makeText(mContext, "请输入年龄!", Toast.LENGTH_LONG).show();
                        return;
                    }

                    // Height and weight are passed on as raw strings without trimming, while the
                    // age field is parsed to an int.
                    String height = etHeight.getText().toString();
                    String weight = etWeight.getText().toString();
                    int age = Integer.parseInt(etBirthday.getText().toString());

                    if (mListener != null) {
                        mListener.onPositive(height, weight, age);
                    }

                    NewPlanDialog.this.dismiss();
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_new_plan_form);
        Window window = getWindow();
        WindowManager wm = window.getWindowManager();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        Display display = wm.getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        display.getMetrics(dm);
        // The window is 80% of the display width, e.g. a 1080 px display gives 864 px.
        params.width = (int) (dm.widthPixels * 0.8);
        window.setAttributes(params);

        btnNavigate = findViewById(R.id.btn_navigate);
        btnNavigate.setOnClickListener(mClickListener);
        btnPositive = findViewById(R.id.btn_positive);
        btnPositive.setOnClickListener(mClickListener);

        etHeight = findViewById(R.id.et_height);
        etWeight = findViewById(R.id.et_weight);
        etBirthday = findViewById(R.id.et_birthday);

        // Must run after etBirthday is looked up, since initData writes into it.
        initData();
    }

    private void initData() {
        UserEntity userEntity = GlobalSetting.getUserInfo();
        // A birthday of 0 counts as unset and leaves the age field as the layout defines it.
        if (userEntity != null && userEntity.getBirthday() != 0) {
            int[] oldResult = CalendarUtil.format(userEntity.getBirthday());
            // The current time is turned into whole seconds and cast to int, the same form in
            // which the birthday is handed to CalendarUtil.format.
            int[] curResult = CalendarUtil.format(((int) (System.currentTimeMillis() / 1000)));
            // This is the difference of the two first elements, floored at 1. For example, 20 and
            // 6 give 14, while equal values or a larger birthday value give 1.
            int diff = curResult[0] - oldResult[0] > 0 ? curResult[0] - oldResult[0] : 1;
            this.etBirthday.setText(String.valueOf(diff));
        }
    }

    public interface NewPlanFormClickListener {
        void onNavigate();

        void onPositive(String height, String weight, int age);
    }

}
