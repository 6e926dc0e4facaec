package com.brilafen.student.transaction.presenter.contact;

import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.model.IBaseModel;
import com.brilafen.mvp.presenter.IBasePresenter;
import com.brilafen.mvp.view.IBaseView;
import com.brilafen.student.transaction.entity.TransactionEntity;

import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * 购买历史
 **/
public class OrderContact {
    /**
     * The view receives one page of transactions per call.
     */
    public interface IView extends IBaseView{
        void showTransactions(List<TransactionEntity> packageEntities);
        void showError(String msg);
    }

    /**
     * type and status are passed as strings to the request; page and size pick the slice of
     * results.
     */
    public interface IModel extends IBaseModel {
        /**
         * 获取 交易数据
         *
         * @param type     类型
         * @param status   状态
         * @param page     当前页数
         * @param size     一页数据数
         * @param callBack 返回数据
         */
        Disposable getTransactions(String type, String status,
                                 int page, int size,
                                 ModelCallBack<List<TransactionEntity>> callBack);
    }

    /**
     * The presenter takes only paging, so it supplies type and status to the model itself.
     */
    public interface IPresenter extends IBasePresenter<IView>{
        /**
         * 获取 交易列表
         *
         * @param page 页数
         * @param size 一页数据
         */
        void getTransactions(int page, int size);
    }
}
