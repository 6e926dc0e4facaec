/*
 * Presents a list of tabs as a full-width, transparent, undimmed panel at the top of the screen,
 * laid out by a FlowLayoutManager. Calling show(datas, listener) opens the dialog, installs a
 * click handler and loads the tabs. Tapping a tab reports its position to the listener and then
 * closes the dialog.
 */
package com.brilafen.student.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brilafen.student.R;
import com.brilafen.student.adapter.TabRecyclerAdapter;
import com.brilafen.student.main.entity.TabEntity;
import com.brilafen.student.view.FlexBoxLayout;
import com.brilafen.student.view.FlowLayoutManager;

import java.util.List;

public class TabPopDialog extends Dialog {

    private FlexBoxLayout flexBoxLayout;
    private TabRecyclerAdapter adapter;
    private RecyclerView recyclerView;

    public interface OnTagPageSelectListener {
        public void onTagSelected(int position);
    }

    /**
     * Only this constructor stores the context; the themed one leaves mContext null.
     */
    public TabPopDialog(@NonNull Context context) {
        super(context);
        this.mContext=context;
    }

    public TabPopDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }
    private Context mContext;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Layout and window setup happen in onCreate, which runs on the first show(), so
        // recyclerView and adapter are null until then.
        setContentView(R.layout.dialog_category_tab);

        final Window window = getWindow();
        WindowManager wm = window.getWindowManager();

        WindowManager.LayoutParams params = window.getAttributes();
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        Display display = wm.getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        display.getMetrics(dm);

        int screenWidth = dm.widthPixels;

        // Width is the raw screen width in pixels, for example 1080 on a 1080-pixel-wide display,
        // and the window is pinned to the top with its own enter and exit animation.
        params.width = screenWidth;
        window.setWindowAnimations(R.style.enter_exit_animate);
        params.gravity = Gravity.TOP;
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setDimAmount(0);
        window.setAttributes(params);
        setCancelable(false);
        setCanceledOnTouchOutside(true);
        initViews();
    }

    private void initViews() {
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new FlowLayoutManager());
        adapter = new TabRecyclerAdapter(R.layout.item_tab);
        recyclerView.setAdapter(adapter);
    }

    /**
     * On API 19 and above, hides the navigation bar on the given view using sticky immersive
     * flags; on older versions it does nothing.
     */
    public void hideSystemUI(View contentView) {
        if (Build.VERSION.SDK_INT >= 19) {
            contentView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }

    public void show(List<TabEntity> datas, final OnTagPageSelectListener listener) {
        // show() must come first because its first call triggers onCreate, which creates the
        // adapter used on the next lines. Each call replaces both the click handler and the tab
        // list.
        show();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (listener != null) {
                    listener.onTagSelected(position);
                }
                dismiss();
            }
        });
        adapter.setNewData(datas);
    }
}
