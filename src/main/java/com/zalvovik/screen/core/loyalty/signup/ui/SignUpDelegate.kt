/*
 * Renders the loyalty sign-up card. canHandleItem picks LoyaltySignUpUiModel, and
 * inflateViewHolder builds the holder and underlines the already-have-account button. bindSignUp
 * fills the subtitle with the item's registerPoints and sends the three button clicks to optional
 * callbacks.
 */
package com.zalvovik.screen.core.loyalty.signup.ui

import android.content.Context
import android.graphics.Paint
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import com.zalvovik.R
import com.zalvovik.screen.core.adapter.BaseAdapterDelegate
import com.zalvovik.screen.core.loyalty.signup.LoyaltySignUpUiModel

class SignUpDelegate(
        private val signUpClickListener: (() -> Unit)?,
        private val howItWorksClickListener: (() -> Unit)?,
        private val alreadyHaveAccountClickListener: (() -> Unit)?
) : BaseAdapterDelegate<Any, RecyclerView.ViewHolder>() {
    override fun canHandleItem(item: Any) = item is LoyaltySignUpUiModel

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): RecyclerView.ViewHolder =
            inflateViewHolder(context, parent)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: Any, context: Context) {
        bindSignUp(holder as SignUpViewHolder, item as LoyaltySignUpUiModel, context)
    }

    fun inflateViewHolder(context: Context, parent: ViewGroup): SignUpViewHolder {
        val viewHolder = LayoutInflater.from(context).inflate(R.layout.item_loyalty_sign_up, parent, false)
        val signUpViewHolder = SignUpViewHolder(viewHolder)

        // This is done once at inflation, not on bind, because paint flags persist while the
        // holder is recycled; the or keeps any flags already set.
        signUpViewHolder.alreadyHaveAccountButton.paintFlags =
                signUpViewHolder.alreadyHaveAccountButton.paintFlags or Paint.UNDERLINE_TEXT_FLAG

        return signUpViewHolder
    }

    fun bindSignUp(holder: SignUpViewHolder, item: LoyaltySignUpUiModel, context: Context) {

        // This overwrites the placeholder subtitle that SignUpViewHolder sets in its init block.
        holder.signUpSubtitle.text = context.getString(R.string.sign_up_to_receive_your_first_n_points, item.registerPoints)

        // Each callback may be null; the safe call then turns the click into a no-op, though
        // setOnClickListener still leaves the button clickable.
        holder.signUpButton.setOnClickListener { signUpClickListener?.invoke() }
        holder.howItWorksButton.setOnClickListener { howItWorksClickListener?.invoke() }
        holder.alreadyHaveAccountButton.setOnClickListener { alreadyHaveAccountClickListener?.invoke() }
    }
}
