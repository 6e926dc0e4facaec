/*
 * Binds the video activity's player view and back button from a view tree, and routes back-button
 * clicks to the activity's onViewClicked. The one-argument constructor uses the window's decor
 * view as that tree. unbind clears the activity's fields and the click listener, and it may run
 * only once per binding.
 */
package com.brilafen.student.open.ui;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilafen.student.R;
import com.google.android.exoplayer2.ui.PlayerView;

public class OpenVideoPlayActivity_ViewBinding implements Unbinder {
    private OpenVideoPlayActivity target;

    /**
     * Kept so unbind can remove the click listener after the activity's own field has been nulled.
     */
    private View ibtnBackView;

    @UiThread
    public OpenVideoPlayActivity_ViewBinding(OpenVideoPlayActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OpenVideoPlayActivity_ViewBinding(final OpenVideoPlayActivity target, View source) {
        this.target = target;

        View view;
        target.exoPlay = Utils.findRequiredViewAsType(source, R.id.open_exo_play, "field 'exoPlay'", PlayerView.class);
        // Throws if ibtn_back is missing from the source tree; the description string names the
        // field and method in that error.
        view = Utils.findRequiredView(source, R.id.ibtn_back, "field 'ibtnBack' and method 'onViewClicked'");
        target.ibtnBack = Utils.castView(view, R.id.ibtn_back, "field 'ibtnBack'", ImageButton.class);
        ibtnBackView = view;
        // ButterKnife's debouncing listener drops a click that arrives while an earlier one is
        // still being dispatched, so rapid double taps call onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        OpenVideoPlayActivity target = this.target;
        // The first unbind nulls target, so a second call ends here with an exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.exoPlay = null;
        target.ibtnBack = null;

        ibtnBackView.setOnClickListener(null);
        ibtnBackView = null;
    }
}
