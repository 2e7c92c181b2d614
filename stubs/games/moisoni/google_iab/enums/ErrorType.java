// Stand-in for the google_iab billing helper (games.moisoni, not served): ErrorType.
package games.moisoni.google_iab.enums;

public enum ErrorType { CLIENT_NOT_READY, BILLING_UNAVAILABLE, ITEM_UNAVAILABLE, BILLING_ERROR }
