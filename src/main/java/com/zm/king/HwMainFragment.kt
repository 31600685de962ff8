/*
 * Builds the main screen's bottom tab bar at run time and switches the child fragment shown above
 * it. Three parallel resource arrays drive it: tab_name gives the labels, tab_icon the icons and
 * fragment_name the route of each tab's fragment. Each button's id is its fragment's index, so the
 * RadioGroup listener passes that id straight to selectTab. selectTab hides the other fragments
 * and adds the chosen one on first use. Back presses send the app to the home screen instead of
 * closing this fragment.
 */
package com.zm.king

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import android.widget.Toast
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.zm.base.BaseFragment
import com.zm.module_hw.R
import com.zm.module_hw.databinding.FragmentHwMainBinding
import utils.RingUtils

@Route(path = "/module_hw/index")
class HwMainFragment : BaseFragment() {
    private lateinit var binding: FragmentHwMainBinding

    /**
     * 当前选项卡的索引
     */
    var selectedPosition = -1

    private val fragments: MutableList<Fragment> = ArrayList()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentHwMainBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onFragmentFirstVisible() {
        super.onFragmentFirstVisible()
        // The TypedArray is read by index inside the loop, so it is recycled only after the loop
        // ends.
        val icons = resources.obtainTypedArray(R.array.tab_icon)

        val names = resources.getStringArray(R.array.fragment_name)

        fragments.clear()

        resources.getStringArray(R.array.tab_name).forEachIndexed { index, item ->
            val viewTab = AppCompatRadioButton(activity)
            viewTab.text = item
            // The button id equals the index its fragment gets, so the checkedId that RadioGroup
            // reports can be used directly as an index into fragments.
            viewTab.id = fragments.size
            viewTab.gravity = Gravity.CENTER
            viewTab.textSize = 10f
            viewTab.setTextColor(
                ContextCompat.getColorStateList(
                    requireActivity(),
                    R.color.navigation_color
                )
            )
            // With the radio circle removed, each tab is drawn as its icon above its label.
            viewTab.setButtonDrawable(null)
            viewTab.paint.isFakeBoldText = true
            viewTab.setCompoundDrawablesWithIntrinsicBounds(
                null, ContextCompat.getDrawable(
                    requireActivity(),
                    icons.getResourceId(index, 0)
                ), null, null
            )
            // A width of 0 with weight 1 splits the bar equally among the tabs.
            val params = RadioGroup.LayoutParams(
                0, RadioGroup.LayoutParams.WRAP_CONTENT, 1.0f
            )
            binding.rgTabs.addView(viewTab, params)

            // Route parameters come from the query part, the path is what precedes "?"
            fragments.add(
                router().parseParams(names[index]).let {
                    // When the router returns no fragment, the lambda returns early: the button is
                    // removed and nothing is added, so fragments.size, and with it the next
                    // button's id, stays in step. For example, with entries A, B and C where B
                    // fails, A gets id 0 and C gets id 1.
                    router().getFragment(names[index].split("?")[0], it)
                } ?: return@forEachIndexed binding.rgTabs.removeView(viewTab)
            )


        }

        icons.recycle()

        binding.rgTabs.setOnCheckedChangeListener { _, checkedId ->
            selectTab(checkedId)
        }

        // Checking id 0 fires the listener and shows the first tab; if no fragment was created,
        // fragments[0] throws and the catch in selectTab prints the exception.
        binding.rgTabs.check(0)
    }

    private fun selectTab(position: Int) {
        try {
            if (selectedPosition != position) {
                RingUtils.startBtnRing()

                val transaction = childFragmentManager.beginTransaction()

                val currentFragment = fragments[position]

                val lastFragment = if (selectedPosition >= 0) fragments[selectedPosition] else null

                fragments.filter {
                    it != currentFragment && it.isAdded
                }.forEach {
                    transaction.hide(it)
                }

                selectedPosition = position

                if (lastFragment != null) {
                    transaction.hide(lastFragment)
                }

                // A fragment is added the first time it is chosen and is only shown or hidden
                // after that, so it keeps its state across tab switches.
                if (!currentFragment.isAdded) {
                    childFragmentManager.beginTransaction().remove(currentFragment)
                        .commitAllowingStateLoss()
                    transaction.add(binding.flHwMain.id, currentFragment)

                }
                transaction.show(currentFragment)

                // commitAllowingStateLoss lets the switch go through even after the state was
                // saved, but then the change may not be restored.
                transaction.commitAllowingStateLoss()
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onBackPressed(): Boolean {
        // The shared flag swallows exactly one back press and is reset here.
        if (BaseFragment.consumeBackPress) {
            BaseFragment.consumeBackPress = false
            return true
        }
        if (!shouldConfirmExit()) {
            super.onBackPressed()
            //回到 Home
            val home = Intent(Intent.ACTION_MAIN)
            home.addCategory(Intent.CATEGORY_HOME)
            startActivity(home)
        } else {
            val toast = Toast.makeText(context, "再按一次退出程序", Toast.LENGTH_SHORT)
            toast.setGravity(Gravity.BOTTOM, 0, 300)
            toast.show()
        }
        return true
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
