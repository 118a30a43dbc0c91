/*
 * Declares the Retrofit calls for relatives and friends. They cover a handle number, member
 * management data, user lookup by userMark, verifying, adding, editing and deleting friends, a
 * friend's health data, matching contacts to registered users, and location upload and timestamps.
 * Most calls return a cold Observable that sends its request only when subscribed.
 * findUserInformation2 and queryRegisteredUserList are suspend calls instead.
 */
package com.evrelin.common.network.api

import com.evrelin.common.network.BaseResult
import com.evrelin.common.network.entity.friend.AddOrEditFriend
import com.evrelin.common.network.entity.friend.DeleteFriend
import com.evrelin.common.network.entity.friend.FamilyMemberModel
import com.evrelin.common.network.entity.friend.FriendHomeBean
import com.evrelin.common.network.entity.friend.FriendLocationStampBean
import com.evrelin.common.network.entity.friend.FriendUserAllDataBean
import com.evrelin.common.network.entity.friend.LocationGps
import com.evrelin.common.network.entity.friend.MemberMangerResponse
import com.evrelin.common.network.entity.friend.RegisterUserEntity
import com.evrelin.common.network.entity.friend.VerifyFriend

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface FriendService {

    @GET(value = "yam/relativesFriends/handleNumber")
    fun getHandleNumber(): Observable<BaseResult<Int>>

    @GET(value = "yam/relativesFriends/memberManage")
    fun memberManage(): Observable<BaseResult<MemberMangerResponse>>

    @POST(value = "yam/location/save")
    fun postLocationGps(@Body body: LocationGps): Observable<BaseResult<String>>

    @GET(value = "yam/relativesFriends/home")
    fun getFriendBasicInfo(): Observable<BaseResult<FriendHomeBean>>

    /**
     * findUserInformation and findUserInformation2 hit the same userInfo path with the same
     * userMark query. The caller picks the Observable form or the suspend form to suit its code.
     */
    @GET(value = "yam/relativesFriends/userInfo")
    fun findUserInformation(@Query("userMark") userMark: String): Observable<BaseResult<FamilyMemberModel>>


    @GET(value = "yam/relativesFriends/userInfo")
    suspend fun findUserInformation2(@Query("userMark") userMark: String): BaseResult<FamilyMemberModel>


    @POST(value = "yam/relativesFriends/verify")
    fun verifyFriend(@Body body: VerifyFriend): Observable<BaseResult<String>>


    /**
     * addNewFriend and editFriend send the same AddOrEditFriend body type and differ only in the
     * path.
     */
    @POST(value = "yam/relativesFriends/add")
    fun addNewFriend(@Body body: AddOrEditFriend): Observable<BaseResult<String>>


    @POST(value = "yam/relativesFriends/edit")
    fun editFriend(@Body body: AddOrEditFriend): Observable<BaseResult<String>>


    @POST(value = "yam/relativesFriends/delete")
    fun deleteFriend(@Body body: DeleteFriend): Observable<BaseResult<String>>


    @GET(value = "yam/relativesFriends/healthy")
    fun getFamilyHealthDetailInfo(@Query("dayNo") dayNo: Int, @Query("friendsUserId") friendsUserId: String): Observable<BaseResult<FriendUserAllDataBean>>


    @POST(value = "yam/familyHealth/addFriendsByContacts")
    suspend fun queryRegisteredUserList(@Body body: List<String>): BaseResult<List<RegisterUserEntity>>


    /**
     * userIds travels as one query string, so the caller must do any joining of several ids.
     */
    @GET(value = "yam/location/userLocationDate")
    fun getFriendLocationTimestamp(@Query("userIds") userIds: String): Observable<BaseResult<FriendLocationStampBean>>
}
