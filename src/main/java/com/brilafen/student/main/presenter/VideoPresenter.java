/*
 * Presenter for a video listing screen in which each request-making method optionally reads the
 * signed-in user and token from GlobalSetting, calls a model, and hands the model a ModelCallBack
 * whose success branch calls one view method and whose two error branches forward a message.
 * Listings, comments, lookups and free-course booking go through the VideoModel made in the
 * constructor, while favourites and sharing build a fresh CollectionDetailModel per call and
 * course details a fresh CourseDetailV1Model. Every model call is passed to subscribe from
 * RxPresenter, and results reach the view only through these callbacks. refreshItem is the one
 * method that makes no request and instead updates an adapter row in place.
 */
package com.brilafen.student.main.presenter;

import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.http.error.ApiException;
import com.brilafen.mvp.presenter.RxPresenter;
import com.brilafen.student.GlobalSetting;
import com.brilafen.student.collection.entity.ShareEntity;
import com.brilafen.student.collection.model.CollectionDetailModel;
import com.brilafen.student.course.entity.CourseInfoEntity;
import com.brilafen.student.course.model.CourseDetailV1Model;
import com.brilafen.student.main.adapter.FitnessAdapter;
import com.brilafen.student.main.entity.CelebrityEntity;
import com.brilafen.student.main.entity.CustomerPhoneEntity;
import com.brilafen.student.main.entity.FitnessListEntity;
import com.brilafen.student.main.entity.SaleWxEntity;
import com.brilafen.student.main.entity.TalkListBean;
import com.brilafen.student.main.entity.VideoEntity;
import com.brilafen.student.main.entity.WeekFilterEntity;
import com.brilafen.student.main.entity.levelEntity;
import com.brilafen.student.main.model.VideoModel;
import com.brilafen.student.main.presenter.contact.VideoContact;
import com.brilafen.student.profile.entity.RespMsgEntity;
import com.brilafen.student.profile.entity.UserEntity;

import java.util.List;

public class VideoPresenter extends RxPresenter<VideoContact.IView, VideoModel> implements VideoContact.IPresenter {

    public VideoPresenter() {
        // mModel is inherited from RxPresenter; this VideoModel serves every request here except
        // the four that use CollectionDetailModel and getCourseInfo, which uses
        // CourseDetailV1Model.
        mModel = new VideoModel();
    }

    /**
     * Loads one page of the index video list. When nobody is signed in the uid stays null rather
     * than the empty string that most other methods here send, and the model also receives a fixed
     * 0 between pageSize and id. The list goes to showIndexList and both error paths to showError.
     */
    @Override
    public void getIndexList(int page, int pageSize, int id, int course_type, String sort) {
        UserEntity userInfo = GlobalSetting.getUserInfo();
        String uid = null;
        if (userInfo != null) {
            uid = userInfo.getUid();
        }
        subscribe(mModel.getIndexList(uid, page, pageSize, 0, id, course_type, sort,
                new ModelCallBack<List<VideoEntity>>() {
                    @Override
                    public void onSuccess(List<VideoEntity> bean) {
                        mView.showIndexList(bean);
                    }

                    @Override
                    public void onError(String errorMessage) {
                        mView.showError(errorMessage);
                    }

                    @Override
                    public void onApiException(ApiException e) {
                        mView.showError(e.getMessage());
                    }
                }));
    }

    /**
     * Needs no user data; the CustomerPhoneEntity is passed to onCustomerResp unchanged.
     */
    @Override
    public void getCustomerService() {
        subscribe(mModel.getCustomerService(new ModelCallBack<CustomerPhoneEntity>() {
            @Override
            public void onSuccess(CustomerPhoneEntity bean) {
                mView.onCustomerResp(bean);
            }

            @Override
            public void onError(String errorMessage) {
                mView.showError(errorMessage);
            }

            @Override
            public void onApiException(ApiException e) {
                mView.showError(e.getMessage());
            }
        }));
    }

