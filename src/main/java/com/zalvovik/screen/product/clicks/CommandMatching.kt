package com.zalvovik.screen.product.clicks

import com.zalvovik.elm.Command

/**
 * Runs block with this command when it is a T; ProductCommandHandler returns from inside block.
 */
inline fun <reified T : Command> Command.ofType(block: (T) -> Unit) {
    if (this is T) block(this)
}
