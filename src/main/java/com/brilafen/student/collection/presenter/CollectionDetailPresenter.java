/*
 * Connects a collection detail screen to several back-end calls: adding and removing favourites,
 * loading video and course details, share info and share reporting, comments, a sales contact and
 * free-course booking. Every request method follows one pattern: read the current user id and,
 * where needed, the token from GlobalSetting, start an asynchronous model call with a
 * ModelCallBack, and hand the returned Disposable to the inherited subscribe. Success goes to a
 * matching view method, while onError and onApiException both end in a view error method, so the
 * view gets a plain message whichever way the call fails. Favourites, video detail, sales contact
 * and booking use mModel; the other calls build their own model objects. getTags is a helper that
 * makes no network call.
 */
package com.brilafen.student.collection.presenter;

import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.http.error.ApiException;
import com.brilafen.mvp.presenter.RxPresenter;
import com.brilafen.student.GlobalSetting;
import com.brilafen.student.collection.entity.ShareEntity;
import com.brilafen.student.collection.model.CollectionDetailModel;
import com.brilafen.student.collection.presenter.contact.CollectionDetailContact;
import com.brilafen.student.course.entity.CourseInfoEntity;
import com.brilafen.student.course.model.CourseDetailV1Model;
import com.brilafen.student.main.entity.SaleWxEntity;
import com.brilafen.student.main.entity.TalkListBean;
import com.brilafen.student.main.entity.VideoEntity;
import com.brilafen.student.main.model.VideoModel;
import com.brilafen.student.profile.entity.RespMsgEntity;
import com.brilafen.student.profile.entity.UserEntity;

import java.util.List;

import io.reactivex.disposables.Disposable;

