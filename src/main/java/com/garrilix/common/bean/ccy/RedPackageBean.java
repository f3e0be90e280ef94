package com.garrilix.common.bean.ccy;

/**
 * An opened red packet: the money it held.
 */
public class RedPackageBean {
    private String red;

    public String getRed() {
        return red;
    }
}
