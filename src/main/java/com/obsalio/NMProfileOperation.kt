package com.obsalio

/**
 * Enum class used to keep type of operation used in [NMProfileAttributeChangeRequest].
 */
enum class NMProfileOperation(val rawName: String) {
    /** Adds new value or values to list type profile fields */
    ADD("ADD"),
    /** Removes values from list type profile fields */
    REMOVE("REMOVE"),
    /** Sets new value or values to related profile field */
    SET("SET"),
    /** Clears list or single values from related profile field */
    UNSET("UNSET");
    companion object {
        @Suppress("unused")
        @JvmStatic
        fun fromRawName(rawName: String): NMProfileOperation? {
            // An unknown or differently cased name returns null instead of throwing as valueOf
            // would.
            for (e in values()) {
                if (e.rawName == rawName) {
                    return e
                }
            }
            return null
        }
    }
}
