package com.garrilix.common.bean.walk;

/**
 * An app recommended in the charge home's header: where to get it and how to open it, and on which
 * store channels it is listed.
 */
public class JumpAppDataBean {
    private String logo;
    private String desc;
    private String btn_text;
    private String pkg_name;
    private String down_link;
    private Integer yd_app_id;
    private Boolean online_xiaomi;
    private Boolean online_huawei;
    private Boolean online_oppo;
    private Boolean online_vivo;

    public String getLogo() {
        return logo;
    }

    public String getDesc() {
        return desc;
    }

    public String getBtn_text() {
        return btn_text;
    }

    public String getPkg_name() {
        return pkg_name;
    }

    public String getDown_link() {
        return down_link;
    }

    public Integer getYd_app_id() {
        return yd_app_id;
    }

    public Boolean getOnline_xiaomi() {
        return online_xiaomi;
    }

    public Boolean getOnline_huawei() {
        return online_huawei;
    }

    public Boolean getOnline_oppo() {
        return online_oppo;
    }

    public Boolean getOnline_vivo() {
        return online_vivo;
    }
}
