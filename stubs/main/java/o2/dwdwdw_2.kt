/*
 * The builder methods only store settings, and dadwdwq makes a Picker that reads them once, so
 * later builder calls do not change it. The Picker's submit text passes the listener a Calendar
 * cleared to midnight of the picked day, then dismisses. When no dialog was asked for, jyytujty
 * needs an Activity context.
 */
package o2

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import java.util.Calendar
import java.util.Date

/**
 * Stand-in for the date picker library that the screen was written against, which no registry here
 * serves: its builder under the names that the screen calls, building a picker made of a bar (cancel
 * text, title, submit text) over an android.widget.DatePicker bounded by the range. Options that
 * DatePicker has no counterpart for (shown fields, cyclic, visible items, labels, line spacing) are
 * accepted and ignored.
 */
@Suppress("UNUSED_PARAMETER")
class dwdwdw_2(private val context: Context, private val listener: (Date, View?) -> Unit) {
    private var min: Calendar? = null
    private var max: Calendar? = null
    private var date: Calendar? = null
    private var title = ""
    private var cancelText = ""
    private var submitText = ""
    private var titleColor = Color.BLACK
    private var submitColor = Color.BLACK
    private var cancelColor = Color.BLACK
    private var isDialog = false

    fun hrjrgergdgfd(min: Calendar, max: Calendar) = apply { this.min = min; this.max = max }
    fun kyukhjkh(type: BooleanArray) = this
    fun dasdw(cyclic: Boolean) = this
    fun grtrthtr(visibleItems: Int) = this
    fun afshrtjtj(vararg labels: String) = this
    fun ger4564(title: String) = apply { this.title = title }
    fun dasdasdwe(cancelText: String) = apply { this.cancelText = cancelText }
    fun xdgvbfgb(submitText: String) = apply { this.submitText = submitText }
    fun dwdfwg(date: Calendar) = apply { this.date = date }
    fun grthrth(color: Int) = apply { titleColor = color }
    fun jhrtjrjtku(color: Int) = apply { submitColor = color }
    fun dwqfrwerfwere(color: Int) = apply { cancelColor = color }
    fun ntrdfgdgjrf(lineSpacing: Float) = this
    fun dwdwdw(isDialog: Boolean) = apply { this.isDialog = isDialog }

    fun dadwdwq() = Picker()

    inner class Picker internal constructor() {
        private val datePicker = DatePicker(context).apply {
            min?.let { minDate = it.timeInMillis }
            max?.let { maxDate = it.timeInMillis }
            date?.let { updateDate(it.get(Calendar.YEAR), it.get(Calendar.MONTH), it.get(Calendar.DAY_OF_MONTH)) }
        }
        private val content = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(Color.WHITE)
            addView(LinearLayout(context).apply {
                addView(barText(cancelText, cancelColor) { dismiss() })
                addView(barText(title, titleColor, null), LinearLayout.LayoutParams(0, -2, 1f))
                addView(barText(submitText, submitColor) { view -> submit(view) })
            })
            addView(datePicker)
        }
        private val dialog = if (isDialog) Dialog(context).apply { setContentView(content) } else null

        private fun barText(text: String, color: Int, onClick: ((View) -> Unit)?) = TextView(context).apply {
            this.text = text
            setTextColor(color)
            gravity = Gravity.CENTER
            setPadding(32, 24, 32, 24)
            onClick?.let { setOnClickListener(it) }
        }

        private fun submit(view: View) {
            val picked = Calendar.getInstance().apply {
                clear()
                set(datePicker.year, datePicker.month, datePicker.dayOfMonth)
            }
            listener(picked.time, view)
            dismiss()
        }

        private fun dismiss() {
            dialog?.dismiss() ?: (content.parent as? ViewGroup)?.removeView(content)
        }

        /** The picker's dialog, when the builder asked for one. */
        fun hrjrgergdgfd(): Dialog? = dialog

        /** The picker's content: the bar over the DatePicker. */
        fun jhrtjrjtku(): ViewGroup = content

        /** Shows the picker: in its dialog, or at the bottom over the activity's content. */
        fun jyytujty() {
            if (dialog != null) {
                dialog.show()
            } else {
                (context as Activity).requireViewById<ViewGroup>(android.R.id.content).addView(
                    content, FrameLayout.LayoutParams(-1, -2, Gravity.BOTTOM)
                )
            }
        }
    }
}
