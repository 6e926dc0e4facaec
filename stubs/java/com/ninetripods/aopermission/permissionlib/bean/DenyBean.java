// Stand-in for AOPermission's DenyBean, which is not served: what a @PermissionDenied method gets,
// the request code and the permissions the user refused.
package com.ninetripods.aopermission.permissionlib.bean;

import java.util.List;

public class DenyBean {

    private int requestCode;
    private List<String> denyList;

    public int getRequestCode() {
        return requestCode;
    }

    public void setRequestCode(int requestCode) {
        this.requestCode = requestCode;
    }

    public List<String> getDenyList() {
        return denyList;
    }

    public void setDenyList(List<String> denyList) {
        this.denyList = denyList;
    }
}
