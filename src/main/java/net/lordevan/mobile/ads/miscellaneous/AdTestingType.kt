package net.lordevan.mobile.ads.miscellaneous

/**
 * Which ads test mode loads, with the networks' public test ad unit (or VAST tag) of each.
 */
enum class AdTestingType(val value: String) {
    NONE(""),
    DFP_ALL("/6499/example/banner"),
    DFP_BANNER("/6499/example/banner"),
    DFP_INTERSTIAL("/6499/example/interstitial"),
    DFP_REWARDED("/6499/example/rewarded"),
    ADMOB_BANNER("ca-app-pub-3940256099942544/6300978111"),
    ADMOB_INTERSTIAL("ca-app-pub-3940256099942544/1033173712"),
    ADMOB_APP_OPEN("ca-app-pub-3940256099942544/9257395921"),
    IMA_PREROLL("https://ng.adserver.example/vast/preroll-test")
}
