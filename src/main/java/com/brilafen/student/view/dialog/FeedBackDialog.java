/*
 * Collects complaint feedback from a grid of multi-choice options built from the constructor's
 * strings, plus an "other" checkbox that enables a free-text field. The confirm button reads the
 * selection through getchoices. It keeps the dialog open while nothing is selected, and otherwise
 * calls onPositive and then dismisses. The cancel button calls onNavigate and dismisses. Views are
 * looked up in init during onCreate, so getchoices and the checkbox handling depend on the dialog
 * having been shown first.
 */
package com.brilafen.student.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.SparseBooleanArray;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import androidx.annotation.NonNull;

import com.brilafen.mvp.utils.ToastUtil;
import com.brilafen.student.R;
import com.brilafen.student.view.NestGridView;
import com.brilafen.student.view.choice.ChoiceEntity;
import com.brilafen.student.view.choice.MultiChoiceApdapter;

import java.util.ArrayList;
import java.util.List;

public class FeedBackDialog extends Dialog {

    private Context mContext;
    private NestGridView nestGridView;
    private MultiChoiceApdapter multiChoiceApdapter;
    /**
     * Holds the entities in the same order as the constructor's strings. Grid position i maps to
     * index i here, and getchoices relies on that.
     */
    private List<ChoiceEntity> mChoiceEntities = new ArrayList<>();
    private CheckBox cbOther;
    private EditText etOtherFeedback;
    private Button btnPositive;
    private Button btnNavigate;
    private DialogBtnClickListener mClickListener;

    public FeedBackDialog(@NonNull Context context, List<String> choices) {
        super(context, R.style.normal_dialog);
        mContext = context;

        // A null or empty list leaves the grid with no options, so only the other checkbox can
        // make a selection valid. Every entry gets the same type code, 1.
        if (choices != null && choices.size() != 0) {
            for (String choice : choices) {
                mChoiceEntities.add(new ChoiceEntity(1, choice));
            }
        }
    }

    /**
     * Keeps the free-text field enabled only while the other box is checked. The null check guards
     * against the field not yet having been looked up.
     */
    private CheckBox.OnCheckedChangeListener otherCheckedListener = new CheckBox.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (etOtherFeedback != null) {
                etOtherFeedback.setEnabled(isChecked);
            }
        }
    };

    public void setDialogBtnClickListener(DialogBtnClickListener clickListener) {
        this.mClickListener = clickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_feedback_teacher);

        Window window = getWindow();
        WindowManager windowManager = window.getWindowManager();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        // The dialog is half the screen width and 93% of its height, so a 1920 x 1200 px display
        // gives 960 x 1116 px.
        params.width = (int) (metrics.widthPixels * 0.5);
        params.height = (int) (metrics.heightPixels * 0.93);
        window.setAttributes(params);

        // Touching outside does not close the dialog, so it is left only through the two buttons
        // or the back key.
        setCanceledOnTouchOutside(false);

        init();
    }

    private void init() {
        nestGridView = (NestGridView) findViewById(R.id.ngv_feedback);
        multiChoiceApdapter = new MultiChoiceApdapter(mContext, mChoiceEntities, R.layout.item_skill_multi_choice);
        nestGridView.setAdapter(multiChoiceApdapter);
        cbOther = (CheckBox) findViewById(R.id.cb_other);
        etOtherFeedback = (EditText) findViewById(R.id.et_other_feedback);
        btnPositive = (Button) findViewById(R.id.btn_positive);
        btnNavigate = (Button) findViewById(R.id.btn_navigate);

        cbOther.setOnCheckedChangeListener(otherCheckedListener);

        btnPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty selection shows a toast and returns early, keeping the dialog open
                // without calling the listener.
                List<ChoiceEntity> data = getchoices();
                if (data == null || data.size() < 1) {
                    ToastUtil.showToast("请选择投诉内容!");
                    return;
                }
                // The listener runs before dismissal, so it can still call getchoices on the live
                // views.
                if (mClickListener != null) {
                    mClickListener.onPositive(v);
                }
                FeedBackDialog.this.dismiss();
            }
        });

        btnNavigate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mClickListener != null) {
                    mClickListener.onNavigate(v);
                }
                FeedBackDialog.this.dismiss();
            }
        });
    }

    public List<ChoiceEntity> getchoices() {
        // Checks each option index against the grid's checked positions, and any position the grid
        // never recorded reads as false. For options A, B and C with B and C checked, and other
        // checked with text x, the result is B, C, then an entity with code 100 and text x.
        SparseBooleanArray checkedItemPositions = nestGridView.getCheckedItemPositions();
        List<ChoiceEntity> feedbacks = new ArrayList<>();
        for (int i = 0; i < mChoiceEntities.size(); i++) {
            if (checkedItemPositions.get(i)) {
                feedbacks.add(mChoiceEntities.get(i));
            }
        }

        if (cbOther.isChecked()) {
            // The free text is added as typed, so a checked other box with an empty field still
            // counts as one selection and passes the confirm check.
            feedbacks.add(new ChoiceEntity(100, etOtherFeedback.getText().toString()));
        }

        return feedbacks;
    }



}
