/*
 * Countdown text view. startTimer shows the starting seconds, disables the view and schedules a
 * daemon Timer task that subtracts mDelay from mPeriod every mDelay seconds. The task runs off the
 * calling thread, so it only posts messages to a Handler created by startTimer. That Handler
 * updates the text, fires the early-warning callback or, once the count reaches the stop value,
 * calls stopTime and then onFinish. stopTime cancels the timer, resets mPeriod to -1 and restores
 * the normal text and the enabled state.
 */
package com.brilafen.student.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.brilafen.student.R;
import com.brilafen.student.util.CalendarUtil;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 描述:自定义倒计时控件
 */
public class TimerTextView extends AppCompatTextView {

    private static final int TIMER_FORMAT_SECOND = 1; //格式化为秒
    private static final int TIMER_FORMAT_MINUTE = 2;  //格式化为分
    private static final int TIMER_UPDATE_EVENT = 0X11;
    private static final int TIMER_END_EVENT = 0X12;

    private static final int TIMER_EXTRA_SIGNAL_EVENT = 0X13; //提前提示信号,比如说 时间剩下五分钟时

    /**
     * A value of -1 means no countdown is running, and startTime refuses to start while the value
     * is negative.
     */
    private int mPeriod = -1; //当前时间
    private int mDelay = 1; //每次计时的间隔时间 秒单位
    private Timer mTimer;
    private TimerTask mTimerTask;
    /**
     * A value of 1 shows plain seconds and 2 uses the minute format; any other value leaves the
     * text unchanged on each tick.
     */
    private int mFormate = 1;
    private String mNormalText;  //控件的初始显示
    private Handler mHandler;
    private static int mStopTime;  //结束值
    private Context mContext;
    private TimerListener mTimerListener;

    private int extraSignalTime = 0; //提前提示信号,比如说 时间剩下五分钟时


    /**
     * 对计时器结束时的监听器
     */
    public interface TimerListener {
        void onFinish(); //结束时的回调
        void extraSignal(); //提前到指定的时间时提示
    }

    public TimerTextView(Context context) {
        this(context, null);
    }

    public TimerTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TimerTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        TypedArray typedArray = null;
        try {
            // Reads the initial text, the tick interval and the format from XML attributes, with
            // interval and format defaulting to 1; the finally block recycles the array even if a
            // read throws.
            typedArray = mContext.obtainStyledAttributes(attrs, R.styleable.TimerTextView, 0, defStyleAttr);
            mNormalText = typedArray.getString(R.styleable.TimerTextView_normal_text);
            mDelay = typedArray.getInt(R.styleable.TimerTextView_delay, 1);
            mFormate = typedArray.getInt(R.styleable.TimerTextView_mformate, 1);
        } finally {
            if (typedArray != null) typedArray.recycle();
        }
    }

    /**
     * 开始倒计时
     */
    private void startTime() {
        if (mPeriod < 0)
            throw new IllegalArgumentException("count down period must > 0");
        if (mDelay < 0)
            throw new IllegalArgumentException(" count down delay must > 0");

        mTimer = new Timer(true);
        mTimerTask = new CountDownTimerTask();
        // The first delay and the period are both mDelay seconds, so with mDelay 1 the first tick
        // comes one second after the starting value is shown.
        mTimer.schedule(mTimerTask, mDelay * 1000, mDelay * 1000);
    }

    /**
     * 停止倒计时
     */
    public void stopTime() {
        if (mTimer != null) {
            mTimer.cancel();    //takes affect immediately
            mTimer = null;

            mTimerTask.cancel();
            mPeriod = -1;
        }

        // Re-enabling the view lets startTimer run again, because it returns early while the view
        // is disabled.
        setEnabled(true);
        setText(mNormalText);
    }

    /**
     * 这里要实现个窗口显示文字的逻辑
     */
    private void updateText() {
        if (mFormate == TIMER_FORMAT_SECOND) {
            setText(mContext.getString(R.string.second_format, String.valueOf(mPeriod)));
        } else if (mFormate == TIMER_FORMAT_MINUTE) {
            setText(mContext.getString(R.string.minute_format, CalendarUtil.formatSecond(mPeriod)));
        }
    }

    /**
     * 启动计时器
     *
     * @param startTime 开始计时的秒数
     */
    public void startTimer(int startTime) {
        if (!isEnabled())
            return;

        // Cancels any earlier timer first, so a restart never leaves an older task still counting
        // down mPeriod.
        stopTime();

        mPeriod = startTime;
        updateText();

        // must disable ,or will active click again
        setEnabled(false);

        //用来刷新计时器
        if (mHandler == null)
            mHandler = new Handler(new Handler.Callback() {
                @Override
                public boolean handleMessage(Message msg) {
                    // The Handler is built once, on the first start, bound to the calling thread's
                    // looper, and reused by later restarts; it acts on each message that the timer
                    // task posts.
                    switch (msg.what) {
                        case TIMER_UPDATE_EVENT:
                            updateText();
                            break;
                        case TIMER_END_EVENT:
                            setText(mNormalText);
                            stopTime();

                            if (mTimerListener != null)
                                mTimerListener.onFinish();
                            break;

                        case TIMER_EXTRA_SIGNAL_EVENT:
                            if (mTimerListener != null)
                                mTimerListener.extraSignal();
                            break;
                    }
                    // Returning false lets the Handler's own handleMessage also run after this
                    // callback.
                    return false;
                }
            });

        startTime();
    }

    /**
     * 添加监听接口
     * @param stopTime 结束时间
     * @param timeListener 回调接口
     */
    public void setTimerListener(int stopTime,TimerListener timeListener) {
        this.mTimerListener = timeListener;
        this.mStopTime = stopTime;
    }

    /**
     * 设置提示时间
     * @param time 大致剩余时长
     */
    public void setExtraSignal(int time) {
        this.extraSignalTime = time;
    }

    private class CountDownTimerTask extends TimerTask {
        @Override
        public void run() {
            // The value is decremented before the check: starting at 60 with mDelay 1 and a stop
            // value of 0, the ticks show 59 down to 1, and the tick that reaches 0 ends the
            // countdown.
            mPeriod -= mDelay;
            if (mPeriod > mStopTime) {
                //拓展一下额外的回调如在特定的时候一个提示回调
                if (extraSignalTime > 0 && mPeriod > (extraSignalTime - mDelay) && mPeriod <= extraSignalTime) {
                    mHandler.sendEmptyMessage(TIMER_EXTRA_SIGNAL_EVENT);
                }

                //保证每个周期运行一次
                mHandler.sendEmptyMessage(TIMER_UPDATE_EVENT);
            } else {
                //结束
                mHandler.sendEmptyMessage(TIMER_END_EVENT);
            }
        }
    }
}
