package com.garrilix.common.bean.walk;

/**
 * One task slot of a home header: its kind (type), the slot it takes (position 1..4), the seconds
 * of cooldown left (times; above 1 means cooling down) and how many it may still be taken today.
 */
public class MainHeaderTaskBean {
    private int task_id;
    private String type;
    private String name;
    private int position;
    private int times;
    private int remain_num;

    public int getTask_id() {
        return task_id;
    }

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public int getPosition() {
        return position;
    }

    public int getTimes() {
        return times;
    }

    public void setTimes(int times) {
        this.times = times;
    }

    public int getRemain_num() {
        return remain_num;
    }
}
