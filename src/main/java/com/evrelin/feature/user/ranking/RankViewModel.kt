/*
 * Holds the state for the ranking screen. rank loads one page through the shared RankRepository
 * and posts it to rankResult. rankPraise skips the repository: it sends operate and userId to the
 * API as a JSON body and posts the string reply to rankPraiseResult.
 */
package com.evrelin.feature.user.ranking

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.GsonUtils
import com.evrelin.common.base.BaseViewModel
import com.evrelin.common.network.RetrofitManager
import com.evrelin.common.network.entity.RankingModel
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

class RankViewModel : BaseViewModel() {

    /**
     * The repository is built lazily on first use; the dependencies from whichever caller first
     * reaches getInstance stay fixed for every later caller.
     */
    private val rankRepository: RankRepository by lazy { RankRepository.getInstance(RankNetWork.getInstance(), RankDao.getInstance()) }
    val rankResult = MutableLiveData<RankingModel>()
    val rankPraiseResult = MutableLiveData<String>()

    fun rank(page: Int) {
        launchGo({
            val model = rankRepository.getData(page)
            rankResult.value = model
        })
    }

    fun rankPraise(operate: String, userId: String) {
        launchOnlyResult(
            {
                // For example, operate "like" with userId "42" serializes to
                // {"operate":"like","userId":"42"}.
                val body = mapOf("operate" to operate, "userId" to userId)
                val jsonStr = GsonUtils.toJson(body)
                val requestBody = jsonStr!!.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
                RetrofitManager.getInstance().apiWake.rankPraise(requestBody)
            }, { rankPraiseResult.value = it })
    }
}
