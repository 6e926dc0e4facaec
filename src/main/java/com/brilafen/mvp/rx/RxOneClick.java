/*
 * Emits each click of one view to an Observable subscriber by setting a click listener when
 * subscribed. A view holds only one click listener, so a second subscription replaces the first
 * one's listener.
 */
package com.brilafen.mvp.rx;

import android.view.View;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Cancellable;

/**
 * The clicks of a view as an Observable: {@code Observable.create(new RxOneClick(btn)).throttleFirst(...)}.
 * Disposing removes the click listener.
 */
public class RxOneClick implements ObservableOnSubscribe<View> {

    private final View mView;

    public RxOneClick(View view) {
        mView = view;
    }

    @Override
    public void subscribe(final ObservableEmitter<View> emitter) throws Exception {
        mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This check drops any click that arrives after disposal but before the
                // cancellable has removed the listener.
                if (!emitter.isDisposed()) {
                    emitter.onNext(v);
                }
            }
        });
        emitter.setCancellable(new Cancellable() {
            @Override
            public void cancel() throws Exception {
                mView.setOnClickListener(null);
            }
        });
    }
}
