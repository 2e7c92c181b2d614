package com.obsalio

/**
 * Model used to set any of provided profile attributes.
 */
open class NMProfileAttribute<T>(
        protected var nmProfileAttributeChangeRequests: MutableList<NMProfileAttributeChangeRequest<T>> = mutableListOf<NMProfileAttributeChangeRequest<T>>()) : BaseModel() {

    /**
     * Sets an attribute for user profile with value.
     *
     * @param value is one of parameter types such as text, number or list.
     */
    fun set(value: T) {
        // Null is ignored, so a SET request never holds a null value; only unset sends null.
        if (value == null) {
            NMSDKModule.getLogger().d("ignore NMProfileAttribute::set. value is null")
        } else {
            // Replaces every queued request, so any earlier add or remove is discarded.
            nmProfileAttributeChangeRequests = mutableListOf(NMProfileAttributeChangeRequest<T>(value, NMProfileOperation.SET))

        }
    }

    /**
     * Clears an attribute for user profile.
     */
    fun unset() {
        // Also replaces the whole queue.
        nmProfileAttributeChangeRequests = mutableListOf(NMProfileAttributeChangeRequest<T>(null, NMProfileOperation.UNSET))
    }
}
