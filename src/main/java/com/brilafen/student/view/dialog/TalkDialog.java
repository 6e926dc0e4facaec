/*
 * Shows a bottom sheet of comments with paging, deletion and posting, and leaves all network work
 * to a SendStrContentListener. The host passes pages in through setTalkListData and the total
 * through setTvTitle. Pulling up to load more, confirming a delete and sending text from the
 * reused TalkWriteDialog each call the listener. Removals and count changes appear only when the
 * host reports back through removeTalkSuccess or addTalkSuccess.
 */
package com.brilafen.student.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brilafen.mvp.utils.ToastUtil;
import com.brilafen.student.GlobalSetting;
import com.brilafen.student.R;
import com.brilafen.student.main.adapter.TalkAdapter;
import com.brilafen.student.main.entity.TalkListBean;
import com.brilafen.student.profile.entity.UserEntity;
import com.brilafen.student.util.FDUtil;
import com.brilafen.student.util.eventbus.FDEventBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.List;

public class TalkDialog extends Dialog implements View.OnClickListener {
    private Context mContext;
    private ImageView ivClose;
    private RecyclerView rvAll;
    private TextView tvTitle, tvWrite;
    private TalkAdapter talkAdapter;
    /**
     * Comment total shown in the title, kept in step by setTvTitle, addTalkSuccess and
     * removeTalkSuccess.
     */
    private int count;
    private SmartRefreshLayout talkSrl;
    public TalkDialog(@NonNull Context context) {
        super(context, R.style.dialog_activity_style);
        setContentView(R.layout.dialog_talk_layout);
        mContext = context;
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        DisplayMetrics dm = new DisplayMetrics();
        window.getWindowManager().getDefaultDisplay().getMetrics(dm);
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // For example, a 2000-pixel-tall screen gives (int)(2000 * 0.8) = 1600 pixels.
        lp.height = (int) (dm.heightPixels * 0.8); // 高度设置为屏幕的0.8
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);

        tvTitle = findViewById(R.id.talk_tv_title);
        ivClose = findViewById(R.id.talk_iv_close);
        rvAll = findViewById(R.id.talk_rv_all);
        tvWrite = findViewById(R.id.talk_tv_write);

        talkSrl=findViewById(R.id.talk_srl);
        ivClose.setOnClickListener(this);
        tvWrite.setOnClickListener(this);
        initRv();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.talk_iv_close:
                dismiss();
                break;
            case R.id.talk_tv_write:
                writeComment();
                break;
        }
    }

    private void initRv() {
        talkAdapter = new TalkAdapter(null);
        rvAll.setLayoutManager(new LinearLayoutManager(mContext));
        rvAll.setAdapter(talkAdapter);
        talkAdapter.setOnItemChildClickListener(childClickListener);

        // The adapter shows this view whenever it holds no comments.
        View view=View.inflate(mContext,R.layout.empty_talk_layout,null);
        talkAdapter.setEmptyView(view);

        UserEntity entity= GlobalSetting.getUserInfo();
        talkSrl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // There is no null check here, so the listener must be set before the user can
                // pull to load more.
                sendStrContentListener.loadMoreComment();
            }
        });

        // The login flag and user id reach the adapter only when stored user info exists;
        // otherwise setLoginFlag is never called.
        if (entity!= null){
            talkAdapter.setLoginFlag(FDUtil.isLogin(),entity.getUid());
        }
    }

    BaseQuickAdapter.OnItemChildClickListener childClickListener = new BaseQuickAdapter.OnItemChildClickListener() {
        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            switch (view.getId()) {
                case R.id.talk_tv_del:
                    //删除评论
                    removeComment(adapter,position);
                    break;
            }
        }
    };

    /**
     * Deletion needs a second confirmation. On confirm, the host gets the bean and its position,
     * and the row stays until the host calls removeTalkSuccess.
     */
    private void removeComment(final BaseQuickAdapter adapter, final int position) {
        new DoubleConfirmDialog.DConfirmBuilder()
                .setContext(mContext)
                .setTitle("确定删除本条评论？")
                .setPositive("确定删除")
                .setNavigate("取消")
                .setOnlyTitle(true)
                .setmClickListener(new DialogBtnClickListener() {
                    @Override
                    public void onPositive(View v) {
                        if (sendStrContentListener!=null){
                            sendStrContentListener.removeComment((TalkListBean) adapter.getData().get(position),position);
                        }
                    }

                    @Override
                    public void onNavigate(View v) {

                    }
                })
                .build()
                .show();
    }
    private TalkWriteDialog writeDialog;

    /**
     * Logged-out users get a login event instead of the editor. The write dialog is created once
     * and reused, and its listener is replaced each time it opens.
     */
    private void writeComment() {
        if (FDUtil.isLogin()){
            if (writeDialog==null){
                writeDialog = new TalkWriteDialog(mContext);
            }
            writeDialog.setSendWriteListener(new TalkWriteDialog.SendWriteListener() {
                @Override
                public void writeContent(String strContent) {
                    if (sendStrContentListener!=null){
                        sendStrContentListener.getStrContent(strContent);
                    }
                }
            });
            writeDialog.show();
        }else {
            FDEventBus.postEvent("fd_action_login");
        }
    }

    /**
     * Page 1 replaces all rows. Later pages append their rows (a null list adds nothing) and end
     * the load-more animation.
     */
    public void setTalkListData(List<TalkListBean> list,int page){
        if (talkAdapter!=null){
            if (page==1){
                talkAdapter.setNewData(list);
            }else {
                if (list!=null){
                    talkAdapter.addData(list);
                }
                talkSrl.finishLoadMore();
            }
            // A null page or one with fewer than 10 items marks the end. For example, 7 items sets
            // no more data, while 10 items leaves loading enabled.
            boolean ishavedata=true;
            if (list!=null&&list.size()>=10){
                ishavedata=false;
            }else {
                ishavedata=true;
            }
            talkSrl.setNoMoreData(ishavedata);
        }else {
            ToastUtil.showToast("暂无更多~");
            talkSrl.finishLoadMore();
        }

    }

    /**
     * 删除成功
     *
     * @param position
     */
    public void removeTalkSuccess(int position) {
        // The count never goes below 0 here, so the title is left unchanged when it is already 0.
        talkAdapter.remove(position);
        if (count>0){
            count--;
            setTvTitle(count);
        }
    }

    /**
     * 评论成功
     */
    public void addTalkSuccess(){
        // Counts the new comment and scrolls to the top; the comment row itself is not added here.
        setTvTitle(++count);
        rvAll.scrollToPosition(0);
    }

    public void setTvTitle(final int count) {
        this.count=count;
        // The text update is posted to the view's message queue, so it is applied on the UI
        // thread. For example, 12 shows "12条评论".
        tvTitle.post(new Runnable() {
            @Override
            public void run() {
                tvTitle.setText(count+"条评论");
            }
        });
    }

    private SendStrContentListener sendStrContentListener;

    public void setSendStrContentListener(SendStrContentListener sendStrContentListener) {
        this.sendStrContentListener = sendStrContentListener;
    }


    /**
     * Host callbacks: a trimmed, non-empty comment to post, a comment to delete with its row
     * position, and a request for the next page.
     */
    public interface SendStrContentListener {
        /**
         * 获取输入的内容
         *
         * @param strContent
         */
        void getStrContent(String strContent);

        /**
         * 删除评论
         * @param bean
         * @param position
         */
        void removeComment(TalkListBean bean, int position);

        /**
         * 加载更多
         */
        void loadMoreComment();
    }
}
