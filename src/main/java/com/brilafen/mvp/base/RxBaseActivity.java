package com.brilafen.mvp.base;

import com.brilafen.mvp.presenter.RxPresenter;
import com.brilafen.mvp.view.IBaseView;

import java.lang.reflect.Constructor;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Activity 基类 with a presenter: the presenter is made here from the type argument P (its no-arg
 * constructor) and gets this activity as its view before init(); subclasses only use mPresenter.
 * The view is detached, and its requests dropped, in onDestroy.
 */
public abstract class RxBaseActivity<P extends RxPresenter> extends BaseActivity {

    protected P mPresenter;

    @Override
    void beforeInit() {
        // beforeInit runs after ButterKnife.bind, so the presenter exists with its view attached
        // when init() starts.
        mPresenter = createPresenter(getClass(), RxBaseActivity.class);
        attach(mPresenter, this);
    }

    @Override
    protected void onDestroy() {
        // Null when the subclass gives no concrete class as P.
        if (mPresenter != null) {
            // Detaches before super.onDestroy unbinds the views, so pending requests are dropped
            // first.
            mPresenter.detachView();
        }
        super.onDestroy();
    }

    /**
     * A new instance of the type argument that {@code cls} (or the nearest of its superclasses)
     * gives to {@code base}; null where the argument is not a concrete class.
     */
    @SuppressWarnings("unchecked")
    static <P> P createPresenter(Class<?> cls, Class<?> base) {
        // Climbs to the direct subclass of base, whose generic superclass holds P. For A extends B
        // and B extends RxBaseActivity<MainPresenter>, it stops at B.
        while (cls.getSuperclass() != null && cls.getSuperclass() != base) {
            cls = cls.getSuperclass();
        }
        Type type = cls.getGenericSuperclass();
        if (!(type instanceof ParameterizedType)) {
            return null;
        }
        Type arg = ((ParameterizedType) type).getActualTypeArguments()[0];
        // A generic presenter such as Foo<X> is made from its raw class Foo.
        if (arg instanceof ParameterizedType) {
            arg = ((ParameterizedType) arg).getRawType();
        }
        if (!(arg instanceof Class)) {
            return null;
        }
        try {
            Constructor<?> constructor = ((Class<?>) arg).getDeclaredConstructor();
            // Lets a private or package-private no-arg constructor be used.
            constructor.setAccessible(true);
            return (P) constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            // A presenter that cannot be built fails loudly instead of leaving mPresenter null.
            throw new IllegalStateException("cannot create presenter " + arg, e);
        }
    }

    @SuppressWarnings("unchecked")
    static void attach(RxPresenter presenter, Object view) {
        // A screen that does not implement IBaseView leaves the presenter without a view.
        if (presenter != null && view instanceof IBaseView) {
            presenter.attachView((IBaseView) view);
        }
    }
}
