// Stand-in for the push service SDK's (JPush) common service base class: the push service is a host
// service that is not rebuilt here. The app declares a subclass in its manifest; the stand-in service
// keeps no connection, so binding to it gives no binder.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
