/*
 * Declares one Retrofit suspend call that fetches ranked score entries for a chatroom, paged by
 * offset and limit and filtered by room, user, type and period query values.
 */
package com.alsavik.app.chatroom

import com.alsavik.app.chatroom.entity.ChatroomScoreTopThreeListEntity
import com.alsavik.app.entity.base.DataResponse
import retrofit2.http.GET
import retrofit2.http.Query

interface ChatroomScoreRankApi {
    
    @GET("https://api.voiceroom.example/vchat/v1/item/rank/top")
    suspend fun getTopThreeScores(
        @Query("offset") offset: Int,
        @Query("roomId") roomId: Long,
        @Query("userId") userId: Long,  
        @Query("limit") limit: Int,
        @Query("type") type: String,
        @Query("period") period: String,
    ): DataResponse<ChatroomScoreTopThreeListEntity>
    
}
