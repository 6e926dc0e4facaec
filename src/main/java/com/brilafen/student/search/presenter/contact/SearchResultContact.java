/*
 * Defines the view, presenter and model interfaces for the search result screen. The presenter
 * takes a keyword with paging values, a wait query, or a heart change. The model side covers only
 * search and wait lookups, each returning a Disposable and taking the user id that the presenter
 * supplies.
 */
package com.brilafen.student.search.presenter.contact;

import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.model.IBaseModel;
import com.brilafen.mvp.presenter.IBasePresenter;
import com.brilafen.mvp.view.IBaseView;
import com.brilafen.student.main.entity.VideoEntity;
import com.brilafen.student.search.bean.SearchWaitBean;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class SearchResultContact {

    public interface IView extends IBaseView {
        void searchResult(List<VideoEntity> bean);

        void showError(String bean);

        void rpQuerySearchSuccess(SearchWaitBean data);

        /**
         * Both heart callbacks receive the list position the presenter was given, not the wait id.
         */
        void rpChangeHeartNullSuccess(int position);

        void rpChangeHeartFullSuccess(int position);
    }

    public interface IPresenter extends IBasePresenter<IView>{
        void search(String keyword,int start,int pageSize);

        void querySearchWait(int type,int requestNum,String keyword);

        void changeWaitHeart(int waitId, int type, int position);
    }

    public interface IModel extends IBaseModel{
        Disposable search(String uid,String keyword, int start, int pageSize, ModelCallBack<List<VideoEntity>> callback);

        Disposable selectSearchWait(String uid,int type, int requestNum, String name, ModelCallBack<SearchWaitBean> callback);
    }
}
