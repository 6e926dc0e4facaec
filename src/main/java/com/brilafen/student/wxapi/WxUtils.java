/*
 * Holds one process-wide IWXAPI: regToWeiXin creates and registers it, and auth, shareUrlToWx and
 * shareToMiniProgram each build an SDK request and pass it to send. Until regToWeiXin has run, api
 * is null and send drops every request without error. The application context saved at
 * registration is read only by placeholderThumb, when a mini program card is built.
 */
package com.brilafen.student.wxapi;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.brilafen.student.Configuration;
import com.brilafen.student.R;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;

/**
 * 微信登录授权、分享（好友/朋友圈、小程序）。回调由 WXEntryActivity 通过 FDEventBus 发出：授权的 code
 * 以请求时的 state 作为 action。
 */
public class WxUtils {
    /**
     * 小程序版本：正式版。
     */
    public static final int MINI_TYPE_RELEASE = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;

    /**
     * Created eagerly when the class loads, so getInstance needs no locking.
     */
    private static final WxUtils INSTANCE = new WxUtils();
    private IWXAPI api;
    private Context context;

    public static WxUtils getInstance() {
        return INSTANCE;
    }

    public void regToWeiXin(Context context) {
        // The application context is kept instead of the caller's, so the singleton does not hold
        // on to a screen after it closes.
        this.context = context.getApplicationContext();
        // The true argument asks the SDK to check the app signature; calling regToWeiXin again
        // replaces api with a new instance.
        api = WXAPIFactory.createWXAPI(context, Configuration.WX_APP_ID, true);
        api.registerApp(Configuration.WX_APP_ID);
    }

    public IWXAPI getApi() {
        return api;
    }

    /**
     * 微信授权，state 即授权结束后 FDEventBus 发出的 action，code 为其 strValue。
     */
    public void auth(String state) {
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = state;
        send(req);
    }

    /**
     * 分享网页；shareType 为 Configuration.SHARE_TO_FRIEND（好友）或 SHARE_TO_TIMELINE（朋友圈）。
     */
    public void shareUrlToWx(String url, String title, String desc, String imageUrl, int shareType) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = desc;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The time suffix makes transactions differ between requests sent in different
        // milliseconds.
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = msg;
        // Any shareType other than SHARE_TO_TIMELINE, SHARE_TO_FRIEND included, goes to a chat
        // session.
        req.scene = shareType == Configuration.SHARE_TO_TIMELINE ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        send(req);
    }

    /**
     * 分享小程序给好友。
     */
    public void shareToMiniProgram(String title, String appId, String imageUrl, String path, int miniType, String desc) {
        WXMiniProgramObject program = new WXMiniProgramObject();
        // The web page the SDK falls back to where the mini program cannot be opened.
        program.webpageUrl = Configuration.getHttpUrl();
        program.miniprogramType = miniType;
        program.userName = appId;
        program.path = path;
        WXMediaMessage msg = new WXMediaMessage(program);
        msg.title = title;
        msg.description = desc;
        msg.thumbData = placeholderThumb();
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "miniProgram" + System.currentTimeMillis();
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession;
        send(req);
    }

    /**
     * 小程序卡片必须带缩略图（微信 SDK 不收没有缩略图的小程序消息）；分享图片只有网址，这里用占位图。
     */
    private byte[] placeholderThumb() {
        // 150 by 120 pixels; the drawable is stretched to fill it, then encoded as JPEG at quality
        // 80.
        Bitmap bitmap = Bitmap.createBitmap(150, 120, Bitmap.Config.RGB_565);
        Drawable placeholder = ContextCompat.getDrawable(context, R.drawable.ph_image);
        placeholder.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
        placeholder.draw(new Canvas(bitmap));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        // The pixels are already encoded into out, so the bitmap can be freed before returning.
        bitmap.recycle();
        return out.toByteArray();
    }

    private void send(BaseReq req) {
        if (api != null) {
            api.sendReq(req);
        }
    }
}
