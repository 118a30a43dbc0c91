/*
 * Wires up the home page's health-card list. It owns the adapter and cardList, and every listener
 * reads cardList by adapter position. A card tap uses dataType to pick a detail page, and the
 * EDIT_LAYOUT card instead launches EditHomeCardActivity, whose RESULT_OK makes the fragment's
 * view model rebuild the cards. Long-pressing an ad card offers to hide it, which removes it from
 * cardList, refreshes the adapter and records its id through OptCardMgr.
 */
package com.evrelin.fit.view.home

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.evrelin.common.GlobalLiveDataManager
import com.evrelin.common.event.MainNavigationClassify
import com.evrelin.common.event.MainNavigationEvent
import com.evrelin.common.network.entity.opts.HomeOptCardModel
import com.evrelin.common.storage.MenstrualManager
import com.evrelin.commonui.dialog.CommonBottomTipDialog
import com.evrelin.commponent.Navigator
import com.evrelin.commponent.module.bi.PageEventConstants
import com.evrelin.commponent.module.bi.PageEventManager
import com.evrelin.commponent.module.data.HealthData
import com.evrelin.feature.health.bloodGlucose.BloodGlucoseActivity
import com.evrelin.feature.health.bloodOxygen.BloodOxygenActivity
import com.evrelin.feature.health.breathe.BreatheActivity
import com.evrelin.feature.health.fatigue.FatigueActivity
import com.evrelin.feature.health.heart.HeartActivity
import com.evrelin.feature.health.menstrual.MenstrualActivity
import com.evrelin.feature.health.menstrual.MenstrualWelcomeActivity
import com.evrelin.feature.health.sleep.SleepActivity
import com.evrelin.feature.health.valid.ValidActivity
import com.evrelin.feature.health.weight.WeightAddActivity
import com.evrelin.fit.R
import com.evrelin.fit.view.home.card.HealthDataAdapter
import com.evrelin.fit.view.home.card.HealthMultiItemEntity
import com.evrelin.fit.view.home.dialog.EditCardDialog
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Keeps the fragment so that it can register the result launcher and reach the fragment's context
 * and view model.
 */
class HomeCardHelper(private val mFragment: HomePageFragment) {

    private val mContext: Context = mFragment.mContext
    val mAdapter = HealthDataAdapter()
    /**
     * Listeners index this list by adapter position, so it must keep the same order as the
     * adapter's rows. Being copy-on-write, a find over it walks a snapshot even if the list
     * changes meanwhile.
     */
    val cardList = CopyOnWriteArrayList<HealthMultiItemEntity>()
    private var editCardLaunch: ActivityResultLauncher<Intent>

