/*
 * Caches ranking pages on disk as serialized RankingModel objects, one file per page, through a
 * single shared instance.
 */
package com.evrelin.feature.user.ranking

import com.blankj.utilcode.util.Utils
import com.evrelin.common.network.entity.RankingModel
import com.evrelin.common.utils.SerializableUtil

class RankDao {

    companion object{
        @Volatile
        private var localData: RankDao?=null
         fun getInstance():RankDao{
             // The volatile field lets the fast path skip the lock. The second check inside
             // synchronized stops two threads from making separate instances.
             return localData ?: synchronized(this){
                 localData ?: RankDao().also { localData=it }
             }

         }

    }

    suspend fun getData(page: Int) = SerializableUtil.readSerializable<RankingModel>(
        Utils.getApp(),
        getFileName(page)
    )

    suspend fun insertData(page: Int, data: RankingModel)= SerializableUtil.saveSerializable(
        Utils.getApp(),
        data,
        getFileName(page)
    )

    /**
     * Page 2 maps to rank_2. Both getData and insertData use this, so a read finds what was saved.
     */
    fun getFileName(page: Int)="rank_$page"
}
