/*
 * Declares the contracts for the bean screen: paging through bean records, sharing a bag again and
 * rolling back a gift. Presenter methods take only screen-level arguments, while each model method
 * also takes an access token and user id, returns a Disposable and answers through a callback.
 */
package com.brilafen.student.profile.presenter.contact;

import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.model.IBaseModel;
import com.brilafen.mvp.presenter.IBasePresenter;
import com.brilafen.mvp.view.IBaseView;
import com.brilafen.student.profile.entity.BeanEntity;
import com.brilafen.student.profile.entity.RespMsgEntity;
import com.brilafen.student.profile.entity.ShareEntity;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class BeansContact {

    public interface IView extends IBaseView {
        void showBeans(List<BeanEntity> list);

        void showError(String msg);

        void showLeftBean(int num);

        void repeatShare(ShareEntity data);

        /**
         * The view gets the type back with the result, so it can tell which rollback finished. The
         * model's rollbackGiven takes only the id and no type.
         */
        void rollBackResult(RespMsgEntity data, int type);
    }

    public interface IPresenter extends IBasePresenter<IView> {

        void getBeanList(int page, int size);

        void getUserInfo();

        void repeatShare(int bagId);

        void rollbackGiven(int id, int type);
    }

    public interface IModel extends IBaseModel {

        Disposable getBeanFlow(String accessToken, String userId, int page, int pageSize, ModelCallBack<List<BeanEntity>> callBack);

        Disposable repeatShare(String accessToken, String userId, int bagId, ModelCallBack<ShareEntity> callBack);

        Disposable rollbackGiven(String accessToken, String userId, int id, ModelCallBack<RespMsgEntity> callBack);
    }
}
