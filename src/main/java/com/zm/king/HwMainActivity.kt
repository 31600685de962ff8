package com.zm.king

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.zm.base.BaseFragment
import com.zm.base.Router

/**
 * The launcher: shows the route /module_hw/index and hands the back key to the screen on top.
 */
class HwMainActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Router.host = this
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(android.R.id.content, Router.getFragment("/module_hw/index", null)!!)
                .commit()
        }
    }

    override fun onBackPressed() {
        val top = supportFragmentManager.fragments.lastOrNull { !it.isHidden } as? BaseFragment
        if (top?.onBackPressed() != true) {
            super.onBackPressed()
        }
    }
}
