package com.garrilix.common.bean.walk;

import java.util.List;

/**
 * The header of the step home: the user's data, today's steps, the sign-in entry and the header
 * task slots.
 */
public class HomeMainUserInfo {
    private HomeMainUserDataBean data;
    private int stepSum;
    private HomeSignTask homeSignTask;
    private List<MainHeaderTaskBean> taskBeanList;

    public HomeMainUserDataBean getData() {
        return data;
    }

    public int getStepSum() {
        return stepSum;
    }

    public HomeSignTask getHomeSignTask() {
        return homeSignTask;
    }

    public List<MainHeaderTaskBean> getTaskBeanList() {
        return taskBeanList;
    }

    public void setTaskBeanList(List<MainHeaderTaskBean> taskBeanList) {
        this.taskBeanList = taskBeanList;
    }
}
