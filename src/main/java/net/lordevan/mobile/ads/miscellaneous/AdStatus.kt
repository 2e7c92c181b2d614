package net.lordevan.mobile.ads.miscellaneous

/**
 * The state of an ad manager's ad.
 */
enum class AdStatus {
    UNDEFINED,
    INITIALIZING,
    READY,
    FAILED,
    ACTIVE,
    COMPLETE_PLAYING,
    SKIPPED,
    REWARDED,
    USED,
    WILL_LEAVE
}
