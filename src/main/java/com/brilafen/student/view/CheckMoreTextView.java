/*
 * Shows a description collapsed to two lines with an arrow icon; a tap on the text or the icon
 * switches between two lines and the full measured line count. setText resets to collapsed and
 * posts a measurement that runs after layout, which decides whether the icon shows and whether
 * taps toggle.
 */
package com.brilafen.student.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brilafen.student.R;

public class CheckMoreTextView extends FrameLayout implements View.OnClickListener {

    private Context context;

    /**
     * Full line count of the current text, set by the task posted in setText; it stays 0 until
     * that task runs, so taps before then are ignored.
     */
    private int maxLines;

    private boolean isOpen = false;

    TextView tvDesc;
    ImageView ivLabelText;

    public CheckMoreTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    public CheckMoreTextView(@NonNull Context context) {
        this(context, null);
        this.context = context;
    }

    public CheckMoreTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
        this.context = context;
    }

    private void initView() {
        // With a null parent the attach flag has no effect, so the inflated root comes back
        // unattached and is added here after any earlier children are cleared.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_check_more_textview, null, true);
        removeAllViews();
        addView(view);
        tvDesc = view.findViewById(R.id.tv_desc);
        ivLabelText = view.findViewById(R.id.iv_label_text);
        tvDesc.setOnClickListener(this);
        ivLabelText.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_label_text:
            case R.id.tv_desc:
                // Text of two lines or fewer has nothing hidden, so taps do nothing.
                if(maxLines <= 2) break;
                if (isOpen) {
                    isOpen = false;
                    tvDesc.setMaxLines(2);
                    tvDesc.setEllipsize(TextUtils.TruncateAt.END);
                    changeIvLabel(false);
                } else {
                    isOpen = true;
                    tvDesc.setMaxLines(maxLines);
                    changeIvLabel(true);
                }
                break;
        }
    }

    public void setText(String text) {
        isOpen = false;
        tvDesc.setText(text);
        changeIvLabel(false);
        // Posting defers the read until the new text is laid out; text wrapping to five lines
        // gives maxLines 5, shows the icon and collapses to two, while two lines hide the icon.
        tvDesc.post(new Runnable() {
            @Override
            public void run() {
                maxLines = tvDesc.getLineCount();
                ivLabelText.setVisibility(maxLines > 2 ? VISIBLE : GONE);
                tvDesc.setMaxLines(2);
                tvDesc.setEllipsize(TextUtils.TruncateAt.END);
            }
        });
    }

    private void changeIvLabel(boolean isOpen) {
        ivLabelText.setImageResource(isOpen ? R.mipmap.ic_more_tv_up : R.mipmap.ic_more_tv_down);
    }

}
