// Stand-in for the Prebid Mobile SDK (not served): ResultCode.
package org.prebid.mobile;

public enum ResultCode { SUCCESS, INVALID_ACCOUNT_ID, INVALID_CONFIG_ID, NETWORK_ERROR, NO_BIDS, TIMEOUT }
