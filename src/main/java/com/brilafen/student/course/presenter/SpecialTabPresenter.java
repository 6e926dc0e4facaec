/*
 * Loads the special-course tabs for one category and passes them to showSpecialTabLayout. An API
 * error is parsed as a RespMsgEntity JSON body, and a network error's message is shown as it
 * comes.
 */
package com.brilafen.student.course.presenter;

import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.http.error.ApiException;
import com.brilafen.mvp.presenter.RxPresenter;
import com.brilafen.mvp.utils.json.JsonParseUtil;
import com.brilafen.student.course.entity.SpecialTabEntity;
import com.brilafen.student.course.model.SpecialTabModel;
import com.brilafen.student.course.presenter.contact.SpecialTabContact;
import com.brilafen.student.profile.entity.RespMsgEntity;

import java.util.List;

public class SpecialTabPresenter extends RxPresenter<SpecialTabContact.IView, SpecialTabModel> implements SpecialTabContact.IPresenter {

    public SpecialTabPresenter() {
        mModel = new SpecialTabModel();
    }

    @Override
    public void getSpecialTabs(int categoryId) {
        subscribe(mModel.getSpecialTabs(categoryId, new ModelCallBack<List<SpecialTabEntity>>() {
            @Override
            public void onSuccess(List<SpecialTabEntity> data) {
                mView.showSpecialTabLayout(data);
            }

            @Override
            public void onError(String msg) {
                mView.showError(msg);
            }

            @Override
            public void onApiException(ApiException e) {
                // A body that parses shows its message, even an empty one; a body that fails to
                // parse, and so yields null, shows the raw exception text.
                RespMsgEntity msg = JsonParseUtil.fromJsonObject(e.getMessage(), RespMsgEntity.class);
                if (msg == null) {
                    mView.showError(e.getMessage());
                } else {
                    mView.showError(msg.getMessage());
                }
            }
        }));
    }

}
