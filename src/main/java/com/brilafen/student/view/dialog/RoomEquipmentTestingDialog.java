/*
 * Runs a timed, three-step device check inside a centered dialog and reports the outcome through a
 * listener. onCreate sizes the window, hides both buttons and posts functionRunnable. That step
 * checks memory plus frame skips or CPU, then chains networkRunnable, which judges the quality
 * value and chains otherRunnable, which checks battery level. Each step shows a spinner through
 * testingView and then fills its row through the matching result method. The three boolean flags
 * are shared by the steps and the button handlers, and the buttons appear only after the last
 * step, labelled by whether every check passed.
 */
package com.brilafen.student.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.brilafen.student.R;
import com.brilafen.student.util.FrameSkipMonitor;
import com.brilafen.student.util.SystemMemoryCupNetUtil;

public class RoomEquipmentTestingDialog extends Dialog {
    private DConfirmBuilder builder;
    private ProgressBar functionProgressBar;
    private ImageView ivFunctionStatus, ivNetworkStatus, ivOtherStatus;
    private TextView tvFunctionResult, tvNetworkResult, tvOtherResult, tvOtherTitle,tvTitle,tipMain;
    private ProgressBar networkProgressBar, otherProgressBar;
    private Button btnNavigate, btnPositive;
    private LinearLayout llNetwork, llOther;
    /**
     * Read by networkRunnable about 9 seconds after onCreate, so only the last value passed to
     * setQuality before then counts; it starts from the builder's quality.
     */
    private int quality;
    /**
     * Runs the whole check chain on the thread that creates the dialog; both buttons clear all its
     * pending callbacks so no later step runs after dismiss.
     */
    private Handler mHandler = new Handler();
    private boolean isMemoryHealthy, isCpuHealthy;
    private long frame;
    /**
     * Each flag starts true and is overwritten by its step, so the positive button reports state 1
     * unless a finished step failed.
     */
    private boolean functionResult = true;
    private boolean otherResult = true;
    private boolean networkResult = true;

