package x1

import android.content.Context
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

object dadwdwq_2 {
    /** The value of a colour resource. */
    fun dwdwdw(context: Context, @ColorRes res: Int): Int = ContextCompat.getColor(context, res)
}
