package com.zm.base

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.facade.enums.TypeKind
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.routes.`ARouter$$Group$$module_flavor`
import com.alibaba.android.arouter.routes.`ARouter$$Group$$module_hw`

/**
 * Resolves the routes that the route groups register to fragments, and shows them in the host
 * activity's content view.
 */
object Router {
    private val routes = HashMap<String, RouteMeta>().also {
        `ARouter$$Group$$module_flavor`().loadInto(it)
        `ARouter$$Group$$module_hw`().loadInto(it)
    }

    /**
     * The activity that shows the routes; the launcher activity sets itself here.
     */
    lateinit var host: FragmentActivity

    /**
     * The query part of [url] as route parameters.
     */
    fun parseParams(url: String): Map<String, String> =
        url.substringAfter('?', "").split('&').filter { it.isNotEmpty() }
            .associate { it.substringBefore('=') to it.substringAfter('=', "") }

    /**
     * A new fragment of the route at [path], its arguments converted by the route's parameter
     * types; null when no group registers [path].
     */
    fun getFragment(path: String, params: Map<String, Any?>?): Fragment? {
        val meta = routes[path] ?: return null
        val fragment = meta.destination.getConstructor().newInstance() as Fragment
        fragment.arguments = Bundle().apply {
            params?.forEach { (key, value) ->
                if (meta.paramsType?.get(key) == TypeKind.INT.ordinal) {
                    putInt(key, value.toString().toInt())
                } else {
                    putString(key, value?.toString())
                }
            }
        }
        return fragment
    }

    /**
     * Shows the route on top of the current screen, which stays hidden on the back stack.
     */
    fun open(path: String, params: Map<String, Any?>) {
        val fragment = getFragment(path, params) ?: return
        val manager = host.supportFragmentManager
        manager.beginTransaction().apply {
            manager.fragments.forEach { hide(it) }
            add(android.R.id.content, fragment)
            addToBackStack(path)
        }.commit()
    }

    fun back() = host.supportFragmentManager.popBackStack()
}