    public RoomEquipmentTestingDialog(DConfirmBuilder builder) {
        super(builder.context, R.style.normal_dialog);
        this.builder = builder;
        this.quality = builder.quality;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_room_equipment_testing);
        Window dialogWindow = getWindow();
        WindowManager windowManager = dialogWindow.getWindowManager();//获取屏幕宽、高用
        android.view.WindowManager.LayoutParams lp = dialogWindow.getAttributes();//获取对话框当前的参数值
        lp.gravity = Gravity.CENTER;//设置位置
        Display d = windowManager.getDefaultDisplay();//获取屏幕宽、高用
        DisplayMetrics dm = new DisplayMetrics();
        d.getMetrics(dm);
        // Width is 80% of the screen width, e.g. a 1080 px wide screen gives an 864 px dialog.
        lp.width = (int) (dm.widthPixels * 0.8);
        dialogWindow.setAttributes(lp);
        //初始化布局控件
        tvTitle = findViewById(R.id.tv_title);
        tipMain = findViewById(R.id.tip_main);
        btnPositive = findViewById(R.id.btn_positive);
        btnNavigate = findViewById(R.id.btn_navigate);
        functionProgressBar = findViewById(R.id.function_progressBar);
        ivFunctionStatus = findViewById(R.id.iv_function_status);
        tvFunctionResult = findViewById(R.id.tv_function_result);
        networkProgressBar = findViewById(R.id.network_progressBar);
        ivNetworkStatus = findViewById(R.id.iv_network_status);
        tvNetworkResult = findViewById(R.id.tv_network_result);
        otherProgressBar = findViewById(R.id.other_progressBar);
        ivOtherStatus = findViewById(R.id.iv_other_status);
        tvOtherResult = findViewById(R.id.tv_other_result);
        llNetwork = findViewById(R.id.ll_network);
        llOther = findViewById(R.id.ll_other);
        tvOtherTitle = findViewById(R.id.tv_other_title);
        //赋值
        tvTitle.setText(builder.title != null ? builder.title : "");
        tipMain.setText(builder.tipMain != null ? builder.tipMain : "");
        // Back press and outside taps cannot close the dialog, so the only ways out are the two
        // buttons.
        setCancelable(false);
        btnPositive.setText(builder.positive != null ?
                builder.positive : builder.context.getString(R.string.commit));
        btnPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops any pending step before dismissing, so no step updates the views of a
                // closed dialog.
                mHandler.removeCallbacksAndMessages(null);
                // Reports 1 when all three flags are true and 2 otherwise; after a failed check
                // otherRunnable labels this button with room_quit.
                int state = 2;
                if (functionResult && networkResult && otherResult) {
                    state = 1;
                }
                if (builder.mClickListener != null) {
                    builder.mClickListener.onPositive(v, state);
                }
                dismiss();
            }
        });
        btnNavigate.setText(builder.navigate != null ?
                builder.navigate : builder.context.getString(R.string.cancle));
        btnNavigate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (builder.mClickListener != null) {
                    builder.mClickListener.onNavigate(v);
                }
                // Runs after the listener, so the listener is called while the pending steps are
                // still queued; they are removed before dismiss.
                mHandler.removeCallbacksAndMessages(null);
                dismiss();
            }
        });
        // Both buttons stay invisible, still taking layout space, until otherRunnable decides
        // which to show.
        btnNavigate.setVisibility(View.INVISIBLE);
        btnPositive.setVisibility(View.INVISIBLE);
        //默认执行一次检测
        testingView(functionProgressBar, tvFunctionResult, ivFunctionStatus);
        llNetwork.setVisibility(View.INVISIBLE);
        llOther.setVisibility(View.INVISIBLE);
        // Frame-skip sampling starts here on API 26 and above so functionRunnable can read 6
        // seconds of data; older devices check CPU instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            FrameSkipMonitor.getInstance().start();
        }
        // Starts the chain: function at 6 s, network 3 s later, other 3 s after that, so all
        // results are in about 12 s after onCreate.
        mHandler.postDelayed(functionRunnable, 6000);
    }

    /**
     * 检测系统功能
     */
    Runnable functionRunnable = new Runnable() {
        @Override
        public void run() {
            // On API 26+ a function failure means low memory or a frame count of 15 or more from
            // the monitor, e.g. 14 passes and 15 fails.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                isMemoryHealthy = SystemMemoryCupNetUtil.isMemoryHealthy(builder.context);
                frame = FrameSkipMonitor.getInstance().report();
                Log.d("checkRoom", "frame---isMemoryHealthy===" + frame + "====" + isMemoryHealthy);
                if (!isMemoryHealthy || frame >= 15) {
                    functionResult = false;
                } else {
                    functionResult = true;
                }
            } else {
                // Below API 26 the frame monitor is not used; memory and CPU must both be healthy
                // to pass.
                isMemoryHealthy = SystemMemoryCupNetUtil.isMemoryHealthy(builder.context);
                isCpuHealthy = SystemMemoryCupNetUtil.isCpuHealthy(builder.context);
                if (!isMemoryHealthy || !isCpuHealthy) {
                    functionResult = false;
                } else {
                    functionResult = true;
                }
            }

            functionResult(functionResult);

            // Switches the network row to its testing look and reveals it; its result arrives when
            // networkRunnable runs 3 s later.
            testingView(networkProgressBar, tvNetworkResult, ivNetworkStatus);
            llNetwork.setVisibility(View.VISIBLE);
            llOther.setVisibility(View.INVISIBLE);
            mHandler.postDelayed(networkRunnable, 3000);
        }
    };
    /**
     * 检测网络情况
     */
    Runnable networkRunnable = new Runnable() {
        @Override
        public void run() {
            // Values 1 to 3 pass, and 0, 4, 5 and 6 fail; any other value matches no case and
            // keeps networkResult as it was, true at first.
            switch (quality) {
                case 0:
                    networkResult = false;
                    break;
                case 1:
                    networkResult = true;
                    break;
                case 2:
                    networkResult = true;
                    break;
                case 3:
                    networkResult = true;
                    break;
                case 4:
                    networkResult = false;
                    break;
                case 5:
                    networkResult = false;
                    break;
                case 6:
                    networkResult = false;
                    break;
            }
            Log.d("checkRoom", "quality====" + quality);
            networkResult(networkResult);
            // Starts the last row and schedules the battery step, which ends the chain.
            testingView(otherProgressBar, tvOtherResult, ivOtherStatus);
            llOther.setVisibility(View.VISIBLE);
            mHandler.postDelayed(otherRunnable, 3000);
        }
    };
    /**
     * 检测其他
     */
    Runnable otherRunnable = new Runnable() {
        @Override
        public void run() {
            int battery = SystemMemoryCupNetUtil.getBatteryCount(builder.context);
            //是否是正常范围内的电量
            if (battery > 40) {
                otherResult = true;
            } else {
                otherResult = false;
            }
            Log.d("checkRoom", "battery====" + battery);
            otherResult(otherResult);
            // If all passed, only the positive button shows, relabelled room_continue, and it
            // reports state 1. On any failure the positive button becomes room_quit and reports
            // state 2, while the navigate button, now visible, is relabelled room_continue and
            // calls onNavigate.
            if (functionResult && networkResult && otherResult) {
                btnNavigate.setVisibility(View.GONE);
                btnPositive.setVisibility(View.VISIBLE);
                btnPositive.setText(builder.context.getString(R.string.room_continue));
            } else {
                btnNavigate.setVisibility(View.VISIBLE);
                btnPositive.setVisibility(View.VISIBLE);
                btnPositive.setText(builder.context.getString(R.string.room_quit));
                btnNavigate.setText(builder.context.getString(R.string.room_continue));
            }
        }
    };

    /**
     * 设置实时网络
     */
    public void setQuality(int q) {
        // Showing the dialog here runs onCreate on the first show, so a quality update can itself
        // start the check chain; the value counts only if it arrives before networkRunnable reads
        // it.
        if (!isShowing()) show();
        quality = q;
    }

    /**
     * 检测中布局
     */
    private void testingView(ProgressBar progressBar, TextView result, ImageView image) {
        // Puts a row into its pending look: spinner on, status icon removed from the layout, and
        // the room_testing text in grey.
        progressBar.setVisibility(View.VISIBLE);
        image.setVisibility(View.GONE);
        result.setText(builder.context.getString(R.string.room_testing));
        result.setTextColor(builder.context.getResources().getColor(R.color.color_757575));
    }

    /**
     * 检测功能是否完成
     */
    private void functionResult(boolean result) {
        // Replaces the spinner with a green or red icon and the matching fine or low text in the
        // same colour; networkResult and otherResult do the same for their rows.
        functionProgressBar.setVisibility(View.GONE);
        ivFunctionStatus.setVisibility(View.VISIBLE);
        ivFunctionStatus.setBackgroundResource(
                result ? R.mipmap.ic_green_right_arrow : R.mipmap.ic_red_wrong_arrow);
        tvFunctionResult.setText(result ?
                builder.context.getString(R.string.room_function_fine) : builder.context.getString(R.string.room_function_low));
        tvFunctionResult.setTextColor(result ?
                builder.context.getResources().getColor(R.color.color_0fe01f) :
                builder.context.getResources().getColor(R.color.color_ff2c6d));
    }

    /**
     * 检测网络是否完成
     */
    private void networkResult(boolean result) {
        networkProgressBar.setVisibility(View.GONE);
        ivNetworkStatus.setVisibility(View.VISIBLE);
        ivNetworkStatus.setBackgroundResource(result ? R.mipmap.ic_green_right_arrow :
                R.mipmap.ic_red_wrong_arrow);
        tvNetworkResult.setText(result ?
                builder.context.getString(R.string.room_network_fine) :
                builder.context.getString(R.string.room_network_low));
        tvNetworkResult.setTextColor(result ?
                builder.context.getResources().getColor(R.color.color_0fe01f) :
                builder.context.getResources().getColor(R.color.color_ff2c6d));
    }

    /**
     * 检测其他状态
     */
    private void otherResult(boolean result) {
        otherProgressBar.setVisibility(View.GONE);
        ivOtherStatus.setVisibility(View.VISIBLE);
        ivOtherStatus.setBackgroundResource(result ? R.mipmap.ic_green_right_arrow :
                R.mipmap.ic_red_wrong_arrow);
        tvOtherResult.setText(result ?
                builder.context.getString(R.string.room_other_fine) :
                builder.context.getString(R.string.room_other_low));
        tvOtherResult.setTextColor(result ?
                builder.context.getResources().getColor(R.color.color_0fe01f) :
                builder.context.getResources().getColor(R.color.color_ff2c6d));
    }

    //定义个点击接口,如果对方没写也不影响
    public interface DialogBtnClickListener {

        /**
         * 确定按钮处理
         *
         * @param view 源
         * @param res  检测结果 1：可进入；2：不可进入
         */
        void onPositive(View view, int res);

        /**
         * 导航按钮处理
         *
         * @param view 源
         */
        void onNavigate(View view);
    }

    /**
     * The dialog reads these public fields directly. context must be set before build because the
     * constructor hands it to Dialog. A null title or tip becomes empty text, and null button
     * texts fall back to the commit and cancel strings.
     */
    public static class DConfirmBuilder {
        public String positive;
        public String navigate;
        public Context context;
        public int quality;
        public String title;
        public String tipMain;
        public RoomEquipmentTestingDialog.DialogBtnClickListener mClickListener;//弹出对话框回调

        public RoomEquipmentTestingDialog build() {
            return new RoomEquipmentTestingDialog(this);
        }

        public RoomEquipmentTestingDialog.DConfirmBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        public RoomEquipmentTestingDialog.DConfirmBuilder setTipMain(String tipMain) {
            this.tipMain = tipMain;
            return this;
        }

        public RoomEquipmentTestingDialog.DConfirmBuilder setPositive(String positive) {
            this.positive = positive;
            return this;
        }

        public RoomEquipmentTestingDialog.DConfirmBuilder setNavigate(String navigate) {
            this.navigate = navigate;
            return this;
        }

        public RoomEquipmentTestingDialog.DConfirmBuilder setContext(Context context) {
            this.context = context;
            return this;
        }

        /**
         * Seeds the dialog's quality once, at construction; later changes go through the dialog's
         * own setQuality.
         */
        public RoomEquipmentTestingDialog.DConfirmBuilder setQuality(int quality) {
            this.quality = quality;
            return this;
        }

        /**
         * 实现这个对象
         */
        public RoomEquipmentTestingDialog.DConfirmBuilder setmClickListener(RoomEquipmentTestingDialog.DialogBtnClickListener mClickListener) {
            this.mClickListener = mClickListener;
            return this;
        }
    }

}
