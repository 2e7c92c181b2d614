package com.obsalio

/**
 * Base of the models that the SDK sends as JSON (only @Expose fields go out).
 */
abstract class BaseModel
