/*
 * Turns the list of sizes into pager pages, each hosting a router whose root is a
 * SizeChartController built from the shared target and that page's size.
 */
package com.zalvovik.screen.widget.sizepicker.sizechart

import com.bluelinelabs.conductor.Controller
import com.bluelinelabs.conductor.Router
import com.bluelinelabs.conductor.RouterTransaction
import com.bluelinelabs.conductor.support.RouterPagerAdapter
import com.zalvovik.screen.widget.sizepicker.SizeItem
import com.zalvovik.screen.widget.sizepicker.sizechart.controller.view.SizeChartController

class SizesPagerAdapter(host: Controller) : RouterPagerAdapter(host) {

    var sizes: List<SizeItem> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }
    var target: String = ""

    override fun configureRouter(router: Router, position: Int) {
        val size = sizes[position]
        router.setRoot(RouterTransaction.with(SizeChartController(
                target,
                size
        )))
    }

    override fun getCount(): Int {
        return sizes.size
    }

    override fun getItemPosition(item: Any): Int {
        // POSITION_NONE makes the pager rebuild every page on notifyDataSetChanged, so new data
        // reaches the controllers; target has to be set before sizes, because only the sizes
        // setter triggers that refresh.
        return POSITION_NONE
    }

    override fun getPageTitle(position: Int): String {
        return sizes[position].value
    }
}
