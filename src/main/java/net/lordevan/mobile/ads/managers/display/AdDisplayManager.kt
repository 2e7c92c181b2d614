/*
 * Open base class that is itself an ad status listener and holds an optional ad manager and
 * listener.
 */
package net.lordevan.mobile.ads.managers.display

import net.lordevan.mobile.ads.managers.ad.AdManager
import net.lordevan.mobile.ads.managers.ad.AdStatusListener

open class AdDisplayManager: AdStatusListener {

    internal var adManager: AdManager? = null
    var listener: AdStatusListener? = null
}
