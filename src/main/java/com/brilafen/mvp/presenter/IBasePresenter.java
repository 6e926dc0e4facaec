package com.brilafen.mvp.presenter;

import com.brilafen.mvp.view.IBaseView;

/**
 * MVP presenter 基类: the base screens attach their view once it exists and detach it when it goes.
 */
public interface IBasePresenter<V extends IBaseView> {

    void attachView(V view);

    /**
     * After this call the presenter must not use the view; it may be attached again later.
     */
    void detachView();
}
