/*
 * Declares the chat-room HTTP endpoints as a Retrofit service: Retrofit builds the implementation,
 * turns each annotated method into a GET or POST request, and converts the reply into the declared
 * return type. Reads such as room pages, user lists, kick and black lists, gift pages, backgrounds
 * and PK options pass their inputs as query parameters. Writes send a request body, either a typed
 * params object or an untyped HashMap whose keys the caller must match to what the server expects.
 * Results that carry data come back as DataResponse, with paged lists nested as
 * DataResponse<ListResponse<T>>, while actions with no payload return BaseResponse. The RTM and
 * RTC token refreshes return the token as a bare String, and starting and stopping a PK share one
 * StartPkParams body.
 */
package com.alsavik.app.chatroom

import com.alsavik.app.chatroom.entity.ChatRoomBgEntity
import com.alsavik.app.chatroom.entity.ChatRoomEntity
import com.alsavik.app.chatroom.entity.ChatRoomGiftEntity
import com.alsavik.app.chatroom.entity.ChatRoomGiftWallEntity
import com.alsavik.app.chatroom.entity.ChatRoomRankListEntity
import com.alsavik.app.chatroom.entity.ChatRoomUserContainerEntity
import com.alsavik.app.chatroom.entity.CreateRoomParams
import com.alsavik.app.chatroom.entity.FileUploadEntity
import com.alsavik.app.chatroom.entity.GiveGiftParams
import com.alsavik.app.chatroom.entity.GiveGiftResponse
import com.alsavik.app.chatroom.entity.PkConfigEntity
import com.alsavik.app.chatroom.entity.PkEntity
import com.alsavik.app.chatroom.entity.RoomInfoEntity
import com.alsavik.app.chatroom.entity.StartPkParams
import com.alsavik.app.entity.base.BaseResponse
import com.alsavik.app.entity.base.DataResponse
import com.alsavik.app.entity.base.ListResponse

import java.util.HashMap

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Every method carries an absolute URL in its annotation, which Retrofit uses in place of the base
 * URL the service was built with, so these calls reach the same host whatever base URL is
 * configured. All methods but refreshRtmTokenCall are suspend functions: each suspends until the
 * response arrives and returns the converted body directly. A non-2xx HTTP status or a network
 * failure is thrown to the caller as an exception rather than returned, so callers need try/catch
 * or a coroutine exception handler. Paged endpoints pass offset and limit through unchanged as
 * query parameters.
 */
interface ChatRoomApi {
    //获取房间信息
    @GET("https://api.voiceroom.example/vchat/v1/room/home/get")
    suspend fun getHomeRoom(@Query("roomId") roomId: String, @Query("userId") userId: String): DataResponse<ChatRoomEntity>

    //获取语聊房列表
    @GET("https://api.voiceroom.example/vchat/v1/room/home/page")
    suspend fun getHomeRoomPage(@Query("offset") offset: Int, @Query("limit") limit: Int): DataResponse<ListResponse<ChatRoomEntity>>

    //获取我加入过的语聊房
    @GET("https://api.voiceroom.example/vchat/v1/room/joined/page")
    suspend fun getJoinedRoomPage(@Query("offset") offset: Int, @Query("limit") limit: Int): DataResponse<ListResponse<ChatRoomEntity>>

    //获取用户自己的房间信息
    @GET("https://api.voiceroom.example/vchat/v1/room/opt/getOwnerRoom")
    suspend fun getOwnerRoom(): DataResponse<RoomInfoEntity>

    //获取房间用户列表
    @GET("https://api.voiceroom.example/vchat/v1/room/user/list")
    suspend fun getRoomUserList(@Query("roomId") roomId: String, @Query("offset") offset: Int, @Query("limit") limit: Int): DataResponse<ListResponse<ChatRoomUserContainerEntity>>

    //房间用户贡献榜
    @GET("https://api.voiceroom.example/vchat/v1/room/user/overview")
    suspend fun getRoomUserRankList(@Query("roomId") roomId: String, @Query("offset") offset: Int, @Query("limit") limit: Int): DataResponse<ChatRoomRankListEntity>

    //查询个人名片（房间是详情卡片）
    @GET("https://api.voiceroom.example/vchat/v1/facade/userCard/getMdCard")
    suspend fun getMdUserCard(@Query("roomId") roomId: String, @Query("userId") userId: String): DataResponse<ChatRoomUserContainerEntity>

