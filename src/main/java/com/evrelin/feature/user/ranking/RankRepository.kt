/*
 * Serves ranking pages from one shared repository. getData gives BaseModel.cacheNetCall a local
 * read, a local write and a network fetch, each keyed by page, and passes a cacheExpired check
 * that is always false.
 */
package com.evrelin.feature.user.ranking

import com.evrelin.common.base.BaseModel
import com.evrelin.common.network.entity.RankingModel

class RankRepository private constructor(
    private val netWork: RankNetWork,
    private val localData: RankDao
) : BaseModel() {

    suspend fun getData(page: Int): RankingModel {
        return cacheNetCall(
            cache = { localData.getData(page) },
            saveDb = { localData.insertData(page, it) },
            netCall = { netWork.getData(page) },
            cacheExpired = { false }
        )
    }

    companion object {
        @Volatile private var INSTANCE: RankRepository? = null

        /**
         * The second null check inside the lock stops two threads from both building an instance;
         * arguments passed after the first creation are ignored.
         */
        fun getInstance(netWork: RankNetWork, localData: RankDao): RankRepository =
            INSTANCE ?: synchronized(this) {
                INSTANCE ?: RankRepository(netWork, localData).also { INSTANCE = it }
            }
    }
}
