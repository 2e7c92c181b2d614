package com.fentavik.seamless.instream.core;

/**
 * An ad's size as the server writes it, "widthxheight" (e.g. "320x50").
 */
public class Size {

    private int width;
    private int height;

    /**
     * A string that is not "widthxheight" gives 0x0.
     */
    public static Size fromString(String text) {
        Size size = new Size();
        if (text != null) {
            String[] parts = text.trim().toLowerCase().split("x");
            if (parts.length == 2) {
                try {
                    size.width = Integer.parseInt(parts[0].trim());
                    size.height = Integer.parseInt(parts[1].trim());
                } catch (NumberFormatException e) {
                    size.width = 0;
                    size.height = 0;
                }
            }
        }
        return size;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
