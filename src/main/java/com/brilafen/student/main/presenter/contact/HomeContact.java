/*
 * Groups the contract for a home screen as public nested interfaces. The screen loads tabs, reads
 * and updates daily sign-in info, and pages through sign-in related clothes. IPresenter is typed
 * to this IView, and each IModel request returns an RxJava Disposable and answers through a
 * callback. Sign-in failures go to signErrorMsg, separately from the general showError.
 */
package com.brilafen.student.main.presenter.contact;

import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.model.IBaseModel;
import com.brilafen.mvp.presenter.IBasePresenter;
import com.brilafen.mvp.view.IBaseView;
import com.brilafen.student.main.entity.TabEntity;
import com.brilafen.student.profile.entity.RespMsgEntity;
import com.brilafen.student.shop.bean.SignAdClothesBean;
import com.brilafen.student.shop.bean.SignInfoBean;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class HomeContact {

    public interface IModel extends IBaseModel {

        Disposable getTabs(final ModelCallBack<List<TabEntity>> callBack);

        Disposable selectSignClothes(String categoryId, int type, int page, final ModelCallBack<SignAdClothesBean> callBack);

        /**
         * Needs a date and a userId, while IPresenter.querySignInfo and changeSign take no
         * arguments.
         */
        Disposable selectSignInfo(String date, String userId, final ModelCallBack<SignInfoBean> callBack);

        Disposable updateSign(String date, String userId, final ModelCallBack<RespMsgEntity> callBack);
    }

    public interface IView extends IBaseView {

        void showTabs(List<TabEntity> tabList);

        void showError(String errorMsg);

        void rpSignInfoSuccess(SignInfoBean signInfoBean);

        void rpClothesListSuccess(SignAdClothesBean clothesBean);

        /**
         * Carries no data, so the view gets no updated sign info with this callback.
         */
        void rpChangeSignSuccess();

        void signErrorMsg(String errorMsg);
    }

    public interface IPresenter extends IBasePresenter<IView> {

        void getTabs();

        void querySignInfo();

        void changeSign();

        /**
         * Receives page and type, while IModel.selectSignClothes also needs a String categoryId.
         */
        void querySignClothes(int page, int type);
    }
}
