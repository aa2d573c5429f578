/*
 * Subclasses create and bind the item rows, while this base owns the list. It turns a null or
 * empty list into a single row holding the empty view, when one was set. withEmptyView should be
 * called before the RecyclerView first asks for rows, since it does not notify.
 */
package com.alsavik.app.base

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/** A list adapter that holds its items, and an empty view that shows while there are none. */
abstract class BaseAdapter<T> : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var dataList: MutableList<T>? = null
    private var emptyView: View? = null

    fun withEmptyView(view: View): BaseAdapter<T> {
        emptyView = view
        return this
    }

    fun getDataList(): MutableList<T>? = dataList

    /** Replaces the items when [refresh] is true (null empties the list), else appends them. */
    fun setDataList(list: MutableList<T>?, refresh: Boolean) {
        if (refresh) {
            dataList = list
        } else if (list != null) {
            // Appending adds into the same list object last passed with refresh, so that caller's
            // list grows too. A null list here changes nothing but still notifies.
            dataList = (dataList ?: mutableListOf()).apply { addAll(list) }
        }
        notifyDataSetChanged()
    }

    private fun showsEmptyView() = emptyView != null && dataList.isNullOrEmpty()

    /**
     * For example, an empty view with zero items gives a count of 1 and view type -1. With no
     * empty view, a null list gives 0.
     */
    override fun getItemCount() = if (showsEmptyView()) 1 else dataList?.size ?: 0

    override fun getItemViewType(position: Int) = if (showsEmptyView()) EMPTY_VIEW_TYPE else 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == EMPTY_VIEW_TYPE) object : RecyclerView.ViewHolder(emptyView!!) {}
        else onCreateItemHolder(parent)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The empty row's holder needs no binding, and this check keeps position 0 from indexing
        // an empty list.
        if (!showsEmptyView()) onBindItem(holder, dataList!![position])
    }

    abstract fun onCreateItemHolder(parent: ViewGroup): RecyclerView.ViewHolder

    abstract fun onBindItem(holder: RecyclerView.ViewHolder, item: T)

    private companion object {
        const val EMPTY_VIEW_TYPE = -1
    }
}
