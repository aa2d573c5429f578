package com.blankj.utilcode.util

object hrtyru_2 {
    /** dp to px. */
    fun dadwdwq(dp: Float): Int = SizeUtils.dp2px(dp)
}
