/*
 * Both intents carry FLAG_ACTIVITY_NEW_TASK, so they can be started from any Context, including
 * the application's.
 */
package com.garrilix.common.utils

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Opens an app's page in the phone's app market; without a market, its download link.
 */
object AppOpenUtils {
    @JvmStatic
    fun openAppMarket(context: Context, packageName: String, downLink: String) {
        val market = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName"))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(market)
        } catch (e: ActivityNotFoundException) {
            // With no market app and an empty link, nothing opens. If no app handles the link
            // either, that ActivityNotFoundException escapes to the caller.
            if (downLink.isNotEmpty()) {
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(downLink)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            }
        }
    }
}
