// Stand-in for the IMA SDK: AdError.
package com.google.ads.interactivemedia.v3.api;

public final class AdError extends Exception {
    public enum AdErrorType { LOAD, PLAY }

    /**
     * Only four codes here; IMA's AdErrorCode has many more.
     */
    public enum AdErrorCode { INTERNAL_ERROR, VAST_EMPTY_RESPONSE, VAST_LOAD_TIMEOUT, UNKNOWN_ERROR }

    private final AdErrorType errorType;
    private final AdErrorCode errorCode;

    public AdError(AdErrorType errorType, AdErrorCode errorCode, String message) {
        super(message);
        this.errorType = errorType;
        this.errorCode = errorCode;
    }

    public AdErrorType getErrorType() { return errorType; }

    public AdErrorCode getErrorCode() { return errorCode; }
}
