/*
 * Retrofit suspend endpoints for the family feature; each uses an absolute URL, so Retrofit
 * ignores the client's base URL for them. Page reads take offset and limit query values and return
 * DataResponse wrapping a ListResponse. Write actions send a caller-built HashMap as the JSON
 * body, so the keys the server expects are fixed by callers and not here. Those actions return
 * only BaseResponse, so callers learn the outcome from its status alone.
 */
package com.alsavik.app.chatroom

import com.alsavik.app.chatroom.entity.FamilyApplyEntity
import com.alsavik.app.chatroom.entity.FamilyConfig
import com.alsavik.app.chatroom.entity.FamilyListEntity
import com.alsavik.app.entity.base.BaseResponse
import com.alsavik.app.entity.base.DataResponse
import com.alsavik.app.entity.base.ListResponse
import com.alsavik.app.mvp.bean.UserBean

import java.util.HashMap

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * 家族相关API接口
 */
interface FamilyApi {
    
    /**
     * 获取家族列表
     */
    @GET("https://api.voiceroom.example/vchat/v1/user/family/page")
    suspend fun getFamilyPage(
        @Query("offset") offset: Int,
        @Query("limit") limit: Int
    ): DataResponse<ListResponse<FamilyListEntity>>
    
    /**
     * 创建家族
     */
    @POST("https://api.voiceroom.example/vchat/v1/user/family/create")
    suspend fun createFamily(
        @Body params: java.util.HashMap<String, Any>
    ): BaseResponse
    
    /**
     * 申请加入家族
     */
    @POST("https://api.voiceroom.example/vchat/v1/user/family/member/apply/submit")
    suspend fun submitFamilyApply(
        @Body params: HashMap<String, Any>
    ): BaseResponse
    
    /**
     * 获取家族详情
     */
    @GET("https://api.voiceroom.example/vchat/v1/user/family/getMaxFamily")
    suspend fun getFamilyDetail(
        @Query("familyId") familyId: Long
    ): DataResponse<FamilyListEntity>
    
    /**
     * 获取家族成员列表
     */
    @GET("https://api.voiceroom.example/vchat/v1/user/family/member/page")
    suspend fun getFamilyMembers(
        @Query("familyId") familyId: Long,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int
    ): DataResponse<ListResponse<UserBean>>
    
    /**
     * 退出家族
     */
    @POST("https://api.voiceroom.example/vchat/v1/user/family/member/leave")
    suspend fun leaveFamily(
        @Body params: HashMap<String, Any>
    ): BaseResponse
    
    /**
     * 解散家族
     */
    @POST("https://api.voiceroom.example/vchat/v1/user/family/dissolution")
    suspend fun dissolveFamily(
        @Body params: HashMap<String, Any>
    ): BaseResponse
    
    /**
     * 修改家族信息
     */
    @POST("https://api.voiceroom.example/vchat/v1/user/family/modify")
    suspend fun modifyFamily(
        @Body params: HashMap<String, Any>
    ): BaseResponse

    /**
     * Takes no parameters and returns the family settings as a single FamilyConfig.
     */
    @GET("https://api.voiceroom.example/vchat/v1/user/family/config")
    suspend fun getFamilyConfig(): DataResponse<FamilyConfig> 

    /**
     * Approves or rejects a pending application; which application and which verdict are both
     * carried in the caller's map.
     */
    @POST("https://api.voiceroom.example/vchat/v1/user/family/member/apply/review")
    suspend fun reviewFamilyApply(
        @Body params: HashMap<String, Any>
    ): BaseResponse

    /**
     * Pages pending applications for one family, using the same offset and limit scheme as
     * getFamilyMembers.
     */
    @GET("https://api.voiceroom.example/vchat/v1/user/family/member/apply/page")
    suspend fun getFamilyApplies(
        @Query("familyId") familyId: Long,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int
    ): DataResponse<ListResponse<FamilyApplyEntity>>

    /**
     * Sends no user id and no paging values, so the full list of joined families comes back in one
     * response.
     */
    @GET("https://api.voiceroom.example/vchat/v1/user/family/listJoin")
    suspend fun getJoinedFamilies(): DataResponse<ListResponse<FamilyListEntity>>
}
