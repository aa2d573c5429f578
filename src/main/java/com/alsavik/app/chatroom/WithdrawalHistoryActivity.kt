/*
 * Shows a paged list of withdrawals filtered by a date range held in two TextViews. The range
 * starts as the first of the current month through today, formatted in GMT+8. Refresh and
 * load-more both call loadHistory, which stores in itemCount the offset it requests from IncomeVM.
 * The observer reads that same field to choose between replacing and appending rows. Picking a
 * date rewrites its field and auto-refreshes from offset 0.
 */
package com.alsavik.app.chatroom

import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.alsavik.x.R
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.TimeUtils
import com.alsavik.app.base.BaseTitle2UI
import com.alsavik.app.chatroom.adapter.WithdrawalHistoryAdapter
import com.alsavik.app.chatroom.vm.IncomeVM
import d5.toCalendar
import d5.toDateString
import i4.WithdrawalHistoryBinding
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.TimeZone
import n5.DividerDecoration
import n5.click
import o2.dwdwdw_2
import x1.hasText

/**
 * 提现
 */
class WithdrawalHistoryActivity : BaseTitle2UI<WithdrawalHistoryBinding>() {
    private val viewModel by viewModels<IncomeVM>()
    /**
     * Assigned in initView; loadHistory and the observer both read it, so neither may run before
     * initView.
     */
    lateinit var historyAdapter: WithdrawalHistoryAdapter
    /**
     * Offset of the latest request; 0 marks a refresh, so the next result replaces the list
     * instead of extending it.
     */
    var itemCount = 0

    override fun initView() {
        super.initView()
        setTitleText(getString(R.string.agr))

        val stringFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd")
        // Pinning the format to GMT+8 makes the default range follow that zone rather than the
        // device zone.
        stringFormat.timeZone = TimeZone.getTimeZone("GMT+8")
        val currentDate = TimeUtils.getNowString(stringFormat)

        val c: Calendar = Calendar.getInstance(stringFormat.timeZone)
        c.time = Date()
        // Moving to day 1 gives the start of the current month; on the 1st itself, both fields
        // show the same date.
        c.set(Calendar.DAY_OF_MONTH, 1)
        val startDate = stringFormat.format(c.time)

        mViewBinding.tvStartDate.setText(startDate)
        mViewBinding.tvEndDate.setText(currentDate)

        historyAdapter = WithdrawalHistoryAdapter().withEmptyView(
            LayoutInflater.from(this).inflate(R.layout.a41, null)
        ) as WithdrawalHistoryAdapter

        mViewBinding.rv.adapter = historyAdapter
        mViewBinding.rv.addItemDecoration(DividerDecoration().sizeDp(10f))
        mViewBinding.rv.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        mViewBinding.rv.addItemDecoration(
            DividerDecoration()
                .sizePx(SizeUtils.dp2px(10f))
        )

        mViewBinding.srl.setOnRefreshListener { loadHistory() }
        mViewBinding.srl.setOnLoadMoreListener { loadHistory(false) }
        mViewBinding.tvStartDate.click({
            val maxC = Calendar.getInstance()
            // The start date is limited to at most 30 days back, and to no later than the end
            // date, or today when the end field is blank.
            val minC = Calendar.getInstance().apply {
                set(Calendar.YEAR, maxC.get(Calendar.YEAR))
                set(Calendar.MONTH, maxC.get(Calendar.MONTH))
                add(Calendar.DATE, -30)
            }
            val endC = mViewBinding.tvEndDate.text.toString().takeIf { it.hasText() }
                ?.toCalendar() ?: Calendar.getInstance()
            showDatePicker(mViewBinding.tvStartDate, min = minC, max = endC)
        })
        mViewBinding.tvEndDate.click({
            // The end date can't precede the start date, or now if the start field is blank, and
            // can't pass today.
            val startC = mViewBinding.tvStartDate.text.toString().takeIf { it.hasText() }
                ?.toCalendar() ?: Calendar.getInstance()
            showDatePicker(mViewBinding.tvEndDate, min = startC, max = Calendar.getInstance())
        })

        // Fires the refresh listener, so the first page loads with the default range.
        mViewBinding.srl.autoRefresh()
    }

    fun loadHistory(refresh: Boolean = true) {
        // Example: with 20 rows shown, load-more requests offset 20 and the observer appends; a
        // refresh requests 0 and replaces.
        itemCount =
            if (refresh) 0 else (historyAdapter.getDataList()?.size ?: 0)
        viewModel.loadWithdrawalList(
            offset = itemCount,
            startDate = mViewBinding.tvStartDate.text.toString(),
            endDate = mViewBinding.tvEndDate.text.toString()
        )
    }

    override fun initObservers() {
        super.initObservers()
        viewModel.getWithdrawalListData().observe(this) {
            // Both indicators are finished because the result doesn't say whether it answered a
            // refresh or a load-more.
            mViewBinding.srl.finishRefresh()
            mViewBinding.srl.finishLoadMore()

            historyAdapter.setDataList(
                it.data?.list?.toMutableList(),
                itemCount == 0
            )
        }
    }

    /**
     * 显示日期选择器
     *
     * @param dateTextView 用于显示选择结果的TextView
     * @param min 最小可选日期
     * @param max 最大可选日期
     */
    private fun showDatePicker(
        dateTextView: TextView,
        min: Calendar,
        max: Calendar
    ) {
        // Opens the picker on the date already in the field, or on today when it is blank.
        val initialDate = dateTextView.text.toString().takeIf { it.hasText() }
            ?.toCalendar() ?: Calendar.getInstance()
        // On selection the date is written back to the field and an auto refresh reloads from
        // offset 0 with the new range.
        val pvTime = dwdwdw_2(this) { date, view ->
            dateTextView.text = date.time.toDateString()
            mViewBinding.srl.autoRefresh() // 刷新列表
        }
            .hrjrgergdgfd(min, max)  // 设置可选范围
            .kyukhjkh(booleanArrayOf(true, true, true, false, false, false))
            .dasdw(false)
            .grtrthtr(5)
            .afshrtjtj("", "", "", "", "", "")
            .ger4564(if (dateTextView.id == R.id.ajd) getString(R.string.abx) else getString(R.string.abv))
            .dasdasdwe(getString(R.string.a5l))
            .xdgvbfgb(getString(R.string.ab0))
            .dwdfwg(initialDate)
            .grthrth(ContextCompat.getColor(this, R.color.cu))
            .jhrtjrjtku(ContextCompat.getColor(this, R.color.cu))
            .dwqfrwerfwere(ContextCompat.getColor(this, R.color.cu))
            .ntrdfgdgjrf(2.0f)
            .dwdwdw(false)
            .dadwdwq()

        // When a dialog is returned, its content is anchored to the bottom at full width with no
        // side margins, behind a 0.3 dim.
        val mDialog = pvTime.hrjrgergdgfd()
        if (null != mDialog) {
            val params = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM
            ).apply {
                leftMargin = 0
                rightMargin = 0
            }
            pvTime.jhrtjrjtku().layoutParams = params
            mDialog.window?.apply {
                setWindowAnimations(R.style.a3k)
                setGravity(Gravity.BOTTOM)
                setDimAmount(0.3f)
            }
        }
        pvTime.jyytujty()
    }
}
