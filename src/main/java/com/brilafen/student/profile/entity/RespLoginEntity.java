package com.brilafen.student.profile.entity;

/**
 * Answer of the login and phone binding requests: the session token, the WeChat unionid and the
 * user, which LoginPresenter stores in GlobalSetting.
 */
public class RespLoginEntity {
    /**
     * unionid comes both here at top level and inside user.
     */
    private String token;
    private String unionid;
    private UserEntity user;

    public String getToken() {
        return token;
    }

    public String getUnionid() {
        return unionid;
    }

    public UserEntity getUser() {
        return user;
    }
}
