package com.obsalio

/**
 * Why a request got no response: no API key, a transport failure or the server's error answer.
 */
class ObsalioError(val statusCode: Int, val message: String?) {

    override fun toString() = "ObsalioError($statusCode, $message)"

    companion object {
        const val STATUS_NO_API_KEY = -1
        const val STATUS_NETWORK = -2

        @JvmStatic
        fun noApiKeyInstance() = ObsalioError(STATUS_NO_API_KEY, "API key is not set")
    }
}
