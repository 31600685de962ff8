package com.mediamain.android.db

import android.util.Log

object t {
    fun d(tag: String, msg: String) {
        Log.d(tag, msg)
    }
}
