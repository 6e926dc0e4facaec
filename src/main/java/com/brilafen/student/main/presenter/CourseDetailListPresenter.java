/*
 * Backs the course detail list screen with requests for the video list, favourites, sharing,
 * comments, course info, the inviting teacher, a sales contact and free-course booking. Each
 * public method reads the current user and token from GlobalSetting where needed, builds or reuses
 * a model, wraps the request in subscribe and routes the reply to one view method. Several
 * callbacks echo arguments such as position or pos back to the view, so the view can tell which
 * item a reply belongs to. No state is kept between calls beyond the model created in the
 * constructor.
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
import com.brilafen.student.main.entity.CelebrityEntity;
import com.brilafen.student.main.entity.ExtraEntity;
import com.brilafen.student.main.entity.SaleWxEntity;
import com.brilafen.student.main.entity.TalkListBean;
import com.brilafen.student.main.entity.VideoEntity;
import com.brilafen.student.main.model.CourseDetailListModel;
import com.brilafen.student.main.model.VideoModel;
import com.brilafen.student.main.presenter.contact.CourseDetailListContact;
import com.brilafen.student.profile.entity.RespMsgEntity;
import com.brilafen.student.profile.entity.UserEntity;
import com.brilafen.student.search.model.SearchResultModel;

import java.util.List;

public class CourseDetailListPresenter extends RxPresenter<CourseDetailListContact.IView, CourseDetailListModel>
        implements CourseDetailListContact.IPresenter {

    public CourseDetailListPresenter() {
        mModel = new CourseDetailListModel();
    }

    @Override
    public void getData( final ExtraEntity mExtra, int page, int pageSize) {
        // With no logged-in user, getData sends a null uid, while the other methods in this class
        // send an empty string.
        UserEntity user = GlobalSetting.getUserInfo();
        // One callback serves both data sources, so the view receives index and search results
        // through the same showList call.
        ModelCallBack<List<VideoEntity>> modelCallBack = new ModelCallBack<List<VideoEntity>>() {
            @Override
            public void onSuccess(List<VideoEntity> data) {
                mView.showList(data);
            }

            @Override
            public void onError(String e) {
                mView.showError(e);
            }

            @Override
            public void onApiException(ApiException e) {
                mView.showError(e.getMessage());
            }
        };
        // mExtra must not be null, because getFromPage is called on it before anything else. A
        // value of 1 selects the index listing; any other value, for example 2, falls through to
        // keyword search.
        if (mExtra.getFromPage() == 1) {        //from 1,索引页；2,搜索结果列表
            // Series and grade ids default to 0 when the extra carries no tab entity.
            subscribe(new VideoModel().getIndexList(
                    user != null ? user.getUid() : null,
                    mExtra.getmTabEntity() != null ? mExtra.getmTabEntity().getSeries_id() : 0,
                    mExtra.getmTabEntity() != null ? mExtra.getmTabEntity().getGrade_id() : 0,
                    mExtra != null ? mExtra.getOwner_id() : 0, page, pageSize, mExtra != null ? mExtra.getLevel() : "",
                    modelCallBack));
        } else {
            // The search branch ignores series, grade, owner and level and uses only the keyword
            // with the paging values.
            subscribe(new SearchResultModel().search(user != null ? user.getUid() : null,
                    mExtra.getKeyword(), page, pageSize, modelCallBack));
        }

    }

    @Override
    public void addFavorate(VideoEntity entity, final int position) {

        CollectionDetailModel collectionDetailModel = new CollectionDetailModel();
        UserEntity user = GlobalSetting.getUserInfo();
        String userToken = GlobalSetting.getFdUserToken();
        // The entity's category id, name, demo image, description and demo size are sent as the
        // favourite's content. An empty uid is used if no user is logged in.
        subscribe(collectionDetailModel.addFavorate(user != null ? user.getUid() : "", userToken, entity.getCategory_id(),
                entity.getName(), 1, entity.getDemo_img(), entity.getDesc(), entity.getDemo_w(), entity.getDemo_h(),
                new ModelCallBack<RespMsgEntity>() {
                    @Override
                    public void onSuccess(RespMsgEntity data) {
                        // The position is passed back unchanged so the view can update the row
                        // that was favourited.
                        mView.addFavorateSuccess(position);
                    }

                    @Override
                    public void onError(String e) {
                        mView.showError(e);
                    }

                    @Override
                    public void onApiException(ApiException e) {

                    }
                }));
    }

    @Override
    public void removeFavorate(VideoEntity entity, final int position) {
        CollectionDetailModel collectionDetailModel = new CollectionDetailModel();
        UserEntity user = GlobalSetting.getUserInfo();
        String userToken = GlobalSetting.getFdUserToken();
        // Removal identifies the favourite only by uid, token and the entity's category id, so no
        // other fields of the entity are read.
        subscribe(collectionDetailModel.removeFavorate(user != null ? user.getUid() : "", userToken, entity.getCategory_id(), 1,
                new ModelCallBack<RespMsgEntity>() {
                    @Override
                    public void onSuccess(RespMsgEntity data) {
                        // As with adding, position is echoed back so the view can change the
                        // matching row.
                        mView.removeFavorateSuccess(position);
                    }

                    @Override
                    public void onError(String e) {
                        mView.showError(e);
                    }

                    @Override
                    public void onApiException(ApiException e) {
                        mView.showError(e.getMessage());
                    }
                }));
    }

    @Override
    public void getShareInfo(int course_id, int course_type, int entry) {
        UserEntity user = GlobalSetting.getUserInfo();
        // An absent user becomes an empty uid.
        String uid = (user == null ? "" : user.getUid());
        subscribe(new CollectionDetailModel().getShareInfo(course_id, course_type, uid, entry, new ModelCallBack<ShareEntity>() {
            @Override
            public void onSuccess(ShareEntity data) {
                // The entry value is passed back with the share data so the view knows which entry
                // point asked for the dialog.
                mView.showShareDialog(data, entry);
            }

            @Override
            public void onError(String e) {
                mView.showError(e);
            }

            @Override
            public void onApiException(ApiException e) {
                mView.showError(e.getMessage());
            }
        }));
    }

    @Override
    public void shareToWx(int course_id, String course_name, int course_type) {
        CollectionDetailModel collectionDetailModel = new CollectionDetailModel();
        UserEntity user = GlobalSetting.getUserInfo();
        String userToken = GlobalSetting.getFdUserToken();
        // The course name and type go to the share record together with the user's uid and token.
        subscribe(collectionDetailModel.shareToWx(user != null ? user.getUid() : "", userToken, course_id, course_name, 1, course_type, new ModelCallBack<RespMsgEntity>() {
            @Override
            public void onSuccess(RespMsgEntity data) {
                mView.onShareSuccess(data);
            }

            @Override
            public void onError(String e) {
                mView.showError(e);
            }

            @Override
            public void onApiException(ApiException e) {
                mView.showError(e.getMessage());
            }
        }));
    }

    @Override
    public void queryCommentList(final int course_id, final int course_type, int page, int pageSize, String name, final int pos) {
        subscribe(new VideoModel().selectCommentList(course_id, course_type, page, pageSize, new ModelCallBack<List<TalkListBean>>() {
            @Override
            public void onSuccess(List<TalkListBean> data) {
                // The course id, type, name and pos are not used by the request itself. They are
                // carried through to the view so the comment list can be attached to the right
                // course and list position.
                mView.rpTalkListSuccess(data, course_id, course_type, name, pos);
            }

            @Override
            public void onError(String e) {
                mView.showError(e);
            }

            @Override
            public void onApiException(ApiException e) {
                mView.showError(e.getMessage());
            }
        }));
    }

    @Override
    public void addComment(final int course_id, final String course_name, final int course_type, String content, final int pos) {
        UserEntity user = GlobalSetting.getUserInfo();
        String userToken = GlobalSetting.getFdUserToken();
        // The comment is posted under the current uid and token, which become empty strings when
        // no user is logged in.
        subscribe(new VideoModel().insertComment(user != null ? user.getUid() : "", userToken, course_id, course_name, course_type, content, new ModelCallBack<RespMsgEntity>() {
            @Override
            public void onSuccess(RespMsgEntity data) {
                // The course fields and pos are echoed back so the view can refresh the comments
                // of that course.
                mView.rpAddTalkSuccess(data, course_id, course_name, course_type, pos);
            }

            @Override
            public void onError(String e) {
                mView.showError(e);
            }

            @Override
            public void onApiException(ApiException e) {
                mView.showError(e.getMessage());
            }
        }));
    }

    @Override
    public void removeComment(int comment_id, final int pos, final int talkListPostion) {
        UserEntity user = GlobalSetting.getUserInfo();
        String userToken = GlobalSetting.getFdUserToken();
        subscribe(new VideoModel().deleteComment(user != null ? user.getUid() : "", userToken, comment_id, new ModelCallBack<RespMsgEntity>() {
            @Override
            public void onSuccess(RespMsgEntity data) {
                // Both pos and talkListPostion are returned so the view can find the course row
                // and the comment inside it.
                mView.rpRemoveTalkSuccess(data, pos, talkListPostion);
            }

            @Override
            public void onError(String e) {
                mView.showError(e);
            }

            @Override
            public void onApiException(ApiException e) {
                mView.showError(e.getMessage());
            }
        }));
    }

    @Override
    public void getCourseInfo(int course_id) {
        subscribe(new CourseDetailV1Model().getCourseInfo(course_id, new ModelCallBack<CourseInfoEntity>() {
            @Override
            public void onSuccess(CourseInfoEntity data) {
                // A successful reply with no body is treated as an error, so showCourseDesc is
                // never called with null.
                if (data == null) {
                    mView.showError("empty course info");
                    return;
                }
                mView.showCourseDesc(data);
            }

            @Override
            public void onError(String e) {
                mView.showError(e);
            }

            @Override
            public void onApiException(ApiException e) {
                mView.showError(e.getMessage());
            }
        }));
    }

    @Override
    public void getCelebrityTeacherInfo() {
        UserEntity user = GlobalSetting.getUserInfo();
        // Without a logged-in user the teacher id sent is 0.
        subscribe(mModel.getCelebrityTeacherInfo(user != null ? user.getInvited_by_teacher() : 0, new ModelCallBack<CelebrityEntity>() {
            @Override
            public void onSuccess(CelebrityEntity data) {
                mView.showCelebrityTeacherInfo(data);
            }

            @Override
            public void onError(String e) {
                // Failures here go to showCelebrityError instead of showError, so the view can
                // handle the teacher panel separately from other errors.
                mView.showCelebrityError(e);
            }

            @Override
            public void onApiException(ApiException e) {
                mView.showCelebrityError(e.getMessage());
            }
        }));
    }

    @Override
    public void getSaleWx() {
        // This request needs no user data.
        subscribe(mModel.getSaleWx(new ModelCallBack<SaleWxEntity>() {
            @Override
            public void onSuccess(SaleWxEntity data) {
                mView.showSaleWx(data);
            }

            @Override
            public void onError(String e) {
                mView.showError(e);
            }

            @Override
            public void onApiException(ApiException e) {
                mView.showError(e.getMessage());
            }
        }));
    }

    @Override
    public void appointmentFreeCourse(String course_type) {
        UserEntity user = GlobalSetting.getUserInfo();
        String userToken = GlobalSetting.getFdUserToken();
        // Missing user data becomes empty uid and phone strings rather than blocking the request.
        String uid = user != null ? user.getUid() : "";
        String phone = user != null ? user.getPhone() : "";
        subscribe(mModel.appoinmentFreeCoures(uid, phone,course_type, userToken, new ModelCallBack<RespMsgEntity>() {
            @Override
            public void onSuccess(RespMsgEntity data) {
                mView.freeAppointSuccess(data);
            }

            @Override
            public void onError(String e) {
                // Booking failures use freeAppointFail, which is separate from the generic
                // showError path used elsewhere.
                mView.freeAppointFail(e);
            }

            @Override
            public void onApiException(ApiException e) {
                mView.freeAppointFail(e.getMessage());
            }
        }));
    }
}
