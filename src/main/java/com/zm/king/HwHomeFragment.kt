/*
 * Builds the home screen from a bundled JSON asset. readAssetFile loads voicedata.json as text,
 * Gson turns it into a list of HwVoiceEntity, and the first two entries feed a four-column grid
 * and a vertical list. Tapping a grid item records its position in the shared selectedIndex and
 * swaps the description text; the tvClick button then opens the detail route with that entry's id.
 * Tapping a list item opens the literature route with that item's own id. All setup happens in the
 * first-visibility hook, and each adapter is given the same list it is later indexed against.
 */
package com.zm.king

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.gson.Gson
import com.zm.base.BaseFragment
import com.zm.king.adapter.HwHomeAdapter
import com.zm.king.adapter.HwHomeBottomAdapter
import com.zm.king.bean.HwVoiceEntity
import com.zm.king.bean.TypeListEntity
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import utils.ResUtils

@Route(path = "/module_flavor/home")
class HwHomeFragment : BaseFragment() {

    companion object {
        /**
         * This lives in the companion object, so every instance shares the selection and it
         * outlives a recreated fragment while the process lives. It starts at 0, so pressing
         * tvClick before any tap uses the first grid entry.
         */
        var selectedIndex = 0
    }

    private val homeAdapter: HwHomeAdapter by lazy {
        HwHomeAdapter(requireActivity())
    }

    private val homeBottomAdapter: HwHomeBottomAdapter by lazy {
        HwHomeBottomAdapter(requireActivity())
    }

    private var topTypeList = listOf<TypeListEntity>()
    private var bottomTypeList = listOf<TypeListEntity>()

    /**
     * Reads the asset line by line and joins the lines with no separator, which still parses as
     * JSON. On IOException it prints the trace and returns the text read before the failure.
     */
    private fun readAssetFile(fileName: String): String {
        val str = StringBuilder()
        try {
            val input = activity?.assets?.open(fileName)
            val streamReader = InputStreamReader(input, "UTF-8")
            val bufferedReader = BufferedReader(streamReader)
            var line = bufferedReader.readLine()
            while (line != null) {
                str.append(line)
                line = bufferedReader.readLine()
            }
            bufferedReader.close()
            streamReader.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return str.toString()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            ResUtils.getLayoutRes(context, "fragment_hw_home"),
            container, false
        )
    }

    override fun onFragmentFirstVisible() {
        super.onFragmentFirstVisible()

        view?.findViewById<RecyclerView>(ResUtils.getIdRes(context, "rvHome"))?.also {
            // Fixed size and disabled nested scrolling let the grid lay out without scrolling on
            // its own inside its parent.
            it.setHasFixedSize(true)
            it.layoutManager = GridLayoutManager(it.context, 4)
            it.isNestedScrollingEnabled = false
            it.adapter = homeAdapter
        }

        view?.findViewById<RecyclerView>(ResUtils.getIdRes(context, "rvHomeBottom"))?.also {
            it.setHasFixedSize(true)
            it.layoutManager = LinearLayoutManager(it.context, RecyclerView.VERTICAL, false)
            it.isNestedScrollingEnabled = false
            it.adapter = homeBottomAdapter
        }
        view?.findViewById<AppCompatTextView>(ResUtils.getIdRes(context, "tvClick"))?.also {
            // selectedIndex is read when the click happens, not during setup, so it reflects the
            // latest grid tap.
            it.setOnClickListener {
                router().open(
                    "/module_flavor/daren",
                    mapOf("currentId" to topTypeList[selectedIndex].id)
                )
            }
        }

        val voiceJson = readAssetFile("voicedata.json")
        // The asset has to hold at least two entries: index 0 feeds the grid and index 1 feeds the
        // bottom list.
        val item = Gson().fromJson(voiceJson, HwVoiceListType().type) as List<HwVoiceEntity>
        Log.d("VoiceTag", "item=$item")
        topTypeList = item[0].typelist
        homeAdapter.setList(topTypeList)
        bottomTypeList = item[1].typelist
        homeBottomAdapter.setList(bottomTypeList)

        // The position, not the id, picks the description. For example, tapping position 2 sets
        // selectedIndex to 2 and shows msdr_des, and a later tvClick passes topTypeList[2].id.
        // Positions above 3 change only the selection.
        homeAdapter.setOnItemClickListener { adapter, mView, i ->
            selectedIndex = i
            // Rebinds every grid row after the selection changes.
            adapter.notifyDataSetChanged()
            when (i) {
                0 -> {
                    view?.findViewById<AppCompatTextView>(ResUtils.getIdRes(context, "tvDes"))?.text =
                        resources.getText(ResUtils.getStringRes(requireContext(), "szdr_des"))
                }
                1 -> {
                    view?.findViewById<AppCompatTextView>(ResUtils.getIdRes(context, "tvDes"))?.text =
                        resources.getText(ResUtils.getStringRes(requireContext(), "sndr_des"))

                }
                2 -> {
                    view?.findViewById<AppCompatTextView>(ResUtils.getIdRes(context, "tvDes"))?.text =
                        resources.getText(ResUtils.getStringRes(requireContext(), "msdr_des"))
                }
                3 -> {
                    view?.findViewById<AppCompatTextView>(ResUtils.getIdRes(context, "tvDes"))?.text =
                        resources.getText(ResUtils.getStringRes(requireContext(), "ymdr_des"))
                }
            }
        }

        // bottomTypeList is the list given to homeBottomAdapter, so position i maps to the tapped
        // entry.
        homeBottomAdapter.setOnItemClickListener { adapter, view, i ->
            router().open(
                "/module_flavor/literature",
                mapOf("currentId" to bottomTypeList[i].id)
            )
        }
    }

    /**
     * This only delegates to BaseFragment.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }

}
