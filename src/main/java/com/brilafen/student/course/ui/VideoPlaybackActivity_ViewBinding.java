/*
 * Wires a VideoPlaybackActivity's back button and player view from a root view. The button is
 * stored in the activity's field and given a debounced click listener that calls onViewClicked,
 * and the player view is stored too. unbind clears both fields and removes the click listener
 * through the view kept in ibtnBackView, and it throws if called a second time.
 */
package com.brilafen.student.course.ui;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilafen.student.R;
import com.google.android.exoplayer2.ui.PlayerView;

/**
 * Binds the player view and the back button of a VideoPlaybackActivity.
 */
public class VideoPlaybackActivity_ViewBinding implements Unbinder {
    private VideoPlaybackActivity target;

    /**
     * Kept apart from target.ibtnBack so unbind can still detach the listener after it has nulled
     * the activity's fields.
     */
    private View ibtnBackView;

    @UiThread
    public VideoPlaybackActivity_ViewBinding(VideoPlaybackActivity target) {
        // Uses the window's decor view as the root, so any view in the activity's window can be
        // found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VideoPlaybackActivity_ViewBinding(final VideoPlaybackActivity target, View source) {
        this.target = target;

        View view;
        // One lookup serves both the field and the click method. A missing ibtn_back view fails
        // here before either is set.
        view = Utils.findRequiredView(source, R.id.ibtn_back, "field 'ibtnBack' and method 'onViewClicked'");
        target.ibtnBack = Utils.castView(view, R.id.ibtn_back, "field 'ibtnBack'", ImageButton.class);
        ibtnBackView = view;
        // A debouncing listener swallows rapid repeat taps, so finish is not triggered several
        // times by one burst of clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.exoPlay = Utils.findRequiredViewAsType(source, R.id.video_exo_play, "field 'exoPlay'", PlayerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VideoPlaybackActivity target = this.target;
        // The first unbind nulls target, so a second call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ibtnBack = null;
        target.exoPlay = null;

        // Removing the listener breaks the button's link to the activity through the anonymous
        // listener once the binding is cleared.
        ibtnBackView.setOnClickListener(null);
        ibtnBackView = null;
    }
}
