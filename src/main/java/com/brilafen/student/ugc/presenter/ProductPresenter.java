/*
 * Drives the current user's own video list: it fetches a page of the user's videos, deletes
 * videos, and offers helpers for selecting several items at once. Each request reads the user id
 * and token from GlobalSetting, calls ProductModel and registers the Disposable through subscribe.
 * It then routes the outcome to the view, with both error paths ending in rpFailure. getListUid
 * and selectStatus work on the selectFlag of the UgcVideoEntity items the view holds, so calling
 * selectStatus and then getListUid yields every id in the list.
 */
package com.brilafen.student.ugc.presenter;

import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.http.error.ApiException;
import com.brilafen.mvp.presenter.RxPresenter;
import com.brilafen.student.GlobalSetting;
import com.brilafen.student.profile.entity.RespMsgEntity;
import com.brilafen.student.profile.entity.UserEntity;
import com.brilafen.student.ugc.contract.ProductContract;
import com.brilafen.student.ugc.entity.UgcVideoEntity;
import com.brilafen.student.ugc.model.ProductModel;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class ProductPresenter extends RxPresenter<ProductContract.IView, ProductModel>
        implements ProductContract.IPresenter
{

    public ProductPresenter(){
        mModel = new ProductModel();
    }

    @Override
    public void queryMyVideoList(int page, int pageSize, int state) {
        UserEntity userEntity = GlobalSetting.getUserInfo();
        // Without a logged-in user the request still goes out, with an empty user id; the token is
        // read on its own and does not depend on the user check.
        String userId = "";
        if(userEntity != null){
            userId = userEntity.getUid();
        }
        String token = GlobalSetting.getFdUserToken();
        Disposable disposable = mModel.selectMyVideoList(userId, token, page, pageSize, state, new ModelCallBack<List<UgcVideoEntity>>() {
            @Override
            public void onSuccess(List<UgcVideoEntity> ugcVideoEntities) {
                mView.rpMyVideoListSuccess(ugcVideoEntities);
            }

            @Override
            public void onError(String msg) {
                mView.rpFailure(msg);
            }

            @Override
            public void onApiException(ApiException exception) {
                mView.rpFailure(exception.getMessage());
            }
        });
        subscribe(disposable);
    }

    @Override
    public void removeMyVideo(String videoId) {
        UserEntity userEntity = GlobalSetting.getUserInfo();
        String userId = "";
        if(userEntity != null){
            userId = userEntity.getUid();
        }
        String token = GlobalSetting.getFdUserToken();
        Disposable disposable = mModel.deleteMyVideo(userId, token, videoId, new ModelCallBack<RespMsgEntity>() {
            @Override
            public void onSuccess(RespMsgEntity respMsgEntity) {
                mView.rpRemoveSuccess();
            }

            @Override
            public void onError(String msg) {
                mView.rpFailure(msg);
            }

            @Override
            public void onApiException(ApiException exception) {
                mView.rpFailure(exception.getMessage());
            }
        });
        subscribe(disposable);
    }

    /**
     * Joins the ids of the selected entries, each followed by a comma. For example, with ids 3 and
     * 7 selected the result is "3,7,". With nothing selected, or a null list, the result is an
     * empty string.
     */
    public String getListUid(List<UgcVideoEntity> list){
        StringBuilder stringBuilder = new StringBuilder();
        if(list != null) {
            for (UgcVideoEntity entity : list) {
                if(entity.isSelectFlag()) {
                    stringBuilder.append(entity.getId() + ",");
                }
            }
            return stringBuilder.toString();
        }
        return "";
    }

    /**
     * Only sets flags to true and never clears them, so after this call getListUid returns every
     * id in the list; a null list is left untouched.
     */
    public void selectStatus(List<UgcVideoEntity> list){
        if(list != null) {
            for (UgcVideoEntity entity : list) {
                entity.setSelectFlag(true);
            }
        }
    }
}
