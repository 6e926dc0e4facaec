/*
 * Loads body history through BodyFatModel and turns it into MPAndroidChart data for body fat and
 * for BMI: a point list, one line colour per segment and one circle colour per point. adapteData
 * and fillBmiData add a point wherever a segment strictly crosses a band threshold, so a segment
 * between two points stays within one band. getColors or getBmiColors then colour each segment by
 * its band, and getCirclesColors or getBmiCirclesColors show circles only at whole x positions.
 * getBodyFatData and getBmiData build the points off the main thread and pass them to the view.
 * Body-fat bands split at 0.2, 0.24 and 0.31, and BMI bands split at 18.4, 23.9 and 27.9.
 */
package com.brilafen.student.trainingplan.presenter;

import android.graphics.Color;

import cn.jpush.android.helper.Logger;

import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.http.error.ApiException;
import com.brilafen.mvp.presenter.RxPresenter;
import com.brilafen.student.GlobalSetting;
import com.brilafen.student.main.entity.BodyHistoryEntity;
import com.brilafen.student.profile.entity.UserEntity;
import com.brilafen.student.trainingplan.contract.BodyFatContract;
import com.brilafen.student.trainingplan.model.BodyFatModel;
import com.brilafen.student.util.FDUtil;
import com.github.mikephil.charting.data.Entry;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class BodyFatPresenter extends RxPresenter<BodyFatContract.IView, BodyFatModel>
    implements BodyFatContract.IPresenter {

    public BodyFatPresenter() {
        mModel = new BodyFatModel();
    }

    @Override
    public void getBodyHistoryList(int type, int page, int rows, final int index) {
        UserEntity user = GlobalSetting.getUserInfo();
        String fdUserToken = GlobalSetting.getFdUserToken();
        String uid = "";
        if(user!=null) {
            uid = user.getUid();
        }
        subscribe(mModel.getBodyHistoryList(uid,fdUserToken,type, page, rows, index,new ModelCallBack<List<BodyHistoryEntity>>() {
            @Override
            public void onSuccess(List<BodyHistoryEntity> data) {
                mView.showBodyHistoryList(data);
            }

            @Override
            public void onError(String msg) {
                mView.showError(msg);
            }

            @Override
            public void onApiException(ApiException e) {
                mView.showError(e.getMessage());
            }
        }));
    }

    // Inserts an extra point wherever a segment crosses one of the band thresholds
    public List<Entry> adapteData(List<BodyHistoryEntity> list) {
        // A null list is treated as empty. With no samples a single (0,0) point is returned so the
        // chart still has data. With one sample only that sample is returned, at x 0.
        int size = 0;
        if(list!=null) {
            size = list.size();
        }
        List<Entry> dataList = new ArrayList<>();
        if(size==0) {
            dataList.add(new Entry(0,0));
            return dataList;
        }
        if(size == 1) {
            dataList.add(new Entry(0,list.get(0).getBody_fat()));
            return dataList;
        }
        // Each sample i is added at x i, followed by any crossing points of the segment to i+1.
        // The last sample is added after the loop, so n samples give n points plus the inserted
        // ones.
        for(int i=0;i<size-1;i++) {
            float present,next;
            present = list.get(i).getBody_fat();
            next = list.get(i+1).getBody_fat();
            dataList.add(new Entry(i,present));
            // Rising segments are checked against 0.2, 0.24 and 0.31 in that order, and falling
            // ones against 0.31, 0.24 and 0.2, so inserted points stay in x order. Example: 0.18
            // then 0.26 at i 2 adds (2,0.18), then points at 0.2 and 0.24, each with an x from
            // FDUtil.getVectorX for the span 2 to 3. The comparisons are strict, so a sample lying
            // exactly on a threshold adds no point.
            if(present<0.2f&&0.2f<next) {
                float target = 0.2f;
                float X = FDUtil.getVectorX(i,i+1,present,next,target);
                dataList.add(new Entry(X,target));
                Logger.e("MIXED","偏瘦点"+target);
            }
            if(present<0.24f&&0.24f<next) {
                float target = 0.24f;
                float X = FDUtil.getVectorX(i,i+1,present,next,target);
                dataList.add(new Entry(X,target));
                Logger.e("MIXED","正常点"+target);
            }
            if(present<0.31f&&0.31f<next) {
                float target = 0.31f;
                float X = FDUtil.getVectorX(i,i+1,present,next,target);
                dataList.add(new Entry(X,target));
                Logger.e("MIXED","过重点"+target);
            }
            if(present>0.31f&&0.31f>next) {
                float target = 0.31f;
                float X = FDUtil.getVectorX(i,i+1,present,next,target);
                dataList.add(new Entry(X,target));
                Logger.e("MIXED","过重点"+target);
            }
            if(present>0.24f&&0.24f>next) {
                float target = 0.24f;
                float X = FDUtil.getVectorX(i,i+1,present,next,target);
                dataList.add(new Entry(X,target));
                Logger.e("MIXED","正常点"+target);
            }

            // The falling 0.2 check tests next first, but it is the same strict crossing test, and
            // it runs last so its point follows the 0.24 one.
            if(next<0.2f&&0.2f<present) {
                float target = 0.2f;
                float X = FDUtil.getVectorX(i,i+1,present,next,target);
                dataList.add(new Entry(X,target));
                Logger.e("MIXED","偏瘦点"+target);
            }




        }
        // Adds the final sample, which the loop reads only as next.
        dataList.add(new Entry(size-1,list.get(size-1).getBody_fat()));

        Logger.e("COUNT",""+dataList.size());
        return dataList;
    }

    public List<Integer> getColors(List<Entry> list) {
        int size = 0;
        if(list!=null) {
            size = list.size();
        }
        List<Integer> colorList = new ArrayList<>();
        // One colour comes back for an empty or one-point list; otherwise there is one colour per
        // segment between neighbouring points.
        if(size==0) {
            colorList.add(Color.parseColor("#808080"));
            return colorList;
        }
        if(size==1) {
            float y = list.get(0).getY();
            // The single-point bands include their upper bound, so 0.2 takes the lowest colour and
            // 0.21 the next.
            if(y<=0.2f) {
                colorList.add(Color.parseColor("#808080"));
            }else if(y<=0.24f){
                colorList.add(Color.parseColor("#81d36f"));
            }else if(y<=0.31f){
                colorList.add(Color.parseColor("#eddf74"));
            }else {
                colorList.add(Color.parseColor("#e28758"));
            }

            return colorList;
        }
        for(int i=0;i<size-1;i++) {
            float present,next;
            present = list.get(i).getY();
            next = list.get(i+1).getY();
            // Bands are tested from low to high and the first match wins, so a segment with both
            // ends exactly on a threshold takes the lower band: 0.24 to 0.24 gets the 0.2 to 0.24
            // colour, while 0.2 to 0.22 fails this first test and is coloured by the next one.
            if(present<=0.2f&&next<=0.2f) {
                colorList.add(Color.parseColor("#808080"));
                continue;
            }
            if(present>=0.2f&&next>=0.2f&&present<=0.24f&&next<=0.24f) {
                colorList.add(Color.parseColor("#81d36f"));
                continue;
            }
            if(present>=0.24f&&next>=0.24f&&present<=0.31f&&next<=0.31f) {
                colorList.add(Color.parseColor("#eddf74"));
                continue;
            }
            if(present>=0.31f&&next>=0.31f) {
                colorList.add(Color.parseColor("#e28758"));
                continue;
            }
        }
        return colorList;
    }

    // Only points at whole x positions (the original samples) get a visible circle
    public List<Integer> getCirclesColors(List<Entry> list) {
        int size = 0;
        if(list!=null) {
            size = list.size();
        }
        List<Integer> colorList = new ArrayList<>();
        // Unlike the segment colours, this list has one colour per point so it lines up with the
        // entries; empty input still yields one colour.
        if(size==0) {
            colorList.add(Color.parseColor("#808080"));
            return colorList;
        }
        for(int i=0;i<size;i++) {
            float X = list.get(i).getX();
            float Y = list.get(i).getY();
            // (int)(X*100)%100 is zero when X has no fraction in its first two decimals. x 3 gives
            // 300 and a band colour; x 2.5 gives 250 with remainder 50 and the fully transparent
            // #00000000, so no circle is drawn. An inserted point less than 0.01 above a whole
            // number also counts as whole.
            if((int)(X*100)%100==0) {
                if(Y<=0.2f) {
                    colorList.add(Color.parseColor("#808080"));
                }else if(Y<=0.24f){
                    colorList.add(Color.parseColor("#81d36f"));
                }else if(Y<=0.31f){
                    colorList.add(Color.parseColor("#eddf74"));
                }else {
                    colorList.add(Color.parseColor("#e28758"));
                }
            }else {
                colorList.add(Color.parseColor("#00000000"));
            }
        }
        return colorList;
    }

    // Inserts an extra point wherever a segment crosses one of the BMI thresholds
    public List<Entry> fillBmiData(List<BodyHistoryEntity> list) {
        // Same steps as adapteData, on getBmi values with thresholds 18.4, 23.9 and 27.9. Example:
        // 17.0 then 25.0 at i 0 adds (0,17.0), then points at 18.4 and 23.9.
        int size = 0;
        if(list!=null) {
            size = list.size();
        }
        List<Entry> dataList = new ArrayList<>();
        if(size==0) {
            dataList.add(new Entry(0,0));
            return dataList;
        }
        if(size == 1) {
            dataList.add(new Entry(0,list.get(0).getBmi()));
            return dataList;
        }
        for(int i=0;i<size-1;i++) {
            float present,next;
            present = list.get(i).getBmi();
            next = list.get(i+1).getBmi();
            dataList.add(new Entry(i,present));
            if(present<18.4f&&18.4f<next) {
                float target = 18.4f;
                float X = FDUtil.getVectorX(i,i+1,present,next,target);
                dataList.add(new Entry(X,target));
                Logger.e("MIXED","偏瘦点"+target);
            }
            if(present<23.9f&&23.9f<next) {
                float target = 23.9f;
                float X = FDUtil.getVectorX(i,i+1,present,next,target);
                dataList.add(new Entry(X,target));
                Logger.e("MIXED","正常点"+target);
            }
            if(present<27.9f&&27.9f<next) {
                float target = 27.9f;
                float X = FDUtil.getVectorX(i,i+1,present,next,target);
                dataList.add(new Entry(X,target));
                Logger.e("MIXED","过重点"+target);
            }
            if(present>27.9f&&27.9f>next) {
                float target = 27.9f;
                float X = FDUtil.getVectorX(i,i+1,present,next,target);
                dataList.add(new Entry(X,target));
                Logger.e("MIXED","过重点"+target);
            }
            if(present>23.9f&&23.9f>next) {
                float target = 23.9f;
                float X = FDUtil.getVectorX(i,i+1,present,next,target);
                dataList.add(new Entry(X,target));
                Logger.e("MIXED","正常点"+target);
            }

            if(next<18.4f&&18.4f<present) {
                float target = 18.4f;
                float X = FDUtil.getVectorX(i,i+1,present,next,target);
                dataList.add(new Entry(X,target));
                Logger.e("MIXED","偏瘦点"+target);
            }


        }
        dataList.add(new Entry(size-1,list.get(size-1).getBmi()));

        Logger.e("COUNT",""+dataList.size());
        return dataList;
    }

    public List<Integer> getBmiColors(List<Entry> list) {
        int size = 0;
        if(list!=null) {
            size = list.size();
        }
        List<Integer> colorList = new ArrayList<>();
        // Same layout as getColors with BMI thresholds: one colour for an empty or one-point list,
        // otherwise one colour per segment, with the first matching band winning.
        if(size==0) {
            colorList.add(Color.parseColor("#808080"));
            return colorList;
        }
        if(size==1) {
            float y = list.get(0).getY();
            // A single point of exactly 23.9 fails y<=18.4, passes y<=23.9 and gets the second
            // colour.
            if(y<=18.4f) {
                colorList.add(Color.parseColor("#808080"));
            }else if(y<=23.9f){
                colorList.add(Color.parseColor("#81d36f"));
            }else if(y<=27.9f){
                colorList.add(Color.parseColor("#eddf74"));
            }else {
                colorList.add(Color.parseColor("#e28758"));
            }

            return colorList;
        }
        for(int i=0;i<size-1;i++) {
            float present,next;
            present = list.get(i).getY();
            next = list.get(i+1).getY();
            if(present<=18.4f&&next<=18.4f) {
                colorList.add(Color.parseColor("#808080"));
                continue;
            }
            if(present>=18.4f&&next>=0.2f&&present<=23.9f&&next<=23.9f) {
                colorList.add(Color.parseColor("#81d36f"));
                continue;
            }
            if(present>=23.9f&&next>=23.9f&&present<=27.9f&&next<=27.9f) {
                colorList.add(Color.parseColor("#eddf74"));
                continue;
            }
            if(present>=27.9f&&next>=27.9f) {
                colorList.add(Color.parseColor("#e28758"));
                continue;
            }
        }
        return colorList;
    }

    // Only points at whole x positions (the original samples) get a visible circle
    public List<Integer> getBmiCirclesColors(List<Entry> list) {
        // Same whole-x test as getCirclesColors, with BMI bands choosing the colours of the
        // visible circles.
        int size = 0;
        if(list!=null) {
            size = list.size();
        }
        List<Integer> colorList = new ArrayList<>();
        if(size==0) {
            colorList.add(Color.parseColor("#808080"));
            return colorList;
        }
        for(int i=0;i<size;i++) {
            float X = list.get(i).getX();
            float Y = list.get(i).getY();
            if((int)(X*100)%100==0) {
                if(Y<=18.4f) {
                    colorList.add(Color.parseColor("#808080"));
                }else if(Y<=23.9f){
                    colorList.add(Color.parseColor("#81d36f"));
                }else if(Y<=27.9f){
                    colorList.add(Color.parseColor("#eddf74"));
                }else {
                    colorList.add(Color.parseColor("#e28758"));
                }
            }else {
                colorList.add(Color.parseColor("#00000000"));
            }
        }
        return colorList;
    }

    public List<Entry> getWeightList(List<BodyHistoryEntity> list) {
        // Maps each sample to (index, weight), parsing the weight string with Float.parseFloat,
        // which throws on a null or non-numeric value. A null or empty list gives an empty list,
        // not the (0,0) placeholder that adapteData returns, and no threshold points are inserted.
        List<Entry> dataList = new ArrayList<>();
        if(list!=null&&list.size()!=0) {
            for(int i=0;i<list.size();i++) {
                dataList.add(new Entry(i,Float.parseFloat(list.get(i).getWeight())));
            }
        }
        return dataList;
    }

    /**
     * The view receives the result only if mView is non-null when it is delivered. list is read on
     * the io thread, so the caller should not change it in the meantime.
     */
    public void getBodyFatData(final List<BodyHistoryEntity> list) {
        // adapteData runs on the io scheduler and the result is delivered on the main thread; one
        // item is emitted, then the stream completes.
        Flowable.create(new FlowableOnSubscribe<List<Entry>>() {
            @Override
            public void subscribe(FlowableEmitter<List<Entry>> emitter) throws Exception {
                List<Entry> dataList = adapteData(list);
                emitter.onNext(dataList);
                emitter.onComplete();
            }
        }, BackpressureStrategy.BUFFER).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<Entry>>() {
                    @Override
                    public void accept(List<Entry> list) throws Exception {
                        if(mView!=null) {
                            mView.showRxBodyFat(list);
                        }
                    }
                });
    }

    public void getBmiData(final List<BodyHistoryEntity> list) {
        // Mirrors getBodyFatData: fillBmiData runs on the io scheduler, one list is emitted and
        // the stream completes, and the result goes to showRxBmi on the main thread if mView is
        // still set.
        Flowable.create(new FlowableOnSubscribe<List<Entry>>() {
            @Override
            public void subscribe(FlowableEmitter<List<Entry>> emitter) throws Exception {
                List<Entry> dataList = fillBmiData(list);
                emitter.onNext(dataList);
                emitter.onComplete();
            }
        }, BackpressureStrategy.BUFFER).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<Entry>>() {
                    @Override
                    public void accept(List<Entry> list) throws Exception {
                        if(mView!=null) {
                            mView.showRxBmi(list);
                        }
                    }
                });
    }

    public List<BodyHistoryEntity> getTestAdd() {
        // Returns a fixed ten-sample body-fat list built in place with no model request: 0.25,
        // 0.25, 0.3, 0.2 twice, then 0.3, 0.2. Through adapteData each 0.3 to 0.2 drop adds only a
        // 0.24 point, because 0.2 is not strictly crossed.
        List<BodyHistoryEntity> list = new ArrayList<>();
        list.add(new BodyHistoryEntity(1571673600,0.25f));
        list.add(new BodyHistoryEntity(1571760000,0.25f));
        list.add(new BodyHistoryEntity(1571846400,0.3f));
        list.add(new BodyHistoryEntity(1571932800,0.2f));

        list.add(new BodyHistoryEntity(1571673600,0.25f));
        list.add(new BodyHistoryEntity(1571760000,0.25f));
        list.add(new BodyHistoryEntity(1571846400,0.3f));
        list.add(new BodyHistoryEntity(1571932800,0.2f));


        list.add(new BodyHistoryEntity(1571846400,0.3f));
        list.add(new BodyHistoryEntity(1571932800,0.2f));

        return list;
    }


    public List<BodyHistoryEntity> getTestAddFive() {
        // Five-sample form: 0.25, 0.25, 0.3, 0.2, 0.25. Through adapteData the final rise from 0.2
        // to 0.25 adds a 0.24 point.
        List<BodyHistoryEntity> list = new ArrayList<>();
        list.add(new BodyHistoryEntity(1571673600,0.25f));
        list.add(new BodyHistoryEntity(1571760000,0.25f));
        list.add(new BodyHistoryEntity(1571846400,0.3f));
        list.add(new BodyHistoryEntity(1571932800,0.2f));
        list.add(new BodyHistoryEntity(1571673600,0.25f));

        return list;
    }
}