public class CollectionDetailPresenter extends RxPresenter<CollectionDetailContact.IView,
        CollectionDetailModel> implements CollectionDetailContact.IPresenter {
    /**
     * The model must exist before any request method runs, since several of them call through
     * mModel.
     */
    public CollectionDetailPresenter() {
        mModel = new CollectionDetailModel();
    }

    @Override
    public void addFavorate(int item_id, String item_title, int item_type, String item_cover, String item_information, int item_category_id, int entry) {
        UserEntity userEntity = GlobalSetting.getUserInfo();
        // A missing user still sends the request, with an empty id; the token is passed on exactly
        // as GlobalSetting returns it.
        String userId = userEntity != null ? userEntity.getUid() : "";
        String token = GlobalSetting.getFdUserToken();
        // All item fields go to the model unchanged; entry is passed straight through and is also
        // an argument of removeFavorate.
        Disposable add_sub = mModel.addFavorate(userId, token, item_id, item_title, item_type, item_cover, item_information, item_category_id, entry, new ModelCallBack<RespMsgEntity>() {
            @Override
            public void onSuccess(RespMsgEntity o) {
                mView.addFavorateSuccess(o);
            }

            @Override
            public void onError(String msg) {
                mView.showError(msg);
            }

            @Override
            public void onApiException(ApiException e) {
                mView.showError(e.getMessage());
            }
        });
        subscribe(add_sub);
    }

    @Override
    public void removeFavorate(int favorate_id, int entry) {
        UserEntity userEntity = GlobalSetting.getUserInfo();
        String userId = userEntity != null ? userEntity.getUid() : "";
        String token = GlobalSetting.getFdUserToken();
        Disposable remove_sub = mModel.removeFavorate(userId, token, favorate_id, entry, new ModelCallBack<RespMsgEntity>() {
            @Override
            public void onSuccess(RespMsgEntity o) {
                mView.removeFavorateSuccess(o);
            }

            @Override
            public void onError(String msg) {
                mView.showError(msg);
            }

            @Override
            public void onApiException(ApiException e) {
                mView.showError(e.getMessage());
            }
        });
        subscribe(remove_sub);
    }

    @Override
    public void getVideoDetail(int id) {
        UserEntity userEntity = GlobalSetting.getUserInfo();
        // Unlike the other methods, a missing user gives a null id here rather than an empty
        // string, and no token is sent.
        String userId = userEntity != null ? userEntity.getUid() : null;
        Disposable video_sub = mModel.getVideoDetail(id, userId, new ModelCallBack<VideoEntity>() {
            @Override
            public void onSuccess(VideoEntity o) {
                mView.showDetail(o);
            }

            @Override
            public void onError(String msg) {
                mView.showError(msg);
            }

            @Override
            public void onApiException(ApiException e) {
                mView.showError(e.getMessage());
            }
        });
        subscribe(video_sub);
    }

    @Override
    public void getShareInfo(int course_id, final int course_type, final int location) {
        UserEntity userEntity = GlobalSetting.getUserInfo();
        String user_id = userEntity == null ? "" : userEntity.getUid();
        // A fresh CollectionDetailModel is built for this call instead of using mModel.
        Disposable sub = new CollectionDetailModel().getShareInfo(course_id, course_type, user_id, location, new ModelCallBack<ShareEntity>() {
            @Override
            public void onSuccess(ShareEntity o) {
                mView.showShareDialog(o, location);
            }

            @Override
            public void onError(String msg) {
                mView.showError(msg);
            }

            @Override
            public void onApiException(ApiException e) {
                mView.showError(e.getMessage());
            }
        });
        subscribe(sub);
    }

    @Override
    public void shareToWx(int course_id, String course_title, final int course_type) {
        CollectionDetailModel model = new CollectionDetailModel();
        UserEntity userEntity = GlobalSetting.getUserInfo();
        String user_id = userEntity != null ? userEntity.getUid() : "";
        String token = GlobalSetting.getFdUserToken();
        // A new model instance is used here too, and the fixed argument 1 is sent on every call,
        // so callers cannot vary it.
        Disposable sub = model.shareToWx(user_id, token, course_id, course_title, 1, course_type, new ModelCallBack<RespMsgEntity>() {
            @Override
            public void onSuccess(RespMsgEntity o) {
                mView.onShareSuccess(o);
            }

            @Override
            public void onError(String msg) {
                mView.showError(msg);
            }

            @Override
            public void onApiException(ApiException e) {
                mView.showError(e.getMessage());
            }
        });
        subscribe(sub);
    }

    @Override
    public void queryCommentList(final int course_id, final int course_type, int page, int pageSize, final String name) {
        // Comments are served by VideoModel, a new instance per call.
        VideoModel model = new VideoModel();
        // course_id, course_type and name are final so the success callback can return them with
        // the list, letting the view tie the reply to the request that asked for it; page and
        // pageSize are not echoed back.
        Disposable sub = model.selectCommentList(course_id, course_type, page, pageSize, new ModelCallBack<List<TalkListBean>>() {
            @Override
            public void onSuccess(List<TalkListBean> o) {
                mView.rpTalkListSuccess(o, course_id, course_type, name);
            }

            @Override
            public void onError(String msg) {
                mView.showError(msg);
            }

            @Override
            public void onApiException(ApiException e) {
                mView.showError(e.getMessage());
            }
        });
        subscribe(sub);
    }

    @Override
    public void addComment(final int course_id, final String course_name, final int course_type, String value) {
        UserEntity userEntity = GlobalSetting.getUserInfo();
        String userId = userEntity != null ? userEntity.getUid() : "";
        String token = GlobalSetting.getFdUserToken();

        VideoModel model = new VideoModel();
        // The course id, name and type are echoed to rpAddTalkSuccess along with the response; the
        // comment text value is not.
        Disposable sub = model.insertComment(userId, token, course_id, course_name, course_type, value, new ModelCallBack<RespMsgEntity>() {
            @Override
            public void onSuccess(RespMsgEntity o) {
                mView.rpAddTalkSuccess(o, course_id, course_name, course_type);
            }

            @Override
            public void onError(String msg) {
                mView.showError(msg);
            }

            @Override
            public void onApiException(ApiException e) {
                mView.showError(e.getMessage());
            }
        });
        subscribe(sub);
    }

    @Override
    public void removeComment(int id, final int pos) {
        UserEntity userEntity = GlobalSetting.getUserInfo();
        String userId = userEntity != null ? userEntity.getUid() : "";
        String token = GlobalSetting.getFdUserToken();

        VideoModel model = new VideoModel();
        Disposable sub = model.deleteComment(userId, token, id, new ModelCallBack<RespMsgEntity>() {
            @Override
            public void onSuccess(RespMsgEntity o) {
                mView.rpRemoveTalkSuccess(o, pos);
            }

            @Override
            public void onError(String msg) {
                mView.showError(msg);
            }

            @Override
            public void onApiException(ApiException e) {
                mView.showError(e.getMessage());
            }
        });
        subscribe(sub);
    }

    @Override
    public void getCourseInfo(int course_id) {
        CourseDetailV1Model model = new CourseDetailV1Model();
        Disposable sub = model.getCourseInfo(course_id, new ModelCallBack<CourseInfoEntity>() {
            @Override
            public void onSuccess(CourseInfoEntity o) {
                // A successful response with no body is treated as a failure and reported through
                // showError with a fixed message, so showCourseDesc is only ever given a non-null
                // entity.
                if (o == null) {
                    mView.showError("empty course info");
                    return;
                }
                mView.showCourseDesc(o);
            }

            @Override
            public void onError(String msg) {
                mView.showError(msg);
            }

            @Override
            public void onApiException(ApiException e) {
                mView.showError(e.getMessage());
            }
        });
        subscribe(sub);
    }

    @Override
    public void getSaleWx() {
        // Needs no user id or token; the result is passed to showSaleWx as it arrives, null
        // included.
        Disposable sub = mModel.getSaleWx(new ModelCallBack<SaleWxEntity>() {
            @Override
            public void onSuccess(SaleWxEntity o) {
                mView.showSaleWx(o);
            }

            @Override
            public void onError(String msg) {
                mView.showError(msg);
            }

            @Override
            public void onApiException(ApiException e) {
                mView.showError(e.getMessage());
            }
        });
        subscribe(sub);
    }

    @Override
    public void appointmentFreeCourse(String course_id) {
        UserEntity userEntity = GlobalSetting.getUserInfo();
        String token = GlobalSetting.getFdUserToken();
        String user_id = userEntity != null ? userEntity.getUid() : "";
        // Both id and phone fall back to empty strings when no user is stored.
        String phone = userEntity != null ? userEntity.getPhone() : "";

        // Failures here go to freeAppointFail instead of showError, so the view can treat a failed
        // booking apart from other errors.
        Disposable sub = mModel.appoinmentFreeCoures(user_id, phone, course_id, token, new ModelCallBack<RespMsgEntity>() {
            @Override
            public void onSuccess(RespMsgEntity o) {
                mView.freeAppointSuccess(o);
            }

            @Override
            public void onError(String msg) {
                mView.freeAppointFail(msg);
            }

            @Override
            public void onApiException(ApiException e) {
                mView.freeAppointFail(e.getMessage());
            }
        });
        subscribe(sub);
    }

    /**
     * Builds a display string by putting # before each tag and two spaces after it, e.g. [math,
     * art] gives "#math  #art  " with the trailing spaces. A null list and an empty list both give
     * an empty string, and a null element appears as #null because StringBuilder appends null as
     * that text.
     */
    public String getTags(List<String> tag_list){
        if(tag_list == null){
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for(String s : tag_list){
            builder.append("#");
            builder.append(s);
            builder.append("  ");
        }
        return builder.toString();
    }

}