    /**
     * Sends the user id (empty when signed out), the stored token and the video's category id,
     * name, demo image, description, demo width and demo height, plus a fixed 1. The position is
     * never sent; the callback holds it so addFavorateSuccess can update that row once the reply
     * arrives.
     */
    @Override
    public void addFavorate(VideoEntity video, int position) {
        CollectionDetailModel collectionDetailModel = new CollectionDetailModel();
        String userId;
        UserEntity userInfo = GlobalSetting.getUserInfo();
        if (userInfo != null) {
            userId = userInfo.getUid();
        } else {
            userId = "";
        }
        String token = GlobalSetting.getFdUserToken();
        subscribe(collectionDetailModel.addFavorate(userId, token, video.getCategory_id(), video.getName(), 1,
                video.getDemo_img(), video.getDesc(), video.getDemo_w(), video.getDemo_h(), new ModelCallBack<RespMsgEntity>() {
                    @Override
                    public void onSuccess(RespMsgEntity bean) {
                        mView.addFavorateSuccess(position);
                    }

                    @Override
                    public void onError(String errorMessage) {
                        mView.showError(errorMessage);
                    }

                    @Override
                    public void onApiException(ApiException e) {
                        mView.showError(e.getMessage());
                    }
                }));
    }

    /**
     * Counterpart of addFavorate: only the category id and the same fixed 1 identify the entry to
     * remove, and position again travels only through the callback to removeFavorateSuccess.
     */
    @Override
    public void removeFavorate(VideoEntity video, int position) {
        CollectionDetailModel collectionDetailModel = new CollectionDetailModel();
        String userId;
        UserEntity userInfo = GlobalSetting.getUserInfo();
        if (userInfo != null) {
            userId = userInfo.getUid();
        } else {
            userId = "";
        }
        String token = GlobalSetting.getFdUserToken();
        subscribe(collectionDetailModel.removeFavorate(userId, token, video.getCategory_id(),
                1, new ModelCallBack<RespMsgEntity>() {
                    @Override
                    public void onSuccess(RespMsgEntity bean) {
                        mView.removeFavorateSuccess(position);
                    }

                    @Override
                    public void onError(String errorMessage) {
                        mView.showError(errorMessage);
                    }

                    @Override
                    public void onApiException(ApiException e) {
                        mView.showError(e.getMessage());
                    }
                }));
    }

    /**
     * Requests share data without a token, unlike shareToWx; shareType is echoed to
     * showShareDialog together with the returned ShareEntity.
     */
    @Override
    public void getShareInfo(int courseId, int courseType, int shareType) {
        String userId;
        UserEntity userInfo = GlobalSetting.getUserInfo();
        if (userInfo != null) {
            userId = userInfo.getUid();
        } else {
            userId = "";
        }
        CollectionDetailModel collectionDetailModel = new CollectionDetailModel();
        subscribe(collectionDetailModel.getShareInfo(courseId, courseType, userId, shareType, new ModelCallBack<ShareEntity>() {
            @Override
            public void onSuccess(ShareEntity bean) {
                mView.showShareDialog(bean, shareType);
            }

            @Override
            public void onError(String errorMessage) {
                mView.showError(errorMessage);
            }

            @Override
            public void onApiException(ApiException e) {
                mView.showError(e.getMessage());
            }
        }));
    }

    /**
     * Sends courseId, the cover image, the user id, the token, a fixed 1 and shareType; the server
     * reply goes to onShareSuccess.
     */
    @Override
    public void shareToWx(int courseId, String coverImg, int shareType) {
        CollectionDetailModel collectionDetailModel = new CollectionDetailModel();
        String userId;
        UserEntity userInfo = GlobalSetting.getUserInfo();
        if (userInfo != null) {
            userId = userInfo.getUid();
        } else {
            userId = "";
        }
        String token = GlobalSetting.getFdUserToken();
        subscribe(collectionDetailModel.shareToWx(userId, token, courseId, coverImg, 1, shareType,
                new ModelCallBack<RespMsgEntity>() {
                    @Override
                    public void onSuccess(RespMsgEntity bean) {
                        mView.onShareSuccess(bean);
                    }

                    @Override
                    public void onError(String errorMessage) {
                        mView.showError(errorMessage);
                    }

                    @Override
                    public void onApiException(ApiException e) {
                        mView.showError(e.getMessage());
                    }
                }));
    }

    /**
     * Loads a page of comments for a course. courseName and pos are not sent to the model; they
     * are passed, with courseId and course_type, to rpTalkListSuccess alongside the returned list.
     */
    @Override
    public void queryCommentList(int courseId, int course_type, int page, int pageSize, String courseName, int pos) {
        subscribe(mModel.selectCommentList(courseId, course_type, page, pageSize, new ModelCallBack<List<TalkListBean>>() {
            @Override
            public void onSuccess(List<TalkListBean> bean) {
                mView.rpTalkListSuccess(bean, courseId, course_type, courseName, pos);
            }

            @Override
            public void onError(String errorMessage) {
                mView.showError(errorMessage);
            }

            @Override
            public void onApiException(ApiException e) {
                mView.showError(e.getMessage());
            }
        }));
    }

