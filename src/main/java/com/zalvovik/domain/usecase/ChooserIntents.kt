/*
 * Builds a share chooser Intent listing the activities that handle the share intent's action and
 * MIME type, leaving out any whose package is in the exclusion array. Matches are kept as
 * packageName/className/label maps, sorted by label, and turned into explicit clones of the share
 * intent. The chooser gets one of them as its target and the rest as EXTRA_INITIAL_INTENTS. If
 * nothing matches, or every match is excluded, a plain chooser over the original intent is
 * returned.
 */
package com.zalvovik.domain.usecase

import android.app.Activity
import android.content.Intent
import android.os.Parcelable

fun createChooser(activity: Activity, intent: Intent, exceptions: Array<out String>, title: String) =
    buildChooser(activity, intent, exceptions, title)

private fun buildChooser(activity: Activity, shareIntent: Intent, exceptionArray: Array<out String>, title: String): Intent {
    val intentList = ArrayList<Intent>()
    val resolveInfoList = ArrayList<HashMap<String, String>>()
    // The query intent copies only the action and type, so extras do not affect which activities
    // match.
    val builtIntent = Intent(shareIntent.action)
        .apply { type = shareIntent.type }
    val resInfo = activity.packageManager.queryIntentActivities(builtIntent, 0)

    if (!resInfo.isEmpty()) {
        for (resolveInfo in resInfo) {
            // Entries without activityInfo are skipped, because its package and class names are
            // needed below.
            if (resolveInfo.activityInfo == null || exceptionArray.contains(resolveInfo.activityInfo.packageName))
                continue
            val info = HashMap<String, String>()
            info["packageName"] = resolveInfo.activityInfo.packageName
            info["className"] = resolveInfo.activityInfo.name
            info["simpleName"] = resolveInfo.activityInfo.loadLabel(activity.packageManager).toString()
            resolveInfoList.add(info)

        }

        // Every match was excluded, so fall back to the unfiltered chooser.
        if (resolveInfoList.isEmpty()) {
            return Intent.createChooser(shareIntent, title)
        }

        if (resolveInfoList.size > 1) {
            // sort Intent list by application label
            resolveInfoList.sortWith(Comparator { first, second ->
                compareValues(first["simpleName"], second["simpleName"])
            })
        }

        for (appInfo in resolveInfoList) {
            val intent = shareIntent.clone() as Intent
            intent.setPackage(appInfo["packageName"])
            intent.setClassName(appInfo["packageName"], appInfo["className"])
            intentList.add(intent)
        }

        // The last explicit intent becomes the chooser target and the rest become initial intents.
        // For example, apps sorted A, B, C give C as the target and A, B as extras. Removing C
        // first keeps it from being listed twice.
        val chooserIntent = Intent.createChooser(intentList.removeAt(intentList.size - 1), title)
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentList.toTypedArray<Parcelable>())
        return chooserIntent
    }
    return Intent.createChooser(shareIntent, title)
}
