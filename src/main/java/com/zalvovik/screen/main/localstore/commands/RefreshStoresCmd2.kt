/*
 * Declares a parameterless singleton command that carries no data of its own.
 */
package com.zalvovik.screen.main.localstore.commands

import com.zalvovik.elm.Command

object RefreshStoresCmd2: Command()
