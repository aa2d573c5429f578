/*
 * Fetches withdrawal record pages on the view model's scope and publishes each answer, or an empty
 * one on failure, through a single LiveData the screen observes. No paging state is kept here, so
 * the caller supplies the offset.
 */
package com.alsavik.app.chatroom.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alsavik.app.chatroom.WalletApi
import com.alsavik.app.chatroom.entity.WithdrawalListEntity
import com.alsavik.app.entity.base.DataResponse
import com.alsavik.app.entity.base.ListResponse
import com.alsavik.app.net.ApiClient
import kotlinx.coroutines.launch

class IncomeVM : ViewModel() {
    private val walletApi = ApiClient.create(WalletApi::class.java)
    private val withdrawalListData = MutableLiveData<DataResponse<ListResponse<WithdrawalListEntity>>>()

    fun getWithdrawalListData(): LiveData<DataResponse<ListResponse<WithdrawalListEntity>>> = withdrawalListData

    /** Loads one page of withdrawal records; a failed call posts an answer without data. */
    fun loadWithdrawalList(offset: Int, startDate: String, endDate: String) {
        viewModelScope.launch {
            val answer = try {
                // The userId argument is always null here. The offset counts records, not pages.
                walletApi.getWithdrawalRecordPage(null, offset, PAGE_SIZE, startDate, endDate)
            } catch (e: Exception) {
                DataResponse()
            }
            // postValue hands the answer to the main thread; if two answers are posted before it
            // runs, only the last is delivered.
            withdrawalListData.postValue(answer)
        }
    }

    companion object {
        const val PAGE_SIZE = 10
    }
}
