package com.zm.king

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * Starts the app as its host does and prints the texts that its first screen shows.
 * Not part of the test run: mvn -q test -Dtest=HwMainExample
 */
@RunWith(RobolectricTestRunner::class)
class HwMainExample {
    @Test
    fun start() {
        printTexts(Robolectric.setupActivity(HwMainActivity::class.java).window.decorView)
    }

    private fun printTexts(view: View) {
        if (view is TextView && view.isShown) println(view.text)
        if (view is ViewGroup) (0 until view.childCount).forEach { printTexts(view.getChildAt(it)) }
    }
}
