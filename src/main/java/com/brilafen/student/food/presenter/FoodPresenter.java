/*
 * Connects the food screen's view to FoodModel: it starts suggestion and food list requests, turns
 * responses into view calls, and routes every error message to showError. Each request's
 * Disposable is handed to subscribe from RxPresenter.
 */
package com.brilafen.student.food.presenter;

import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.http.error.ApiException;
import com.brilafen.mvp.presenter.RxPresenter;
import com.brilafen.student.GlobalSetting;
import com.brilafen.student.food.entity.FoodRespEntity;
import com.brilafen.student.food.entity.SugRespEntity;
import com.brilafen.student.food.entity.SuggestEntity;
import com.brilafen.student.food.model.FoodModel;
import com.brilafen.student.food.presenter.contact.FoodContact;
import com.brilafen.student.profile.entity.UserEntity;

import java.util.ArrayList;
import java.util.List;

public class FoodPresenter extends RxPresenter<FoodContact.IView, FoodModel> implements FoodContact.IPresenter{

    public FoodPresenter(){
        mModel = new FoodModel();
    }

    @Override
    public void getSuggestion(String query) {

        // Asks for suggestions with a size of 6 for the query.
        subscribe(mModel.getSug(query, 6, new ModelCallBack<SugRespEntity>() {
            @Override
            public void onSuccess(SugRespEntity res) {

                // A null response or list shows nothing; null entries are skipped, so for entries
                // A, null, B the view gets the two names A and B.
                if(res == null || res.getSuggestions() == null){
                    return;
                }
                List<String> names = new ArrayList<>();
                for (SuggestEntity suggest : res.getSuggestions()) {
                    if(suggest == null){
                        continue;
                    }
                    names.add(suggest.getSuggestion());
                }

                mView.showSuggestion(names);
            }

            @Override
            public void onError(String msg) {

                mView.showError(msg);
            }

            @Override
            public void onApiException(ApiException ex) {
                mView.showError(ex.getMessage());
            }
        }));
    }

    @Override
    public void getFoodList(String query, int isrecommended, int recommended_only) {

        UserEntity user = GlobalSetting.getUserInfo();
        // Without a logged-in user the request goes out with an empty uid rather than being
        // skipped.
        String uid = user != null? user.getUid():"";

        subscribe(mModel.getFoodList(uid, query, isrecommended,recommended_only, new ModelCallBack<FoodRespEntity>() {
            @Override
            public void onSuccess(FoodRespEntity res) {

                // The list from the response is passed to the view as it is.
                mView.showFoodList(res.getData());
            }

            @Override
            public void onError(String msg) {
                mView.showError(msg);
            }

            @Override
            public void onApiException(ApiException ex) {
                mView.showError(ex.getMessage());
            }
        }));
    }
}
