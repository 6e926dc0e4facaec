package com.brilafen.student.view.dialog;

import android.view.View;

/**
 * Callbacks shared by several dialogs. Each dialog calls one callback and then usually dismisses
 * itself.
 */
public interface DialogBtnClickListener {

    /**
     * Positive Callback
     * @param v View
     */
    void onPositive(View v);

    /**
     * Navigate Callback
     * @param v View
     */
    void onNavigate(View v);
}
