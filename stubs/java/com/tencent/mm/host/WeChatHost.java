// Stand-in for the WeChat app on the device: the host that the served WeChat open SDK talks to, which
// can't be had here. The SDK (com.tencent.mm.opensdk) is used as it is; this class plays the app's
// side. packageInfo() is the package the app installs (what the SDK reads from the package manager:
// signature and metadata); answer() takes the Intent the SDK started towards the app, reads the
// request as the SDK's toBundle wrote it, and answers as the app does, by starting the caller's
// callback activity (<caller package>.wxapi.WXEntryActivity, or .wxapi.WXPayEntryActivity for pay)
// with a response built by the SDK's own channel code, so that IWXAPI.handleIntent accepts it:
// an auth request gets a code (a fresh random string), a share succeeds (errCode 0), a payment is not
// paid (errCode -2, the user cancelled). Plain code, no test framework: tests and the start command
// pick the request from the started activities and hand it here.
package com.tencent.mm.host;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.UUID;

public class WeChatHost {
    private static final String TAG = "WeChatHost";

    public static final String PACKAGE_NAME = "com.tencent.mm";
    /** Where the SDK sends pay requests: named in the package's metadata, as the app does. */
    public static final String PAY_ENTRY_CLASS_NAME = "com.tencent.mm.plugin.base.stub.WXPayEntryActivity";

    private static final String EXTRA_CONTENT = "_mmessage_content";
    private static final String EXTRA_SDK_VERSION = "_mmessage_sdkVersion";
    private static final String EXTRA_APP_PACKAGE = "_mmessage_appPackage";
    private static final String EXTRA_CHECKSUM = "_mmessage_checksum";
    private static final String EXTRA_COMMAND_TYPE = "_wxapi_command_type";
    private static final String EXTRA_TOKEN_KEY = "wx_token_key";
    private static final String TOKEN = "com.tencent.mm.openapi.token";
    private static final String REQUEST_PREFIX = "weixin://sendreq?appid=";
    private static final String RESPONSE_PREFIX = "weixin://sendresp?appid=";

    private static volatile String sLastAuthCode;

    /**
     * The package the app installs, as the package manager reports it: its signing certificate (the
     * one the SDK checks) and the metadata the SDK reads (supported SDK version, pay entry class).
     */
    public static PackageInfo packageInfo() {
        PackageInfo info = new PackageInfo();
        info.packageName = PACKAGE_NAME;
        // A fixed version here; the package manager reports the installed app's own.
        info.versionName = "8.0.0";
        info.signatures = new Signature[]{new Signature(certificate())};
        ApplicationInfo app = new ApplicationInfo();
        app.packageName = PACKAGE_NAME;
        app.metaData = new Bundle();
        app.metaData.putInt("com.tencent.mm.BuildInfo.OPEN_SDK_VERSION", Build.SDK_INT);
        app.metaData.putString("com.tencent.mm.BuildInfo.OPEN_SDK_PAY_ENTRY_CLASSNAME", PAY_ENTRY_CLASS_NAME);
        info.applicationInfo = app;
        return info;
    }

    /** True when the intent was started towards this app. */
    public static boolean isRequest(Intent intent) {
        return intent != null && intent.getComponent() != null
                && PACKAGE_NAME.equals(intent.getComponent().getPackageName());
    }

    /** The code the last answered auth request got, or null. */
    public static String lastAuthCode() {
        return sLastAuthCode;
    }

    /**
     * Answers a request the SDK sent to this app. Returns false when the intent is no valid request
     * (not for this app, wrong checksum, a kind of request this stand-in does not serve), as the app
     * then does nothing.
     */
    public static boolean answer(Context context, Intent request) {
        if (!isRequest(request) || request.getExtras() == null) {
            return false;
        }
        Bundle extras = request.getExtras();
        String content = extras.getString(EXTRA_CONTENT);
        String callerPackage = extras.getString(EXTRA_APP_PACKAGE);
        int sdkVersion = extras.getInt(EXTRA_SDK_VERSION, 0);
        if (TextUtils.isEmpty(callerPackage)) {
            Log.w(TAG, "not a request: no caller");
            return false;
        }
        // the SDK's own checksum over what the caller sent (content is empty for pay requests)
        byte[] expected = com.tencent.mm.opensdk.channel.a.b.a(content, sdkVersion, callerPackage);
        if (!Arrays.equals(expected, extras.getByteArray(EXTRA_CHECKSUM))) {
            Log.w(TAG, "checksum fail from " + callerPackage);
            return false;
        }
        String appId = content != null && content.startsWith(REQUEST_PREFIX) ? content.substring(REQUEST_PREFIX.length()) : null;
        String entryClass = callerPackage + ".wxapi.WXEntryActivity";
        BaseResp resp;
        switch (extras.getInt(EXTRA_COMMAND_TYPE, 0)) {
            case ConstantsAPI.COMMAND_SENDAUTH: {
                SendAuth.Req req = new SendAuth.Req(extras);
                SendAuth.Resp auth = new SendAuth.Resp();
                // Always granted here; in the app the user may refuse (ERR_AUTH_DENIED), and then
                // no code comes back.
                auth.errCode = BaseResp.ErrCode.ERR_OK;
                auth.code = UUID.randomUUID().toString().replace("-", "");
                auth.state = req.state;
                auth.authResult = true;
                // Fixed here; the app reports the user's own language and country.
                auth.lang = "zh_CN";
                auth.country = "CN";
                auth.url = appId + "://oauth?code=" + auth.code + "&state=" + req.state;
                auth.transaction = req.transaction;
                sLastAuthCode = auth.code;
                resp = auth;
                break;
            }
            case ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX: {
                SendMessageToWX.Req req = new SendMessageToWX.Req(extras);
                SendMessageToWX.Resp share = new SendMessageToWX.Resp();
                share.errCode = BaseResp.ErrCode.ERR_OK;
                share.transaction = req.transaction;
                resp = share;
                break;
            }
            case ConstantsAPI.COMMAND_PAY_BY_WX: {
                PayReq req = new PayReq();
                req.fromBundle(extras);
                appId = req.appId;
                PayResp pay = new PayResp();
                pay.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
                pay.prepayId = req.prepayId;
                pay.extData = req.extData;
                pay.transaction = req.transaction;
                resp = pay;
                entryClass = req.options != null && !TextUtils.isEmpty(req.options.callbackClassName)
                        ? req.options.callbackClassName : callerPackage + ".wxapi.WXPayEntryActivity";
                break;
            }
            default:
                Log.w(TAG, "request not served: " + extras.getInt(EXTRA_COMMAND_TYPE, 0));
                return false;
        }
        if (TextUtils.isEmpty(appId)) {
            Log.w(TAG, "not a request: no app id");
            return false;
        }
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString(EXTRA_TOKEN_KEY, TOKEN);
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = callerPackage;
        args.targetClassName = entryClass;
        args.content = RESPONSE_PREFIX + appId;
        args.bundle = bundle;
        args.launchMode = 1;
        Context base = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        return MMessageActV2.send(new ContextWrapper(base) {
            @Override
            public String getPackageName() {
                return PACKAGE_NAME;
            }
        }, args);
    }

    /** The app's signing certificate: the one the served SDK accepts as the app's. */
    private static String certificate() {
        try {
            Field field = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
            field.setAccessible(true);
            return (String) field.get(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("the served SDK has no app signature", e);
        }
    }
}
