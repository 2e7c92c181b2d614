/*
 * Times an ad session. startSession marks the session active and records its start time.
 * isSessionSatisfied reports whether enough time has passed, and once it has, asks
 * AdSessionsManager to reset the session by its id.
 */
package net.lordevan.mobile.ads.managers

import java.util.Date
import java.util.concurrent.TimeUnit

import net.lordevan.mobile.ads.models.Session

class SessionManager(var session: Session) {

    var isOnRewardedAdSession: Boolean = false
    var sessionStartTs: Date = Date()
    
    /**
     * Calling this while the session is already active changes nothing, so the first start time
     * and rewarded flag are kept.
     */
    fun startSession(isRewarded: Boolean = false) {
        if (!session.isActive) {
            session.isActive = true
            sessionStartTs = Date()
            isOnRewardedAdSession = isRewarded
        }
    }

    fun resetSession() {
        session.isActive = false
        sessionStartTs = Date()
        isOnRewardedAdSession = false
    }

    fun isSessionSatisfied(): Boolean {
        if (!session.isActive)
            return true

        val diffInMillisec = Date().time - sessionStartTs.time
        val diffInSec = TimeUnit.MILLISECONDS.toSeconds(diffInMillisec).toInt()

        // The limits are divided by 1000 and compared with whole seconds, so they are read as
        // milliseconds: a session of 30000 is satisfied at 30 seconds. A rewarded session that has
        // not passed its own limit still falls through to the regular limit below.
        if (isOnRewardedAdSession && diffInSec > session.rewardedSession / 1000) {
            AdSessionsManager.getInstance().resetSessionFor(session.id)
            return true;
        } else if (diffInSec >= session.session / 1000) {
            AdSessionsManager.getInstance().resetSessionFor(session.id)
            return true;
        }

        return false
    }   
}
