/*
 * Collects a weight and a body-fat percentage in a centred, non-cancelable dialog, optionally
 * prefilled from a BodyDataEntity, and passes checked values to a DialogClickListener. Callers
 * configure DConfirmBuilder and call build(), and onCreate reads the builder's texts and entity
 * once. While the user types, a TextWatcher on the weight field shows a tip above 90 and trims the
 * input to one decimal place. On submit the inputs are checked and body fat is divided by 100
 * before onPositive runs. The other button and the height link go to onNavigate and updateHeight,
 * and each of the three paths dismisses afterwards.
 */
package com.brilafen.student.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.brilafen.mvp.utils.ToastUtil;
import com.brilafen.student.R;
import com.brilafen.student.trainingplan.entity.BodyDataEntity;
import com.brilafen.student.util.FDUtil;

public class WriteBodyDataDialog extends Dialog {
    private DConfirmBuilder builder;
    private TextView tvTitle;
    private TextView tvShowHeight;
    private TextView tvUpdateHeight;
    private Button btnPositive;
    private Button btnNavigate;
    private ImageButton ibtnClose;
    private EditText etWeight;
    private EditText etBodyFat;
    private EditText etWaistline;
    private int waist;
    /**
     * Body fat as a fraction of 1, recomputed on each submit.
     */
    private double dbbodyFat;
    private TextView tvWeightTips;


    public WriteBodyDataDialog(DConfirmBuilder builder) {
        super(builder.context, R.style.normal_dialog);
        this.builder = builder;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_write_body_data);

        Window window = this.getWindow();
        WindowManager windowManager = window.getWindowManager();
        WindowManager.LayoutParams p = window.getAttributes();
        p.gravity = Gravity.CENTER;
        Display d = windowManager.getDefaultDisplay(); // 获取屏幕宽、高用
        DisplayMetrics dm = new DisplayMetrics();
        d.getMetrics(dm);
        p.width = (int) (dm.widthPixels * 0.8);
        window.setAttributes(p);
        tvTitle = (TextView) this.findViewById(R.id.tv_title);
        ibtnClose = (ImageButton) this.findViewById(R.id.ibtn_close);
        btnPositive = (Button) this.findViewById(R.id.btn_positive);
        btnNavigate = (Button) this.findViewById(R.id.btn_navigate);
        etWeight = (EditText) this.findViewById(R.id.et_weight);
        etBodyFat = (EditText) this.findViewById(R.id.et_body_fat);
        etWaistline = (EditText) this.findViewById(R.id.et_waistline);
        tvShowHeight = (TextView) this.findViewById(R.id.tv_show_height);
        tvUpdateHeight = (TextView) this.findViewById(R.id.tv_update_height);
        tvWeightTips = (TextView) this.findViewById(R.id.tv_weight_tips);
        // Missing builder texts are shown as empty strings, which replace any text the layout
        // defines.
        tvTitle.setText(builder.title != null ? builder.title : "");
        // The height appears through the height_body format string only when the builder supplied
        // one.
        tvShowHeight.setText(builder.height != null ? builder.context.getString(R.string.height_body, builder.height) : "");
        btnPositive.setText(builder.positive != null ? builder.positive : "");
        btnNavigate.setText(builder.navigate != null ? builder.navigate : "");
        if (builder.entity != null) {
            // A stored body fat of 0 leaves the field blank. Other values are multiplied by 100
            // through FDUtil.mul, the reverse of the division by 100 on submit.
            if (builder.entity.getBody_fat_input() != 0) {
                String bodyFat = FDUtil.mul(String.valueOf(builder.entity.getBody_fat_input()), "100", 0);
                etBodyFat.setText(bodyFat);
            }
            // Weight is prefilled only when the stored text is non-empty and does not parse to
            // zero.
            if (!TextUtils.isEmpty(builder.entity.getWeight()) && Float.parseFloat(builder.entity.getWeight()) != 0) {
                etWeight.setText(builder.entity.getWeight());
            }

        }
        // The back key and outside touches cannot close the dialog, so only the click handlers
        // below dismiss it.
        setCancelable(false);

