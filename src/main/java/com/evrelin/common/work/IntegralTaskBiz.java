/*
 * Tracks progress on locally stored points tasks and credits points to the local user.
 * integralTaskDone updates a task's progress and saves it; for the VIP and dial tasks it also
 * uploads a points record, and only on a successful reply does saveLocalScore mark the task over
 * and add its score to the user. A RefreshIntegralEvent is posted after the local save and again
 * after that success.
 */
package com.evrelin.common.work;

import com.evrelin.common.network.BaseObserver;
import com.evrelin.common.network.NetworkScheduler;
import com.evrelin.common.network.RetrofitManager;
import com.evrelin.common.network.entity.user.SaveBatchIntegralRecordModel;
import com.evrelin.common.storage.IntegralTaskDao;
import com.evrelin.common.storage.UserDao;
import com.evrelin.common.storage.model.IntegralTask;
import com.evrelin.common.storage.model.UserModel;
import com.evrelin.common.temp.event.RefreshIntegralEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class IntegralTaskBiz {

    /** 完善个人资料 */
    public static final int TASK_USER_INFO = 1;
    /** 首次绑定设备 */
    public static final int TASK_FIRST_BIND_DEVICE = 2;
    /** 首次分享 */
    public static final int TASK_FIRST_SHARE = 3;
    /** 首次报名 */
    public static final int TASK_FIRST_LEARN_COURSE = 4;
    /** VIP会员 */
    public static final int TASK_VIP = 5;
    /** 每日徒步3公里 */
    public static final int TASK_EVERYDAY_3KM = 6;
    /** 每日完成8000步 */
    public static final int TASK_EVERYDAY_8000_STEP = 7;
    /** 每日报名体征课程 */
    public static final int TASK_EVERYDAY_LEARN_COURSE = 8;
    /** 每日分享 */
    public static final int TASK_EVERYDAY_SHARE = 9;
    /** 每日点赞3次 */
    public static final int TASK_EVERYDAY_3LIKE = 10;
    /** 每日浏览广告 */
    public static final int TASK_EVERYDAY_LOOK_AD = 11;
    /** 每日观看视频看完 */
    public static final int TASK_EVERYDAY_LOOK_AD_VIDEO = 30;
    /** 每日家庭健康 */
    public static final int TASK_EVERYDAY_FAMILY_HEALTH = 12;
    /** 安装表盘 */
    public static final int TASK_OTHER_INSTALL_DIAL = 13;
    /** 首次成为VIP会员 */
    public static final int TASK_OTHER_VIP = 14;
    /** 获得勋章 */
    public static final int TASK_OTHER_MEDAL = 15;
    /** 用户等级 */
    public static final int TASK_OTHER_USER_GRADE = 16;

    public static void integralTaskDone(int taskId) {
        // Shorthand that adds 1 to the task's current value.
        integralTaskDone(taskId, 1, 0);
    }

    /**
     * @param value 可能是累计值也可能是最终值
     * @param resetValu 0:累计 非0:最终值
     */
    public static void integralTaskDone(final int taskId, float value, int resetValu) {
        final IntegralTask task = IntegralTaskDao.findTask(taskId);
        if (task == null) {
            return;
        }
        // Tasks already marked over, or whose progress has reached the target, are left untouched;
        // the check runs before the update, so one call may push the value past the target.
        if (task.isOver() == 1) {
            return;
        }
        if (task.getCurrentValue() >= task.getComparingValue()) {
            return;
        }
        if (resetValu == 0) {
            // Mode 0 accumulates, so current 2 plus value 1 gives 3; any other mode overwrites the
            // current value with value.
            task.addCurrentValue(value);
        } else {
            task.setCurrentValue(value);
        }
        IntegralTaskDao.setTask(task);

        // VIP 与表盘任务直接上报积分记录，成功后更新本地积分
        EventBus.getDefault().post(new RefreshIntegralEvent());
        // These two tasks upload on every accepted call, whether or not the target has been
        // reached, and the record uses the stored task's id and score with a timestamp in seconds.
        if (taskId == IntegralTaskBiz.TASK_OTHER_VIP || taskId == IntegralTaskBiz.TASK_OTHER_INSTALL_DIAL) {
            final List<SaveBatchIntegralRecordModel> recordList = new ArrayList<>();
            SaveBatchIntegralRecordModel model = new SaveBatchIntegralRecordModel(System.currentTimeMillis() / 1000, task.getId(), task.getTaskScore());
            recordList.add(model);
            RetrofitManager.getInstance().getApiUser()
                    .saveBatchIntegralRecord(recordList)
                    .compose(NetworkScheduler.INSTANCE.compose())
                    .subscribe(new BaseObserver<Object>() {

                        @Override
                        public void onSuccess(Object s) {
                            IntegralTaskBiz.saveLocalScore(recordList);
                            EventBus.getDefault().post(new RefreshIntegralEvent());
                        }
                    });
        }
    }

    public static int getSignIntegral(int index) {
        List<IntegralTask> tasks = IntegralTaskDao.findTasks(IntegralTaskBiz.TASK_FIRST_LEARN_COURSE);
        if (tasks == null || tasks.isEmpty()) {
            return 0;
        }
        // The index is clamped to the list: with three tasks, 5 reads the last and -1 reads the
        // first; no tasks gives 0.
        if (index < 0) {
            index = 0;
        } else if (index + 1 > tasks.size()) {
            index = tasks.size() - 1;
        }
        return tasks.get(index).getTaskScore();
    }

    /**
     * 保存本地 积分
     */
    public static void saveLocalScore(List<SaveBatchIntegralRecordModel> recordList) {
        int integralCount = 0;
        // Scores are summed for every record, including ones whose task is not found locally; only
        // found tasks are marked over.
        for (SaveBatchIntegralRecordModel model : recordList) {
            integralCount += model.getTaskScore();
            IntegralTask task = IntegralTaskDao.findTask(model.getTaskId());
            if (task != null) {
                task.setOver(1);
                IntegralTaskDao.setTask(task);
            }
        }
        UserModel user = UserDao.getUser();
        // With no stored user the total is dropped, though the tasks stay marked over; an empty
        // list still rewrites the user with an unchanged score.
        if (user != null) {
            user.setIntegralScore(user.getIntegralScore() + integralCount);
            UserDao.editUser(user);
        }
    }
}
