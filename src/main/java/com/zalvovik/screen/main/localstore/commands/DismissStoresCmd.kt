/*
 * Data-free singleton command; every use refers to one instance.
 */
package com.zalvovik.screen.main.localstore.commands

import com.zalvovik.elm.Command

object DismissStoresCmd : Command()
