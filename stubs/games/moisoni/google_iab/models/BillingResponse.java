// Stand-in for the google_iab billing helper (games.moisoni, not served): BillingResponse.
package games.moisoni.google_iab.models;

import games.moisoni.google_iab.enums.ErrorType;

public class BillingResponse {
    private final ErrorType errorType;
    private final String debugMessage;
    private final int responseCode;

    public BillingResponse(ErrorType errorType, String debugMessage, int responseCode) {
        this.errorType = errorType;
        this.debugMessage = debugMessage;
        this.responseCode = responseCode;
    }

    public ErrorType getErrorType() { return errorType; }

    public String getDebugMessage() { return debugMessage; }

    public int getResponseCode() { return responseCode; }
}
