/*
 * Receives WeChat SDK callbacks, turns a successful authorization or share into a
 * CommunicateEntity kept in result, and closes itself. onCreate and onNewIntent both hand the
 * intent to the registered API, which calls back onReq or onResp, and every path ends in finish. A
 * failed or cancelled response leaves result null, so onDestroy posts nothing.
 */
package com.brilafen.student.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.brilafen.student.util.eventbus.CommunicateEntity;
import com.brilafen.student.util.eventbus.FDEventBus;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

/**
 * 微信回调页面：授权成功发出 (state, code)，分享成功发出 fd_action_share_wx_success，然后关闭。
 * 结果在本页关闭后才发出，这时发起请求的页面已回到前台（个人页只在前台时处理赠送的授权）。
 */
public class WXEntryActivity extends Activity implements com.tencent.mm.opensdk.openapi.IWXAPIEventHandler {
    /**
     * Written by onResp and read by onDestroy; protected so WXPayEntryActivity can set its payment
     * outcome.
     */
    protected CommunicateEntity result;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handle(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent in step with the newest callback when this instance is reused.
        setIntent(intent);
        handle(intent);
    }

    private void handle(Intent intent) {
        // With no registered API, or an intent the SDK does not handle, no callback will come, so
        // the page closes at once.
        if (WxUtils.getInstance().getApi() == null || !WxUtils.getInstance().getApi().handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp instanceof SendAuth.Resp) {
            SendAuth.Resp auth = (SendAuth.Resp) resp;
            if (auth.errCode == BaseResp.ErrCode.ERR_OK) {
                result = new CommunicateEntity(auth.state, auth.code);
            }
        } else if (resp instanceof SendMessageToWX.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            result = new CommunicateEntity(FDEventBus.ACTION_SHARE_SUCCESS);
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (result != null) {
            FDEventBus.postEvent(result);
        }
    }
}
