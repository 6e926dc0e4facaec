/*
 * Shows a sheet anchored to the bottom of the screen that lists categories fetched through
 * CategoryModel, and reports the category the user taps. onCreate sizes the window, builds the
 * RecyclerView over mData and starts the request. The callback then appends the results to mData
 * and refreshes the adapter. Tapping a row's button passes the matching entity to the
 * OnSelectListener, if one is set, and dismisses the dialog. The listener is read at click time,
 * so it can be set at any point before a tap.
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
import com.brilafen.student.appointment.model.CategoryModel;

import java.util.ArrayList;
import java.util.List;

public class BottomPopCategoryDialog extends Dialog {
    private RecyclerView mRecyclerView;
    private Context mContext;
    private MenuCategoryAdapter mAdapter;
    /**
     * Backing list given to mAdapter, and click positions index into it, so it must change only
     * together with a notifyDataSetChanged call.
     */
    private List<CategoryEntity> mData;
    /**
     * Optional; when it is null, a tap only dismisses the dialog.
     */
    private OnSelectListener<CategoryEntity> mListener;

    public void setOnSelecteListener(OnSelectListener<CategoryEntity> mListener) {
        this.mListener = mListener;
    }

    public BottomPopCategoryDialog(@NonNull Context context) {
        super(context, R.style.time_dialog);
        this.mContext = context;
        mData = new ArrayList<>();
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
        // Full screen width and two fifths of the height; the multiply runs before the integer
        // divide, so a 1920-pixel-tall display gives 3840 / 5 = 768.
        params.height = metrics.heightPixels * 2 / 5;
        window.setAttributes(params);

        mRecyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        // The adapter must exist before requestCategory runs, because the callback calls
        // notifyDataSetChanged on it.
        initRecyclerView();
        requestCategory();
    }

    private void initRecyclerView(){
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mAdapter = new MenuCategoryAdapter(R.layout.item_category_font_28, mData);
        mRecyclerView.setAdapter(mAdapter);

        // Clicks arrive through the btn_select child view that MenuCategoryAdapter.convert
        // registers on each row.
        mAdapter.setOnItemChildClickListener(onItemChildClickListener);
    }

    private void requestCategory(){
        CategoryModel model = new CategoryModel();
        model.geCategorList(new ModelCallBack<List<CategoryEntity>>() {
            @Override
            public void onSuccess(List<CategoryEntity> data) {
                // Results are appended without clearing first, and a null list leaves the rows as
                // they are; requestCategory is called only from onCreate.
                if (data != null){
                    mData.addAll(data);
                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(String error) {
                // A failure only shows a toast, while the list stays as it was and the dialog
                // stays open.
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
                // position is the adapter position, which matches mData because the adapter
                // renders this same list.
                mListener.select(mData.get(position));
            }
            // Dismisses after every tap, whether or not a listener is set.
            dismiss();
        }
    };

    /**
     * Each of the three bottom dialogs declares its own copy of this interface, so a listener
     * written for one is a different type from another's.
     */
    public interface OnSelectListener<T>{
        void select(T t);
    }
}
