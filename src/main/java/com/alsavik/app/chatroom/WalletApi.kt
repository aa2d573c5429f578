/*
 * Declares the Retrofit endpoints for a user's wallet: reading the balance, reading the exchange
 * and withdrawal price configs, submitting exchange or withdrawal requests as untyped maps, and
 * paging through diamond, exchange, withdrawal and coin records. Every method suspends and returns
 * either a DataResponse holding the typed result or a bare BaseResponse for the two submissions.
 * The interface keeps no state and enforces no order between config reads and submissions.
 */
package com.alsavik.app.chatroom

import com.alsavik.app.chatroom.entity.ExchangeListEntity
import com.alsavik.app.chatroom.entity.ExchangePriceEntity
import com.alsavik.app.chatroom.entity.FlowDetailsEntity
import com.alsavik.app.chatroom.entity.SoundWaveConfigEntity
import com.alsavik.app.chatroom.entity.WalletEntity
import com.alsavik.app.chatroom.entity.WithdrawPriceEntity
import com.alsavik.app.chatroom.entity.WithdrawalListEntity
import com.alsavik.app.entity.base.BaseResponse
import com.alsavik.app.entity.base.DataResponse
import com.alsavik.app.entity.base.ListResponse

import java.util.HashMap

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The userId, offset and limit parameters are nullable here, and Retrofit leaves a query parameter
 * out of the URL when its value is null. For example, getWallet(null) sends the request with no
 * userId at all, and the result depends on how the server treats its absence. startDate and
 * endDate are non-null Strings, so they are always sent, in whatever format the caller builds. The
 * exchange and withdrawal record pages return DataResponse<ListResponse<T>>, while the diamond and
 * coin record pages return single SoundWaveConfigEntity and FlowDetailsEntity objects, so callers
 * must read those two differently.
 */
interface WalletApi {
    //获取钱包信息
    @GET("https://api.voiceroom.example/vchat/v1/user/wallet/get")
    suspend fun getWallet(@Query("userId") userId: Long?): DataResponse<WalletEntity>
    //提交兑换申请
    @POST("https://api.voiceroom.example/vchat/v1/user/diamond/exchange/submit")
    suspend fun submitExchange(@Body body: HashMap<String, Any?>): BaseResponse
    //获取兑换价格配置
    @GET("https://api.voiceroom.example/vchat/v1/user/diamond/exchange/config")
    suspend fun getExchangePriceConfig(@Query("userId") userId: Long?): DataResponse<ExchangePriceEntity>
    //提现申请
    @POST("https://api.voiceroom.example/vchat/v1/user/diamond/withdrawal/submit")
    suspend fun submitWithdrawal(@Body body: HashMap<String, Any?>): BaseResponse
    //获取提现价格配置
    @GET("https://api.voiceroom.example/vchat/v1/user/diamond/withdrawal/config")
    suspend fun getWithdrawalConfig(@Query("userId") userId: Long?): DataResponse<WithdrawPriceEntity>
    //获取钻石流水列表
    @GET("https://api.voiceroom.example/vchat/v1/user/diamond/record/page")
    suspend fun getDiamondRecordPage(@Query("userId") userId: Long?,
                                     @Query("offset") offset: Int?,
                                     @Query("limit") limit: Int?,
                                     @Query("startDate") startDate: String,
                                     @Query("endDate") endDate: String): DataResponse<SoundWaveConfigEntity>
    //获取兑换列表
    @GET("https://api.voiceroom.example/vchat/v1/user/diamond/exchange/record/page")
    suspend fun getExchangeRecordPage(@Query("userId") userId: Long?,
                                      @Query("offset") offset: Int?,
                                      @Query("limit") limit: Int?,
                                      @Query("startDate") startDate: String,
                                      @Query("endDate") endDate: String): DataResponse<ListResponse<ExchangeListEntity>>
    //获取提现列表
    @GET("https://api.voiceroom.example/vchat/v1/user/diamond/withdrawal/record/page")
    suspend fun getWithdrawalRecordPage(@Query("userId") userId: Long?,
                                        @Query("offset") offset: Int?,
                                        @Query("limit") limit: Int?,
                                        @Query("startDate") startDate: String,
                                        @Query("endDate") endDate: String): DataResponse<ListResponse<WithdrawalListEntity>>
    //获取金币流水列表
    @GET("https://api.voiceroom.example/vchat/v1/user/coin/record/page")
    suspend fun getCoinRecordPage(@Query("userId") userId: Long?, @Query("offset") offset: Int?,
                                  @Query("limit") limit: Int?,
                                 @Query("startDate") startDate: String,
                                 @Query("endDate") endDate: String): DataResponse<FlowDetailsEntity>
}
