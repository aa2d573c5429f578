package com.alsavik.app.chatroom

import com.alsavik.app.chatroom.entity.ChatRoomEntity
import com.alsavik.app.entity.base.DataResponse
import com.alsavik.app.entity.base.ListResponse
import com.alsavik.app.mvp.bean.UserBean
import retrofit2.http.GET
import retrofit2.http.Query

interface SearchApi {

    /**
     * 搜索用户
     * @param offset 偏移量
     * @param limit 每页数量
     * @param searchValue 搜索关键词
     */
    @GET("https://api.voiceroom.example/vchat/v1/user/list/search")
    suspend fun searchUsers(
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
        @Query("searchValue") searchValue: String
    ): DataResponse<ListResponse<UserBean>>

    /**
     * 搜索房间
     * @param offset 偏移量
     * @param limit 每页数量
     * @param searchValue 搜索关键词
     */
    @GET("https://api.voiceroom.example/vchat/v1/room/list/search")
    suspend fun searchRooms(
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
        @Query("searchValue") searchValue: String
    ): DataResponse<ListResponse<ChatRoomEntity>>

}
