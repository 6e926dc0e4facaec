/*
 * Loads one page of the index video list with a single call: it takes the signed-in user's uid
 * from GlobalSetting, or null when signed out, asks the XiaoQSModel built in the constructor for
 * the page with a fixed 0 after pageSize, and hands the list to showIndexList or the error text to
 * showError. The steps match VideoPresenter.getIndexList but go through a different model and view
 * contract.
 */
package com.brilafen.student.main.presenter;

import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.http.error.ApiException;
import com.brilafen.mvp.presenter.RxPresenter;
import com.brilafen.student.GlobalSetting;
import com.brilafen.student.main.entity.VideoEntity;
import com.brilafen.student.main.model.XiaoQSModel;
import com.brilafen.student.main.presenter.contact.XiaoQSContact;
import com.brilafen.student.profile.entity.UserEntity;

import java.util.List;

public class XiaoQSPresenter extends RxPresenter<XiaoQSContact.IView, XiaoQSModel> implements XiaoQSContact.IPresenter {

    public XiaoQSPresenter() {
        mModel = new XiaoQSModel();
    }

    @Override
    public void getIndexList(int page, int pageSize, int id, int course_type, String sort) {
        UserEntity userInfo = GlobalSetting.getUserInfo();
        subscribe(mModel.getIndexList(userInfo != null ? userInfo.getUid() : null, page, pageSize, 0, id, course_type, sort, new ModelCallBack<List<VideoEntity>>() {
            @Override
            public void onSuccess(List<VideoEntity> bean) {
                mView.showIndexList(bean);
            }

            @Override
            public void onError(String resultMsg) {
                mView.showError(resultMsg);
            }

            @Override
            public void onApiException(ApiException exception) {
                mView.showError(exception.getMessage());
            }
        }));
    }
}
