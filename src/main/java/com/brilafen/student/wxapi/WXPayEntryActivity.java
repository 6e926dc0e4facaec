/*
 * Overrides only onResp, mapping a WeChat payment response to a success, cancel or failure event;
 * intent handling and posting from onDestroy are inherited.
 */
package com.brilafen.student.wxapi;

import com.brilafen.student.util.eventbus.CommunicateEntity;
import com.brilafen.student.util.eventbus.FDEventBus;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;

/**
 * 微信支付回调页面：按支付结果发出 fd_wx_pay_course_success / _fail / _cancle，然后关闭；
 * 回调的处理和发出时机（本页关闭、支付页回到前台后）同 WXEntryActivity。
 */
public class WXPayEntryActivity extends WXEntryActivity {

    @Override
    public void onResp(BaseResp resp) {
        // Responses of any other type leave result null, so nothing is posted.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            switch (resp.errCode) {
                case BaseResp.ErrCode.ERR_OK:
                    result = new CommunicateEntity(FDEventBus.ACTION_FD_WX_PAY_COURSE_SUCCESS);
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    result = new CommunicateEntity(FDEventBus.ACTION_FD_WX_PAY_COURSE_CANCLE);
                    break;
                // Any code besides OK and user cancel counts as failure.
                default:
                    result = new CommunicateEntity(FDEventBus.ACTION_FD_WX_PAY_COURSE_FAIL);
                    break;
            }
        }
        finish();
    }
}
