/*
 * Connects BabyInfoActivity's annotated fields to the views in its layout and sends clicks from
 * four buttons to onViewClicked through debouncing listeners. The one-argument constructor looks
 * views up under the window's decor view; the two-argument one does the actual lookups. Each
 * clicked view is kept in a field so that unbind can detach its listener. unbind reverses
 * everything and may succeed only once per instance.
 */
package com.brilafen.student.profile.ui;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilafen.student.R;

public class BabyInfoActivity_ViewBinding implements Unbinder {
    private BabyInfoActivity target;

    /**
     * These hold the finish, choose-day, back and add-grade views, in that order, so their
     * listeners can be removed in unbind.
     */
    private View view2131296336;
    private View view2131296328;
    private View view2131296472;
    private View view2131296317;

    @UiThread
    public BabyInfoActivity_ViewBinding(BabyInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BabyInfoActivity_ViewBinding(final BabyInfoActivity target, View source) {
        this.target = target;

        // Fails with an exception when the id is missing or the view has another type; the
        // description string names the field in that message.
        target.tilName = Utils.findRequiredViewAsType(source, R.id.til_name, "field 'tilName'", TextInputLayout.class);
        target.etNickname = Utils.findRequiredViewAsType(source, R.id.et_nickname, "field 'etNickname'", TextInputEditText.class);
        target.tilBirthday = Utils.findRequiredViewAsType(source, R.id.til_birthday, "field 'tilBirthday'", TextInputLayout.class);
        target.etBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'etBirthday'", TextInputEditText.class);
        target.rbGirl = Utils.findRequiredViewAsType(source, R.id.rb_girl, "field 'rbGirl'", RadioButton.class);
        target.rbBoy = Utils.findRequiredViewAsType(source, R.id.rb_boy, "field 'rbBoy'", RadioButton.class);
        target.rgSexChoose = Utils.findRequiredViewAsType(source, R.id.rg_sex_choose, "field 'rgSexChoose'", RadioGroup.class);
        // Looked up once and then cast, so the same view is both the btnFinish field and the click
        // source.
        View view = Utils.findRequiredView(source, R.id.btn_finish, "field 'btnFinish' and method 'onViewClicked'");
        target.btnFinish = Utils.castView(view, R.id.btn_finish, "field 'btnFinish'", Button.class);
        view2131296336 = view;
        // Butter Knife's debouncing listener drops a click that comes in while an earlier one is
        // still being handled, so a quick double tap does not call onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_choose_day, "field 'btnChooseDay' and method 'onViewClicked'");
        target.btnChooseDay = Utils.castView(view, R.id.btn_choose_day, "field 'btnChooseDay'", ImageButton.class);
        view2131296328 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tilDanceAge = Utils.findRequiredViewAsType(source, R.id.til_dance_age, "field 'tilDanceAge'", TextInputLayout.class);
        target.tetDanceAge = Utils.findRequiredViewAsType(source, R.id.tet_dance_age, "field 'tetDanceAge'", TextInputEditText.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.ibtn_back, "field 'ibtnBack' and method 'onViewClicked'");
        target.ibtnBack = Utils.castView(view, R.id.ibtn_back, "field 'ibtnBack'", ImageButton.class);
        view2131296472 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The add-grade button has no field in the activity; only its click is bound.
        view = Utils.findRequiredView(source, R.id.btn_add_grade, "method 'onViewClicked'");
        view2131296317 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BabyInfoActivity target = this.target;
        // The target is cleared first, so a second call to unbind throws here instead of touching
        // views that have already been released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields and detaching the listeners stops the views and the activity from
        // holding on to each other after unbinding.
        target.tilName = null;
        target.etNickname = null;
        target.tilBirthday = null;
        target.etBirthday = null;
        target.rbGirl = null;
        target.rbBoy = null;
        target.rgSexChoose = null;
        target.btnFinish = null;
        target.btnChooseDay = null;
        target.tilDanceAge = null;
        target.tetDanceAge = null;
        target.recyclerView = null;
        target.ibtnBack = null;

        view2131296336.setOnClickListener(null);
        view2131296336 = null;
        view2131296328.setOnClickListener(null);
        view2131296328 = null;
        view2131296472.setOnClickListener(null);
        view2131296472 = null;
        view2131296317.setOnClickListener(null);
        view2131296317 = null;
    }
}
