/*
 * Presenter for the annual report screen. It submits a summary through AnnualReportModel, sending
 * the cached user's uid and token, and passes the result or any error text to the view. It also
 * builds the report page address from the same uid.
 */
package com.brilafen.student.profile.presenter;

import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.http.error.ApiException;
import com.brilafen.mvp.presenter.RxPresenter;
import com.brilafen.student.GlobalSetting;
import com.brilafen.student.profile.entity.RespMsgEntity;
import com.brilafen.student.profile.entity.UserEntity;
import com.brilafen.student.profile.model.AnnualReportModel;
import com.brilafen.student.profile.presenter.contact.AnnualReportContact;

public class AnnualReportPresenter extends RxPresenter<AnnualReportContact.IView,AnnualReportModel> implements AnnualReportContact.IPresenter{
    public AnnualReportPresenter() {
        this.mModel = new AnnualReportModel();
    }

    @Override
    public void submitSummary(String day, String nickName) {
        UserEntity entity = GlobalSetting.getUserInfo();
        // An empty uid is sent when no user is cached, and the request is still made.
        String uid = "";
        if (entity != null) {
            uid = entity.getUid();
        }
        String token = GlobalSetting.getFdUserToken();
        subscribe(mModel.submitSummary(uid, token, day, nickName, new ModelCallBack<RespMsgEntity>() {
            @Override
            public void onSuccess(RespMsgEntity respMsgEntity) {
                mView.submitSummarySucc(respMsgEntity);
            }

            @Override
            public void onError(String message) {
                mView.showError(message);
            }

            @Override
            public void onApiException(ApiException apiException) {
                mView.showError(apiException.getMessage());
            }
        }));
    }

    /**
     * Falls back to uid "0" rather than empty when no user is cached. Example: uid 42 with
     * showBack true gives ...?uid=42&type=1; with showBack false the type parameter is left off.
     */
    public String getReportUrl(boolean showBack) {
        UserEntity entity = GlobalSetting.getUserInfo();
        String uid = "0";
        if (entity != null) {
            uid = entity.getUid();
        }
        String reportUrl = "http://report.example/annual-report" +
                "?uid=" +
                uid;
        if (showBack) reportUrl += "&type=1";
        return reportUrl;
    }
}
