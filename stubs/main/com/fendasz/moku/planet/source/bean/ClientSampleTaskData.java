// Stand-in for the Moku task SDK (not available): one task of the task list.
package com.fendasz.moku.planet.source.bean;

import java.math.BigDecimal;

public class ClientSampleTaskData {
    public int taskDataId;
    public String showName;
    public String desc;
    public String icon;
    public BigDecimal showMoney;
    public Integer surplusNum;
    public TaskDataApplyRecord taskDataApplyRecord;

    public int getTaskDataId() {
        return taskDataId;
    }

    public String getShowName() {
        return showName;
    }

    public String getDesc() {
        return desc;
    }

    public String getIcon() {
        return icon;
    }

    public BigDecimal getShowMoney() {
        return showMoney;
    }

    public Integer getSurplusNum() {
        return surplusNum;
    }

    public TaskDataApplyRecord getTaskDataApplyRecord() {
        return taskDataApplyRecord;
    }
}
