package com.brilafen.student.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.brilafen.student.util.eventbus.FDEventBus;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

/**
 * 微信支付回调页面：按支付结果发出 fd_wx_pay_course_success / _fail / _cancle，然后关闭；
 * 和 WXEntryActivity 一样，结果在本页关闭、支付页回到前台后发出。
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    private String result;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handle(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handle(intent);
    }

    private void handle(Intent intent) {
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
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            switch (resp.errCode) {
                case BaseResp.ErrCode.ERR_OK:
                    result = FDEventBus.ACTION_FD_WX_PAY_COURSE_SUCCESS;
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    result = FDEventBus.ACTION_FD_WX_PAY_COURSE_CANCLE;
                    break;
                default:
                    result = FDEventBus.ACTION_FD_WX_PAY_COURSE_FAIL;
                    break;
            }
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
