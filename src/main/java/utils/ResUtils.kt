/*
 * Thin wrappers that fix the resource type passed to ResourceIdResolver.getResId. Each returns 0
 * for a null context or a name with no resource.
 */
package utils

import android.content.Context
import com.mediamain.android.res.ResourceIdResolver

/**
 * Resource ids by name, in the app's package.
 */
object ResUtils {
    fun getLayoutRes(context: Context?, name: String) = ResourceIdResolver.getResId(context, name, "layout")

    fun getIdRes(context: Context?, name: String) = ResourceIdResolver.getResId(context, name, "id")

    fun getStringRes(context: Context?, name: String) = ResourceIdResolver.getResId(context, name, "string")

    /**
     * Looks only among drawables, whatever the method name says.
     */
    fun getBitmapRes(context: Context?, name: String) = ResourceIdResolver.getResId(context, name, "drawable")
}
