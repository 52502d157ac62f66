/*
 * Dialog button listener that does nothing; the AlertDialog still dismisses itself when the button
 * is pressed.
 */
package com.zalvovik.screen.profile.settings.view

import android.content.DialogInterface

internal object NoOpDialogListener : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface?, i: Int) = Unit
}
