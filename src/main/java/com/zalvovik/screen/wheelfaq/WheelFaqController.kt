/*
 * Shows a dismissable dialog that pages through four FAQ layouts with previous and next arrows and
 * a page counter. Tapping the backdrop or the close icon goes back. The spin button on the pages
 * works only when the controller was created with wheelCanBeLaunched true. It then pops this
 * controller and asks the target WheelController to reload its wheel.
 */
package com.zalvovik.screen.wheelfaq

import android.os.Bundle
import android.support.constraint.ConstraintLayout
import android.support.v4.view.ViewPager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import butterknife.BindView
import com.zalvovik.R
import com.zalvovik.screen.core.view.setVisible
import com.zalvovik.screen.core.view.base.BaseController
import com.zalvovik.screen.wheel.view.controller.WheelController
import com.zalvovik.utils.SimplePageChangeListener

class WheelFaqController(args: Bundle) : BaseController(args) {

    /**
     * Wraps the flag into the args bundle that canBeLaunched reads back.
     */
    constructor(wheelCanBeLaunched: Boolean) : this(Bundle().apply {
        putBoolean(ARG_WHEEL_CAN_BE_LAUNCHED, wheelCanBeLaunched)
    })

    companion object {
        private const val ARG_WHEEL_CAN_BE_LAUNCHED = "wheelCanBeLaunched"

        private val pageLayoutResIds = arrayOf(
            R.layout.layout_wheel_faq_first,
            R.layout.layout_wheel_faq_second,
            R.layout.layout_wheel_faq_third,
            R.layout.layout_wheel_faq_forth
        )
    }

    @BindView(R.id.clRoot)
    lateinit var clRoot: ConstraintLayout

    @BindView(R.id.clDialog)
    lateinit var clDialog: ConstraintLayout

    @BindView(R.id.ivClose)
    lateinit var ivClose: ImageView

    @BindView(R.id.vpPages)
    lateinit var vpPages: ViewPager

    @BindView(R.id.ivPrevPage)
    lateinit var ivPrevPage: ImageView

    @BindView(R.id.ivNextPage)
    lateinit var ivNextPage: ImageView

    @BindView(R.id.tvPageNumber)
    lateinit var tvPageNumber: TextView

    /**
     * Defaults to false when the key is missing, which leaves the spin button disabled.
     */
    private val canBeLaunched: Boolean = args.getBoolean(ARG_WHEEL_CAN_BE_LAUNCHED, false)

    override fun inflateView(inflater: LayoutInflater, container: ViewGroup): View {
        return inflater
            .inflate(R.layout.controller_wheel_faq, container, false)
    }

    override fun onViewBound(view: View) {
        super.onViewBound(view)

        clRoot.setOnClickListener { router.handleBack() }
        // The dialog body consumes its own clicks, so taps inside it don't fall through to clRoot
        // and close the screen.
        clDialog.setOnClickListener(NoOpClickListener)
        ivClose.setOnClickListener { router.handleBack() }

        vpPages.adapter = FaqPagerAdapter(view.context, pageLayoutResIds).apply {
            val onClick: () -> Unit = {
                router.popController(this@WheelFaqController)
                (targetController as? WheelController)?.reloadWheel()
            }
            // takeIf leaves onSpinClick null when launching isn't allowed, and the adapter turns
            // that into a disabled button. It is set inside apply, before the pager can inflate
            // any page.
            onSpinClick = onClick.takeIf { canBeLaunched }
        }
        vpPages.addOnPageChangeListener(object : SimplePageChangeListener() {
            override fun onPageSelected(position: Int) {
                notifyPageChanged(position)
            }
        })
        // ViewPager clamps currentItem to the page range, and the arrows are hidden at both ends
        // anyway.
        ivPrevPage.setOnClickListener { vpPages.currentItem-- }
        ivNextPage.setOnClickListener { vpPages.currentItem++ }

        // onPageSelected doesn't fire for the initial page, so the counter and arrows are set up
        // by hand here.
        notifyPageChanged(0)
    }

    private fun notifyPageChanged(position: Int) {
        val activity = activity ?: return
        // Position 2 formats n_of_n with 3 and 4. This step is skipped while the controller is
        // detached from an activity.
        tvPageNumber.text = activity.getString(R.string.n_of_n, position + 1, pageLayoutResIds.size)
        ivPrevPage.setVisible(position != 0)
        ivNextPage.setVisible(position != pageLayoutResIds.lastIndex)
    }

    private object NoOpClickListener : View.OnClickListener {
        override fun onClick(v: View?) {}
    }
}
