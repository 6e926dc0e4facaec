// Stand-in for AOPermission's CancelBean, which is not served: what a @PermissionCanceled method
// taking one gets, the request code of the refused request.
package com.ninetripods.aopermission.permissionlib.bean;

public class CancelBean {

    private int requestCode;

    public int getRequestCode() {
        return requestCode;
    }

    public void setRequestCode(int requestCode) {
        this.requestCode = requestCode;
    }
}
