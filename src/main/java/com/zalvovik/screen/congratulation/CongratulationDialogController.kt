/*
 * Shows a loyalty congratulation dialog that, once its view is bound, fills its injected and bound
 * fields, puts a points count into the title and wires its buttons and background to Navigator
 * calls. While attached it locks the drawer through a weakly held DrawerView and unlocks it on
 * detach. The background and the no-thanks text only clear the back stack, one button clears it
 * and then goes to main, and the other goes to main without clearing.
 */
package com.zalvovik.screen.congratulation

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import butterknife.BindView
import com.zalvovik.R
import com.zalvovik.screen.core.navigation.Navigator
import com.zalvovik.screen.core.view.BackHandler
import com.zalvovik.screen.core.view.base.BaseController
import com.zalvovik.screen.main.main.presenter.DrawerView
import java.lang.ref.WeakReference
import javax.inject.Inject

class CongratulationDialogController : BaseController(), BackHandler {

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var drawerView: WeakReference<DrawerView>

    @BindView(R.id.container)
    lateinit var container: ViewGroup

    @BindView(R.id.tvTitle)
    lateinit var tvTitle: TextView

    @BindView(R.id.btnGetMore)
    lateinit var btnGetMore: Button

    @BindView(R.id.btnViewProducts)
    lateinit var btnViewProducts: Button

    @BindView(R.id.tvNoThanks)
    lateinit var tvNoThanks: TextView

    override fun inflateView(inflater: LayoutInflater, container: ViewGroup): View =
        inflater.inflate(R.layout.controller_loyalty_congratulations, container, false)

    override fun onViewBound(view: View) {
        super.onViewBound(view)
        // Fills the @Inject fields; navigator and drawerView are lateinit and throw if read before
        // this call has run.
        controllerComponent.bind(this)

        tvTitle.text = view.context.getString(R.string.hooray_you_gained_your_first_n_points, 150)

        btnGetMore.setOnClickListener {
            dismissAndGoToProducts()
        }

        btnViewProducts.setOnClickListener {
            goToProducts()
        }

        tvNoThanks.setOnClickListener {
            dismiss()
        }

        // ORs in the underline flag so the text view's existing paint flags are kept.
        tvNoThanks.paintFlags = (tvNoThanks.paintFlags or Paint.UNDERLINE_TEXT_FLAG)

        container.setOnClickListener {
            navigator.clearBackStack()
        }
    }

    override fun onAttach(view: View) {
        super.onAttach(view)
        // get() returns null once the referenced DrawerView has been collected, and the ?. call
        // then skips locking.
        drawerView.get()?.lockDrawer()
    }

    override fun onDetach(view: View) {
        super.onDetach(view)
        // Undoes the lock from onAttach, with the same null skip.
        drawerView.get()?.unlockDrawer()
    }

    private fun dismissAndGoToProducts() {
        navigator.clearBackStack()
        navigator.goToMain()
    }

    private fun goToProducts() {
        navigator.goToMain()
    }

    private fun dismiss() {
        navigator.clearBackStack()
    }
}
