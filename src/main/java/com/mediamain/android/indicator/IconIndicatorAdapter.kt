package com.mediamain.android.indicator

/**
 * A pager adapter that names the icon and the number of its page indicators.
 */
interface IconIndicatorAdapter {
    fun getIconResId(position: Int): Int

    fun getIndicatorCount(): Int
}
