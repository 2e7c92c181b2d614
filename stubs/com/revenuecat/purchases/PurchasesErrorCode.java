// Stand-in for RevenueCat (purchases): PurchasesErrorCode.
package com.revenuecat.purchases;

public enum PurchasesErrorCode {
    NetworkError, PurchaseCancelledError, StoreProblemError, UnknownError
}
