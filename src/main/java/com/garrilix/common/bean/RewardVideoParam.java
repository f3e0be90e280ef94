package com.garrilix.common.bean;

/**
 * One reward video a popup asks for: the reward's type, the position its TaskContinueEvent carries
 * back, and the task and device the reward is for.
 */
public class RewardVideoParam {
    private String taskId;
    private String did;
    private int position;
    private int type;

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getDid() {
        return did;
    }

    public void setDid(String did) {
        this.did = did;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