    //先刷新token
    //房间token
    @GET("https://api.voiceroom.example/vchat/v1/room/opt/token/rtm/refresh")
    suspend fun refreshRtmToken(): DataResponse<String>

    /**
     * Hits the same endpoint as refreshRtmToken, but is declared without suspend and returns a
     * Retrofit Call, so it can be used where no coroutine is available. Nothing is sent until the
     * caller runs execute(), which blocks the calling thread, or enqueue(), which delivers the
     * result to a callback. A Call object can run only once, so call clone() on it to repeat the
     * request.
     */
    @GET("https://api.voiceroom.example/vchat/v1/room/opt/token/rtm/refresh")
    fun refreshRtmTokenCall(): Call<DataResponse<String>>

    //rtc token
    @GET("https://api.voiceroom.example/vchat/v1/room/opt/token/rtc/refresh")
    suspend fun refreshRtcToken(): DataResponse<String>

    //创建房间
    @POST("https://api.voiceroom.example/vchat/v1/room/opt/create")
    suspend fun createRoom(@Body body: CreateRoomParams): DataResponse<ChatRoomEntity>

    /**
     * Takes the same CreateRoomParams type as createRoom and updateRoomOwner, so one params class
     * serves all three calls. The server decides which of its fields each endpoint reads, and each
     * call answers with the resulting ChatRoomEntity.
     */
    @POST("https://api.voiceroom.example/vchat/v1/room/opt/update")
    suspend fun updateRoom(@Body body: CreateRoomParams): DataResponse<ChatRoomEntity>

    //房主设置
    @POST("https://api.voiceroom.example/vchat/v1/room/opt/owner")
    suspend fun updateRoomOwner(@Body body: CreateRoomParams): DataResponse<ChatRoomEntity>

    //进入房间
    @POST("https://api.voiceroom.example/vchat/v1/room/user/enter")
    suspend fun enterRoom(@Body body: HashMap<String, Any>): DataResponse<ChatRoomEntity>

    //离开房间
    @POST("https://api.voiceroom.example/vchat/v1/room/user/leave")
    suspend fun leaveRoom(@Body body: HashMap<String, Any>): BaseResponse

    //添加屏蔽用户
    @POST("https://api.voiceroom.example/vchat/v1/room/kick/add")
    suspend fun addKickedUser(@Body body: HashMap<String, Any>): BaseResponse

    //移除屏蔽用户
    @POST("https://api.voiceroom.example/vchat/v1/room/kick/del")
    suspend fun removeKickedUser(@Body body: HashMap<String, Any>): BaseResponse

    //获取屏蔽名单
    @GET("https://api.voiceroom.example/vchat/v1/room/kick/page")
    suspend fun getKickedUserPage(@Query("roomId") roomId: String, @Query("offset") offset: Int, @Query("limit") limit: Int): DataResponse<ListResponse<ChatRoomUserContainerEntity>>

    //添加拉黑名单
    @POST("https://api.voiceroom.example/vchat/v1/room/black/add")
    suspend fun addBlacklistUser(@Body body: HashMap<String, Any>): BaseResponse

    //移除拉黑名单
    @POST("https://api.voiceroom.example/vchat/v1/room/black/del")
    suspend fun removeBlacklistUser(@Body body: HashMap<String, Any>): BaseResponse

    //获取拉黑名单
    @GET("https://api.voiceroom.example/vchat/v1/room/black/page")
    suspend fun getBlacklistPage(@Query("roomId") roomId: String, @Query("offset") offset: Int, @Query("limit") limit: Int): DataResponse<ListResponse<ChatRoomUserContainerEntity>>

    //抱用户上麦
    @POST("https://api.voiceroom.example/vchat/v1/room/mic/takeUp")
    suspend fun takeUpMic(@Body body: HashMap<String, Any>): BaseResponse

    //抱用户下麦
    @POST("https://api.voiceroom.example/vchat/v1/room/mic/takeDown")
    suspend fun takeDownMic(@Body body: HashMap<String, Any>): BaseResponse

    //麦位锁
    @POST("https://api.voiceroom.example/vchat/v1/room/mic/lock")
    suspend fun lockMic(@Body body: HashMap<String, Any>): BaseResponse

    //麦位解锁
    @POST("https://api.voiceroom.example/vchat/v1/room/mic/unlock")
    suspend fun unlockMic(@Body body: HashMap<String, Any>): BaseResponse

    //房间-管理员设置
    //添加管理员
    @POST("https://api.voiceroom.example/vchat/v1/room/manager/add")
    suspend fun addManager(@Body body: HashMap<String, Any>): BaseResponse

