/*
 * Feeds a ViewPager with text pages built in code, one per tip string, and reports an indicator
 * icon for each tip. setData replaces the list and forces every page to be rebuilt. For more than
 * one tip, getCount reports Int.MAX_VALUE and instantiateItem wraps the position with modulo to
 * give an endless loop, while getIndicatorCount reports the real tip count.
 */
package com.zm.king.adapter

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewpager.widget.PagerAdapter
import com.mediamain.android.indicator.IconIndicatorAdapter
import utils.ResUtils

class TipsPagerAdapter(mContext: Context) : PagerAdapter(), IconIndicatorAdapter {
    private val context by lazy {
        mContext
    }
    private val data by lazy {
        mutableListOf<String>()
    }

    fun setData(list: List<String>?) {
        // data == list compares elements, so passing the same tips again skips the clear and the
        // rebuild.
        if (list == null || data == list) {
            return
        }
        data.clear()
        data.addAll(list)
        notifyDataSetChanged()
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // With 3 tips, position 7 shows data[1]. An empty list gives a count of 0, so no page is
        // requested.
        val item = data[position % data.size]

        val tvTips = AppCompatTextView(container.context)
        val layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )

        tvTips.background = container.context.getDrawable(ResUtils.getBitmapRes(container.context, "svg_hw_bg_1"))
        tvTips.setTextColor(Color.parseColor("#999999"))
        // The padding is 24 raw pixels on every side and is not scaled by screen density.
        tvTips.setPadding(6 * 4, 6 * 4, 6 * 4, 6 * 4)
        tvTips.gravity = Gravity.CENTER_VERTICAL
        tvTips.layoutParams = layoutParams
        tvTips.text = item

        container.addView(tvTips)

        return tvTips
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        if (`object` is View) {
            //记得要移除缓存的item布局 否则会出现两类型
            container.removeView(`object`)
        }
    }

    //返回 POSITION_NONE，notifyDataSetChanged 时重建所有页面
    override fun getItemPosition(`object`: Any): Int {
        return POSITION_NONE
    }

    override fun getCount(): Int {
        return if (data.size > 1) {
            Int.MAX_VALUE
        } else if (data.size == 1) {
            1
        } else {
            0
        }
    }

    override fun isViewFromObject(view: View, o: Any): Boolean {
        return view === o
    }

    override fun getIconResId(position: Int): Int {
        return ResUtils.getBitmapRes(context, "selector_tips_indicator")
    }

    override fun getIndicatorCount(): Int {
        // A single tip gets no indicator icons.
        return if (data.size > 1) {
            data.size
        } else {
            0
        }
    }
}
