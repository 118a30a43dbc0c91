/*
 * Maps a task's id to the screen where the user can complete that task. Each branch either posts a
 * MainNavigationEvent on the shared main-navigation LiveData or opens a route or activity directly
 * through Navigator. MainNavigationManager's observer turns a posted event into a tab switch or a
 * sport action while MainActivity is active. Device tasks such as buying a dial, setting contacts
 * or setting an alarm need a connected device, and without one they post a tab-3 selection
 * instead. An id that matches no branch does nothing.
 */
package com.evrelin.fit.view

import android.content.Context
import android.os.Bundle
import com.evrelin.common.GlobalLiveDataManager
import com.evrelin.common.event.MainNavigationClassify
import com.evrelin.common.event.MainNavigationEvent
import com.evrelin.commponent.Navigator
import com.evrelin.commponent.ServiceManager
import com.evrelin.commponent.module.ap.AP_TASK_DAILY_RUN
import com.evrelin.commponent.module.ap.AP_TASK_DIALY_BUY_DIAL
import com.evrelin.commponent.module.ap.AP_TASK_DIALY_COURSE
import com.evrelin.commponent.module.ap.AP_TASK_DIALY_INSTALL_DIAL
import com.evrelin.commponent.module.ap.AP_TASK_DIALY_LOOK_REPORT
import com.evrelin.commponent.module.ap.AP_TASK_DIALY_RIDE
import com.evrelin.commponent.module.ap.AP_TASK_DIALY_SET_BP
import com.evrelin.commponent.module.ap.AP_TASK_DIALY_SET_BS
import com.evrelin.commponent.module.ap.AP_TASK_DIALY_SLEPP_MUSIC
import com.evrelin.commponent.module.ap.AP_TASK_DIALY_STEP
import com.evrelin.commponent.module.ap.AP_TASK_FIRST_BUY_DIAL
import com.evrelin.commponent.module.ap.AP_TASK_FIRST_COURSE
import com.evrelin.commponent.module.ap.AP_TASK_FIRST_COURSE_PLAN
import com.evrelin.commponent.module.ap.AP_TASK_FIRST_CONNECT
import com.evrelin.commponent.module.ap.AP_TASK_FIRST_HEART
import com.evrelin.commponent.module.ap.AP_TASK_FIRST_RUN
import com.evrelin.commponent.module.ap.AP_TASK_FIRST_SET_ALARM
import com.evrelin.commponent.module.ap.AP_TASK_FIRST_SET_CONTACTS
import com.evrelin.commponent.module.ap.AP_TASK_FIRST_SHARE_SPORT
import com.evrelin.commponent.module.ap.AP_TASK_FIRST_SLEEP_MUSIC
import com.evrelin.commponent.module.ap.ApTaskModule
import com.evrelin.feature.device.setting.clock.ClockActivity
import com.evrelin.feature.health.bloodGlucose.BloodGlucoseActivity
import com.evrelin.feature.health.bloodPressure.BloodPressureActivity

object TaskNavigationManager {

