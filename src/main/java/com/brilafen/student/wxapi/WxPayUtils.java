/*
 * Carries the seven payment fields signed by the server, gathered through WXPayBuilder, and sends
 * them unchanged as a PayReq through the API that WxUtils registered. The fields are copied once
 * in the constructor and are final, so a built instance never changes; a field never set on the
 * builder stays null and is sent as null.
 */
package com.brilafen.student.wxapi;

import android.content.Context;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;

/**
 * 微信支付：用服务端签好的参数（免签）调起微信支付。结果由 WXPayEntryActivity 通过 FDEventBus 发出。
 */
public class WxPayUtils {
    private final String appId;
    private final String partnerId;
    private final String prepayId;
    private final String packageValue;
    private final String nonceStr;
    private final String timeStamp;
    private final String sign;

    /**
     * Private, so instances come only from WXPayBuilder.build, which passes itself here.
     */
    private WxPayUtils(WXPayBuilder builder) {
        appId = builder.appId;
        partnerId = builder.partnerId;
        prepayId = builder.prepayId;
        packageValue = builder.packageValue;
        nonceStr = builder.nonceStr;
        timeStamp = builder.timeStamp;
        sign = builder.sign;
    }

    /**
     * 参数原样交给微信，签名由服务端算好。未注册微信（api 为空）时不发请求。
     */
    public void toWXPayNotSign(Context context) {
        IWXAPI api = WxUtils.getInstance().getApi();
        // If regToWeiXin has not run, the request is dropped silently and WXPayEntryActivity never
        // posts a result.
        if (api == null) {
            return;
        }
        PayReq req = new PayReq();
        req.appId = appId;
        req.partnerId = partnerId;
        req.prepayId = prepayId;
        req.packageValue = packageValue;
        req.nonceStr = nonceStr;
        req.timeStamp = timeStamp;
        req.sign = sign;
        // The outcome does not come back here; it arrives later in WXPayEntryActivity.onResp.
        api.sendReq(req);
    }

    /**
     * Setters return the builder so calls chain; each build call makes a new WxPayUtils from the
     * values set so far.
     */
    public static class WXPayBuilder {
        private String appId;
        private String partnerId;
        private String prepayId;
        private String packageValue;
        private String nonceStr;
        private String timeStamp;
        private String sign;

        public WXPayBuilder setAppId(String appId) {
            this.appId = appId;
            return this;
        }

        public WXPayBuilder setPartnerId(String partnerId) {
            this.partnerId = partnerId;
            return this;
        }

        public WXPayBuilder setPrepayId(String prepayId) {
            this.prepayId = prepayId;
            return this;
        }

        public WXPayBuilder setPackageValue(String packageValue) {
            this.packageValue = packageValue;
            return this;
        }

        public WXPayBuilder setNonceStr(String nonceStr) {
            this.nonceStr = nonceStr;
            return this;
        }

        public WXPayBuilder setTimeStamp(String timeStamp) {
            this.timeStamp = timeStamp;
            return this;
        }

        public WXPayBuilder setSign(String sign) {
            this.sign = sign;
            return this;
        }

        public WxPayUtils build() {
            return new WxPayUtils(this);
        }
    }
}
