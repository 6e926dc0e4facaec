/*
 * Declares the three contracts of the recipe list screen. The view asks the presenter for a page
 * of recipes or for search suggestions, and gets back a recipe list, suggestion strings or an
 * error message. The model's two requests report through a ModelCallBack and return a Disposable.
 */
package com.brilafen.student.food.presenter.contact;

import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.model.IBaseModel;
import com.brilafen.mvp.presenter.IBasePresenter;
import com.brilafen.mvp.view.IBaseView;
import com.brilafen.student.food.entity.FoodEntity;
import com.brilafen.student.food.entity.FoodRespEntity;
import com.brilafen.student.food.entity.SugRespEntity;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class FoodContact {

    public interface IModel extends IBaseModel{


        /**
         * Returns the RxJava Disposable of the request so its owner can cancel it, while the
         * result or failure arrives through the callback.
         */
        Disposable getFoodList(String keywords, String orderby, int page, int pageSize, ModelCallBack<FoodRespEntity> zkCallBack);

        Disposable getSug(String keywords, int category_type, ModelCallBack<SugRespEntity> callBack);
    }

    public interface IPresenter extends IBasePresenter<IView>{
        void getFoodList(String keywords, int page, int pageSize);

        void getSuggestion(String keywords);

    }

    public interface IView extends IBaseView{
        void showFoodList(List<FoodEntity> foodList);

        void showError(String message);

        void showSuggestion(List<String> sugList);
    }
}
