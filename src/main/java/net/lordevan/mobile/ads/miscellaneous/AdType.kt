package net.lordevan.mobile.ads.miscellaneous

/**
 * The ad type of a zone, by the "type" value the ad server gives it.
 */
enum class AdType(val value: String) {
    UNDEFINED("undefined"),
    DFP_BANNER("dfpBanner"),
    DFP_STICKY("dfpSticky"),
    DFP_INTERSTIAL("dfpInterstitial"),
    PREROLL("preroll"),
    MIDROLL("midroll"),
    PAUSEROLL("pauseroll"),
    POSTROLL("postroll"),
    REWARDED("rewarded"),
    NATIVE("native"),
    MRAID("mraid"),
    APP_OPEN("appOpen");

    companion object {
        /**
         * An unknown value gives UNDEFINED.
         */
        @JvmStatic
        fun fromValue(value: String?): AdType = values().firstOrNull { it.value == value } ?: UNDEFINED
    }
}
