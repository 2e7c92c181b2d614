/*
 * Tracks which configured session groups currently hold ads back, and persists their start times.
 * sessions must be filled with Session definitions before the other methods can match anything.
 * startSessionFor wraps a matching Session in a SessionManager, adds it to ongoingSessionManagers
 * and saves the ids and start timestamps to shared preferences as two parallel comma-joined lists.
 * The satisfaction checks query those managers, and resetSessionFor resets and drops them and
 * saves again. restoreStoredSessions rebuilds the ongoing list from those lists after restart, so
 * storage must be created first.
 */
package net.lordevan.mobile.ads.managers

import java.util.Date
import java.util.concurrent.TimeUnit
import net.lordevan.mobile.ads.models.Session

class AdSessionsManager private constructor() {

    var sessions = ArrayList<Session>()
    var sessionManagers = ArrayList<SessionManager>()
    var ongoingSessionManagers = ArrayList<SessionManager>()

    companion object {
        internal val instance = AdSessionsManager()

        fun getInstance() = instance
    }

    internal fun getSessionIdsFor(zoneId: String): ArrayList<String> {
        val result = ArrayList<String>()
        // toInt throws NumberFormatException for a non-numeric zone id; for "12" the result holds
        // the id of every session whose zones contain 12.
        val zoneIdInt: Int = zoneId.toInt()
        sessions.forEach {
            if (it.zones.contains(zoneIdInt)) {
                result.add(it.id)
            }
        }
        return result
    }

    /**
     * Only the first session with this id is used, and a new manager is added even if one for the
     * same id is already ongoing.
     */
    internal fun startSessionFor(sessionId: String, isRewarded: Boolean = false) {
        for (session in sessions) {
            if(session.id == sessionId) {
                val sessionManager = SessionManager(session)
                sessionManager.startSession(isRewarded)
                ongoingSessionManagers.add(sessionManager)
                storeOngoingSessions()
                break
            }
        }
    }

    fun startSessionFor(sessionIds: ArrayList<String>) {
        sessionIds.forEach {
            startSessionFor(it, false)
        }
    }

    /**
     * A session with no ongoing manager counts as satisfied, so a group that was never started
     * does not block ads; only the first matching manager is checked.
     */
    internal fun isSessionSatisfiedFor(sessionId: String): Boolean {
        val sessionManager: SessionManager? = ongoingSessionManagers.find {it.session.id == sessionId}
        sessionManager?.let {
            return it.isSessionSatisfied()
        }
        return true
    }

    internal fun isSessionSatisfiedFor(sessionIds: ArrayList<String>): Boolean {
        sessionIds.forEach {
            if (!isSessionSatisfiedFor(it)) {
                return false
            }
        }
        return true
    }

    /**
     * Check if ongoing session stats meet the requirements to show an ad use this method to check
     * whether to allow ad display or not
     * @param sessionGroups Current zone's sessions
     * @return Boolean Whether ad conditions are satisfied.
     */
    fun checkAvailabilityForCurrentSessionIn(sessionGroups: ArrayList<String>): Boolean {
        sessionGroups.forEach {
            if (!isSessionSatisfiedFor(it)) {
                return false
            }
        }
        return true
    }

    /**
     * When the ad display conditions are met reset the relevant session count.
     * @param sessionGroup Specific session group's each session zone to reset
     */
    internal fun resetSessionFor(sessionGroup: String) {
        // Collects every ongoing manager for this id, so duplicates added by repeated starts are
        // all reset and removed.
        val sessionIndexesToRemove = ArrayList<Int>()
        for (i in ongoingSessionManagers.indices) {
            if (ongoingSessionManagers[i].session.id == sessionGroup) {
                ongoingSessionManagers[i].resetSession()
                sessionIndexesToRemove.add(i)
            }
        }
        // Remove from the highest index down so earlier removals don't shift later ones
        sessionIndexesToRemove.reversed().forEach {
            if (ongoingSessionManagers.count() > it) {
                ongoingSessionManagers.removeAt(it)
            }
        }
        storeOngoingSessions()
    }

    internal fun restoreStoredSessions() {

        val storedSessionIdsAll: String? = AdLocalDataManager.instance.sharedPreferencesStorage?.getString(
            "lib.ads.session.ids", ""
        )
        // When the two stored lists have different lengths, both keys are deleted and the method
        // returns, leaving the ongoing list untouched.
        storedSessionIdsAll?.let {

            val storedTimestampsAll: String? = AdLocalDataManager.instance.sharedPreferencesStorage?.getString(
                "lib.ads.session.timestamps", ""
            )
            storedTimestampsAll?.let {

                val storedTimestampIdArray: List<String> = storedSessionIdsAll.split(",")
                val storedTimestampsArray: List<String> = storedTimestampsAll.split(",")

                if (storedTimestampIdArray.size != storedTimestampsArray.size) {
                    AdLocalDataManager.instance.sharedPreferencesStorage?.remove("lib.ads.session.ids")
                    AdLocalDataManager.instance.sharedPreferencesStorage?.remove("lib.ads.session.timestamps")
                    return
                }

                // Replaces the list, discarding any managers started before the restore.
                ongoingSessionManagers = ArrayList()

                for (i in storedTimestampIdArray.indices) {
                    for (session in sessions) {
                        if (session.id == storedTimestampIdArray[i]) {

                            // toLong throws NumberFormatException on a non-numeric entry; nothing
                            // here catches it.
                            val lastSessionTs: Date = Date(storedTimestampsArray[i].toLong())

                            val diffInMs = Date().time - lastSessionTs.time
                            val diffInSeconds = TimeUnit.MILLISECONDS.toSeconds(diffInMs).toInt()

                            // session.session is divided by 1000 to compare in seconds; with
                            // 1800000 the limit is 1800 s, so a start 600 s ago is restored and
                            // one 2000 s ago is dropped.
                            if (diffInSeconds < session.session / 1000) {
                                val sessionManager = SessionManager(session)
                                sessionManager.startSession()
                                // Overwrites the start time set by startSession with the stored
                                // one, so elapsed time keeps counting from the original start.
                                sessionManager.sessionStartTs = lastSessionTs
                                ongoingSessionManagers.add(sessionManager)
                            }
                        }
                    }
                }

            }
        }
    }

    /**
     * Index i of both lists belongs to the same manager, for example ids "3,5" with two
     * timestamps; an empty ongoing list stores "" under both keys.
     */
    private fun storeOngoingSessions() {
        val sessionIds = ArrayList<String>()
        val sessionTimestamp = ArrayList<String>()

        for (ongoingSession in ongoingSessionManagers) {
            sessionIds.add(ongoingSession.session.id)
            sessionTimestamp.add(ongoingSession.sessionStartTs.time.toString())
        }

        AdLocalDataManager.instance.sharedPreferencesStorage?.save(
            "lib.ads.session.ids", sessionIds.joinToString(",")
        )
        AdLocalDataManager.instance.sharedPreferencesStorage?.save(
            "lib.ads.session.timestamps", sessionTimestamp.joinToString(",")
        )
    }
}