    /**
     * Posts content as a comment with the user id, token, course id, name and type; pos never
     * reaches the server and is handed back to rpAddTalkSuccess with the reply.
     */
    @Override
    public void addComment(int courseId, String courseName, int course_type, String content, int pos) {
        String userId;
        UserEntity userInfo = GlobalSetting.getUserInfo();
        if (userInfo != null) {
            userId = userInfo.getUid();
        } else {
            userId = "";
        }
        String token = GlobalSetting.getFdUserToken();
        subscribe(mModel.insertComment(userId, token, courseId, courseName, course_type, content, new ModelCallBack<RespMsgEntity>() {
            @Override
            public void onSuccess(RespMsgEntity bean) {
                mView.rpAddTalkSuccess(bean, courseId, courseName, course_type, pos);
            }

            @Override
            public void onError(String errorMessage) {
                mView.showError(errorMessage);
            }

            @Override
            public void onApiException(ApiException e) {
                mView.showError(e.getMessage());
            }
        }));
    }

    /**
     * Deletes the comment with commentId using the user id and token; pos and talkListPostion are
     * kept only by the callback and returned to rpRemoveTalkSuccess.
     */
    @Override
    public void removeComment(int commentId, int pos, int talkListPostion) {
        String userId;
        UserEntity userInfo = GlobalSetting.getUserInfo();
        if (userInfo != null) {
            userId = userInfo.getUid();
        } else {
            userId = "";
        }
        String token = GlobalSetting.getFdUserToken();
        subscribe(mModel.deleteComment(userId, token, commentId, new ModelCallBack<RespMsgEntity>() {
            @Override
            public void onSuccess(RespMsgEntity bean) {
                mView.rpRemoveTalkSuccess(bean, pos, talkListPostion);
            }

            @Override
            public void onError(String errorMessage) {
                mView.showError(errorMessage);
            }

            @Override
            public void onApiException(ApiException e) {
                mView.showError(e.getMessage());
            }
        }));
    }

    /**
     * Fetches course details through a new CourseDetailV1Model; no user data is sent.
     */
    @Override
    public void getCourseInfo(int courseId) {
        CourseDetailV1Model model = new CourseDetailV1Model();
        subscribe(model.getCourseInfo(courseId, new ModelCallBack<CourseInfoEntity>() {
            @Override
            public void onSuccess(CourseInfoEntity bean) {
                // A successful reply can still carry a null body, so it is reported as an error
                // and showCourseDesc only ever receives a non-null entity.
                if (bean == null) {
                    mView.showError("empty course info");
                    return;
                }
                mView.showCourseDesc(bean);
            }

            @Override
            public void onError(String errorMessage) {
                mView.showError(errorMessage);
            }

            @Override
            public void onApiException(ApiException e) {
                mView.showError(e.getMessage());
            }
        }));
    }

    /**
     * Uses the id of the inviting teacher from the user record, or 0 when signed out. Both failure
     * paths go to showCelebrityError rather than the shared showError.
     */
    @Override
    public void getCelebrityTeacherInfo() {
        UserEntity userEntity = GlobalSetting.getUserInfo();
        int teacherId = 0;
        if (userEntity != null) {
            teacherId = userEntity.getInvited_by_teacher();
        }
        subscribe(mModel.getCelebrityTeacherInfo(teacherId, new ModelCallBack<CelebrityEntity>() {
            @Override
            public void onSuccess(CelebrityEntity bean) {
                mView.showCelebrityTeacherInfo(bean);
            }

            @Override
            public void onError(String errorMessage) {
                mView.showCelebrityError(errorMessage);
            }

            @Override
            public void onApiException(ApiException e) {
                mView.showCelebrityError(e.getMessage());
            }
        }));
    }

    /**
     * Takes no arguments; the list of strings goes straight to showLevelCourse.
     */
    @Override
    public void getLevelCourse() {
        subscribe(mModel.getLevelCourse(new ModelCallBack<List<String>>() {
            @Override
            public void onSuccess(List<String> bean) {
                mView.showLevelCourse(bean);
            }

            @Override
            public void onError(String errorMessage) {
                mView.showError(errorMessage);
            }

            @Override
            public void onApiException(ApiException e) {
                mView.showError(e.getMessage());
            }
        }));
    }

