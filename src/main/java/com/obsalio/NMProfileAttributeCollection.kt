/*
 * Records add and remove requests for list-type profile attributes. Each request is appended to
 * the inherited list, so several ADD and REMOVE operations build up in call order, whereas set and
 * unset in the parent replace the whole list.
 */
package com.obsalio

/**
 * Model used for keeping list type profile attributes.
 */
@Suppress("unused")
class NMProfileAttributeCollection<T: Collection<*>?>(
        nmProfileAttributeChangeRequests: MutableList<NMProfileAttributeChangeRequest<T>> = mutableListOf<NMProfileAttributeChangeRequest<T>>()) : NMProfileAttribute<T>(nmProfileAttributeChangeRequests) {

    /**
     * Adds given values to the target list.
     */
    @Suppress("UNCHECKED_CAST")
    fun add(value: T) {
        // filterNotNull drops null elements and returns a List. For example, a list of "a" and
        // null becomes a list of "a", while a list holding only null becomes empty and is ignored.
        val v = value?.filterNotNull() as? T
        if (v == null || v.isEmpty()) {
            NMSDKModule.getLogger().d("ignore NMProfileAttributeCollection::add. value is ${if (v == null) "null" else "empty"}")
        } else {
            nmProfileAttributeChangeRequests.add(NMProfileAttributeChangeRequest(v, NMProfileOperation.ADD))
        }
    }

    /**
     * Removes given values from the target list.
     */
    @Suppress("UNCHECKED_CAST")
    fun remove(value: T) {
        // Removal filters and ignores input the same way add does, only recording REMOVE instead
        // of ADD.
        val v = value?.filterNotNull() as? T
        if (v == null || v.isEmpty()) {
            NMSDKModule.getLogger().d("ignore NMProfileAttributeCollection::remove. value is ${if (v == null) "null" else "empty"}")
        } else {
            nmProfileAttributeChangeRequests.add(NMProfileAttributeChangeRequest(v, NMProfileOperation.REMOVE))
        }
    }
}
