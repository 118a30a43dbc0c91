/*
 * Groups the user's points tasks into four lists of IntegralTask, each with a bare getter and
 * setter; the setters store the list reference given and the getters return that same reference,
 * with no copying.
 */
package com.evrelin.common.network.entity.other;

import com.evrelin.common.storage.model.IntegralTask;
import java.util.List;

/**
 * The points tasks of the user (UserService.getIntegralList), by group.
 */
public class IntegralListModel {

    /**
     * Every list starts null rather than empty, and a group never set stays null, so a caller must
     * null-check a group before iterating it.
     */
    private List<IntegralTask> newUserTaskList;
    private List<IntegralTask> everyDayTaskList;
    private List<IntegralTask> otherTaskList;
    private List<IntegralTask> sginTaskList;

    public List<IntegralTask> getNewUserTaskList() {
        return newUserTaskList;
    }

    public void setNewUserTaskList(List<IntegralTask> newUserTaskList) {
        this.newUserTaskList = newUserTaskList;
    }

    public List<IntegralTask> getEveryDayTaskList() {
        return everyDayTaskList;
    }

    public void setEveryDayTaskList(List<IntegralTask> everyDayTaskList) {
        this.everyDayTaskList = everyDayTaskList;
    }

    public List<IntegralTask> getOtherTaskList() {
        return otherTaskList;
    }

    public void setOtherTaskList(List<IntegralTask> otherTaskList) {
        this.otherTaskList = otherTaskList;
    }

    public List<IntegralTask> getSginTaskList() {
        return sginTaskList;
    }

    public void setSginTaskList(List<IntegralTask> sginTaskList) {
        this.sginTaskList = sginTaskList;
    }

}
