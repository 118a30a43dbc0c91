package com.evrelin.commponent.module.bi;

/**
 * @Describe: 采集数据的时候根据采集的类型将事件分为用户行为事件和数据任务事件
 */
public enum PageEventEnum {
    /** 页面事件*/
    PAGE,

    /** 用户行为*/
    EVENT
}
