/*
 * Loads and saves the home card arrangement for the last-used device on a background coroutine.
 * getCard posts the shown cards, minus any with type 0, and the hidden cards to two LiveData
 * fields that the screen observes. saveData turns the edited order back into signed positions and
 * stores them.
 */
package com.evrelin.fit.view.home.viewmodel

import androidx.lifecycle.MutableLiveData
import com.evrelin.common.base.BaseViewModel
import com.evrelin.common.storage.DeviceDao
import com.evrelin.common.storage.HomeCardManager
import com.evrelin.common.storage.model.HomeCardModel
import com.evrelin.module.device.work.DeviceManager

class EditHomeCardViewModel : BaseViewModel() {

    val showData = MutableLiveData<MutableList<HomeCardModel>>()
    val noShowData = MutableLiveData<MutableList<HomeCardModel>>()

    fun getCard(){
        launchIO {
            val mac = DeviceDao.getLastDeviceMac()
            val connected = DeviceManager.getInstance().isConnected()
            val showCards: MutableList<HomeCardModel> =
                HomeCardManager.getInstance().getShowCards(mac, connected)
            val list = mutableListOf<HomeCardModel>()
            showCards.forEach {
                // Cards of type 0 are dropped here, so the editor never lists them among the shown
                // cards.
                if (it.type != 0) {
                    list.add(it)
                }
            }
            // postValue is used because this runs on the IO coroutine, not the main thread.
            showData.postValue(list)
            noShowData.postValue(HomeCardManager.getInstance().getHideCards(mac, connected))
        }
    }

    /**
     * shownCards is the shown order and hiddenCards the hidden order. Positions are written into
     * the passed models themselves, 1.. for shown and -1.. for hidden, as in
     * EditCardDialog.hideCard.
     */
    fun saveData(shownCards: List<HomeCardModel>, hiddenCards: List<HomeCardModel>) {

        launchIO {

            val allList = mutableListOf<HomeCardModel>()
            shownCards.forEachIndexed { index, homeCardModel ->
                homeCardModel.position = index + 1
                allList.add(homeCardModel)
            }

            hiddenCards.forEachIndexed { index, homeCardModel ->
                homeCardModel.position = -(index + 1)
                allList.add(homeCardModel)
            }

            // Saving uses only the MAC, unlike getCard, which also passes the connection state.
            val mac = DeviceDao.getLastDeviceMac()

            HomeCardManager.getInstance().forceSave(mac, allList)

        }
    }
}
