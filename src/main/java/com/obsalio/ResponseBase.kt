package com.obsalio

/**
 * Base of the server's answers.
 */
open class ResponseBase
