/*
 * Groups the view, presenter and model interfaces of the search screen. The presenter asks for hot
 * and history words, and the model returns a Disposable for each callback-driven request. The view
 * shows the resulting string lists or an error message.
 */
package com.brilafen.student.search.presenter.contact;

import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.model.IBaseModel;
import com.brilafen.mvp.presenter.IBasePresenter;
import com.brilafen.mvp.view.IBaseView;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class SearchContact {

    public interface IView extends IBaseView {
        void showHotWord(List<String> bean);
        void showHistoryWord(List<String> bean);
        void showError(String bean);
    }

    public interface IPresenter extends IBasePresenter<IView>{
        void getHotWord();
        void getHistoryWord();
    }

    public interface IModel extends IBaseModel{
        Disposable getHotWord(ModelCallBack<List<String>> callback);
        Disposable getHistoryWord(ModelCallBack<List<String>> callback);
    }
}
