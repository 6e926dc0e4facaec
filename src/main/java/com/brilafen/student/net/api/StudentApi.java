/*
 * Defines the student app's HTTP contract as a Retrofit service interface, where each abstract
 * method binds one verb and path to typed parameters and a typed response. A Retrofit instance
 * with an RxJava 2 call adapter generates the implementation. Each returned Flowable sends its
 * request only when subscribed, and subscribing again sends it again. Responses arrive wrapped in
 * Response, so a non-2xx status reaches onNext with a null body instead of onError, while
 * transport or conversion failures do error the stream. Most authenticated calls take uid and
 * token as explicit arguments, so every caller passes the current session values itself.
 */
package com.brilafen.student.net.api;

import com.brilafen.student.basic.entity.BasicEntity;
import com.brilafen.student.collection.entity.CollectionEntity;
import com.brilafen.student.collection.entity.ShareEntity;
import com.brilafen.student.companion.entity.CompanionCountEntity;
import com.brilafen.student.companion.entity.CompanionEntity;
import com.brilafen.student.companion.entity.DetailEntity;
import com.brilafen.student.course.entity.AdultCourseEntity;
import com.brilafen.student.course.entity.AlreadyCourseList;
import com.brilafen.student.course.entity.CancelCourseEntity;
import com.brilafen.student.course.entity.ChooseTeacherEntity;
import com.brilafen.student.course.entity.CourseDetailEntity;
import com.brilafen.student.course.entity.CourseEntity;
import com.brilafen.student.course.entity.CourseInfoEntity;
import com.brilafen.student.course.entity.CourseNewEntity;
import com.brilafen.student.course.entity.CourseRecordEntity;
import com.brilafen.student.course.entity.FitnessClassCourseEntity;
import com.brilafen.student.course.entity.FitnessCourseEntity;
import com.brilafen.student.course.entity.ManagerCourseEntity;
import com.brilafen.student.course.entity.PrepareCourseEntity;
import com.brilafen.student.course.entity.ScheduleCourseEntity;
import com.brilafen.student.course.entity.ScheduleEntity;
import com.brilafen.student.food.entity.FoodRespEntity;
import com.brilafen.student.food.entity.SugRespEntity;
import com.brilafen.student.main.entity.AgreementEntity;
import com.brilafen.student.main.entity.AppointDateEntity;
import com.brilafen.student.main.entity.BatchResultParentEntity;
import com.brilafen.student.main.entity.BodyHistoryEntity;
import com.brilafen.student.main.entity.BuyCourseBEntity;
import com.brilafen.student.main.entity.CelebrityEntity;
import com.brilafen.student.main.entity.CheckPopEntity;
import com.brilafen.student.main.entity.CustomerPhoneEntity;
import com.brilafen.student.main.entity.DanceTypeEntity;
import com.brilafen.student.main.entity.FeelInfoBean;
import com.brilafen.student.main.entity.FitnessDetailEntity;
import com.brilafen.student.main.entity.FitnessListEntity;
import com.brilafen.student.main.entity.SaleWxEntity;
import com.brilafen.student.main.entity.SharePogramEntity;
import com.brilafen.student.main.entity.SugListEntity;
import com.brilafen.student.main.entity.SummaryRestEntity;
import com.brilafen.student.main.entity.TabEntity;
import com.brilafen.student.main.entity.TalkListBean;
import com.brilafen.student.main.entity.UpdataVersionEntity;
import com.brilafen.student.main.entity.ValidationEntity;
import com.brilafen.student.main.entity.VideoEntity;
import com.brilafen.student.main.entity.WaitInfoBean;
import com.brilafen.student.main.entity.WaitTitleBean;
import com.brilafen.student.main.entity.WeekFilterEntity;
import com.brilafen.student.main.entity.levelEntity;
import com.brilafen.student.open.entity.HistoryVideoUrlEntity;
import com.brilafen.student.open.entity.OpenDetailEntity;
import com.brilafen.student.open.entity.OpenListEntity;
import com.brilafen.student.open.entity.OpenLiveEntity;
import com.brilafen.student.profile.entity.BeanEntity;
import com.brilafen.student.profile.entity.BeanUsageEntity;
import com.brilafen.student.profile.entity.BriefEntity;
import com.brilafen.student.profile.entity.ExpClassEntity;
import com.brilafen.student.profile.entity.GradeStatusEntity;
import com.brilafen.student.profile.entity.GuideEntity;
import com.brilafen.student.profile.entity.QNTokenEntity;
import com.brilafen.student.profile.entity.RedPackListEntity;
import com.brilafen.student.profile.entity.RedPackTotalEntity;
import com.brilafen.student.profile.entity.RespGivenCoinEntity;
import com.brilafen.student.profile.entity.RespLoginEntity;
import com.brilafen.student.profile.entity.RespMsgEntity;
import com.brilafen.student.profile.entity.RulesEntity;
import com.brilafen.student.profile.entity.UserEntity;
import com.brilafen.student.room.entity.EnterStatusEntity;
import com.brilafen.student.room.entity.QuitEntity;
import com.brilafen.student.room.entity.RoomParamEntity;
import com.brilafen.student.room.entity.SimpleUserEntity;
import com.brilafen.student.room.entity.UpGradeStatusEntity;
import com.brilafen.student.room.entity.UrlEntity;
import com.brilafen.student.search.bean.SearchWaitBean;
import com.brilafen.student.shop.bean.AddrBean;
import com.brilafen.student.shop.bean.ClothesBean;
import com.brilafen.student.shop.bean.GoldDetailBean;
import com.brilafen.student.shop.bean.GoldTotalBean;
import com.brilafen.student.shop.bean.OrderBean;
import com.brilafen.student.shop.bean.OrderListBean;
import com.brilafen.student.shop.bean.SignAdClothesBean;
import com.brilafen.student.shop.bean.SignInfoBean;
import com.brilafen.student.trainingplan.entity.AllPlanEntity;
import com.brilafen.student.trainingplan.entity.BodyDataEntity;
import com.brilafen.student.trainingplan.entity.CourseApplyEntity;
import com.brilafen.student.trainingplan.entity.RankingListEntity;
import com.brilafen.student.trainingplan.entity.TrainingPlanListEntity;
import com.brilafen.student.trainingplan.entity.TrainingPlanParentEntity;
import com.brilafen.student.transaction.entity.PackageEntity;
import com.brilafen.student.transaction.entity.PayResultEntity;
import com.brilafen.student.transaction.entity.PayStatusEntity;
import com.brilafen.student.transaction.entity.TransactionEntity;
import com.brilafen.student.transaction.entity.ZfbPayResultEntity;
import com.brilafen.student.ugc.entity.UgcVideoEntity;

import io.reactivex.Flowable;

import java.util.List;

