package com.zm.base

import android.os.Bundle
import android.os.SystemClock
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.template.ISyringe

/**
 * Base of every screen: the first-visible callback, back handling, the router and the injection of
 * @Autowired fields from the route parameters.
 */
abstract class BaseFragment : Fragment() {
    private var firstVisibleDone = false
    private var lastBackPress: Long? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The injector is named after the class as ARouter's compiler names it; a screen without
        // @Autowired fields has none.
        try {
            (Class.forName(javaClass.name + "\$\$ARouter\$\$Autowired").getDeclaredConstructor()
                .newInstance() as ISyringe).inject(this)
        } catch (e: ClassNotFoundException) {
        }
    }

    override fun onResume() {
        super.onResume()
        checkFirstVisible()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        checkFirstVisible()
    }

    private fun checkFirstVisible() {
        if (!firstVisibleDone && isResumed && !isHidden) {
            firstVisibleDone = true
            onFragmentFirstVisible()
        }
    }

    /**
     * Called once, the first time the fragment is resumed and not hidden.
     */
    open fun onFragmentFirstVisible() {}

    /**
     * Returns true when the back press is handled here; the host handles it otherwise.
     */
    open fun onBackPressed(): Boolean = false

    /**
     * True for a back press with none in the [EXIT_INTERVAL] before it. Every call is remembered.
     */
    fun shouldConfirmExit(): Boolean {
        val now = SystemClock.uptimeMillis()
        val last = lastBackPress
        lastBackPress = now
        return last == null || now - last > EXIT_INTERVAL
    }

    fun router() = Router

    companion object {
        const val EXIT_INTERVAL = 2000L

        /**
         * When set, the main screen swallows the next back press and clears it.
         */
        var consumeBackPress = false
    }
}
