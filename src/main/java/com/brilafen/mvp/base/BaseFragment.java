package com.brilafen.mvp.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Fragment 基类: inflates getLayoutId(), binds the views (ButterKnife), calls initView(view) and,
 * once the view is created, init(). The bindings are dropped in onDestroyView.
 */
public abstract class BaseFragment extends Fragment {

    private Unbinder mUnbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the view to the container
        // itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        // Bound before onViewBound and initView, so both can use the view fields.
        mUnbinder = ButterKnife.bind(this, view);
        onViewBound();
        initView(view);
        return view;
    }

    /** RxBaseFragment attaches its presenter here, before initView(view). */
    void onViewBound() {
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView has returned, so the view is already the fragment's view.
        init();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mUnbinder != null) {
            // The fragment can outlive its view, so the references to the old views are dropped
            // here.
            mUnbinder.unbind();
            mUnbinder = null;
        }
    }

    protected abstract int getLayoutId();

    protected abstract void init();

    protected void initView(View view) {
    }
}
