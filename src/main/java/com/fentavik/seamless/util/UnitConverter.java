package com.fentavik.seamless.util;

import com.fentavik.seamless.model.Device;

/**
 * Converts the ad server's sizes (density-independent) to the device's pixels.
 */
public class UnitConverter {

    public int dpToPixel(int size, Device device) {
        float density = device.getDisplayMetrics().density;
        return Math.round(size * density);
    }
}
