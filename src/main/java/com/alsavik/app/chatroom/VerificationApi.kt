/*
 * Declares the Retrofit endpoints for the user role and anchor verification flow. One GET reads
 * the role for a numeric userId, and three POSTs send untyped maps: the male verification
 * submission, the request for an upload file token, and the invitation code check.
 */
package com.alsavik.app.chatroom

import com.alsavik.app.chatroom.entity.ChatroomImageTokenResponse
import com.alsavik.app.chatroom.entity.ChatroomVerificationStatusResponse
import com.alsavik.app.entity.base.BaseResponse
import com.alsavik.app.entity.base.DataResponse

import java.util.HashMap

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Each method suspends and returns the converted body. The map values are nullable, so callers may
 * put null entries, and how those are sent depends on the converter the Retrofit instance uses.
 */
interface VerificationApi {

    //获取用户当前身份
    @GET("https://api.voiceroom.example/vchat/v1/user/role/get")
    suspend fun getUserRole(
        @Query("userId") userId: Long
    ): DataResponse<ChatroomVerificationStatusResponse>

    //男生提交审核
    @POST("https://api.voiceroom.example/vchat/v1/user/anchor/verification/male/submit")
    suspend fun submitMaleVerification(
        @Body body: HashMap<String, Any?>
    ): BaseResponse

    //拿图片上传token
    @POST("https://api.voiceroom.example/vchat/v1/user/upload/file/token")
    suspend fun getUploadFileToken(
        @Body body: HashMap<String, Any?>
    ): DataResponse<ChatroomImageTokenResponse>

    //校验邀请码
    @POST("https://api.voiceroom.example/vchat/v1/user/anchor/verification/invitationCode/check")
    suspend fun checkInvitationCode(
        @Body body: HashMap<String, Any?>
    ): BaseResponse
}
