package com.garrilix.common.bean.walk;

import java.util.List;

/**
 * The header task slots, as a page item of their own.
 */
public class MainHeaderTaskBeanList {
    private List<MainHeaderTaskBean> data;

    public MainHeaderTaskBeanList(List<MainHeaderTaskBean> data) {
        this.data = data;
    }

    public List<MainHeaderTaskBean> getData() {
        return data;
    }
}
