/*
 * Holds user-session helpers. logout wipes stored card, config, user and device data, stops device
 * activity and relaunches the app. canSignStatus decides whether today's sign-in is still open by
 * comparing calendar-day strings.
 */
package com.evrelin.commponent.module.temp;

import com.blankj.utilcode.util.AppUtils;
import com.evrelin.common.storage.AppConfigManager;
import com.evrelin.common.storage.DeviceDao;
import com.evrelin.common.storage.HomeCardManager;
import com.evrelin.common.storage.MenstrualManager;
import com.evrelin.common.storage.UserDao;
import com.evrelin.common.storage.model.UserModel;
import com.evrelin.common.utils.DateUtil;
import com.evrelin.commponent.ServiceManager;

public class UserBiz {

    /**
     * 清除所有跟用户相关的数据
     */
    public static void logout() {
        HomeCardManager.getInstance().clear();//清除卡片配置
        AppConfigManager.removeConfig();//清除权限设置
        UserDao.removeUser();//清除用户信息
        // Scanning and the connection are stopped before the stored devices and last MAC are
        // removed, and the relaunch comes last, after all clearing has run.
        ServiceManager.getDeviceService().stopScanDevice();//停止扫描设备
        ServiceManager.getDeviceService().disconnectDevice();//断开设备连接
        DeviceDao.removeAllDevice();//清除设备
        DeviceDao.clearLastMac();//清除上次连接的mac
        MenstrualManager.clear();//清除经期配置
        AppUtils.relaunchApp(true);//重启应用
    }

    /**
     * 判断当前是否可以签到
     *
     * @param model 用户信息
     * @return 是否可用签到标记
     */
    public static boolean canSignStatus(UserModel model) {
        // No user model, or an appTime of 0, means no sign-in is recorded, so signing is allowed.
        if (model == null) {
            return true;
        }
        if (model.getAppTime() == 0) {
            return true;
        }
        // appTime is scaled from seconds to milliseconds. Signing is allowed unless it falls on
        // today's yyyy-MM-dd day, so a sign-in late yesterday and a check early today give
        // different strings and return true.
        return !DateUtil.toString(model.getAppTime() * 1000L, "yyyy-MM-dd").
                equals(DateUtil.toString(System.currentTimeMillis(), "yyyy-MM-dd"));
    }

}
