package com.brilafen.mvp.base;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Activity 基类: sets the layout of getContentViewId(), binds the views (ButterKnife) and calls
 * init(). isFullScreen() hides the status bar; immersiveDark() asks for a light status bar with dark
 * icons.
 */
public abstract class BaseActivity extends AppCompatActivity {

    private Unbinder mUnbinder;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window style is set before setContentView, so the first layout already has it.
        applyWindowStyle(this.getWindow(), isFullScreen(), immersiveDark());
        setContentView(getContentViewId());
        // Binding needs the layout to be set; beforeInit and init can then use the bound view
        // fields.
        mUnbinder = ButterKnife.bind(this);
        beforeInit();
        init();
    }

    /** RxBaseActivity creates its presenter here, after the views are bound and before init(). */
    void beforeInit() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mUnbinder != null) {
            // Unbinding clears the bound view fields, so they stop holding the destroyed
            // activity's views.
            mUnbinder.unbind();
            mUnbinder = null;
        }
    }

    protected abstract int getContentViewId();

    protected abstract void init();

    public abstract boolean isFullScreen();

    public boolean immersiveDark() {
        return false;
    }

    static void applyWindowStyle(Window window, boolean fullScreen, boolean immersiveDark) {
        if (fullScreen) {
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        // The light status bar flag needs API 23 (M); older devices keep the default bar.
        if (immersiveDark && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // A white bar keeps the dark icons of SYSTEM_UI_FLAG_LIGHT_STATUS_BAR readable.
            window.setStatusBarColor(0xFFFFFFFF);
            View decor = window.getDecorView();
            // OR keeps the visibility flags already set on the decor view.
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }
}
