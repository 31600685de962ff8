/*
 * Shows one of four step-by-step detail screens, picked by the integer currentId that the router
 * injects. The layout and every view, string and image are resolved by name through ResUtils, so
 * each named entry has to exist in the module's resources. The views are looked up once, when the
 * fragment first becomes visible. They are then filled with the title, the header image, and the
 * three step titles and messages that belong to the chosen id. The back icon returns through the
 * router, and HwHomeFragment opens this route with a currentId taken from the selected entry in
 * its top grid.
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

@Route(path = "/module_flavor/daren")
class HwDarenFragment : BaseFragment() {

    /**
     * ARouter fills this from the route parameter named currentId. The values 1 to 4 select a
     * content set; any other value, including the default 0, leaves the views as the layout
     * defines them.
     */
    @Autowired
    @JvmField
    var currentId = 0
    /**
     * These view references stay null until onFragmentFirstVisible looks them up. Every later
     * access uses ?., so a lookup that found nothing leaves that view untouched instead of
     * failing.
     */
    private var backIcon: AppCompatImageView? = null
    private var titleText: AppCompatTextView? = null
    private var darenImage: AppCompatImageView? = null
    private var step1Title:AppCompatTextView? = null
    private var content1:AppCompatTextView? = null
    private var step2Title:AppCompatTextView? = null
    private var content2:AppCompatTextView? = null
    private var step3Title:AppCompatTextView? = null
    private var content3:AppCompatTextView? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself; attaching it here as well would add it twice.
        return inflater.inflate(
            ResUtils.getLayoutRes(context, "fragment_hw_daren"),
            container, false
        )
    }

    override fun onFragmentFirstVisible() {
        super.onFragmentFirstVisible()

        // view is nullable here, so each lookup is a safe call. If the fragment has no view yet,
        // all nine fields remain null and everything below that fills them does nothing.
        with(view) {
            backIcon = this?.findViewById(ResUtils.getIdRes(context, "ivBack"))
            titleText = this?.findViewById(ResUtils.getIdRes(context, "tvTitle"))
            darenImage = this?.findViewById(ResUtils.getIdRes(context, "ivDarenImg"))
            step1Title = this?.findViewById(ResUtils.getIdRes(context, "tvStep1Title"))
            step2Title = this?.findViewById(ResUtils.getIdRes(context, "tvStep2Title"))
            step3Title = this?.findViewById(ResUtils.getIdRes(context, "tvStep3Title"))
            content1 = this?.findViewById(ResUtils.getIdRes(context, "tvContent1"))
            content2 = this?.findViewById(ResUtils.getIdRes(context, "tvContent2"))
            content3 = this?.findViewById(ResUtils.getIdRes(context, "tvContent3"))
        }

        // The back icon is wired before the content branch, so it works even when currentId
        // matches no branch.
        backIcon?.setOnClickListener {
            router().back()
        }
        // Each branch applies one name prefix to eight resource names. For example, currentId 3
        // sets the title from msdr_title, the image from img_top_msdr and content2 from
        // msdr_step2_msg. An unmatched id falls through with no change.
        when(currentId){
            1 -> {
                // requireContext throws if the fragment is not attached to a context, so this code
                // has to run while the fragment is attached.
                titleText?.text = resources.getText(ResUtils.getStringRes(requireContext(), "szdr_title"))

                darenImage?.setImageResource(ResUtils.getBitmapRes(requireContext(), "img_top_szdr"))
                step1Title?.text = resources.getText(ResUtils.getStringRes(requireContext(), "szdr_step1_title"))
                step2Title?.text = resources.getText(ResUtils.getStringRes(requireContext(), "szdr_step2_title"))
                step3Title?.text = resources.getText(ResUtils.getStringRes(requireContext(), "szdr_step3_title"))
                content1?.text = resources.getText(ResUtils.getStringRes(requireContext(), "szdr_step1_msg"))
                content2?.text = resources.getText(ResUtils.getStringRes(requireContext(), "szdr_step2_msg"))
                content3?.text = resources.getText(ResUtils.getStringRes(requireContext(), "szdr_step3_msg"))
            }
            2 ->{
                titleText?.text = resources.getText(ResUtils.getStringRes(requireContext(), "sndr_title"))
                darenImage?.setImageResource(ResUtils.getBitmapRes(requireContext(), "img_top_sndr"))
                step1Title?.text = resources.getText(ResUtils.getStringRes(requireContext(), "sndr_step1_title"))
                step2Title?.text = resources.getText(ResUtils.getStringRes(requireContext(), "sndr_step2_title"))
                step3Title?.text = resources.getText(ResUtils.getStringRes(requireContext(), "sndr_step3_title"))
                content1?.text = resources.getText(ResUtils.getStringRes(requireContext(), "sndr_step1_msg"))
                content2?.text = resources.getText(ResUtils.getStringRes(requireContext(), "sndr_step2_msg"))
                content3?.text = resources.getText(ResUtils.getStringRes(requireContext(), "sndr_step3_msg"))
            }
            3 ->{
                titleText?.text = resources.getText(ResUtils.getStringRes(requireContext(), "msdr_title"))
                darenImage?.setImageResource(ResUtils.getBitmapRes(requireContext(), "img_top_msdr"))
                step1Title?.text = resources.getText(ResUtils.getStringRes(requireContext(), "msdr_step1_title"))
                step2Title?.text = resources.getText(ResUtils.getStringRes(requireContext(), "msdr_step2_title"))
                step3Title?.text = resources.getText(ResUtils.getStringRes(requireContext(), "msdr_step3_title"))
                content1?.text = resources.getText(ResUtils.getStringRes(requireContext(), "msdr_step1_msg"))
                content2?.text = resources.getText(ResUtils.getStringRes(requireContext(), "msdr_step2_msg"))
                content3?.text = resources.getText(ResUtils.getStringRes(requireContext(), "msdr_step3_msg"))
            }
            4 -> {
                titleText?.text = resources.getText(ResUtils.getStringRes(requireContext(), "ymdr_title"))

                darenImage?.setImageResource(ResUtils.getBitmapRes(requireContext(), "img_top_ymdr"))
                step1Title?.text = resources.getText(ResUtils.getStringRes(requireContext(), "ymdr_step1_title"))
                step2Title?.text = resources.getText(ResUtils.getStringRes(requireContext(), "ymdr_step2_title"))
                step3Title?.text = resources.getText(ResUtils.getStringRes(requireContext(), "ymdr_step3_title"))
                content1?.text = resources.getText(ResUtils.getStringRes(requireContext(), "ymdr_step1_msg"))
                content2?.text = resources.getText(ResUtils.getStringRes(requireContext(), "ymdr_step2_msg"))
                content3?.text = resources.getText(ResUtils.getStringRes(requireContext(), "ymdr_step3_msg"))
            }
        }
    }

    /**
     * This only delegates to BaseFragment.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }

}
