/*
 * Shows a product's description and lets the user go back or open a report flow for that product.
 * The string constructor packs the description and id into a Bundle and hands off to the Bundle
 * constructor, so both values are read from arguments in one place. Binding the view wires the
 * toolbar to the router's back handling, fills the text view and sets the report button to pass
 * the product id, auth token and user to the navigator.
 */
package com.zalvovik.screen.productdescription

import android.os.Bundle
import android.support.v7.widget.Toolbar
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import butterknife.BindView

import com.zalvovik.R
import com.zalvovik.domain.preferences.AppPreferences
import com.zalvovik.domain.preferences.AppPreferences2
import com.zalvovik.screen.core.filter.BundleBuilder
import com.zalvovik.screen.core.navigation.Navigator
import com.zalvovik.screen.core.view.base.BaseController

import javax.inject.Inject

class ProductDescriptionController : BaseController {

    companion object {
        private const val DESCRIPTION_ARG_KEY =
            "ProductDescriptionController.description"
        private const val PRODUCT_ID_ARG_KEY = "ProductDescriptionController.productId"
    }

    @Inject
    lateinit var navigator: Navigator
    @Inject
    lateinit var userPrefs: AppPreferences2
    @Inject
    lateinit var appPrefs: AppPreferences
    private val description: String
    private val productId: String

    /**
     * Delegates to the Bundle constructor, so for ("Soft cotton", "42") both strings end up stored
     * under the companion keys and are read back from there.
     */
    constructor(description: String, id: String) : this(
        BundleBuilder().putString(DESCRIPTION_ARG_KEY, description).putString(PRODUCT_ID_ARG_KEY, id).build()
    )

    /**
     * A key missing from the arguments yields an empty string instead of null, so both fields are
     * always non-null.
     */
    constructor(args: Bundle) : super(args) {
        description = this.args.getString(DESCRIPTION_ARG_KEY, "")
        productId = this.args.getString(PRODUCT_ID_ARG_KEY, "")
    }

    @BindView(R.id.product_desc_toolbar)
    lateinit var toolbar: Toolbar
    @BindView(R.id.product_desc_tv_text)
    lateinit var tvDescription: TextView
    @BindView(R.id.product_desc_btn_report)
    lateinit var btnReportProduct: Button

    override fun inflateView(inflater: LayoutInflater, container: ViewGroup): View =
        inflater.inflate(R.layout.controller_product_description, container, false)

    override fun onViewBound(view: View) {
        super.onViewBound(view)
        toolbar.setNavigationOnClickListener { router.handleBack() }
        tvDescription.text = description
        // The lambda reads navigator and userPrefs only when tapped, not when the listener is set;
        // a null auth token is sent as an empty string.
        btnReportProduct.setOnClickListener { navigator.goToReportProduct(productId, userPrefs.getAuthToken() ?: "", userPrefs.getUser()) }
        controllerComponent.bind(this)
    }
}
