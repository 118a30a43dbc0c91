/*
 * Two suspend GET calls with no parameters: one returns medals as grouped MedalGroupModel entries,
 * the other a flat MedalItemModel list for display.
 */
package com.evrelin.common.network.api

import com.evrelin.common.network.BaseResult
import com.evrelin.common.network.entity.user.MedalGroupModel
import com.evrelin.common.network.entity.user.MedalItemModel
import retrofit2.http.GET

interface MedalService {
    @GET("medal/personalList")
    suspend fun getMedalList(): BaseResult<List<MedalGroupModel>>

    @GET("medal/getPersonalListToShow")
    suspend fun getMeMedal(): BaseResult<List<MedalItemModel>>
}
