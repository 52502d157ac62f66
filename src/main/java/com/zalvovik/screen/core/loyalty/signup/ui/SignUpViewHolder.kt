/*
 * Looks up the sign-up card's text views once per holder and pre-fills the subtitle with a fixed
 * point count.
 */
package com.zalvovik.screen.core.loyalty.signup.ui

import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView
import com.zalvovik.R

class SignUpViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    private val signUpTitle: TextView = itemView.findViewById(R.id.tvSignUpLoyaltyTitle)
    val signUpSubtitle: TextView = itemView.findViewById(R.id.tvSignUpLoyaltySubtitle)
    val signUpButton: TextView = itemView.findViewById(R.id.btnSignUp)
    val howItWorksButton: TextView = itemView.findViewById(R.id.btnShowHowItWorks)
    val alreadyHaveAccountButton: TextView = itemView.findViewById(R.id.btnAlreadyHaveAnAccount)

    init {
        // bindSignUp replaces this text with the model's registerPoints, so it is visible only
        // before the first bind.
        signUpSubtitle.text = itemView.context.getString(R.string.sign_up_to_receive_your_first_n_points, 150)
    }
}
