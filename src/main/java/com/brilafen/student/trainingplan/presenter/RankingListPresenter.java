/*
 * Requests a page of ranking entries through RankingListModel and forwards them to
 * showRankingList, or their error message to rpFailure. It uses the stored user's uid, or an empty
 * uid without a user, and the GlobalSetting token. getRankList separately builds a local list that
 * needs no request.
 */
package com.brilafen.student.trainingplan.presenter;

import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.http.error.ApiException;
import com.brilafen.mvp.presenter.RxPresenter;
import com.brilafen.student.GlobalSetting;
import com.brilafen.student.profile.entity.UserEntity;
import com.brilafen.student.trainingplan.contract.RankingListContract;
import com.brilafen.student.trainingplan.entity.RankingListEntity;
import com.brilafen.student.trainingplan.model.RankingListModel;

import java.util.ArrayList;
import java.util.List;

public class RankingListPresenter extends RxPresenter<RankingListContract.IView, RankingListModel>
        implements RankingListContract.IPresenter {

    public RankingListPresenter() {
        mModel = new RankingListModel();
    }

    @Override
    public void queryRankingList(int page, int rows) {

        UserEntity user = GlobalSetting.getUserInfo();
        String fdUserToken = GlobalSetting.getFdUserToken();
        String uid = "";
        if (user != null) {
            uid = user.getUid();
        }
        subscribe(mModel.selectRankingList(uid, fdUserToken, page, rows, new ModelCallBack<List<RankingListEntity>>() {
            @Override
            public void onSuccess(List<RankingListEntity> data) {
                mView.showRankingList(data);
            }

            @Override
            public void onError(String msg) {
                mView.rpFailure(msg);
            }

            @Override
            public void onApiException(ApiException e) {
                // The ApiException path reports only the exception's message, through the same
                // rpFailure call as a plain error.
                mView.rpFailure(e.getMessage());
            }
        }));
    }

    /**
     * Returns ten default-constructed RankingListEntity objects; their content depends entirely on
     * that constructor.
     */
    public List<RankingListEntity> getRankList() {
        List<RankingListEntity> list = new ArrayList<>();
        for(int i=0;i<10;i++) {
            list.add(new RankingListEntity());
        }
        return list;
    }
}
