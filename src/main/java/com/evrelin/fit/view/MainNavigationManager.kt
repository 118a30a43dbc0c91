/*
 * Turns navigation events from the shared main-navigation LiveData into tab switches, activity
 * starts and sport sub-page actions on MainActivity. Callers post a MainNavigationEvent and
 * register must have run so the observer is bound. Each event is dispatched first by eventType
 * and, for any other type, by its classify.
 */
package com.evrelin.fit.view

import androidx.lifecycle.Observer
import com.evrelin.common.GlobalLiveDataManager
import com.evrelin.common.event.MainNavigationClassify
import com.evrelin.common.event.MainNavigationEvent

/**
 * main activity's other page navigation
 */
class MainNavigationManager(val holder: MainActivity) {

    /**
     * post MainNavigationEvent(page) if you need change main tab page
     */
    val observer = Observer<MainNavigationEvent> { event ->
        when (event.eventType) {
            1 -> {
                holder.selectPage(event.page)
            }
            2 -> {
                holder.startActivity(event.intent)
            }
            else -> {
                if (event.classify == MainNavigationClassify.CLASSIFY_DEVICE_CONNECTED) {
                    val fragment = holder.deviceFragment
                    // The device tab is selected only if the fragment exists and is added, so
                    // beginConnectedProcess is never called on a fragment that is null or not
                    // added.
                    if (fragment != null && fragment.isAdded) {
                        holder.selectPage(2)
                        fragment.beginConnectedProcess()
                    }
                } else if (event.classify == MainNavigationClassify.CLASSIFY_GO_SPORT) {
                    // Sport branches first switch to tab 1, then pick the sport sub-page and, for
                    // some, start a sport with a numeric code. GO_SPORT passes true, while the
                    // device-started branches pass false.
                    holder.selectPage(1)
                    holder.sportFragment.checkPage(4)
                    holder.sportFragment.startSport(259, true)
                } else if (event.classify == MainNavigationClassify.CLASSIFY_GO_RUN) {
                    holder.selectPage(1)
                    holder.sportFragment.checkPage(2)
                }else if (event.classify == MainNavigationClassify.CLASSIFY_GO_KEEP) {
                    holder.selectPage(1)
                    holder.sportFragment.checkPage(1)
                } else if (event.classify == MainNavigationClassify.CLASSIFY_GO_OUTDOOR_RUN_FROM_DEVICE) {
                    holder.selectPage(1)
                    holder.sportFragment.checkPage(2)
                    holder.sportFragment.startSport(256,false)
                } else if (event.classify == MainNavigationClassify.CLASSIFY_GO_INDOOR_RUN_FROM_DEVICE) {
                    holder.selectPage(1)
                    holder.sportFragment.checkPage(3)
                    holder.sportFragment.startSport(257,false)
                }else if (event.classify == MainNavigationClassify.CLASSIFY_GO_WALKING_FROM_DEVICE) {
                    holder.selectPage(1)
                    holder.sportFragment.checkPage(4)
                    holder.sportFragment.startSport(259,false)
                } else if (event.classify == MainNavigationClassify.CLASSIFY_GO_RIDE_FROM_DEVICE) {
                    holder.selectPage(1)
                    holder.sportFragment.checkPage(5)
                    holder.sportFragment.startSport(258,false)
                } else if (event.classify == MainNavigationClassify.CLASSIFY_GO_COURSE_PLAN) {
                    holder.selectPage(1)
                    holder.sportFragment.checkPage(0)
                }
            }
        }
    }

    /**
     * With holder as the LifecycleOwner, events arrive only while MainActivity is at least
     * started, and the observer is removed when it is destroyed.
     */
    fun register() {
        GlobalLiveDataManager.getInstance().mainNavigationLiveData
            .observe(holder, observer)
    }
}
