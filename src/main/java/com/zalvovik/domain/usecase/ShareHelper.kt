/*
 * Shares a text message through a chooser built by createChooser, with one package excluded from
 * the targets and the title taken from resources.
 */
package com.zalvovik.domain.usecase

import android.app.Activity
import android.content.Intent
import com.zalvovik.R

class ShareHelper(private val activity: Activity) {

    fun share(message: String) {
        // createChooser queries by this ACTION_SEND action and text/plain type to find target
        // activities.
        val shareIntent = Intent().apply {
            action = Intent.ACTION_SEND
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, message)
        }

        activity.startActivity(
            createChooser(
                activity = activity,
                intent = shareIntent,
                exceptions = arrayOf("com.facebook.orca"),
                title = activity.getString(R.string.send_Invites)
            )
        )
    }

    companion object
}
