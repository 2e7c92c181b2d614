package com.fentavik.seamless.util;

import com.fentavik.seamless.model.Device;

/**
 * Holds the one Device model that the SDK reads device facts from.
 */
public class DeviceUtilities {

    private static Device currentDevice;

    public static synchronized Device getCurrentDevice() {
        if (currentDevice == null) {
            currentDevice = new Device();
        }
        return currentDevice;
    }
}
