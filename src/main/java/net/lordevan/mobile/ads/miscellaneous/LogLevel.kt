package net.lordevan.mobile.ads.miscellaneous

/**
 * How much the SDK logs: a message is printed when its level is within the level set in
 * EMASettings (NONE prints nothing, ALL everything).
 */
enum class LogLevel {
    NONE,
    ERROR,
    WARNING,
    DEFAULT,
    ALL
}
