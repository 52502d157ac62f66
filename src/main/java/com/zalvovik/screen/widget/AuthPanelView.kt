/*
 * Inflates a fixed layout holding three sign-in buttons and binds them with ButterKnife. Each
 * setter wires one button to a no-argument callback, and calling a setter again replaces that
 * button's earlier listener.
 */
package com.zalvovik.screen.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import butterknife.BindView
import butterknife.ButterKnife
import com.zalvovik.R

class AuthPanelView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    @BindView(R.id.successful_sign_in_google) lateinit var btnSignGoogle: View
    @BindView(R.id.successful_sign_in_facebook) lateinit var btnSignFacebook: View
    @BindView(R.id.successful_sign_in_email) lateinit var btnSignEmail: View

    init {
        inflate(context, R.layout.view_auth_panel, this)
        // Binding must come after inflate, because the bound views exist only once the layout is
        // inside this view. The lateinit button fields throw if read before this runs.
        ButterKnife.bind(this)
    }

    fun setOnGoogleLoginClickListener(listener: () -> Unit) {
        btnSignGoogle.setOnClickListener { listener() }
    }

    fun setOnFacebookLoginClickListener(listener: () -> Unit) {
        btnSignFacebook.setOnClickListener { listener() }
    }

    fun setOnEmailLoginClickListener(listener: () -> Unit) {
        btnSignEmail.setOnClickListener { listener() }
    }

}
