package com.obsalio

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Profile attribute change request holding a value and its operation.
 */
data class NMProfileAttributeChangeRequest<T>(
        @SerializedName(VALUE_KEY)
        @Expose
        val value: T?,
        @SerializedName(OPERATION_KEY)
        @Expose
        val operation: NMProfileOperation) {
    @Suppress("unused")
    companion object {
        const val VALUE_KEY = "value"
        const val OPERATION_KEY = "opr"
    }
}
