/*
 * Binds each TypeListEntity to a home list row whose layout and view ids are found by resource
 * name through ResUtils, not R constants. The row shows the item's name, a title color marking the
 * selected entry, and an icon looked up from item.image as a mipmap.
 */
package com.zm.king.adapter

import android.content.Context
import android.graphics.Color
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mediamain.android.res.ResourceIdResolver
import com.zm.king.HwHomeFragment
import com.zm.king.bean.TypeListEntity
import utils.ResUtils

class HwHomeAdapter(context: Context) :
    BaseQuickAdapter<TypeListEntity, BaseViewHolder>(ResUtils.getLayoutRes(context, "item_hw_home"), null) {

    override fun convert(holder: BaseViewHolder, item: TypeListEntity) {
        holder.getView<AppCompatTextView>(ResUtils.getIdRes(context, "tvTitle")).text = item.name
        // Highlight comes from the shared HwHomeFragment.selectedIndex, compared with this
        // item's position in the list.
        if (getItemPosition(item) == HwHomeFragment.selectedIndex) {
            // Both branches set the color because holders are recycled; without the else, a reused
            // row could keep the highlight color from an earlier item.
            holder.getView<AppCompatTextView>(ResUtils.getIdRes(context, "tvTitle")).setTextColor(Color.parseColor("#F6B51B"))
        } else {
            holder.getView<AppCompatTextView>(ResUtils.getIdRes(context, "tvTitle")).setTextColor(Color.parseColor("#666666"))
        }
        holder.getView<AppCompatImageView>(ResUtils.getIdRes(context, "ivItemHome")).setImageResource(ResourceIdResolver.getResId(context,item.image,"mipmap"))
    }
}
