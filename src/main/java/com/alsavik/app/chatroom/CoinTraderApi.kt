/*
 * Retrofit suspend calls for currency traders: a POST transfer whose body map is built entirely by
 * the caller, and a GET that lists traders, both wrapped in DataResponse.
 */
package com.alsavik.app.chatroom

import com.alsavik.app.chatroom.entity.CoinSellerListEntity
import com.alsavik.app.chatroom.entity.TransferResponseResponseEntity
import com.alsavik.app.entity.base.DataResponse
import com.alsavik.app.entity.base.ListResponse

import java.util.HashMap

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface CoinTraderApi {

    @POST("https://api.voiceroom.example/vchat/v1/user/currency/trader/transfer")
    suspend fun topUpCurrencyTrader(
        @Body body: HashMap<String, Any>
    ): DataResponse<TransferResponseResponseEntity>

    /**
     * No paging parameters are sent, so the whole trader list arrives in one ListResponse.
     */
    @GET("https://api.voiceroom.example/vchat/v1/user/currency/trader/list")
    suspend fun getCurrencyTraderList(): DataResponse<ListResponse<CoinSellerListEntity>>


}
