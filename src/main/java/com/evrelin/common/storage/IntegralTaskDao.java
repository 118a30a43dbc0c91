/*
 * Stores the points task list as one JSON array, plus two day-start timestamps. TASK_QUERY_TIME
 * decides whether a query is allowed today, and TASK_REFRESH_TIME records the day that task
 * progress was last reset. add replaces the whole list with four groups from the server model.
 * setTask copies completion state onto stored tasks by id. initEventDayTask zeroes every task's
 * progress once per new day, but only after resetRefreshTime has stored a time.
 */
package com.evrelin.common.storage;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evrelin.common.network.entity.other.IntegralListModel;
import com.evrelin.common.storage.model.IntegralTask;
import com.evrelin.common.utils.DateUtil;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"CollectionAddAllCanBeReplacedWithConstructor", "RedundantSuppression"})
public class IntegralTaskDao {
    private final static String CACHE_KEY = "CACHE_INTEGRAL_TASK";
    public final static String TASK_REFRESH_TIME = "TASK_REFRESH_TIME";
    public final static String TASK_QUERY_TIME = "TASK_QUERY_TIME";
    private static final Gson gson = new Gson();

    /**
     * 是否可以查询
     */
    public static boolean canQuery(){
        long oldDate = CacheManager.INSTANCE.getLong(TASK_QUERY_TIME);
        // True whenever the stored time differs from today's day start, so after resetQueryTime it
        // stays false until the next day.
        return oldDate != DateUtil.getDayStartTime();
    }

    /**
     * 每次在查询任务的时候将这个设置
     */
    public static void resetQueryTime(){
        long nowDate = DateUtil.getDayStartTime();
        CacheManager.INSTANCE.saveLong(TASK_QUERY_TIME, nowDate);
    }
    /**
     * 每次在刷新任务的时候将这个设置
     */
    public static void resetRefreshTime(){
        long nowDate = DateUtil.getDayStartTime();
        CacheManager.INSTANCE.saveLong(TASK_REFRESH_TIME, nowDate);
    }


    public static void add(IntegralListModel model){
        // The old list is dropped first, and the four groups are then stored in order: new-user,
        // everyday, other, then sign-in tasks.
        removeAll();//先清空所有任务配置列表
        List<IntegralTask> list = new ArrayList<>();
        list.addAll(model.getNewUserTaskList());
        list.addAll(model.getEveryDayTaskList());
        list.addAll(model.getOtherTaskList());
        list.addAll(model.getSginTaskList());
        String json = gson.toJson(list);
        CacheManager.INSTANCE.saveString(CACHE_KEY, json);
    }

    public static void removeAll(){
        CacheManager.INSTANCE.remove(CACHE_KEY);
    }

    /**
     * 任务列表是否为空
     */
    public static boolean isEmpty(){
        // Only a missing or empty string counts as empty; a saved "[]" from an empty model reports
        // false.
        return TextUtils.isEmpty(CacheManager.INSTANCE.getString(CACHE_KEY));
    }


    /**
     * 根据任务id查找对应的任务
     * @param id 任务id
     * @return Task
     */
    public static IntegralTask findTask(int id){
        List<IntegralTask> taskList = getTaskList();
        for (IntegralTask model : taskList) {
            // Returns the first task with that id, or null; the object is freshly parsed, so
            // changes to it are not stored unless passed to setTask.
            if (model.getId() == id){
                return model;
            }
        }
        return null;
    }

    /**
     * 根据任务类型查找对应的所有任务
     * @param taskType 任务类型
     * @return List Task
     */
    public static List<IntegralTask> findTasks(int taskType){
        List<IntegralTask> taskList = getTaskList();
        List<IntegralTask> list = new ArrayList<>();
        for (IntegralTask model : taskList) {
            if (model.getTaskType() == taskType){
                list.add(model);
            }
        }
        return list;
    }

    /**
     * 设置某个任务的值
     * @param task 完成的任务
     */
    public static void setTask(IntegralTask task){
        List<IntegralTask> taskList = getTaskList();
        for (IntegralTask model : taskList) {
            // Only the over flag and the current value are copied, onto every task with that id;
            // the list is saved even when no id matches.
            if (model.getId() == task.getId()) {
                model.setOver(task.isOver());
                model.setCurrentValue(task.getCurrentValue());
            }
        }
        saveList(taskList);
    }

    /**
     * 初始化所有任务(软件启动的时候，如果判断到日期不一致，重置所有任务为未完成状态)
     */
    public static void initEventDayTask(){
        long oldDate = CacheManager.INSTANCE.getLong(TASK_REFRESH_TIME);
        // A refresh time of 0 ends here, so no reset happens until resetRefreshTime has stored a
        // day at least once.
        if (oldDate == 0){
            return ;
        }
        long nowDate = DateUtil.getDayStartTime();
        if (oldDate == nowDate){
            return ;
        }
        List<IntegralTask> taskList = getTaskList();
        for (IntegralTask model : taskList) {
            model.setOver(0);
            model.setCurrentValue(0);
        }
        saveList(taskList);
        // Storing today means later calls on the same day return early at the equality check
        // above.
        CacheManager.INSTANCE.saveLong(TASK_REFRESH_TIME, nowDate);
    }

    private static List<IntegralTask> getTaskList(){
        String json = CacheManager.INSTANCE.getString(CACHE_KEY);
        List<IntegralTask> list = new ArrayList<>();
        if (!TextUtils.isEmpty(json)){
            list = gson.fromJson(json, new TypeToken<List<IntegralTask>>(){}.getType());
        }
        return list;
    }
    private static void saveList(List<IntegralTask> list){
        CacheManager.INSTANCE.saveString(CACHE_KEY, gson.toJson(list));
    }
}
