/*
 * Inflates one item layout per record and sets its three text views from the entity's fields;
 * BaseAdapter keeps the list and the empty row.
 */
package com.alsavik.app.chatroom.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.alsavik.x.R
import com.alsavik.app.base.BaseAdapter
import com.alsavik.app.chatroom.entity.WithdrawalListEntity

/** Rows of the withdrawal history: amount, status and time of each record. */
class WithdrawalHistoryAdapter : BaseAdapter<WithdrawalListEntity>() {
    override fun onCreateItemHolder(parent: ViewGroup): RecyclerView.ViewHolder = object : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_withdrawal_history, parent, false)
    ) {}

    override fun onBindItem(holder: RecyclerView.ViewHolder, item: WithdrawalListEntity) {
        // Views are looked up on every bind, and a missing id throws. A null field shows as empty
        // text.
        holder.itemView.requireViewById<TextView>(R.id.tvAmount).text = item.amount
        holder.itemView.requireViewById<TextView>(R.id.tvStatus).text = item.status
        holder.itemView.requireViewById<TextView>(R.id.tvTime).text = item.createTime
    }
}
