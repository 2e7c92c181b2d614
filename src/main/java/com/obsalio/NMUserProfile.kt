package com.obsalio

/**
 * Base of the app's profile classes: their @Expose NMProfileAttribute fields are sent, each as the
 * changes set on it.
 */
abstract class NMUserProfile : BaseModel()
