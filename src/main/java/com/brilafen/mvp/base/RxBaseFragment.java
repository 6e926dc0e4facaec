package com.brilafen.mvp.base;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.brilafen.mvp.presenter.RxPresenter;

/**
 * Fragment 基类 with a presenter: made in onCreate from the type argument P (its no-arg
 * constructor); subclasses only use mPresenter. The fragment is attached as the view while its
 * view exists, and detached, its requests dropped, in onDestroyView, since the bound views go
 * there (a pager may destroy and re-create the view of the same fragment).
 */
public abstract class RxBaseFragment<P extends RxPresenter> extends BaseFragment {

    protected P mPresenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Made once per fragment instance, so it outlives re-creations of the view.
        mPresenter = RxBaseActivity.createPresenter(getClass(), RxBaseFragment.class);
    }

    @Override
    void onViewBound() {
        // Attached again for every new view, since onDestroyView detaches it.
        RxBaseActivity.attach(mPresenter, this);
    }

    @Override
    public void onDestroyView() {
        if (mPresenter != null) {
            // Detaches before super.onDestroyView unbinds the views.
            mPresenter.detachView();
        }
        super.onDestroyView();
    }
}
