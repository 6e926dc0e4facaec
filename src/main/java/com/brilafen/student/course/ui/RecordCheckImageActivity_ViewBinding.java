/*
 * Connects the activity's fields and click handling to the inflated layout. The constructor finds
 * seven views by id in the source view and writes them into the target's fields. It gives the
 * back, delete and download views debouncing listeners that forward every click to onViewClicked.
 * Those three views are also kept here so that unbind can detach their listeners. unbind nulls
 * every field it set and works only once.
 */
package com.brilafen.student.course.ui;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilafen.student.R;

public class RecordCheckImageActivity_ViewBinding implements Unbinder {
    private RecordCheckImageActivity target;

    private View ibtnBackView;
    private View ivCommonRightView;
    private View ivDownloadView;

    @UiThread
    public RecordCheckImageActivity_ViewBinding(RecordCheckImageActivity target) {
        // With only the activity given, the window's decor view is searched, so the content view
        // must be set before binding or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RecordCheckImageActivity_ViewBinding(final RecordCheckImageActivity target, View source) {
        this.target = target;

        View view;
        // Required lookups throw if the id is absent or the view has the wrong type, and the
        // quoted text names the field in the error message.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list_image, "field 'mRecyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.ibtn_back, "field 'ibtnBack' and method 'onViewClicked'");
        target.ibtnBack = Utils.castView(view, R.id.ibtn_back, "field 'ibtnBack'", ImageButton.class);
        ibtnBackView = view;
        // The debouncing listener ignores rapid repeat clicks, so a fast double tap does not run
        // onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvRightTitle = Utils.findRequiredViewAsType(source, R.id.tv_right_title, "field 'tvRightTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_common_right, "field 'ivCommonRight' and method 'onViewClicked'");
        target.ivCommonRight = Utils.castView(view, R.id.iv_common_right, "field 'ivCommonRight'", ImageView.class);
        ivCommonRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'tvCourseName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_download, "field 'ivDownload' and method 'onViewClicked'");
        target.ivDownload = Utils.castView(view, R.id.iv_download, "field 'ivDownload'", ImageView.class);
        ivDownloadView = view;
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
        RecordCheckImageActivity target = this.target;
        // Clearing target before anything else makes a second unbind call fail here instead of
        // nulling fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.ibtnBack = null;
        target.tvTitle = null;
        target.tvRightTitle = null;
        target.ivCommonRight = null;
        target.tvCourseName = null;
        target.ivDownload = null;

        // The listeners capture the activity, so removing them stops the released views from
        // keeping it reachable.
        ibtnBackView.setOnClickListener(null);
        ibtnBackView = null;
        ivCommonRightView.setOnClickListener(null);
        ivCommonRightView = null;
        ivDownloadView.setOnClickListener(null);
        ivDownloadView = null;
    }
}
