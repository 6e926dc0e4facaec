/*
 * Presenter for the find screen that only wires a new FindModel into the RxPresenter base and adds
 * no requests of its own.
 */
package com.brilafen.student.ugc.presenter;

import com.brilafen.mvp.presenter.RxPresenter;
import com.brilafen.student.ugc.contract.FindContract;
import com.brilafen.student.ugc.model.FindModel;

public class FindPresenter extends RxPresenter<FindContract.IView, FindModel>
        implements FindContract.IPresenter {

    public FindPresenter(){
        mModel = new FindModel();
    }

}