    //移除管理员
    @POST("https://api.voiceroom.example/vchat/v1/room/manager/del")
    suspend fun removeManager(@Body body: HashMap<String, Any>): BaseResponse


    //房间礼物列表
    @GET("https://api.voiceroom.example/vchat/v1/item/gift/page")
    suspend fun getGiftPage(@Query("itemType") itemType: Int, @Query("offset") offset: Int, @Query("limit") limit: Int): DataResponse<ListResponse<ChatRoomGiftEntity>>

    //个人礼物墙
    @GET("https://api.voiceroom.example/vchat/v1/item/userAchieve/giftPage")
    suspend fun getUserGiftWallPage(@Query("userId") userId: String, @Query("offset") offset: Int, @Query("limit") limit: Int): DataResponse<ListResponse<ChatRoomGiftWallEntity>>

    //赠送礼物
    @POST("https://api.voiceroom.example/vchat/v1/room/gift/send")
    suspend fun sendGift(@Body body: GiveGiftParams): DataResponse<GiveGiftResponse>

    //上麦
    @POST("https://api.voiceroom.example/vchat/v1/room/mic/enter")
    suspend fun enterMic(@Body body: HashMap<String, Any>): BaseResponse

    //下麦
    @POST("https://api.voiceroom.example/vchat/v1/room/mic/leave")
    suspend fun leaveMic(@Body body: HashMap<String, Any>): BaseResponse

    //加关注喜欢
    @POST("https://api.voiceroom.example/vchat/v1/room/follow/add")
    suspend fun addFollow(@Body body: HashMap<String, Any>): BaseResponse

    //取关取消喜欢
    @POST("https://api.voiceroom.example/vchat/v1/room/follow/del")
    suspend fun removeFollow(@Body body: HashMap<String, Any>): BaseResponse

    //加关注喜欢列表
    @GET("https://api.voiceroom.example/vchat/v1/room/follow/page")
    suspend fun getFollowPage(@Query("offset") offset: Int, @Query("limit") limit: Int): DataResponse<ListResponse<ChatRoomEntity>>

    //获取房间背景列表
    @GET("https://api.voiceroom.example/vchat/v1/room/opt/backgroundPage")
    suspend fun getBackgroundPage(@Query("offset") offset: Int, @Query("limit") limit: Int): DataResponse<ListResponse<ChatRoomBgEntity>>

    //房间封禁用户
    @POST("https://api.voiceroom.example/vchat/v1/room/user/status/ban")
    suspend fun banUserStatus(@Body body: HashMap<String, Any>): BaseResponse

    //房间解封用户
    @POST("https://api.voiceroom.example/vchat/v1/room/user/status/unBan")
    suspend fun unBanUserStatus(@Body body: HashMap<String, Any>): BaseResponse

    //获取文件上传地址
    @GET("https://api.voiceroom.example/vchat/v1/facade/file/uploadUrls")
    suspend fun getUploadUrls(@Query("model") model: String, @Query("fileNames") fileNames: String): DataResponse<ListResponse<FileUploadEntity>>

    //查询pk邀请配置
    @GET("https://api.voiceroom.example/vchat/v1/room/pk/options")
    suspend fun getPkOptions(@Query("roomId") roomId: String,@Query("userId") userId: String): DataResponse<PkConfigEntity>

    /**
     * Posts to a different path than takeUpMic, although both take an untyped HashMap. The key
     * names and value types in the body are therefore checked only by the server, not by the
     * compiler. Like the other mic actions, it returns a bare BaseResponse with no payload.
     */
    @POST("https://api.voiceroom.example/vchat/v1/room/mic/takeUpMessage")
    suspend fun takeUpMicMessage(@Body body: HashMap<String, Any>): BaseResponse

    //发起pk邀请
    @POST("https://api.voiceroom.example/vchat/v1/room/pk/start")
    suspend fun startPk(@Body body: StartPkParams): DataResponse<PkEntity>

    //停止pk邀请
    @POST("https://api.voiceroom.example/vchat/v1/room/pk/stop")
    suspend fun stopPk(@Body body: StartPkParams): BaseResponse

    //最近访问的房间
    @GET("https://api.voiceroom.example/vchat/v1/room/home/history")
    suspend fun getHomeHistoryPage(@Query("offset") offset: Int, @Query("limit") limit: Int): DataResponse<ListResponse<ChatRoomEntity>>

}