    /**
     * postValue hands the event to the main thread, so this can run off it. If several events are
     * posted before dispatch, only the last one is delivered.
     */
    fun advJump(context: Context, task: ApTaskModule) {
        val type = task.id
        if (type == AP_TASK_FIRST_CONNECT) {
            // Unlike the route branches, this only asks MainActivity to switch to tab 2 through
            // the observer.
            GlobalLiveDataManager.getInstance().mainNavigationLiveData
                .postValue(MainNavigationEvent.createSelectTab(2))
        } else if (type == AP_TASK_FIRST_SHARE_SPORT) {
            Navigator.start(context, "/sportPage/list")
        } else if (type == AP_TASK_FIRST_COURSE) {
            // CLASSIFY_GO_KEEP makes the observer select tab 1 and sport sub-page 1, and the daily
            // course task below posts the same event.
            GlobalLiveDataManager.getInstance().mainNavigationLiveData
                .postValue(MainNavigationEvent.createEvent(MainNavigationClassify.CLASSIFY_GO_KEEP))
        } else if (type == AP_TASK_FIRST_COURSE_PLAN) {
            GlobalLiveDataManager.getInstance().mainNavigationLiveData
                .postValue(MainNavigationEvent.createEvent(MainNavigationClassify.CLASSIFY_GO_COURSE_PLAN))
        } else if (type == AP_TASK_FIRST_BUY_DIAL) {
            // isConnected is checked at tap time, and the dial market opens only while a device is
            // connected.
            if (ServiceManager.getDeviceService().isConnected) {
                Navigator.start(context, "/devicePage/dialMarket")
            } else {
                GlobalLiveDataManager.getInstance().mainNavigationLiveData
                    .postValue(MainNavigationEvent.createSelectTab(3))
            }
        } else if (type == AP_TASK_FIRST_RUN) {
            GlobalLiveDataManager.getInstance().mainNavigationLiveData
                .postValue(MainNavigationEvent.createEvent(MainNavigationClassify.CLASSIFY_GO_RUN))
        } else if (type == AP_TASK_FIRST_HEART) {
            Navigator.start(context, "/health/heart")
        } else if (type == AP_TASK_FIRST_SET_CONTACTS) {
            if (ServiceManager.getDeviceService().isConnected) {
                Navigator.start(context, "/devicePage/contact")
            } else {
                GlobalLiveDataManager.getInstance().mainNavigationLiveData
                    .postValue(MainNavigationEvent.createSelectTab(3))
            }
        } else if (type == AP_TASK_FIRST_SET_ALARM) {
            if (ServiceManager.getDeviceService().isConnected) {
                // The current device MAC is passed under the "mac" key in the bundle given to
                // ClockActivity.
                val mac = ServiceManager.getDeviceService().currentDeviceMac
                val bundle = Bundle()
                bundle.putString("mac", mac)
                Navigator.start(context, ClockActivity::class.java, bundle)
            } else {
                GlobalLiveDataManager.getInstance().mainNavigationLiveData
                    .postValue(MainNavigationEvent.createSelectTab(3))
            }
        } else if (type == AP_TASK_FIRST_SLEEP_MUSIC) {
            val bundle = Bundle()
            // Both sleep-music tasks open the same route with "from" set to 0.
            bundle.putInt("from", 0)
            Navigator.start(context, "/health/music", bundle)
        } else if (type == AP_TASK_DAILY_RUN) {
            GlobalLiveDataManager.getInstance().mainNavigationLiveData
                .postValue(MainNavigationEvent.createEvent(MainNavigationClassify.CLASSIFY_GO_RUN))
        } else if (type == AP_TASK_DIALY_STEP) {
            // In the observer, CLASSIFY_GO_SPORT leads to tab 1, checkPage(4) and startSport(259,
            // true).
            GlobalLiveDataManager.getInstance().mainNavigationLiveData
                .postValue(MainNavigationEvent.createEvent(MainNavigationClassify.CLASSIFY_GO_SPORT))
        } else if (type == AP_TASK_DIALY_RIDE) {
            // In the observer, CLASSIFY_GO_RIDE_FROM_DEVICE leads to tab 1, checkPage(5) and
            // startSport(258, false).
            GlobalLiveDataManager.getInstance().mainNavigationLiveData
                .postValue(MainNavigationEvent.createEvent(MainNavigationClassify.CLASSIFY_GO_RIDE_FROM_DEVICE))
        } else if (type == AP_TASK_DIALY_COURSE) {
            GlobalLiveDataManager.getInstance().mainNavigationLiveData
                .postValue(MainNavigationEvent.createEvent(MainNavigationClassify.CLASSIFY_GO_KEEP))
        } else if (type == AP_TASK_DIALY_BUY_DIAL || type == AP_TASK_DIALY_INSTALL_DIAL) {
            if (ServiceManager.getDeviceService().isConnected) {
                Navigator.start(context, "/devicePage/dialMarket")
            } else {
                GlobalLiveDataManager.getInstance().mainNavigationLiveData
                    .postValue(MainNavigationEvent.createSelectTab(3))
            }
        } else if (type == AP_TASK_DIALY_SLEPP_MUSIC) {
            val bundle = Bundle()
            bundle.putInt("from", 0)
            Navigator.start(context, "/health/music", bundle)
        } else if (type == AP_TASK_DIALY_SET_BS) {
            Navigator.start(context, BloodGlucoseActivity::class.java)
        } else if (type == AP_TASK_DIALY_SET_BP) {
            Navigator.start(context, BloodPressureActivity::class.java)
        } else if (type == AP_TASK_DIALY_LOOK_REPORT) {
            // MainNavigationManager's observer has no classify branch that matches this event.
            GlobalLiveDataManager.getInstance().mainNavigationLiveData
                .postValue(MainNavigationEvent.createEvent(MainNavigationClassify.CLASSIFY_GO_LOOK_HEALTH_REPORT))
        }
    }
}
