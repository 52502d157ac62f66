/*
 * Feeds a ViewPager one page per layout id, inflating each page on demand and removing it in
 * destroyItem; the inflated view itself serves as the page key.
 */
package com.zalvovik.screen.wheelfaq

import android.content.Context
import android.support.v4.view.PagerAdapter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zalvovik.R
import com.zalvovik.screen.widget.button.LoadableButton

class FaqPagerAdapter(
    private val context: Context,
    private val pageLayoutResIds: Array<Int>
) : PagerAdapter() {

    var onSpinClick: (() -> Unit)? = null

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // The position must lie in 0 until getCount, or the array lookup throws.
        val pageLayoutResId = pageLayoutResIds[position]
        val view = LayoutInflater.from(context).inflate(pageLayoutResId, container, false)

        view.findViewById<LoadableButton>(R.id.btnSpin)?.run {
            // This is checked once per inflation, so a page built before onSpinClick is set keeps
            // a disabled button.
            isEnabled = onSpinClick != null
            setOnClickListener { onSpinClick?.invoke() }
        }

        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        (obj as? View)?.run { container.removeView(this) }
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean = view == obj

    override fun getCount(): Int = pageLayoutResIds.size

}
