/*
 * A frame that holds a looping pager of voucher cards, with left and right arrow buttons. The
 * adapter is created once in init, and apply clicks go to applyClickListener, which is read at
 * click time. setItems replaces the list and shows the arrows only when there is more than one
 * voucher. updateTimer puts a countdown on a clock that is already shown and also stores it in the
 * adapter for later binds.
 */
package com.zalvovik.screen.cart.view.widget.voucherspager

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import butterknife.BindView
import butterknife.ButterKnife
import com.asksira.loopingviewpager.LoopingViewPager
import com.zalvovik.R
import com.zalvovik.screen.cart.view.voucher.VoucherUiModel
import com.zalvovik.screen.widget.HourClockWidget

class VouchersPagerView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

        var applyClickListener: ((VoucherUiModel) -> Unit)? = null

        @BindView(R.id.view_pager_voucher)
        lateinit var bannerPager: LoopingViewPager
        @BindView(R.id.ivVoucherArrowLeft)
        lateinit var ivVoucherArrowLeft: ImageView
        @BindView(R.id.ivVoucherArrowRight)
        lateinit var ivVoucherArrowRight: ImageView
        private val adapter: VouchersPagerAdapter

        init {
                View.inflate(context, R.layout.view_cart_vouchers, this)
                ButterKnife.bind(this)
                // The lambda reads applyClickListener when a click happens, so the host may set or
                // replace it after construction.
                adapter = VouchersPagerAdapter(context) {applyClickListener?.invoke(it)}
                bannerPager.setAdapter(adapter)
                ivVoucherArrowLeft.setOnClickListener {
                        // The arrows stop at the ends and do not wrap. With three items, the right
                        // arrow moves 0 to 1 to 2 and then does nothing, and the left arrow stops
                        // at 0.
                        if (bannerPager.currentItem != 0)
                                bannerPager.setCurrentItem(bannerPager.currentItem - 1, true)
                }
                ivVoucherArrowRight.setOnClickListener {
                        if (bannerPager.currentItem < adapter.count - 1)
                                bannerPager.setCurrentItem(bannerPager.currentItem + 1, true)
                }
        }

        /**
         * This scans the pager's children for the first view carrying the timer tag. It sets that
         * clock's time directly and then calls setHourTime, which rebinds every card. It returns
         * after the first match. If no attached child has the tag, the time is not stored at all.
         */
        fun updateTimer(time: Int) {
                (0..adapter.count).forEach { idx ->
                        val view = bannerPager.getChildAt(idx)?.findViewWithTag<HourClockWidget?>("timer_in_one_hour_tag")
                        if (view != null) {
                                view.time = time
                                adapter.setHourTime(time)
                                return
                        }
                }
        }

        fun setItems(items: List<VoucherUiModel>) {
                // The list is copied into a new ArrayList before it is handed to the adapter.
                adapter.setItemList(ArrayList(items))
                // With zero or one item the arrows are GONE. With two or more items they are
                // visible.
                if (items.size > 1) {
                        ivVoucherArrowLeft.visibility = View.VISIBLE
                        ivVoucherArrowRight.visibility = View.VISIBLE
                }else{
                        ivVoucherArrowLeft.visibility = View.GONE
                        ivVoucherArrowRight.visibility = View.GONE
                }
        }

}
