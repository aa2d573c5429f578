/*
 * Inflates the history layout and finds its four views once. It exposes the static inflate that
 * BaseTitle2UI locates by reflection to build the screen.
 */
package i4

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.alsavik.x.R
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/** The view binding of layout `withdrawal_history`, as view binding would generate it. */
class WithdrawalHistoryBinding private constructor(
    private val rootView: View,
    val tvStartDate: TextView,
    val tvEndDate: TextView,
    val srl: SmartRefreshLayout,
    val rv: RecyclerView
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): WithdrawalHistoryBinding {
            // With no parent, the root's XML layout params are dropped; BaseTitle2UI adds the root
            // at match-parent size instead.
            val root = inflater.inflate(R.layout.withdrawal_history, null, false)
            // Each lookup throws if its id is missing, so a layout change fails here rather than
            // later. tvStartDate is the view with id ajd.
            return WithdrawalHistoryBinding(
                root,
                root.requireViewById(R.id.ajd),
                root.requireViewById(R.id.tvEndDate),
                root.requireViewById(R.id.srl),
                root.requireViewById(R.id.rv)
            )
        }
    }
}
