/*
 * Sets only a bottom inset on every item, the last one included, so the list also ends with a gap.
 */
package n5

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils

/** Leaves a gap of the given size after each item of a vertical list. */
class DividerDecoration : RecyclerView.ItemDecoration() {
    /**
     * Stays 0, meaning no gap, until sizeDp or sizePx is called.
     */
    private var size = 0

    fun sizeDp(dp: Float): DividerDecoration = sizePx(SizeUtils.dp2px(dp))

    fun sizePx(px: Int): DividerDecoration {
        size = px
        return this
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(0, 0, 0, size)
    }
}
