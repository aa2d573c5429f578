package com.alsavik.app.widget

import android.content.Context
import android.util.AttributeSet
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

/** SmartRefreshLayout under the names that the screens call. */
class AppRefreshLayout(context: Context, attrs: AttributeSet? = null) : SmartRefreshLayout(context, attrs) {
    fun htyutyi(listener: OnRefreshListener) {
        setOnRefreshListener(listener)
    }

    fun f8f9sfsd(listener: OnLoadMoreListener) {
        setOnLoadMoreListener(listener)
    }

    fun xdgvbfgb() {
        autoRefresh()
    }

    fun dadwdwq() {
        finishRefresh()
    }

    fun dasdw() {
        finishLoadMore()
    }
}
