/*
 * Loads one page of the user's gold detail records. queryGoldDetail takes uid and token from
 * GlobalSetting, asks GoldDetailModel for the page and forwards the list to rpGoldDetail. Both
 * kinds of error go to rpFailure with their message.
 */
package com.brilafen.student.shop.presenter;

import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.http.error.ApiException;
import com.brilafen.mvp.presenter.RxPresenter;
import com.brilafen.student.GlobalSetting;
import com.brilafen.student.profile.entity.UserEntity;
import com.brilafen.student.shop.bean.GoldDetailBean;
import com.brilafen.student.shop.contract.GoldDetailContract;
import com.brilafen.student.shop.model.GoldDetailModel;

import java.util.List;

public class GoldDetailPresenter extends RxPresenter<GoldDetailContract.IView, GoldDetailModel>
    implements GoldDetailContract.IPresenter {

    public GoldDetailPresenter() {
        mModel = new GoldDetailModel();
    }

    @Override
    public void queryGoldDetail(int page, int pageSize) {
        UserEntity entity = GlobalSetting.getUserInfo();
        // A missing user yields an empty uid instead of stopping the request.
        String uid = entity != null ? entity.getUid() : "";
        String token = GlobalSetting.getFdUserToken();
        subscribe(mModel.selectGoldDetail(uid, token, page, pageSize, new ModelCallBack<List<GoldDetailBean>>() {
            @Override
            public void onSuccess(List<GoldDetailBean> list) {
                mView.rpGoldDetail(list);
            }

            @Override
            public void onError(String msg) {
                mView.rpFailure(msg);
            }

            @Override
            public void onApiException(ApiException e) {
                mView.rpFailure(e.getMessage());
            }
        }));
    }
}
