package com.brilafen.mvp.view;

import android.content.Context;

/**
 * MVP 视图基类: 每个 XContact.IView 都继承它. Activities return themselves, fragments get
 * getContext() from Fragment.
 */
public interface IBaseView {
    /**
     * A fragment that is not attached to an activity returns null.
     */
    Context getContext();
}
