/*
 * Holds an update check result: latest version text, whether to prompt and whether to force the
 * update, and the prompt text.
 */
package com.brilafen.student.main.entity;

public class UpdataVersionEntity {
    private String last_version; //最新版本

    private boolean need_notify_update;//是否需要引导用户升级

    private boolean force_update;//是否强制用户升级

    private String update_text;//升级的提示文案

    public String getLast_version() {
        return last_version;
    }

    public void setLast_version(String last_version) {
        this.last_version = last_version;
    }

    public boolean isNeed_notify_update() {
        return need_notify_update;
    }

    public void setNeed_notify_update(boolean need_notify_update) {
        this.need_notify_update = need_notify_update;
    }

    /**
     * Booleans default to false, so an object whose flags were never set asks for neither a prompt
     * nor a forced update.
     */
    public boolean isForce_update() {
        return force_update;
    }

    /**
     * The two flags are independent; nothing here forces need_notify_update on when force_update
     * is set.
     */
    public void setForce_update(boolean force_update) {
        this.force_update = force_update;
    }

    public String getUpdate_text() {
        return update_text;
    }

    public void setUpdate_text(String update_text) {
        this.update_text = update_text;
    }
}