import retrofit2.Response;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface StudentApi {
    /**
     * Sends a form body in which type is a primitive int and so is always included, while a null
     * unionid is left out of the body. The reply decodes into the same RespLoginEntity type that
     * login and loginWechat return.
     */
    @POST("/v1/session/unionid")
    @FormUrlEncoded
    Flowable<Response<RespLoginEntity>> bindingPhone(@Field("phone") String phone, @Field("code") String code,
                                                     @Field("type") int type, @Field("unionid") String unionid);

    /**
     * The first argument fills {id} in the path and the second is sent separately as the uid form
     * field, so both must be supplied even when they hold the same value. A null path value makes
     * Retrofit throw before any request is sent.
     */
    @POST("/v1/award/cash/{id}")
    @FormUrlEncoded
    Flowable<Response<RespMsgEntity>> cashWithdrawalSuccess(@Path("id") String uid, @Field("uid") String uidd, @Field("token") String token, @Field("amount") int amount
            , @Field("source") int source, @Field("grade_id") int grade_id);

    /**
     * Paging uses page and page_size. Both are ints, so they are sent as given, and a page of 0
     * goes to the server rather than being dropped.
     */
    @GET("/v1/awards")
    Flowable<Response<List<RedPackListEntity>>> showRedPackDetailedList(@Query("uid") String uid,
                                                                        @Query("token") String token,
                                                                        @Query("page") int page,
                                                                        @Query("page_size") int page_size);

    /**
     * A GET with the session pair plus grade_id in the query string, decoded into a single
     * BriefEntity.
     */
    @GET("/v1/award/grade/brief")
    Flowable<Response<BriefEntity>> showBriefStatus(@Query("uid") String uid,
                                                    @Query("token") String token,
                                                    @Query("grade_id") int grade_id);

    /**
     * Uses the same split as the withdrawal call: the first argument becomes the {id} path
     * segment, and the next two are sent as the uid and token query parameters.
     */
    @GET("/v1/award/grades/{id}")
    Flowable<Response<GradeStatusEntity>> showGradeStatusList(@Path("id") String uid,
                                                              @Query("uid") String uidd,
                                                              @Query("token") String tokenn);

    /**
     * Looks up status by class_id through a GET, returning UpGradeStatusEntity from the room
     * package rather than the profile GradeStatusEntity.
     */
    @GET("/v1/award/condition/student")
    Flowable<Response<UpGradeStatusEntity>> getGradeStatus(@Query("uid") String uid,
                                                           @Query("token") String token,
                                                           @Query("class_id") int class_id);

    /**
     * The path id and the uid query value come from separate arguments, so the caller passes the
     * user id twice.
     */
    @GET("/v1/award/student/{id}/total")
    Flowable<Response<RedPackTotalEntity>> getRedTotalPack(@Path("id") String uid,
                                                           @Query("uid") String uidd,
                                                           @Query("token") String tokenn);

    /**
     * Takes no session values, so it can be called before login.
     */
    @GET("/v1/award/rules")
    Flowable<Response<RulesEntity>> getRules();

    @POST("/v1/session")
    @FormUrlEncoded
    Flowable<Response<RespLoginEntity>> login(@Field("phone") String phone,
                                              @Field("code") String code,
                                              @Field("invite_code") String invite_code);

    /**
     * Exchanges a single code for a login payload of the same type returned by phone login.
     */
    @POST("/v1/session/wechat")
    @FormUrlEncoded
    Flowable<Response<RespLoginEntity>> loginWechat(@Field("code") String code);


    /**
     * A DELETE request here carries no form body, so the session pair travels in the query string
     * instead of as fields.
     */
    @DELETE("/v1/session")
    Flowable<Response<RespMsgEntity>> logout(@Query("uid") String uid, @Query("token") String token);

    /**
     * Unauthenticated: only the phone number is sent, and the reply is the generic message entity.
     */
    @GET("/v1/session/captcha")
    Flowable<Response<RespMsgEntity>> captcha(@Query("phone") String phone);

    /**
     * Takes no uid or token, so the package list is requested without any session.
     */
    @GET("/v1/students/class-packages")
    Flowable<Response<List<PackageEntity>>> getCoursePackages(
            @Query("page") int page,
            @Query("page_size") int page_size
    );

    /**
     * This endpoint names its page-size key page_num while others use page_size. When copying a
     * signature, keep each endpoint's exact key string, because the annotation value is what the
     * server receives.
     */
    @GET("/v1/base_category/list")
    Flowable<Response<List<BasicEntity>>> getBasicList(
            @Query("grade_id") int grade_id, @Query("page") int page, @Query("page_num") int page_num
    );

    /**
     * An int path value can never be null, so the path always builds. A null uid drops only the
     * query parameter.
     */
    @GET("/v1/base_category/base_category_id/{base_category_id}")
    Flowable<Response<BasicEntity>> getBasicDetail(
            @Path("base_category_id") int categoryId, @Query("uid") String uid
    );

    /**
     * Returns the same List<TabEntity> type as getTabs but from a v1 grade endpoint instead of the
     * v2 category endpoint.
     */
    @GET("/v1/base_category/grade/list")
    Flowable<Response<List<TabEntity>>> getBasicGrade(
    );

    /**
     * Takes no parameters and is served from the v2 path prefix, unlike most calls in this
     * interface.
     */
    @GET("/v2/course/top/category")
    Flowable<Response<List<TabEntity>>> getTabs(
    );

    /**
     * category_id is always sent. uid is omitted when null, so the call also works without a
     * logged-in user.
     */
    @GET("/v1/course/category/info")
    Flowable<Response<VideoEntity>> getVideoDetail(@Query("category_id") int categoryId,
                                                   @Query("uid") String uid);

    /**
     * The plan id fills {stu_course_plan_id} directly, and the reply is a list of
     * AdultCourseEntity.
     */
    @GET("/v1/stu_course_plan/schedule/list/{stu_course_plan_id}")
    Flowable<Response<List<AdultCourseEntity>>> getAdultCourseList(
            @Path("stu_course_plan_id") int stu_course_plan_id
    );

    /**
     * A parameterless lookup returning the week filter entries as a list.
     */
    @GET("/v1/series_schedule/time/list")
    Flowable<Response<List<WeekFilterEntity>>> getFitnessWeek(
    );

    /**
     * A paged list of the user's course plans, using page_num for the size key. managerCourse
     * returns a single ManagerCourseEntity from a different endpoint.
     */
    @GET("/v1/stu_course_plan/my/list")
    Flowable<Response<List<ManagerCourseEntity>>> getMyCourseList(@Query("uid") String uid,
                                                                  @Query("token") String token,
                                                                  @Query("page") int page,
                                                                  @Query("page_num") int page_num
    );

    /**
     * A parameterless lookup whose element type is the lowercase-named levelEntity class.
     */
    @GET("/v1/series_schedule/level/list")
    Flowable<Response<List<levelEntity>>> getFitnessLevel(
    );

    /**
     * Reads a teacher course plan by id through the {course_plan_id} path form. getMyCourseDetail
     * reaches a different path shape under the same prefix and decodes a different type.
     */
    @GET("/v1/tch_course_plan/{course_plan_id}")
    Flowable<Response<ScheduleCourseEntity>> getCourseDetailByPlanId(
            @Path("course_plan_id") int coursePlanId
    );

    /**
     * Posts to the same path as appointScheduleCourse but also sends course_id. Since an int field
     * cannot be null, the only way to leave course_id out is to call the other method.
     */
    @FormUrlEncoded
    @POST("/v1/stu_course_plan")
    Flowable<Response<RespMsgEntity>> appointCourse(@Field("uid") String uid,
                                                    @Field("token") String token,
                                                    @Field("tch_course_plan_id") int tch_course_plan_id,
                                                    @Field("course_id") int course_id
    );

    /**
     * Same endpoint as appointCourse without the course_id field. The server sees two different
     * form bodies depending on which method is called.
     */
    @FormUrlEncoded
    @POST("/v1/stu_course_plan")
    Flowable<Response<RespMsgEntity>> appointScheduleCourse(@Field("uid") String uid,
                                                            @Field("token") String token,
                                                            @Field("tch_course_plan_id") int tch_course_plan_id
    );

    /**
     * A PUT with a form body. The reply decodes into CourseEntity, the same type getTodayCourse
     * returns, rather than the generic message entity.
     */
    @FormUrlEncoded
    @PUT("/v1/stu_schedule/id/{stu_schedule_id}")
    Flowable<Response<CourseEntity>> changeTeacher(@Path("stu_schedule_id") int stu_schedule_id,
                                                   @Field("uid") String uid,
                                                   @Field("token") String token
    );

    /**
     * Fetches room parameters for a class_id together with the session pair.
     */
    @GET("/v1/class/live-params")
    Flowable<Response<RoomParamEntity>> getLiveParams(@Query("class_id") int class_id,
                                                      @Query("uid") String uid,
                                                      @Query("token") String token
    );

    /**
     * Sends only classmate_uid and no token. A null value leaves the query string empty.
     */
    @GET("/v1/class/classmate")
    Flowable<Response<SimpleUserEntity>> getLiveStudentMate(@Query("classmate_uid") String classmate_uid
    );

    /**
     * class_type is sent alongside class_id, and both ints are always included in the form body.
     */
    @FormUrlEncoded
    @POST("/v1/class/live-leave")
    Flowable<Response<RespMsgEntity>> leaveRoom(@Field("class_id") int class_id,
                                                @Field("class_type") int class_type,
                                                @Field("uid") String uid,
                                                @Field("token") String token
    );

    /**
     * Reads the current user's profile from the session pair alone.
     */
    @GET("/v1/student")
    Flowable<Response<UserEntity>> getUserInfo(@Query("uid") String uid,
                                               @Query("token") String token
    );

    /**
     * A null content field is omitted from the body rather than sent as an empty value.
     */
    @POST("/v1/class/complaint")
    @FormUrlEncoded
    Flowable<Response<RespMsgEntity>> complaint(@Field("uid") String uid,
                                                @Field("token") String token,
                                                @Field("class_id") int class_id,
                                                @Field("content") String content
    );

    /**
     * Returns a plain list of strings with no session parameters.
     */
    @GET("/v1/class/complaints")
    Flowable<Response<List<String>>> getFeedBackInfo(
    );

    /**
     * A parameterless GET returning a UrlEntity from the class authority path, the same prefix
     * that authority posts to.
     */
    @GET("/v1/class/authority/web/url")
    Flowable<Response<UrlEntity>> getWebUrl(
    );

    /**
     * Returns a single CourseEntity for today, given only the session pair.
     */
    @GET("/v1/stu_schedule/today")
    Flowable<Response<CourseEntity>> getTodayCourse(@Query("uid") String uid,
                                                    @Query("token") String token
    );

    /**
     * Unlike getMyCourseList, this endpoint returns one ManagerCourseEntity and takes no paging.
     */
    @GET("/v1/stu_schedule/course")
    Flowable<Response<ManagerCourseEntity>> managerCourse(@Query("uid") String uid,
                                                          @Query("token") String token
    );

    /**
     * category_id is an int, so it is sent on every call. There is no way to request the list
     * without a category filter through this signature.
     */
    @GET("/v1/stu_schedule/category/list")
    Flowable<Response<List<AlreadyCourseList>>> getAlreadyCourseList(@Query("uid") String uid,
                                                                     @Query("token") String token,
                                                                     @Query("page") int page,
                                                                     @Query("page_num") int page_num,
                                                                     @Query("category_id") int category_id
    );

    /**
     * Lists waiting courses for the session user with no paging parameters.
     */
    @GET("/v1/stu_schedule/wait/list")
    Flowable<Response<List<PrepareCourseEntity>>> getPrepareCourseList(@Query("uid") String uid,
                                                                       @Query("token") String token
    );

    /**
     * start_time is sent as an int in the form body, next to course_id.
     */
    @FormUrlEncoded
    @POST("/v1/stu_schedule")
    Flowable<Response<RespMsgEntity>> pusAppoint(@Field("uid") String uid,
                                                 @Field("token") String token,
                                                 @Field("course_id") int course_id,
                                                 @Field("start_time") int start_time
    );

    /**
     * The five int filters are always sent, while level is a String and is dropped when null.
     * getFitnessList, by contrast, types level as an int that is always present.
     */
    @GET("/v1/course/index/list")
    Flowable<Response<List<VideoEntity>>> getIndexList(@Query("uid") String uid,
                                                       @Query("series_id") int series_id,
                                                       @Query("grade_id") int grade_id,
                                                       @Query("owner_id") int owner_id,
                                                       @Query("page") int page,
                                                       @Query("page_num") int page_num,
                                                       @Query("level") String level
    );

    /**
     * A parameterless list of strings.
     */
    @GET("/v1/course/level/category")
    Flowable<Response<List<String>>> getLevelCourse(

    );

    /**
     * Sends nine form fields describing the course being saved. removeFavorate later identifies
     * the entry by the same course_id and course_type pair.
     */
    @FormUrlEncoded
    @POST("/v1/student/course/fav")
    Flowable<Response<RespMsgEntity>> addFavorate(@Field("uid") String uid,
                                                  @Field("token") String token,
                                                  @Field("course_id") int course_id,
                                                  @Field("course_name") String course_name,
                                                  @Field("course_type") int course_type,
                                                  @Field("image_url") String image_url,
                                                  @Field("course_desc") String course_desc,
                                                  @Field("image_w") int image_w,
                                                  @Field("image_h") int image_h
    );

    /**
     * Every subscription issues a new PUT, so re-subscribing after a retry repeats the increment.
     */
    @FormUrlEncoded
    @PUT("/v1/waiting_category/star/incre")
    Flowable<Response<RespMsgEntity>> updateWaitHeartFull(@Field("uid") String uid,
                                                          @Field("token") String token,
                                                          @Field("waiting_category_id") int waiting_category_id
    );

    /**
     * The counterpart of updateWaitHeartFull, on the decrement path. The same re-subscription rule
     * applies.
     */
    @FormUrlEncoded
    @PUT("/v1/waiting_category/star/decre")
    Flowable<Response<RespMsgEntity>> updateWaitHeartNull(@Field("uid") String uid,
                                                          @Field("token") String token,
                                                          @Field("waiting_category_id") int waiting_category_id
    );

    /**
     * A paged list of saved courses using page and page_size.
     */
    @GET("/v1/student/courses/fav-list")
    Flowable<Response<List<CollectionEntity>>> getFavorates(@Query("uid") String uid,
                                                            @Query("token") String token,
                                                            @Query("page") int page,
                                                            @Query("page_size") int page_size
    );

    /**
     * Identifies the saved entry by course_id and course_type, the same pair addFavorate posted.
     */
    @FormUrlEncoded
    @POST("/v1/student/course/un-fav")
    Flowable<Response<RespMsgEntity>> removeFavorate(@Field("uid") String uid,
                                                     @Field("token") String token,
                                                     @Field("course_id") int course_id,
                                                     @Field("course_type") int course_type
    );

    /**
     * Returns GuideEntity, the same type getGuide returns, from a different path and with no
     * parameters.
     */
    @GET("/v1/course/study/report")
    Flowable<Response<GuideEntity>> getStudyReport(
    );

    /**
     * A parameterless list of WaitTitleBean entries.
     */
    @GET("/v1/waiting_category/type/list")
    Flowable<Response<List<WaitTitleBean>>> selectWaitTitleList(
    );

    /**
     * The int type selects which entries come back, and paging uses page_num. uid is dropped from
     * the query when null.
     */
    @GET("/v1/waiting_category/info/list")
    Flowable<Response<List<WaitInfoBean>>> selectWaitInfoList(@Query("uid") String uid,
                                                              @Query("type") int type,
                                                              @Query("page") int page,
                                                              @Query("page_num") int page_num
    );

    /**
     * A form POST whose int type is always included, while a null name is left out of the body.
     */
    @POST("/v1/waiting_category")
    @FormUrlEncoded
    Flowable<Response<RespMsgEntity>> insertWaitInfo(@Field("uid") String uid,
                                                     @Field("token") String token,
                                                     @Field("type") int type,
                                                     @Field("name") String name
    );

    /**
     * Needs no session. The system string is omitted when null, and type is always sent.
     */
    @GET("/v1/op/version-info")
    Flowable<Response<UpdataVersionEntity>> getUpdataVersion(@Query("system") String system,
                                                             @Query("type") int type
    );

    /**
     * The path uses the first argument and the uid field uses the second. Because sex and birthday
     * are ints, both are sent on every patch even when the caller means to change only the name.
     */
    @FormUrlEncoded
    @PATCH("/v1/students/{uid}")
    Flowable<Response<RespMsgEntity>> patchStudentInfo(@Path("uid") String uidd,
                                                       @Field("uid") String uidd_,
                                                       @Field("name") String name,
                                                       @Field("avatar") String avatar,
                                                       @Field("sex") int sex,
                                                       @Field("birthday") int birthday,
                                                       @Field("token") String token
    );

    /**
     * Parameterless, and decoded into GuideEntity just like getStudyReport.
     */
    @GET("/v1/op/install-guideline")
    Flowable<Response<GuideEntity>> getGuide(
    );

    /**
     * level is an int here and is always sent, while a null date is dropped from the query.
     */
    @GET("/v1/series_schedule/list")
    Flowable<Response<List<FitnessListEntity>>> getFitnessList(@Query("uid") String uid,
                                                               @Query("grade_id") int grade_id,
                                                               @Query("page") int page,
                                                               @Query("page_num") int page_num,
                                                               @Query("level") int level,
                                                               @Query("date") String date
    );

    /**
     * The Java parameter names do not match the wire keys. The second argument is sent as uid and
     * the third as token, because the annotation string decides the key. The first argument fills
     * the path.
     */
    @DELETE("/v1/stu_schedule/id/{stu_schedule_id}")
    Flowable<Response<CancelCourseEntity>> cancelCourse(@Path("stu_schedule_id") int userId,
                                                        @Query("uid") String token,
                                                        @Query("token") String token_
    );

    /**
     * Shares its name with the five-argument getCourseList further down. Java resolves the
     * overload by argument list, and the two overloads reach different endpoints and return
     * different types.
     */
    @GET("/v1/stu_schedule/day")
    Flowable<Response<ScheduleEntity>> getCourseList(@Query("uid") String uid,
                                                     @Query("token") String token,
                                                     @Query("day") int day
    );

    /**
     * invite_tch_id is sent with paging, and no session values are included.
     */
    @GET("/v1/student/vip-teachers")
    Flowable<Response<List<CelebrityEntity>>> getCelebrityList(@Query("invite_tch_id") int invite_tch_id,
                                                               @Query("page") int page,
                                                               @Query("page_size") int page_size
    );

    /**
     * Returns a single CelebrityEntity for the given invite_tch_id, without a session.
     */
    @GET("/v1/student/my-followed-teacher")
    Flowable<Response<CelebrityEntity>> getMyCelebrityTeacher(@Query("invite_tch_id") int invite_tch_id
    );

    /**
     * class_count and coins are both ints and always sent. The reply decodes into
     * RespGivenCoinEntity, whose free_given_id feeds repeatShare and rollbackGiven.
     */
    @FormUrlEncoded
    @POST("/v1/student/given-coins")
    Flowable<Response<RespGivenCoinEntity>> givenCoins(@Field("class_count") int class_count,
                                                       @Field("coins") int coins,
                                                       @Field("uid") String uid,
                                                       @Field("token") String token
    );

    /**
     * Uses the profile package's ShareEntity, written fully qualified because the import at the
     * top binds the simple name ShareEntity to the collection package class used by getShareInfo.
     */
    @GET("/v1/student/given-coins/share-info")
    Flowable<Response<com.brilafen.student.profile.entity.ShareEntity>> repeatShare(@Query("uid") String uid,
                                                @Query("token") String token,
                                                @Query("free_given_id") int free_given_id
    );

    /**
     * The form field order differs from most calls here (uid, free_given_id, then token), but only
     * the keys matter in a form body.
     */
    @FormUrlEncoded
    @POST("/v1/student/given-coins/rollback")
    Flowable<Response<RespMsgEntity>> rollbackGiven(@Field("uid") String uid,
                                                    @Field("free_given_id") int free_given_id,
                                                    @Field("token") String token
    );

    /**
     * A paged account-flow list returned as BeanEntity items.
     */
    @GET("/v1/student/account-flow")
    Flowable<Response<List<BeanEntity>>> getFlow(@Query("uid") String uid,
                                                 @Query("token") String token,
                                                 @Query("page") int page,
                                                 @Query("page_size") int page_size
    );

    /**
     * Returns BeanUsageEntity, the same type as selectGoldUsages, from a different path.
     */
    @GET("/v1/op/coins-usages")
    Flowable<Response<BeanUsageEntity>> getBeanUsage(
    );

    /**
     * A paged list using page_num, decoded as FitnessCourseEntity.
     */
    @GET("/v1/course/my/category/list")
    Flowable<Response<List<FitnessCourseEntity>>> getFitnessCourseList(@Query("uid") String uid,
                                                                       @Query("token") String token,
                                                                       @Query("page") int page,
                                                                       @Query("page_num") int page_num
    );

    /**
     * Takes only category_id and returns a single ChooseTeacherEntity.
     */
    @GET("/v1/course/category/course/list")
    Flowable<Response<ChooseTeacherEntity>> getCourseCategoryEntity(@Query("category_id") int category_id
    );

    /**
     * stature is sent as an int here, while askKeepPlan sends stature as a String.
     */
    @FormUrlEncoded
    @PUT("/v1/body_data/stature")
    Flowable<Response<RespMsgEntity>> putStature(@Field("uid") String uid,
                                                 @Field("token") String token,
                                                 @Field("stature") int stature
    );

    /**
     * order_by and query_type are ints and always sent, so the server receives every filter on
     * each page request.
     */
    @GET("/v1/body_data/list")
    Flowable<Response<List<BodyHistoryEntity>>> getBodyHistoryList(@Query("uid") String uid,
                                                                   @Query("token") String token,
                                                                   @Query("page") int page,
                                                                   @Query("page_size") int page_size,
                                                                   @Query("order_by") int order_by,
                                                                   @Query("query_type") int query_type
    );

    /**
     * One of three upload-token endpoints that decode into QNTokenEntity. This one requires the
     * session pair.
     */
    @GET("/v1/upload/image/token")
    Flowable<Response<QNTokenEntity>> getQiniuToken(@Query("uid") String uid,
                                                    @Query("token") String token
    );

    /**
     * Shares the QNTokenEntity type with the other token calls but takes no session parameters.
     */
    @GET("/v1/upload/live-log/token")
    Flowable<Response<QNTokenEntity>> getAgoraLogToken(
    );

    /**
     * Reads the body data form for the session user.
     */
    @GET("/v1/body_data/form")
    Flowable<Response<BodyDataEntity>> getBodyData(@Query("uid") String uid,
                                                   @Query("token") String token
    );

    /**
     * weight is sent as the caller's String unchanged, while body_fat_input is a double converted
     * with its toString form, so 23.5 is sent as 23.5.
     */
    @FormUrlEncoded
    @POST("/v1/body_data")
    Flowable<Response<RespMsgEntity>> putBodyForm(@Field("uid") String uid,
                                                  @Field("token") String token,
                                                  @Field("weight") String weight,
                                                  @Field("body_fat_input") double body_fat_input
    );

    /**
     * uid and text are each dropped when null, and paging uses page_size.
     */
    @GET("/v1/food/list")
    Flowable<Response<FoodRespEntity>> getFoodList(@Query("uid") String uid,
                                                   @Query("text") String text,
                                                   @Query("page") int page,
                                                   @Query("page_size") int page_size
    );

    /**
     * Needs no session. hit is an int and is always sent with the text.
     */
    @GET("/v1/food/sug")
    Flowable<Response<SugRespEntity>> getSug(@Query("text") String text,
                                             @Query("hit") int hit
    );

    /**
     * stature and weight travel as Strings and age as an int, so the caller formats the
     * measurements before calling.
     */
    @FormUrlEncoded
    @POST("/v1/keep_plan/ask")
    Flowable<Response<RespMsgEntity>> askKeepPlan(@Field("uid") String uid,
                                                  @Field("token") String token,
                                                  @Field("stature") String stature,
                                                  @Field("weight") String weight,
                                                  @Field("age") int age
    );

    /**
     * Served from the v2 path, unlike the other keep-plan calls.
     */
    @GET("/v2/keep_plan/detail")
    Flowable<Response<TrainingPlanParentEntity>> getTrainingPlan(@Query("uid") String uid,
                                                                 @Query("token") String token
    );

    /**
     * Posts to the same path that getSummary reads with GET. Only the verb separates writing from
     * reading.
     */
    @FormUrlEncoded
    @POST("/v1/summary")
    Flowable<Response<RespMsgEntity>> annualSummary(@Field("uid") String uid,
                                                    @Field("token") String token,
                                                    @Field("weight") String weight,
                                                    @Field("waistline") String waistline
    );

    /**
     * The GET counterpart of annualSummary on the same path.
     */
    @GET("/v1/summary")
    Flowable<Response<SummaryRestEntity>> getSummary(@Query("uid") String uid,
            @Query("token") String token
    );

    /**
     * Sends only uid, with no token.
     */
    @GET("/v1/activity/annual/report")
    Flowable<Response<CheckPopEntity>> checkPop(@Query("uid") String uid
    );

    /**
     * DELETE carries no form body here, so category_id travels in the query string along with the
     * session pair.
     */
    @DELETE("/v1/keep_plan")
    Flowable<Response<RespMsgEntity>> deleteTrainingPlan(@Query("uid") String uid,
                                                         @Query("token") String token,
                                                         @Query("category_id") int category_id
    );

    /**
     * Returns available dates for one course_id as a list of AppointDateEntity.
     */
    @GET("/v1/stu_schedule/book_time")
    Flowable<Response<List<AppointDateEntity>>> getAppointTime(@Query("uid") String uid,
                                                               @Query("token") String token,
                                                               @Query("course_id") int course_id
    );

    /**
     * A paged list using page_num for the size key.
     */
    @GET("/v1/keep_plan/list")
    Flowable<Response<List<TrainingPlanListEntity>>> getTrainingPlanList(@Query("uid") String uid,
                                                                         @Query("token") String token,
                                                                         @Query("page") int page,
                                                                         @Query("page_num") int page_num
    );

    /**
     * Returns every plan without paging parameters.
     */
    @GET("/v1/keep_plan/all")
    Flowable<Response<List<AllPlanEntity>>> getAllPlanList(@Query("uid") String uid,
                                                           @Query("token") String token
    );

    /**
     * The window is set by start_rank and stop_rank rather than by page and size. Both ints are
     * always sent.
     */
    @GET("/v1/keep_plan/rank/list")
    Flowable<Response<List<RankingListEntity>>> selectRankingList(@Query("uid") String uid,
                                                                  @Query("token") String token,
                                                                  @Query("start_rank") int start_rank,
                                                                  @Query("stop_rank") int stop_rank
    );

    /**
     * Combines page_num paging with a course_id filter.
     */
    @GET("/v1/keep_plan/sug/schedule/list")
    Flowable<Response<List<CourseApplyEntity>>> selectCourseList(@Query("uid") String uid,
                                                                 @Query("token") String token,
                                                                 @Query("page") int page,
                                                                 @Query("page_num") int page_num,
                                                                 @Query("course_id") int course_id
    );

    /**
     * Needs no token, and both ids are ints that are always included.
     */
    @GET("/v1/series_schedule/sug/list")
    Flowable<Response<List<SugListEntity>>> getRecommendList(@Query("uid") String uid,
                                                             @Query("tch_schedule_id") int tch_schedule_id,
                                                             @Query("tch_course_plan_id") int tch_course_plan_id
    );

    /**
     * The path is the root, so the request goes to the root of the base URL's host, carrying only
     * the session pair.
     */
    @GET("/")
    Flowable<Response<List<BuyCourseBEntity>>> getRecommendCourse(@Query("uid") String uid,
                                                                  @Query("token") String token
    );

    /**
     * The three ids are Strings here, so passing null drops that filter from the query, while
     * is_open and the paging ints are always sent.
     */
    @GET("/v1/tch_course_plans")
    Flowable<Response<List<ScheduleCourseEntity>>> getPlanByDetailId(@Query("category_id") String category_id,
                                                                     @Query("grade_id") String grade_id,
                                                                     @Query("series_id") String series_id,
                                                                     @Query("is_open") int is_open,
                                                                     @Query("page") int page,
                                                                     @Query("page_num") int page_num
    );

    /**
     * Posts a single tch_schedule_id. batchSignUpCourse sends several ids in one field.
     */
    @FormUrlEncoded
    @POST("/v1/series_schedule")
    Flowable<Response<RespMsgEntity>> signUpCourse(
            @Field("uid") String uid,
            @Field("token") String token,
            @Field("tch_schedule_id") int tch_schedule_id
    );

    /**
     * Same form fields as signUpCourse, posted to the open-course path.
     */
    @FormUrlEncoded
    @POST("/v1/open_course/stu")
    Flowable<Response<RespMsgEntity>> signOpenCourse(
            @Field("uid") String uid,
            @Field("token") String token,
            @Field("tch_schedule_id") int tch_schedule_id
    );

    /**
     * course_id is always sent, and uid is dropped when null.
     */
    @GET("/v1/open_course/course/detail")
    Flowable<Response<OpenDetailEntity>> getOpenCourseDetail(
            @Query("course_id") int course_id,
            @Query("uid") String uid
    );

    /**
     * A paged list with no session values.
     */
    @GET("/v1/open_course/course/list")
    Flowable<Response<List<OpenListEntity>>> getOpenCourseList(
            @Query("page") int page,
            @Query("page_num") int page_num
    );

    /**
     * Fetches audience live parameters for a class using the session pair.
     */
    @GET("/v1/class/open/audience/live-params")
    Flowable<Response<OpenLiveEntity>> getOpenLiveParams(
            @Query("uid") String uid,
            @Query("token") String token,
            @Query("class_id") int class_id
    );

    /**
     * The whole id list travels as one String field named tch_schedule_id_list, so the caller must
     * build the format the server expects. The reply is a BatchResultParentEntity rather than a
     * plain message.
     */
    @FormUrlEncoded
    @POST("/v2/series_schedule/multi")
    Flowable<Response<BatchResultParentEntity>> batchSignUpCourse(
            @Field("uid") String uid,
            @Field("token") String token,
            @Field("tch_schedule_id_list") String tch_schedule_id
    );

    /**
     * Returns a SharePogramEntity for one tch_schedule_id.
     */
    @GET("/v1/series_schedule/share/info")
    Flowable<Response<SharePogramEntity>> getMiniShareInfo(
            @Query("uid") String uid,
            @Query("token") String token,
            @Query("tch_schedule_id") int tch_schedule_id
    );

    /**
     * Only category_id is sent, with no session.
     */
    @GET("/v1/course/category/teacher/info")
    Flowable<Response<CourseInfoEntity>> getCourseInfo(@Query("category_id") int category_id
    );

    /**
     * A parameterless read of the agreement.
     */
    @GET("/v1/op/agreement")
    Flowable<Response<AgreementEntity>> getAgreement(
    );

    /**
     * A parameterless read returning SaleWxEntity.
     */
    @GET("/v1/op/xp-class/consultant")
    Flowable<Response<SaleWxEntity>> getSaleWxInfo(
    );

    /**
     * A form POST with class_id and the session pair, decoded into QuitEntity rather than the
     * generic message entity.
     */
    @FormUrlEncoded
    @POST("/v1/class/entry/logout")
    Flowable<Response<QuitEntity>> setEntryLogout(
            @Field("class_id") int class_id,
            @Field("uid") String uid,
            @Field("token") String token
    );

    /**
     * A PUT that sends uid and code but no token, and decodes into the login payload type.
     */
    @FormUrlEncoded
    @PUT("/v1/session/bind-wechat")
    Flowable<Response<RespLoginEntity>> bindingWx(
            @Field("uid") String uid,
            @Field("code") String code
    );

    /**
     * Takes the same class_id, uid and token triplet as setEntryLogout, but as a GET with query
     * parameters.
     */
    @GET("/v1/class/entry/status")
    Flowable<Response<EnterStatusEntity>> getEntryStatus(
            @Query("class_id") int class_id,
            @Query("uid") String uid,
            @Query("token") String token
    );

    /**
     * A paged transaction list using page_size.
     */
    @GET("/v1/transactions")
    Flowable<Response<List<TransactionEntity>>> getTransactions(
            @Query("uid") String uid,
            @Query("token") String token,
            @Query("page") int page,
            @Query("page_size") int page_size
    );

    /**
     * A parameterless read of CustomerPhoneEntity.
     */
    @GET("/v1/op/customer-phone")
    Flowable<Response<CustomerPhoneEntity>> getCustomerPhone(
    );

    /**
     * Puts the id into a longer path shape than getCourseDetailByPlanId and decodes into
     * CourseDetailEntity instead.
     */
    @GET("/v1/tch_course_plan/tch_course_plan_id/{tch_course_plan_id}")
    Flowable<Response<CourseDetailEntity>> getMyCourseDetail(
            @Path("tch_course_plan_id") int tch_course_plan_id
    );

    /**
     * Sends unionid, source and grade_id as form fields to a transactions path.
     * cashWithdrawalSuccess instead puts an id in the path and sends an amount.
     */
    @FormUrlEncoded
    @POST("/v1/transactions/award/cash")
    Flowable<Response<RespMsgEntity>> awardCash(
            @Field("uid") String uid,
            @Field("token") String token,
            @Field("unionid") String unionid,
            @Field("source") int source,
            @Field("grade_id") int grade_id
    );

    /**
     * Returns BeanUsageEntity, the same type getBeanUsage returns.
     */
    @GET("/v1/op/gold-coins-usages")
    Flowable<Response<BeanUsageEntity>> selectGoldUsages(
    );

    /**
     * Reads sign-in state for the session user. updateSign posts to the related path without the
     * info suffix.
     */
    @GET("/v1/user/incentive/sign/info")
    Flowable<Response<SignInfoBean>> selectSignInfo(@Query("uid") String uid,
                                                    @Query("token") String token
    );

    /**
     * Takes uid and paging but no token, and returns one SignAdClothesBean rather than a list.
     */
    @GET("/v1/mall/products/recommend")
    Flowable<Response<SignAdClothesBean>> selectSignClothes(@Query("uid") String uid,
                                                            @Query("page") int page,
                                                            @Query("page_size") int page_size
    );

    /**
     * A paged product list that sends uid without token.
     */
    @GET("/v1/mall/products")
    Flowable<Response<List<ClothesBean>>> selectShopList(@Query("uid") String uid,
                                                         @Query("page") int page,
                                                         @Query("page_size") int page_size
    );

    /**
     * Each subscription posts a new sign-in request with only the session pair.
     */
    @POST("/v1/user/incentive/sign")
    @FormUrlEncoded
    Flowable<Response<RespMsgEntity>> updateSign(@Field("uid") String uid,
                                                 @Field("token") String token
    );

    /**
     * The GET half of a same-path pair; updateUserAddr posts to the identical path.
     */
    @GET("/v1/mall/user/addr")
    Flowable<Response<AddrBean>> selectUserAddr(@Query("uid") String uid,
                                                @Query("token") String token
    );

    /**
     * Each null String among the address fields is left out of the form body rather than sent
     * empty.
     */
    @POST("/v1/mall/user/addr")
    @FormUrlEncoded
    Flowable<Response<RespMsgEntity>> updateUserAddr(@Field("uid") String uid,
                                                     @Field("token") String token,
                                                     @Field("name") String name,
                                                     @Field("phone") String phone,
                                                     @Field("zip_code") String zip_code,
                                                     @Field("addr") String addr
    );

    /**
     * product_id and count are ints and always sent. The reply decodes into OrderBean.
     */
    @POST("/v1/mall/product/exchange")
    @FormUrlEncoded
    Flowable<Response<OrderBean>> inserOrder(@Field("uid") String uid,
                                             @Field("token") String token,
                                             @Field("product_id") int product_id,
                                             @Field("count") int count
    );

    /**
     * A paged order list using page_size.
     */
    @GET("/v1/mall/orders")
    Flowable<Response<List<OrderListBean>>> selectOrderList(@Query("uid") String uid,
                                                            @Query("token") String token,
                                                            @Query("page") int page,
                                                            @Query("page_size") int page_size
    );

    /**
     * Reads the gold account total for the session user.
     */
    @GET("/v1/user/incentive/gold-account")
    Flowable<Response<GoldTotalBean>> selectGoldTotal(@Query("uid") String uid,
                                                      @Query("token") String token
    );

    /**
     * A paged flow list, returned as GoldDetailBean items.
     */
    @GET("/v1/user/incentive/gold-account-flow")
    Flowable<Response<List<GoldDetailBean>>> selectGoldDetail(@Query("uid") String uid,
                                                              @Query("token") String token,
                                                              @Query("page") int page,
                                                              @Query("page_size") int page_size
    );

    /**
     * score and report_id are always sent, while a null comment is omitted from the form body.
     */
    @FormUrlEncoded
    @POST("/v1/report/score")
    Flowable<Response<RespMsgEntity>> commentTeacher(@Field("report_id") int report_id,
                                                     @Field("score") int score,
                                                     @Field("comment") String comment,
                                                     @Field("uid") String uid,
                                                     @Field("token") String token
    );

    /**
     * Polls one payment by payment_id, and each subscription issues a fresh GET.
     */
    @GET("/v1/transactions/payment-status")
    Flowable<Response<PayStatusEntity>> getPayInFoStatus(@Query("uid") String uid,
                                                         @Query("token") String token,
                                                         @Query("payment_id") int payment_id
    );

    /**
     * Parameterless, with the body typed as String. How it decodes depends on the converters
     * registered on the Retrofit instance.
     */
    @GET("/v1/transactions/payment-contract")
    Flowable<Response<String>> getPayAgreement(
    );

    /**
     * Shares its endpoint with getZfbPayInFo. The declared return type alone decides how the body
     * is parsed, so the caller picks the method that matches the pay_mode it sends.
     */
    @GET("/v1/transactions/payment-params")
    Flowable<Response<PayResultEntity>> getWxPayInFo(@Query("uid") String uid,
                                                     @Query("token") String token,
                                                     @Query("pay_mode") int pay_mode,
                                                     @Query("package_id") int package_id
    );

    /**
     * Same path and query keys as getWxPayInFo, but the body is parsed as ZfbPayResultEntity.
     */
    @GET("/v1/transactions/payment-params")
    Flowable<Response<ZfbPayResultEntity>> getZfbPayInFo(@Query("uid") String uid,
                                                         @Query("token") String token,
                                                         @Query("pay_mode") int pay_mode,
                                                         @Query("package_id") int package_id
    );

    /**
     * A list for one tch_course_plan_id, with the session pair included.
     */
    @GET("/v1/tch_course_plan/schedule/list")
    Flowable<Response<List<FitnessClassCourseEntity>>> getFitnessClassList(@Query("uid") String uid,
                                                                           @Query("token") String token,
                                                                           @Query("tch_course_plan_id") int tch_course_plan_id
    );

    /**
     * All three parameters sit on one line, and the reply decodes into CourseRecordEntity.
     */
    @GET("/v1/report/tch-schedule")
    Flowable<Response<CourseRecordEntity>> getCourseRecord(@Query("uid") String uid, @Query("token") String token, @Query("tch_schedule_id") int tch_schedule_id);

    /**
     * Decodes into DetailEntity, the same type as getReportDetail, but the server is keyed by
     * last_report_id instead of report_id.
     */
    @GET("/v1/report/statistic-before")
    Flowable<Response<DetailEntity>> getLastReportDetail(@Query("last_report_id") int last_report_id, @Query("uid") String uid, @Query("token") String token);

    /**
     * The current-report counterpart of getLastReportDetail, keyed by report_id.
     */
    @GET("/v1/report")
    Flowable<Response<DetailEntity>> getReportDetail(@Query("report_id") int report_id, @Query("uid") String uid, @Query("token") String token);

    /**
     * Sends uid without a token, plus the tch_schedule_id.
     */
    @GET("/v1/series_schedule/detail")
    Flowable<Response<FitnessDetailEntity>> selectFitnessDetail(@Query("uid") String uid,
                                                                @Query("tch_schedule_id") int tch_schedule_id
    );

    /**
     * Only activity_id is sent, and the reply is a ValidationEntity.
     */
    @GET("/v1/op/activity/validation")
    Flowable<Response<ValidationEntity>> validateAct(@Query("activity_id") int activity_id
    );

    /**
     * A list of CompanionEntity for one course plan. getCompanionCount reaches a separate count
     * endpoint.
     */
    @GET("/v1/reports/tch-course-plan")
    Flowable<Response<List<CompanionEntity>>> getReportList(
            @Query("tch_course_plan_id") int tch_course_plan_id,
            @Query("uid") String uid, @Query("token") String token);

    /**
     * A parameterless read returning FeelInfoBean.
     */
    @GET("/v1/stu_schedule/xp/page")
    Flowable<Response<FeelInfoBean>> selectFeelInfp(
    );

    /**
     * Returns a plain string list with no parameters.
     */
    @GET("/v1/course/search/user/word")
    Flowable<Response<List<String>>> getHistoryWord(

    );

    /**
     * A parameterless string list, on a path separate from the history words.
     */
    @GET("/v1/course/search/word")
    Flowable<Response<List<String>>> getHotWord(

    );

    /**
     * A null text is dropped from the query, so the request then carries only uid and paging.
     */
    @GET("/v1/course/search/list")
    Flowable<Response<List<VideoEntity>>> search(@Query("uid") String uid,
                                                 @Query("text") String text,
                                                 @Query("page") int page,
                                                 @Query("page_num") int page_num
    );

    /**
     * Returns one SearchWaitBean wrapper rather than a list, with text as the last query key.
     */
    @GET("/v1/waiting_category/info/search")
    Flowable<Response<SearchWaitBean>> selectSearchWait(@Query("uid") String uid,
                                                        @Query("page") int page,
                                                        @Query("page_num") int page_num,
                                                        @Query("text") String text
    );

    /**
     * Takes the same four fields as uploadImage, but posts to the delete path.
     */
    @FormUrlEncoded
    @POST("/v1/report/snapshot/delete")
    Flowable<Response<RespMsgEntity>> deleteImage(@Field("uid") String uid,
                                                  @Field("token") String token,
                                                  @Field("class_id") int class_id,
                                                  @Field("url") String url
    );

    /**
     * Sends the image's url as a form field, not the image bytes.
     */
    @FormUrlEncoded
    @POST("/v1/report/snapshot")
    Flowable<Response<RespMsgEntity>> uploadImage(@Field("uid") String uid,
                                                  @Field("token") String token,
                                                  @Field("class_id") int class_id,
                                                  @Field("url") String url
    );

    /**
     * Reads the live parameters with only the session pair.
     */
    @GET("/v1/xp-class/live-params")
    Flowable<Response<ExpClassEntity>> getExpClassLive(@Query("uid") String uid,
                                                       @Query("token") String token
    );

    /**
     * Sends phone and course_name along with the session pair. Any null String is left out of the
     * body.
     */
    @FormUrlEncoded
    @POST("/v1/student/xp-course/apply")
    Flowable<Response<RespMsgEntity>> applyFreeCourse(@Field("uid") String uid,
                                                      @Field("phone") String phone,
                                                      @Field("course_name") String course_name,
                                                      @Field("token") String token
    );

    /**
     * Needs no session, and course_type is always sent with course_id.
     */
    @GET("/v1/student/course/comment/list")
    Flowable<Response<List<TalkListBean>>> selectCommentList(@Query("course_id") int course_id,
                                                             @Query("course_type") int course_type,
                                                             @Query("page") int page,
                                                             @Query("page_size") int page_size
    );

    /**
     * Only tch_schedule_id is sent.
     */
    @GET("/v1/class/open/history/video")
    Flowable<Response<HistoryVideoUrlEntity>> getHistoryVideo(
            @Query("tch_schedule_id") int tch_schedule_id
    );

    /**
     * Uses the same course_id and course_type pair as the favorite calls, plus the comment text.
     */
    @FormUrlEncoded
    @POST("/v1/student/course/comment")
    Flowable<Response<RespMsgEntity>> insertComment(@Field("uid") String uid,
                                                    @Field("token") String token,
                                                    @Field("course_id") int course_id,
                                                    @Field("course_name") String course_name,
                                                    @Field("course_type") int course_type,
                                                    @Field("comment") String comment
    );

    /**
     * Identifies the comment by comment_id alone, with the session pair.
     */
    @FormUrlEncoded
    @POST("/v1/student/course/comment/delete")
    Flowable<Response<RespMsgEntity>> deleteComment(@Field("uid") String uid,
                                                    @Field("token") String token,
                                                    @Field("comment_id") int comment_id
    );

    /**
     * Sends token without uid, and sort_by_hot is an int that is always included.
     */
    @GET("/v1/ugc/videos")
    Flowable<Response<List<UgcVideoEntity>>> selectUgcVideoList(@Query("page") int page,
                                                                @Query("page_size") int page_size,
                                                                @Query("sort_by_hot") int sort_by_hot,
                                                                @Query("token") String token
    );

    /**
     * Reads a single video by video_id.
     */
    @GET("/v1/ugc/video")
    Flowable<Response<UgcVideoEntity>> selectUgcInfo(@Query("uid") String uid,
                                                     @Query("token") String token,
                                                     @Query("video_id") int video_id
    );

    /**
     * A paged list of favorited videos using page_size.
     */
    @GET("/v1/ugc/videos/favorite")
    Flowable<Response<List<UgcVideoEntity>>> selectCollectList(@Query("uid") String uid,
                                                               @Query("token") String token,
                                                               @Query("page") int page,
                                                               @Query("page_size") int page_size
    );

    /**
     * id_less_than is an int, so it is sent even on the first page. Callers always supply some
     * value for it alongside page.
     */
    @GET("/v1/ugc/user/videos")
    Flowable<Response<List<UgcVideoEntity>>> selectUgcMyVideo(@Query("uid") String uid,
                                                              @Query("token") String token,
                                                              @Query("page") int page,
                                                              @Query("page_size") int page_size,
                                                              @Query("id_less_than") int id_less_than
    );

    /**
     * Sends only video_id, with no session values.
     */
    @FormUrlEncoded
    @POST("/v1/ugc/video/played")
    Flowable<Response<RespMsgEntity>> insertUgcBrowse(@Field("video_id") int video_id
    );

    /**
     * The favorite counterpart of deleteUgcCollect, keyed by video_id.
     */
    @FormUrlEncoded
    @POST("/v1/ugc/video/favorite")
    Flowable<Response<RespMsgEntity>> insertUgcCollect(@Field("uid") String uid,
                                                       @Field("token") String token,
                                                       @Field("video_id") int video_id
    );

    /**
     * Posts to a distinct unfav path rather than using a DELETE verb.
     */
    @FormUrlEncoded
    @POST("/v1/ugc/video/unfav")
    Flowable<Response<RespMsgEntity>> deleteUgcCollect(@Field("uid") String uid,
                                                       @Field("token") String token,
                                                       @Field("video_id") int video_id
    );

    /**
     * Deletes a comment by comment_id.
     */
    @FormUrlEncoded
    @POST("/v1/ugc/video/comment/delete")
    Flowable<Response<RespMsgEntity>> deleteUgcComment(@Field("uid") String uid,
                                                       @Field("token") String token,
                                                       @Field("comment_id") int comment_id
    );

    /**
     * A null comment leaves only uid, token and video_id in the body.
     */
    @FormUrlEncoded
    @POST("/v1/ugc/video/comment")
    Flowable<Response<RespMsgEntity>> insertUgcComment(@Field("uid") String uid,
                                                       @Field("token") String token,
                                                       @Field("video_id") int video_id,
                                                       @Field("comment") String comment
    );

    /**
     * Several ids travel in the single String field video_ids, so the caller builds its format.
     */
    @FormUrlEncoded
    @POST("/v1/ugc/videos/delete")
    Flowable<Response<RespMsgEntity>> deleteUgcVideo(@Field("uid") String uid,
                                                     @Field("token") String token,
                                                     @Field("video_ids") String video_ids
    );

    /**
     * A paged list with no session values.
     */
    @GET("/v1/ugc/video/comments")
    Flowable<Response<List<TalkListBean>>> selectUgcComments(@Query("video_id") int video_id,
                                                             @Query("page") int page,
                                                             @Query("page_size") int page_size
    );

    /**
     * Decodes into QNTokenEntity, like the image and log token calls.
     */
    @GET("/v1/upload/video/token")
    Flowable<Response<QNTokenEntity>> selectUploadVideoToken(@Query("uid") String uid,
                                                             @Query("token") String token
    );

    /**
     * The video travels as a String field, not as file bytes.
     */
    @FormUrlEncoded
    @POST("/v1/ugc/video")
    Flowable<Response<RespMsgEntity>> insertUgcVideo(@Field("uid") String uid,
                                                     @Field("token") String token,
                                                     @Field("title") String title,
                                                     @Field("video") String video
    );

    /**
     * Sends web_device_id along with the class_id and the session pair.
     */
    @FormUrlEncoded
    @POST("/v1/class/authority")
    Flowable<Response<RespMsgEntity>> authority(@Field("web_device_id") String web_device_id,
                                                @Field("class_id") int class_id,
                                                @Field("uid") String uid,
                                                @Field("token") String token
    );

    /**
     * Uses the imported collection package ShareEntity, not the profile one that repeatShare names
     * in full. entry is always sent.
     */
    @GET("/v1/op/course_share/params")
    Flowable<Response<ShareEntity>> getShareInfo(@Query("course_id") int course_id,
                                                 @Query("course_type") int course_type,
                                                 @Query("uid") String uid,
                                                 @Query("entry") int entry
    );

    /**
     * share_type is always sent with the course fields.
     */
    @FormUrlEncoded
    @POST("/v1/student/course/shared")
    Flowable<Response<RespMsgEntity>> sharetoWx(@Field("uid") String uid,
                                                @Field("token") String token,
                                                @Field("course_id") int course_id,
                                                @Field("course_name") String course_name,
                                                @Field("course_type") int course_type,
                                                @Field("share_type") int share_type
    );

    /**
     * A parameterless list of DanceTypeEntity.
     */
    @GET("/v1/stu_schedule/xp/course/list")
    Flowable<Response<List<DanceTypeEntity>>> getAppointData(
    );

    /**
     * Reads a count for the session user from the reports path.
     */
    @GET("/v1/reports/new/count")
    Flowable<Response<CompanionCountEntity>> getCompanionCount(@Query("uid") String uid,
                                                               @Query("token") String token
    );

    /**
     * The five-argument overload of getCourseList. It reaches the tch_course_plans path and
     * returns a list of CourseNewEntity.
     */
    @GET("/v1/tch_course_plans/course")
    Flowable<Response<List<CourseNewEntity>>> getCourseList(@Query("uid") String uid,
                                                            @Query("token") String token,
                                                            @Query("course_id") int course_id,
                                                            @Query("page") int page,
                                                            @Query("page_num") int page_num
    );
}
