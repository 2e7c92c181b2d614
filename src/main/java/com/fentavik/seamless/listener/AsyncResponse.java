package com.fentavik.seamless.listener;

/**
 * Receives the text that a background request returned.
 */
public interface AsyncResponse {
    void processFinish(String output);
}
