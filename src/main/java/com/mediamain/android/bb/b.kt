package com.mediamain.android.bb

import com.zm.base.Router

object b {
    /**
     * Opens the route at [path] with [params] on top of the current screen.
     */
    fun r(path: String, params: Map<String, Any?>) = Router.open(path, params)
}