    /**
     * Same shape as getIndexList, including a null uid when signed out, but sends sub_id instead
     * of course_type and has no fixed 0 argument; results go to showFitnessList.
     */
    @Override
    public void getFitnessList(int page, int pageSize, int id, int sub_id, String sort) {
        UserEntity userInfo = GlobalSetting.getUserInfo();
        String uid = null;
        if (userInfo != null) {
            uid = userInfo.getUid();
        }
        subscribe(mModel.getFitnessList(uid, page, pageSize, id, sub_id, sort,
                new ModelCallBack<List<FitnessListEntity>>() {
                    @Override
                    public void onSuccess(List<FitnessListEntity> bean) {
                        mView.showFitnessList(bean);
                    }

                    @Override
                    public void onError(String errorMessage) {
                        mView.showError(errorMessage);
                    }

                    @Override
                    public void onApiException(ApiException e) {
                        mView.showError(e.getMessage());
                    }
                }));
    }

    /**
     * No user data is sent; the SaleWxEntity goes to showSaleWx.
     */
    @Override
    public void getSaleWx() {
        subscribe(mModel.getSaleWx(new ModelCallBack<SaleWxEntity>() {
            @Override
            public void onSuccess(SaleWxEntity bean) {
                mView.showSaleWx(bean);
            }

            @Override
            public void onError(String errorMessage) {
                mView.showError(errorMessage);
            }

            @Override
            public void onApiException(ApiException e) {
                mView.showError(e.getMessage());
            }
        }));
    }

    /**
     * Books a free course by its string id. The user id and phone both fall back to the empty
     * string when signed out, and both checks read the same userInfo. Unlike most methods here,
     * failures go to freeAppointFail instead of showError.
     */
    @Override
    public void appointmentFreeCourse(String courseId) {
        UserEntity userInfo = GlobalSetting.getUserInfo();
        String token = GlobalSetting.getFdUserToken();
        String userId;
        String phone;
        if (userInfo != null) {
            userId = userInfo.getUid();
        } else {
            userId = "";
        }

        if (userInfo != null) {
            phone = userInfo.getPhone();
        } else {
            phone = "";
        }

        subscribe(mModel.appoinmentFreeCoures(userId, phone, courseId, token, new ModelCallBack<RespMsgEntity>() {
            @Override
            public void onSuccess(RespMsgEntity bean) {
                mView.freeAppointSuccess(bean);

            }

            @Override
            public void onError(String errorMessage) {
                mView.freeAppointFail(errorMessage);
            }

            @Override
            public void onApiException(ApiException e) {
                mView.freeAppointFail(e.getMessage());
            }
        }));
    }

    /**
     * Takes no arguments; the filter list goes to showWeekData.
     */
    @Override
    public void getWeekData() {
        subscribe(mModel.getWeekData(new ModelCallBack<List<WeekFilterEntity>>() {
            @Override
            public void onSuccess(List<WeekFilterEntity> bean) {
                mView.showWeekData(bean);
            }

            @Override
            public void onError(String errorMessage) {
                mView.showError(errorMessage);
            }

            @Override
            public void onApiException(ApiException e) {
                mView.showError(e.getMessage());
            }
        }));
    }

    /**
     * Takes no arguments; the list goes to showLevelData.
     */
    @Override
    public void getLevelData() {
        subscribe(mModel.getLevelData(new ModelCallBack<List<levelEntity>>() {
            @Override
            public void onSuccess(List<levelEntity> bean) {
                mView.showLevelData(bean);
            }

            @Override
            public void onError(String errorMessage) {
                mView.showError(errorMessage);
            }

            @Override
            public void onApiException(ApiException e) {
                mView.showError(e.getMessage());
            }
        }));
    }

    /**
     * Syncs one adapter row's status with heart without any request. A position of -1 means no
     * row. For example, with five items, position 3, stored status 0 and heart 1, the status
     * becomes 1 and only row 3 is redrawn; a position of 5 or more, a null adapter or a null list
     * changes nothing.
     */
    public void refreshItem(int heart, FitnessAdapter adapter, int position) {
        if (adapter == null) {
            return;
        }
        if (position != -1) {
            List<FitnessListEntity> list = adapter.getData();
            if (list == null) {
                return;
            }
            if (position < list.size()) {
                FitnessListEntity fitnessEntity = list.get(position);
                // Redrawing only when the status differs skips notifyItemChanged for rows that
                // already show the right state.
                if (fitnessEntity.getStatus() != heart) {
                    list.get(position).setStatus(heart);
                    adapter.notifyItemChanged(position);
                }
            }
        }
    }
}
