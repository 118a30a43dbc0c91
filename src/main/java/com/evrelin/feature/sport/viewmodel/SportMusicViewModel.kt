/*
 * Loads sport music playlists through the sport API and publishes each result in its own LiveData.
 * getSportFeaturedPlayList fills albumList, and getSportAlbumInfo fills albumInfo with one
 * playlist's details by id. Errors are only logged, so observers see no new value on failure.
 */
package com.evrelin.feature.sport.viewmodel

import androidx.lifecycle.MutableLiveData

import com.evrelin.common.base.BaseViewModel
import com.evrelin.common.log.LogUtils
import com.evrelin.common.network.RetrofitManager
import com.evrelin.common.network.entity.sport.SportAlbumInfoBean
import com.evrelin.common.network.entity.sport.SportFeaturedPlayBean

class SportMusicViewModel : BaseViewModel() {


    /**
     * Because this is a var, reassigning it would leave existing observers attached to the old
     * instance.
     */
    var albumList = MutableLiveData<SportFeaturedPlayBean>()
    var albumInfo = MutableLiveData<SportAlbumInfoBean>()

    /**
     * 获取精选歌单
     */
    fun getSportFeaturedPlayList() {
        launchOnlyResult({
            RetrofitManager.getInstance().apiSport.getSportFeaturedPlayList(1, 50)
        }, {
            // postValue can be called from a background thread.
            albumList.postValue(it)
        }, {
            LogUtils.i(TAG, "error")
        })
    }

    /**
     * 歌单详情
     */
    fun getSportAlbumInfo(id: Long) {
        launchOnlyResult({
            RetrofitManager.getInstance().apiSport.getPlaylistInformation(id)
        }, {
            albumInfo.postValue(it)
        }, {
            LogUtils.i(TAG, "error")
        })
    }


}
