/*
 * Fetches the hot-word and history-word lists for the search screen through SearchModel and passes
 * each result to the attached view. Both requests follow one pattern: the model call takes a
 * callback and returns a Disposable, which is handed to the inherited subscribe. The view then
 * receives either the list or an error message.
 */
package com.brilafen.student.search.presenter;

import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.http.error.ApiException;
import com.brilafen.mvp.presenter.RxPresenter;
import com.brilafen.student.search.model.SearchModel;
import com.brilafen.student.search.presenter.contact.SearchContact;

import java.util.List;

public class SearchPresenter extends RxPresenter<SearchContact.IView, SearchModel> implements SearchContact.IPresenter {

    /**
     * mModel is assigned in the constructor so it is ready before getHotWord or getHistoryWord
     * runs.
     */
    public SearchPresenter() {
        mModel = new SearchModel();
    }

    @Override
    public void getHotWord() {
        subscribe(mModel.getHotWord(new ModelCallBack<List<String>>() {
            @Override
            public void onSuccess(List<String> data) {
                mView.showHotWord(data);
            }

            @Override
            public void onError(String msg) {
                // Plain errors and ApiException both end in showError, the latter through the
                // exception's message.
                mView.showError(msg);
            }

            @Override
            public void onApiException(ApiException e) {
                mView.showError(e.getMessage());
            }
        }));
    }

    @Override
    public void getHistoryWord() {
        subscribe(mModel.getHistoryWord(new ModelCallBack<List<String>>() {
            @Override
            public void onSuccess(List<String> data) {
                mView.showHistoryWord(data);
            }

            @Override
            public void onError(String msg) {
                mView.showError(msg);
            }

            @Override
            public void onApiException(ApiException e) {
                mView.showError(e.getMessage());
            }
        }));
    }
}
