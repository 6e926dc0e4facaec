package com.brilafen.student.jg;

import cn.jpush.android.service.JCommonService;

/**
 * 极光推送服务继承类
 */
public class FDJGPushService extends JCommonService {

}
