/*
 * Wires a paged gold-detail history through MVP. The presenter's queryGoldDetail(page, size)
 * corresponds to the model's selectGoldDetail, which also needs uid and token and reports a list
 * of GoldDetailBean to a ModelCallBack. The view then gets either that list or an error text.
 */
package com.brilafen.student.shop.contract;

import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.model.IBaseModel;
import com.brilafen.mvp.presenter.IBasePresenter;
import com.brilafen.mvp.view.IBaseView;
import com.brilafen.student.shop.bean.GoldDetailBean;

import io.reactivex.disposables.Disposable;

import java.util.List;

public interface GoldDetailContract {

    interface IModel extends IBaseModel{
        Disposable selectGoldDetail(String uid,
                                    String token,
                                    int page,
                                    int size,
                                    ModelCallBack<List<GoldDetailBean>> callBack);
    }

    interface IPresenter extends IBasePresenter<IView>{
        void queryGoldDetail(int page, int size);
    }

    interface IView extends IBaseView{

        void rpGoldDetail(List<GoldDetailBean> goldDetails);

        void rpFailure(String errMsg);
    }
}