    init {
        // registerForActivityResult has to be called before the fragment moves past CREATED, so
        // this helper must be constructed that early.
        editCardLaunch = mFragment.registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            // Any other result, such as leaving the editor with back, leaves the cards as they
            // are.
            if (it.resultCode == Activity.RESULT_OK) {
                mFragment.mViewModel.initCardData()
            }
        }
    }
    fun initAdapter() {
        mAdapter.setOnItemClickListener { _, _, position ->
            val cardInfo = cardList[position]

            // An EDIT_LAYOUT card is the "edit cards" entry. It opens the editor and never opens a
            // detail page.
            if (cardInfo.type == HealthMultiItemEntity.EDIT_LAYOUT) {
                editCardLaunch.launch(Intent(mContext, EditHomeCardActivity::class.java))
                return@setOnItemClickListener
            }
            // lastTime is the time of the first entry in entity, cast to HealthData. A card with
            // an empty entity opens its page with an empty bundle.
            val bundle = Bundle().apply {
                if (cardInfo.entity.size > 0) putLong("lastTime", (cardInfo.entity[0] as HealthData).time)
            }
            // Data types with no branch here, such as 0 and 3, do nothing on a card tap. Type 4
            // opens by route path. Type 12 ignores the bundle and picks its page by whether
            // MenstrualManager has data.
            when (cardInfo.dataType) {
                1 -> {
                    Navigator.start(mContext, SleepActivity::class.java, bundle)
                }
                2 -> {
                    Navigator.start(mContext, HeartActivity::class.java, bundle)
                }
                4 -> {
                    Navigator.start(mContext, "/health/bp", bundle)
                }
                5 -> {
                    Navigator.start(mContext, BloodOxygenActivity::class.java, bundle)
                }
                6 -> {
                    Navigator.start(mContext, BloodGlucoseActivity::class.java, bundle)
                }
                7 -> {
                    Navigator.start(mContext, FatigueActivity::class.java, bundle)
                }
                9 -> {
                    Navigator.start(mContext, BreatheActivity::class.java, bundle)
                }
                11 -> {
                    Navigator.start(mContext, ValidActivity::class.java, bundle)
                }
                12 -> {
                    if (MenstrualManager.hasData()){
                        Navigator.start(mContext, MenstrualActivity::class.java)
                    }else{
                        Navigator.start(mContext, MenstrualWelcomeActivity::class.java)
                    }
                }
            }
        }

        // Child taps act on buttons inside a card. Type 0 posts a CLASSIFY_GO_RUN event to the
        // app-wide navigation LiveData instead of starting a page. Types 1 and 2 log a page event
        // and then open without lastTime, and type 3 opens WeightAddActivity.
        mAdapter.setOnItemChildClickListener { _, _, position ->
            when (cardList[position].dataType) {
                0 -> {
                    GlobalLiveDataManager.getInstance()
                        .mainNavigationLiveData
                        .postValue(MainNavigationEvent.createEvent(MainNavigationClassify.CLASSIFY_GO_RUN))
                }

                1 -> {
                    PageEventManager.get()
                        .onEventMessage(PageEventConstants.EVENT_HOME_SLEEP)
                    Navigator.start(mContext, SleepActivity::class.java)
                }

                2 -> {
                    PageEventManager.get()
                        .onEventMessage(PageEventConstants.EVENT_HOME_HEART)
                    Navigator.start(mContext, HeartActivity::class.java)
                }

                3 -> {
                    Navigator.start(mContext, WeightAddActivity::class.java)
                }
            }
        }

        mAdapter.setOnItemLongClickListener { _, _, position ->
            val item = cardList[position]
            // Returning false leaves the long press unconsumed for the edit card. Every other card
            // returns true below.
            if (item.type == HealthMultiItemEntity.EDIT_LAYOUT) return@setOnItemLongClickListener false
            if (item.type == HealthMultiItemEntity.CARD_AD) {
                // For type CARD_AD, otherEntity must be a HomeOptCardModel.
                showEditPotCardDialog((item.otherEntity as HomeOptCardModel).id)
            } else {
                showEditCardDialog(item.dataType)
            }
            true
        }
    }

    private fun showEditCardDialog(dataType: Int) {
        val dialog = EditCardDialog(dataType, mContext)
        dialog.show()
    }

    private fun showEditPotCardDialog(optCardId: Int) {
        val dialog = CommonBottomTipDialog(
            mContext,
            mContext.getString(R.string.tip_21_1129_15),
            mContext.getString(R.string.opt_card_no_show),
            arrayOf(mContext.getString(R.string.btn_cancel), mContext.getString(R.string.opt_card_no_show_day))
        )
        // If no ad card has that id, nothing is removed, but the adapter is still refreshed and
        // the id is still saved as hidden.
        dialog.setCallBack {
            cardList.find { item ->
                item.type == HealthMultiItemEntity.CARD_AD && (item.otherEntity as HomeOptCardModel).id == optCardId
            }?.let {
                cardList.remove(it)
            }
            // Reloading the adapter from cardList keeps its rows in line with the list the
            // listeners index into.
            mAdapter.setList(cardList)
            OptCardMgr.saveHideOptCard(optCardId)
        }
        dialog.show()
    }
}
