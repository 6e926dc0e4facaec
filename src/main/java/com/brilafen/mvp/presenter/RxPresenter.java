package com.brilafen.mvp.presenter;

import com.brilafen.mvp.view.IBaseView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Presenter base: holds the view and the model, and keeps every request it starts so they are
 * dropped together when the view detaches.
 * The view is attached by the base screen (RxBaseActivity / RxBaseFragment); subclasses create
 * mModel in their constructor. mView is null once detached.
 */
public class RxPresenter<V extends IBaseView, M> implements IBasePresenter<V> {

    /**
     * Null before attach and after detach, so callbacks that arrive late must check it.
     */
    protected V mView;

    /**
     * Left null here; the subclass constructor sets it.
     */
    protected M mModel;

    private final CompositeDisposable mDisposables = new CompositeDisposable();

    /**
     * Holds RxJava 1 Subscriptions, kept apart from the RxJava 2 Disposables.
     */
    private final CompositeSubscription mSubscriptions = new CompositeSubscription();

    public RxPresenter() {
    }

    @Override
    public void attachView(V view) {
        mView = view;
    }

    /**
     * Cancels the requests still running, so no answer reaches a view that is gone.
     */
    @Override
    public void detachView() {
        // clear() (not dispose()) keeps the containers usable if the view attaches again.
        mDisposables.clear();
        mSubscriptions.clear();
        // From here on, view checks in late callbacks see null.
        mView = null;
    }

    protected void subscribe(Disposable disposable) {
        // A null result is skipped, not added.
        if (disposable != null) {
            mDisposables.add(disposable);
        }
    }

    protected void subscribe(Subscription subscription) {
        if (subscription != null) {
            mSubscriptions.add(subscription);
        }
    }
}
