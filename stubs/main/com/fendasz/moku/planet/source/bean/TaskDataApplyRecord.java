// Stand-in for the Moku task SDK (not available): the user's application for a task.
package com.fendasz.moku.planet.source.bean;

public class TaskDataApplyRecord {
    public int status;

    public int getStatus() {
        return status;
    }
}
