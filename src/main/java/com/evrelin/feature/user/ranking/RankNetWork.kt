/*
 * Fetches one ranking page from the API service through a single shared instance. The service is
 * looked up lazily on first use.
 */
package com.evrelin.feature.user.ranking

import com.evrelin.common.network.RetrofitManager

class RankNetWork {

    private val mService by lazy { RetrofitManager.getInstance().apiWake }

    /**
     * The page number is sent as text, so 3 becomes "3".
     */
    suspend fun getData(page: Int)= mService.rank(page.toString())

    companion object{
        @Volatile
        private var netWork: RankNetWork?=null

        fun getInstance():RankNetWork{
            return netWork ?: synchronized(this){
                netWork ?: RankNetWork().also { netWork=it }
            }

        }
    }

}
