package com.brilafen.student;

import android.app.Application;
import android.content.Context;

import androidx.multidex.MultiDex;

import cn.jpush.android.api.JPushInterface;

import com.brilafen.mvp.utils.SystemUtil;
import com.brilafen.student.analytics.Analytics;
import com.brilafen.student.util.CalendarUtil;
import com.brilafen.student.util.ProcessUtil;
import com.brilafen.student.util.xgpush.XGUtils;
import com.brilafen.student.wxapi.WxUtils;
import com.meituan.android.walle.WalleChannelReader;

/**
 * Android calls attachBaseContext before onCreate, so MultiDex and SystemUtil.fixTimeoutExceptions
 * are in place before any other app code runs. onCreate runs doInitApp only in the process
 * ProcessUtil accepts for the current pid. JPush and WeChat registration run in every process that
 * creates this Application.
 */
public class FDApplicaion extends Application {
    private static final String TAG = "FDApplicaion";

    @Override
    public void onCreate() {
        super.onCreate();
        int pid = android.os.Process.myPid();
        if (ProcessUtil.isCurrentProcess(this, pid)) {
            doInitApp();
        }
        JPushInterface.setDebugMode(true);
        JPushInterface.init(this);
        WxUtils.getInstance().regToWeiXin(this);
    }

    private void doInitApp() {
        // This must come first: GlobalSetting needs its Context before any preference access, and
        // it also passes that Context to ToastUtil.
        GlobalSetting.init(getApplicationContext());
        CalendarUtil.getInstance(getApplicationContext());
        XGUtils.enableDebug(this, true);
        // umeng统计
        // 使用渠道打包工具打包walle, 获取 channel
        String channel = WalleChannelReader.getChannel(getApplicationContext(), getString(R.string.default_channel));
        //init umeng sdk
        Analytics.init(getApplicationContext(), getString(R.string.umeng_appkey_line), channel);
        // These Analytics calls come after Analytics.init, which receives the channel read by
        // Walle and falls back to the default_channel string resource.
        Analytics.setScenarioType(this);
        Analytics.enableLog(true); //开启umeng日志
        Analytics.catchException(true); //开启异常捕获
    }
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(base);
        SystemUtil.fixTimeoutExceptions();
    }
}