        etWeight.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Empty text, or text that does not parse such as a lone ".", leaves the tip's
                // visibility as it was.
                if (TextUtils.isEmpty(editable.toString().trim())) {
                    return;
                }
                String strWeight = editable.toString();
                float inputWeight;
                try {
                    inputWeight = Float.parseFloat(strWeight);
                } catch (NumberFormatException e) {
                    return;
                }
                // Values above 90 show the weight tip; 90 itself hides it.
                if (inputWeight > 90) {
                    if (tvWeightTips != null) {
                        tvWeightTips.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (tvWeightTips != null) {
                        tvWeightTips.setVisibility(View.GONE);
                    }
                }
                // 只保留一位小数
                int pointPos = strWeight.indexOf(".");
                int selectionStart = etWeight.getSelectionStart();
                // If more than one digit follows the point, the character before the cursor,
                // normally the digit just typed, is removed. For "72.35" the point is at 2 and
                // 5-2=3 > 2, so the 5 is dropped; for "72.3", 2 > 2 is false and the text stays.
                // The delete runs this watcher again on the shorter text, and that text then
                // passes unchanged.
                if (pointPos >= 0 && strWeight.length() - 2 > pointPos) {
                    editable.delete(selectionStart - 1, selectionStart);
                }

            }
        });
        btnPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String weight = etWeight.getText().toString().trim();
                String bodyFat = etBodyFat.getText().toString().trim();
                // At least one of weight or body fat must be filled in; either one alone is
                // accepted.
                if (TextUtils.isEmpty(weight) && TextUtils.isEmpty(bodyFat)) {
                    ToastUtil.showToast("请填写身体数据");
                    return;
                }
                if (!TextUtils.isEmpty(weight)) {
                    float weight1 = Float.valueOf(weight);//体重
                    // Weight must lie within 10 to 300 inclusive, so 9.9 and 300.1 are refused and
                    // the dialog stays open.
                    if (weight1 < 10 || weight1 > 300) {
                        ToastUtil.showToast("请输入正常范围体重");
                        return;
                    }
                }


                // Reset before parsing so that an empty body-fat field sends 0 and no value from
                // an earlier attempt is reused.
                dbbodyFat = 0;
                if (!TextUtils.isEmpty(bodyFat)) {
                    // The parsed percent is divided by 100, so a parsed 25 becomes 0.25. A result
                    // of 0 or below, or above 1 (such as 150 giving 1.5), is refused.
                    dbbodyFat = FDUtil.stringToDouble(bodyFat) / 100;
                    if (dbbodyFat <= 0 || dbbodyFat > 1) {
                        ToastUtil.showToast("体脂率不能为0或大于100");

                        return;
                    }
                }

                if (builder.mClickListener != null) {
                    // Weight goes out as the trimmed text, which can be empty when only body fat
                    // was given.
                    builder.mClickListener.onPositive(weight, dbbodyFat, waist);
                }
                dismiss();
            }
        });
        btnNavigate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (builder.mClickListener != null) {
                    builder.mClickListener.onNavigate(v);
                }
                dismiss();
            }
        });
        // Asks the listener for a height update and then dismisses; the listener is optional here
        // as everywhere else in this dialog.
        tvUpdateHeight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (builder.mClickListener != null) {
                    builder.mClickListener.updateHeight();
                }
                dismiss();
            }
        });


    }

    /**
     * A builder with public fields and chained setters. Context must be set before build(),
     * because the constructor reads it.
     */
    public static class DConfirmBuilder {
        public Context context;
        public String title;
        public String height;
        public String positive;
        public String navigate;
        public BodyDataEntity entity;
        public DialogClickListener mClickListener;

        public WriteBodyDataDialog build() {
            return new WriteBodyDataDialog(this);
        }

        public DConfirmBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        public DConfirmBuilder setHeight(String height) {
            this.height = height;
            return this;
        }

        public DConfirmBuilder setBodyData(BodyDataEntity entity) {
            this.entity = entity;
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


        public DConfirmBuilder setmClickListener(DialogClickListener mClickListener) {
            this.mClickListener = mClickListener;
            return this;
        }

    }

    /**
     * onPositive receives the weight as text, body fat as a fraction in (0, 1] or 0 when none was
     * entered, and the waist value. onNavigate and updateHeight report the other two exits.
     */
    public interface DialogClickListener {
        void onPositive(String weight, double bodyFat, int waist);

        void onNavigate(View view);

        void updateHeight();
    }
}
