package com.obsalio

/**
 * Receives the actions that web content sends through the page's "obsalio" object (e.g. "close").
 */
fun interface WebActionListener {
    fun onAction(action: String)
}
