/*
 * Shows a bottom sheet of the series that belong to the CategoryEntity passed in, and reports the
 * series the user taps. onCreate sizes the window to full width and two fifths of the height,
 * builds the list over mData and calls requestSeriesData. That method asks CategoryModel for the
 * series of the category id. Unlike the loaders in the other two bottom dialogs, requestSeriesData
 * is public and clears the rows on every successful response, so calling it again reloads the
 * list. A tap passes the matching SeriesEntity to the listener, if one is set, and dismisses the
 * dialog.
 */
package com.brilafen.student.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.http.error.ApiException;
import com.brilafen.mvp.utils.ToastUtil;
import com.brilafen.student.R;
import com.brilafen.student.appointment.entity.CategoryEntity;
import com.brilafen.student.appointment.entity.SeriesEntity;
import com.brilafen.student.appointment.model.CategoryModel;

import java.util.ArrayList;
import java.util.List;

public class BottomPopSeriesDialog extends Dialog {

    private RecyclerView mRecyclerView;
    private Context mContext;
    /**
     * Read by requestSeriesData for its id, so it must be non-null whenever a request is made.
     */
    private CategoryEntity categoryEntity;
    private MenuSeriesAdapter mAdapter;
    private OnSelectListener<SeriesEntity> mListener;

    /**
     * Backing list handed to mAdapter; click positions index into it.
     */
    private List<SeriesEntity> mData =new ArrayList<>();


    public BottomPopSeriesDialog(@NonNull Context context, CategoryEntity categoryEntity) {
        super(context, R.style.time_dialog);
        this.mContext = context;
        mData = new ArrayList<>();
        this.categoryEntity = categoryEntity;
    }

    public void setOnSelecteListener(OnSelectListener<SeriesEntity> mListener) {
        this.mListener = mListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_bottom_pop_menu);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager windowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);

        DisplayMetrics metrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(metrics);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = metrics.widthPixels;
        // A 1920-pixel-tall screen gives 1920 * 2 / 5 = 768 pixels of height, because the multiply
        // happens before the integer divide.
        params.height = metrics.heightPixels * 2 / 5;
        window.setAttributes(params);

        mRecyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        initRecyclerView();
        // Called after initRecyclerView because the success callback uses mAdapter.
        requestSeriesData();
    }

    private void initRecyclerView(){
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mAdapter = new MenuSeriesAdapter(R.layout.item_category_font_28, mData);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(onItemChildClickListener);
    }

    /**
     * Call it only after the dialog has been created, since the callback refreshes mAdapter, which
     * onCreate sets up.
     */
    public void requestSeriesData(){
        final CategoryModel model = new CategoryModel();
        model.getSeriesById(categoryEntity.getId(), new ModelCallBack<List<SeriesEntity>>() {
            @Override
            public void onSuccess(List<SeriesEntity> data) {
                // The rows are cleared before the null check, so a null result leaves the list
                // empty and repeated calls replace the rows instead of adding to them.
                mData.clear();
                if (data != null){
                    mData.addAll(data);
                }
                // The refresh runs in both cases so that an emptied list is redrawn too.
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(String error) {
                // A failure only shows a toast, and the rows and the dialog stay as they were.
                ToastUtil.showToast(error);
            }

            @Override
            public void onApiException(ApiException e) {
                ToastUtil.showToast(e.getMessage());
            }
        });
    }

    private BaseQuickAdapter.OnItemChildClickListener onItemChildClickListener = new BaseQuickAdapter.OnItemChildClickListener() {
        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            if (mListener != null){
                // The adapter position indexes mData, the same list the adapter draws from, so the
                // tapped row's SeriesEntity is passed on.
                mListener.select(mData.get(position));
            }
            // Dismisses after every tap, whether or not a listener is set.
            dismiss();
        }
    };

    public interface OnSelectListener<T>{
        void select(T t);
    }
}
