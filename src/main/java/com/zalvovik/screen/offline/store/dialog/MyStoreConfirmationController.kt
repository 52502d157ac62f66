/*
 * A BaseController dialog that shows one store's name and address and asks the user to confirm it.
 * It inflates its layout, then onViewBound fills both text views and wires the No and Yes clicks,
 * and each click pops this controller before reporting the choice to the optional Listener. The
 * store and listener come only through the primary constructor; the no-argument constructor leaves
 * both null, so binding pops the controller at once.
 */
package com.zalvovik.screen.offline.store.dialog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import butterknife.BindView
import com.zalvovik.R
import com.zalvovik.domain.model.StoreItem
import com.zalvovik.screen.core.view.base.BaseController

class MyStoreConfirmationController(private val store: StoreItem?,
                                    private val listener: Listener?) : BaseController() {

    constructor() : this(null, null)

    @BindView(R.id.tvStoreName) lateinit var tvStoreName: TextView
    @BindView(R.id.tvStoreAddress) lateinit var tvStoreAddress: TextView

    @BindView(R.id.tvConfirmStoreNo) lateinit var tvConfirmStoreNo: TextView
    @BindView(R.id.tvConfirmStoreYes) lateinit var tvConfirmStoreYes: TextView

    interface Listener {
        fun onStoreConfirmed(store: StoreItem)
        fun onStoreRejected()
    }

    override fun inflateView(inflater: LayoutInflater, container: ViewGroup): View {
        return inflater.inflate(R.layout.default_store_confirmation_layout, container, false)
    }

    override fun onViewBound(view: View) {
        super.onViewBound(view)

        // Nothing to confirm without a store: close the dialog
        if (store == null) {
            router.popCurrentController()
        }

        tvStoreName.text = store?.name
        tvStoreAddress.text = store?.address

        // router.popCurrentController() runs before the listener is told. With no listener, a click only runs
        // router.popCurrentController().
        tvConfirmStoreNo.setOnClickListener {
            router.popCurrentController()
            listener?.onStoreRejected()
        }


        tvConfirmStoreYes.setOnClickListener {
            router.popCurrentController()
            // Confirmation reaches the listener only when a store exists; with a null store, Yes
            // just closes the dialog.
            store?.let { listener?.onStoreConfirmed(it) }
        }
    }
}
