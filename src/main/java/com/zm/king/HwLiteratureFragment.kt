/*
 * Shows one of four fixed literature texts on the screen reached through the
 * "/module_flavor/literature" route, choosing the text by the literatureId routing parameter. The
 * layout, view ids and strings are looked up by name through ResUtils at run time, not through R
 * constants. Views are bound and filled on the first-visible callback, after onCreateView has
 * inflated the layout, and the back button pops the router.
 */
package com.zm.king

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.zm.base.BaseFragment
import kotlin.jvm.JvmField
import utils.ResUtils

@Route(path = "/module_flavor/literature")
class HwLiteratureFragment: BaseFragment() {
    @JvmField
    @Autowired(name = "currentId")
    public var literatureId = 0
    private var ivBack: AppCompatImageView? = null
    private var tvTitle: AppCompatTextView? = null
    private var tvContent: AppCompatTextView? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(ResUtils.getLayoutRes(context, "fragment_hw_literature"), container, false)
    }

    override fun onFragmentFirstVisible() {
        super.onFragmentFirstVisible()
        ivBack = view?.findViewById(ResUtils.getIdRes(context, "ivBack"))
        tvTitle = view?.findViewById(ResUtils.getIdRes(context, "tvTitle"))
        tvContent = view?.findViewById(ResUtils.getIdRes(context, "tvContent"))
        ivBack?.setOnClickListener { router().back() }
        // Only ids 1 to 4 are mapped, each to a matching literature_titleN and literature_contentN
        // pair; any other value, including the default 0, leaves whatever text the layout already
        // holds.
        when (literatureId) {
            1 -> {
                tvTitle?.text = resources.getText(ResUtils.getStringRes(requireContext(), "literature_title1"))
                tvContent?.text =
                    resources.getText(ResUtils.getStringRes(requireContext(), "literature_content1"))
            }
            2 -> {
                tvTitle?.text = resources.getText(ResUtils.getStringRes(requireContext(), "literature_title2"))
                tvContent?.text =
                    resources.getText(ResUtils.getStringRes(requireContext(), "literature_content2"))
            }
            3 -> {
                tvTitle?.text = resources.getText(ResUtils.getStringRes(requireContext(), "literature_title3"))
                tvContent?.text =
                    resources.getText(ResUtils.getStringRes(requireContext(), "literature_content3"))
            }
            4 -> {
                tvTitle?.text = resources.getText(ResUtils.getStringRes(requireContext(), "literature_title4"))
                tvContent?.text =
                    resources.getText(ResUtils.getStringRes(requireContext(), "literature_content4"))
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
