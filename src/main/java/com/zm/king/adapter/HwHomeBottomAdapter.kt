/*
 * Binds each TypeListEntity to a bottom-row item, looking up the layout and title view by name,
 * and shows the item's name over a background chosen from the item.
 */
package com.zm.king.adapter

import android.content.Context
import androidx.appcompat.widget.AppCompatTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mediamain.android.res.ResourceIdResolver
import com.zm.king.bean.TypeListEntity
import utils.ResUtils

class HwHomeBottomAdapter(context: Context) :
    BaseQuickAdapter<TypeListEntity, BaseViewHolder>(ResUtils.getLayoutRes(context, "item_hw_home_bottom"), null) {

    override fun convert(holder: BaseViewHolder, item: TypeListEntity) {
        holder.getView<AppCompatTextView>(ResUtils.getIdRes(context, "tvTitle")).text = item.name
        // item.image is looked up here as a drawable, whereas HwHomeAdapter looks the same field
        // up as a mipmap.
        holder.getView<AppCompatTextView>(ResUtils.getIdRes(context, "tvTitle")).setBackgroundResource(ResourceIdResolver.getResId(context,item.image,"drawable"))
    }
}
