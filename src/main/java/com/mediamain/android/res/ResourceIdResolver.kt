package com.mediamain.android.res

import android.content.Context

object ResourceIdResolver {
    /**
     * The id of the resource [name] of [type] in the app's package, 0 when there is none.
     */
    fun getResId(context: Context?, name: String, type: String): Int =
        context?.resources?.getIdentifier(name, type, context.packageName) ?: 0
}
