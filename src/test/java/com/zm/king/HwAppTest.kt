/*
 * Robolectric tests drive the real app from HwMainActivity: each test gets a fresh activity and
 * reaches the main fragment, its tabs and the home fragment through the lookup helpers. idle()
 * runs queued fragment transactions and clicks before the assertions. State kept on classes
 * outlives a single test: HwHomeFragment.selectedIndex, BaseFragment.consumeBackPress and Router's
 * route map. The @After reset and the try/finally restore it.
 */
package com.zm.king

import android.content.Intent
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zm.base.BaseFragment
import com.zm.base.Router
import com.zm.king.adapter.TipsPagerAdapter
import com.zm.module_hw.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowToneGenerator
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class HwAppTest {
    /**
     * JUnit builds a new instance per test, so each test gets its own activity. setupActivity runs
     * it through resume, so Router.host already points at it and the main fragment is added.
     */
    private val activity = Robolectric.setupActivity(HwMainActivity::class.java)

    @After
    fun resetSelection() {
        // selectedIndex lives on the class, and the top-choice tests change it. Resetting makes
        // later tests start with the first item selected.
        HwHomeFragment.selectedIndex = 0
    }

    /**
     * Runs everything queued on the main looper, such as fragment commits, so assertions see their
     * results.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * The main fragment is the first one the activity adds, so it stays at index 0 even with
     * routes opened above it.
     */
    private fun main() = activity.supportFragmentManager.fragments[0] as HwMainFragment

    private fun tabs() = main().requireView().findViewById<RadioGroup>(R.id.rgTabs)

    private fun home() = main().childFragmentManager.fragments[0] as HwHomeFragment

    private fun <T : View> view(fragment: androidx.fragment.app.Fragment, id: Int): T =
        fragment.requireView().findViewById(id)

    /**
     * Router.open adds each route after the fragments already present, so the last one is the
     * screen on top.
     */
    private fun top() = activity.supportFragmentManager.fragments.last()

    /**
     * findViewHolderForAdapterPosition returns null for items not laid out, so this needs every
     * item on screen. The !! turns a missing one into a failure.
     */
    private fun items(list: RecyclerView) = (0 until list.adapter!!.itemCount).map {
        list.findViewHolderForAdapterPosition(it)!!.itemView
    }

    private fun text(fragment: androidx.fragment.app.Fragment, id: Int) =
        view<TextView>(fragment, id).text.toString()

    @Test
    fun startShowsMainScreenWithTabsAndHome() {
        val names = activity.resources.getStringArray(R.array.tab_name)
        assertEquals(names.toList(), (0 until tabs().childCount).map { (tabs().getChildAt(it) as TextView).text.toString() })
        // Checked id 0 here, and check(1) and check(2) below, show that the tabs use their
        // position as view id.
        assertEquals(0, tabs().checkedRadioButtonId)
        assertTrue(home().isVisible)
        assertEquals(activity.getString(R.string.szdr_des), text(home(), R.id.tvDes))
    }

    @Test
    fun tabWhoseRouteDoesNotResolveIsLeftOut() {
        // Removes the daren route from Router's private map by reflection before building a second
        // activity. The finally block puts it back because the map is shared by every test in the
        // process.
        @Suppress("UNCHECKED_CAST")
        val routes = Router::class.java.getDeclaredField("routes").apply { isAccessible = true }
            .get(null) as MutableMap<String, Any>
        val daren = routes.remove("/module_flavor/daren")!!
        try {
            // This activity's onCreate makes it Router.host from here on.
            val main = Robolectric.setupActivity(HwMainActivity::class.java).supportFragmentManager.fragments[0] as HwMainFragment
            val tabs = main.requireView().findViewById<RadioGroup>(R.id.rgTabs)
            // With daren gone, the last tab carries the literature tab's text, so tabs are built
            // only for routes that resolve.
            assertEquals("文章", (tabs.getChildAt(tabs.childCount - 1) as TextView).text.toString())
            tabs.check(tabs.getChildAt(tabs.childCount - 1).id)
            idle()
            assertTrue(main.childFragmentManager.fragments.filterIsInstance<HwLiteratureFragment>().single().isVisible)
        } finally {
            routes["/module_flavor/daren"] = daren
        }
    }

    @Test
    fun tabSwitchShowsItsFragmentAndRingsOnce() {
        // The played-tone list is compared against a baseline rather than assumed empty.
        val rings = ShadowToneGenerator.getPlayedTones().size
        tabs().check(1)
        idle()
        val daren = main().childFragmentManager.fragments.filterIsInstance<HwDarenFragment>().single()
        assertTrue(daren.isVisible)
        assertTrue(home().isHidden)
        assertEquals(rings + 1, ShadowToneGenerator.getPlayedTones().size)
        (tabs().getChildAt(1) as View).performClick()
        idle()
        assertEquals(rings + 1, ShadowToneGenerator.getPlayedTones().size)
    }

    @Test
    fun backIsConsumedThenConfirmedThenGoesHome() {
        // consumeBackPress is static; the first press must swallow it and clear it without showing
        // a toast.
        BaseFragment.consumeBackPress = true
        activity.onBackPressed()
        assertFalse(BaseFragment.consumeBackPress)
        assertNull(ShadowToast.getLatestToast())

        // The next press shows the exit-confirmation toast and starts nothing.
        activity.onBackPressed()
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(activity).nextStartedActivity)

        // A third press within EXIT_INTERVAL starts the home screen through an ACTION_MAIN intent
        // with CATEGORY_HOME.
        activity.onBackPressed()
        val home = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_MAIN, home.action)
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME))
    }

    @Test
    fun backAfterTheExitIntervalAsksAgain() {
        activity.onBackPressed()
        // Advancing the clock by 2001 ms makes now - last = 2001 > 2000 in shouldConfirmExit, so
        // the second press asks again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(BaseFragment.EXIT_INTERVAL + 1))
        activity.onBackPressed()
        assertEquals(2, ShadowToast.shownToastCount())
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun homeShowsTopGridAndBottomList() {
        val top = view<RecyclerView>(home(), R.id.rvHome)
        // Top types lay out four to a row.
        assertEquals(4, (top.layoutManager as GridLayoutManager).spanCount)
        val titles = items(top).map { it.findViewById<TextView>(R.id.tvTitle) }
        assertEquals(listOf("SZ", "SN", "MS", "YM"), titles.map { it.text.toString() })
        // Only the selected item, index 0 after resetSelection, is highlighted; the others are
        // grey.
        assertEquals(listOf("#F6B51B", "#666666", "#666666", "#666666").map(Color::parseColor), titles.map { it.currentTextColor })
        assertNotNull(items(top)[3].findViewById<ImageView>(R.id.ivItemHome).drawable)
        val bottom = items(view(home(), R.id.rvHomeBottom)).map { it as TextView }
        assertEquals((1..4).map { "Article $it" }, bottom.map { it.text.toString() })
        assertTrue(bottom.all { it.background != null })
    }

    @Test
    fun topChoiceHighlightsItAndShowsItsDescription() {
        // Choosing item 2 moves the highlight and swaps the description for that type.
        items(view(home(), R.id.rvHome))[2].performClick()
        idle()
        assertEquals(activity.getString(R.string.msdr_des), text(home(), R.id.tvDes))
        val titles = items(view(home(), R.id.rvHome)).map { it.findViewById<TextView>(R.id.tvTitle) }
        assertEquals(Color.parseColor("#F6B51B"), titles[2].currentTextColor)
        assertEquals(Color.parseColor("#666666"), titles[0].currentTextColor)
    }

    @Test
    fun darenPageShowsSelectedTypeAndGoesBack() {
        // Item 1 followed by tvClick opens daren with currentId 2, so the type's id is passed, not
        // its list position.
        items(view(home(), R.id.rvHome))[1].performClick()
        view<View>(home(), R.id.tvClick).performClick()
        idle()
        val daren = top() as HwDarenFragment
        assertEquals(2, daren.currentId)
        // Router.open hides every fragment of the activity, the main one included.
        assertTrue(main().isHidden)
        assertEquals("SN daren", text(daren, R.id.tvTitle))
        assertEquals("SN step 3", text(daren, R.id.tvStep3Title))
        assertEquals("What to do in SN step 1.", text(daren, R.id.tvContent1))
        assertNotNull(view<ImageView>(daren, R.id.ivDarenImg).drawable)

        view<View>(daren, R.id.ivBack).performClick()
        idle()
        // ivBack pops the back stack, which removes daren and undoes the hide in one step.
        assertTrue(top() is HwMainFragment)
        assertTrue(main().isVisible)
        assertEquals(3, tabs().childCount)
    }

    @Test
    fun darenPageKeepsLayoutTextsForUnknownId() {
        // The Int 9 becomes an argument through toString().toInt(). With no matching type, the
        // layout's own title stays and no image is set.
        Router.open("/module_flavor/daren", mapOf("currentId" to 9))
        idle()
        assertEquals("", text(top(), R.id.tvTitle))
        assertNull(view<ImageView>(top(), R.id.ivDarenImg).drawable)
    }

    @Test
    fun bottomItemOpensLiteratureAndBackKeyReturns() {
        // Bottom position 2 opens article 3, so literature ids count from 1.
        items(view(home(), R.id.rvHomeBottom))[2].performClick()
        idle()
        val literature = top() as HwLiteratureFragment
        assertEquals("Article 3", text(literature, R.id.tvTitle))
        assertEquals("The text of article 3.", text(literature, R.id.tvContent))

        view<View>(literature, R.id.ivBack).performClick()
        idle()
        assertTrue(main().isVisible)
        // Going back removes the literature fragment instead of only hiding it.
        assertFalse(literature.isAdded)
    }

    @Test
    fun routesResolveWithIntParametersAndUnknownPathIsNull() {
        tabs().check(2)
        idle()
        val literature = main().childFragmentManager.fragments.filterIsInstance<HwLiteratureFragment>().single()
        // With no currentId argument, getInt keeps the field's own default, 1 here.
        assertEquals(1, literature.literatureId)
        assertEquals("Article 1", text(literature, R.id.tvTitle))

        // Empty values are kept ("x" maps to ""), and a path with no '?' gives an empty map.
        assertEquals(mapOf("currentId" to "4", "x" to ""), Router.parseParams("/a?currentId=4&x="))
        assertTrue(Router.parseParams("/module_flavor/home").isEmpty())
        val daren = Router.getFragment("/module_flavor/daren", mapOf("currentId" to "4"))!!
        // The daren route declares currentId as INT, so the string "4" is stored as the Int 4.
        assertEquals(4, daren.requireArguments().get("currentId"))
        assertNull(Router.getFragment("/module_flavor/none", null))
    }

    @Test
    fun tipsPagerPagesTipsAndCountsIndicators() {
        val adapter = TipsPagerAdapter(activity)
        var changes = 0
        adapter.registerDataSetObserver(object : android.database.DataSetObserver() {
            override fun onChanged() {
                changes++
            }
        })
        adapter.setData(listOf("a", "b", "c"))
        assertEquals(Int.MAX_VALUE, adapter.count)
        // Position 4 of three tips shows index 4 % 3 = 1, which is "b".
        assertEquals("b", (adapter.instantiateItem(FrameLayout(activity), 4) as TextView).text.toString())
        assertEquals(3, adapter.getIndicatorCount())
        assertEquals(R.drawable.selector_tips_indicator, adapter.getIconResId(0))

        adapter.setData(null)
        adapter.setData(listOf("a", "b", "c"))
        // After the first list, setData(null) and the same list again add no notification.
        assertEquals(1, changes)

        adapter.setData(listOf("x"))
        assertEquals(1, adapter.count)
        // With a single tip, paging stops repeating (count 1), no indicators are counted, and the
        // icon id comes from another, non-zero resource.
        assertEquals(0, adapter.getIndicatorCount())
        assertNotEquals(0, adapter.getIconResId(0))
    }
}
