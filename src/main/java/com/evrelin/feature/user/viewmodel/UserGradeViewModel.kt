/*
 * Requests the user's grade information for a given type and publishes it on gradeInfoData.
 * getGradeInfo passes the type unchanged to the user API through launchOnlyResult.
 */
package com.evrelin.feature.user.viewmodel

import androidx.lifecycle.MutableLiveData
import com.evrelin.common.base.BaseViewModel
import com.evrelin.common.network.RetrofitManager
import com.evrelin.common.network.entity.user.GradeModel

/**
 * uri：com/evrelin/feature/user/viewmodel/UserGradeViewModel
 * description: 用户等级VM
 */
class UserGradeViewModel : BaseViewModel(){

    val gradeInfoData : MutableLiveData<GradeModel> = MutableLiveData()

    fun getGradeInfo(type: Int){
        launchOnlyResult(
            block = {
                RetrofitManager.instance.apiUser.getGrade2(type)
            },
            success = {
                gradeInfoData.postValue(it)
            }
        )
    }
}
