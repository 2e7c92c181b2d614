package net.lordevan.mobile.ads.managers.ad

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import net.lordevan.mobile.ads.managers.DebugManager

/**
 * Receives the SDK's local broadcasts for a banner manager.
 */
internal class DFPBannerBroadcastReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        DebugManager.printLog("Banner broadcast " + intent.action)
    }
}
