/*
 * Holds the styling values an ad layout reads: text colours as strings, typefaces, text sizes,
 * drawable resource IDs, corner radii, elevations and paddings. Every setter only stores its
 * value, with no checks, and most getters return it unchanged. Paddings, including the two
 * ad-frame paddings, are the exception: they are stored in dp and turned into pixels on every read
 * by dpToPixel, which uses the display metrics of the application context taken in the
 * constructor. Anything never set reads back as the Java default: null for colours and typefaces,
 * 0 for IDs and numbers.
 */
package com.fentavik.seamless.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.util.TypedValue;

public class CustomizationHelper {

    /**
     * Kept exactly as the caller gives it; this class never parses or checks the colour string.
     */
    String textColor;
    Typeface textFontTypeFace;

    /**
     * Each text element has a typeface, colour and size; the sizes are returned as stored, with no
     * dp conversion.
     */
    Typeface maiaTaglineFont;
    String maiaTaglineColor;
    float maiaTaglineSize;

    Typeface maiaDescriptionFont;
    String maiaDescriptionColor;
    float maiaDescriptionSize;

    Typeface maiaSponsorFont;
    String maiaSponsorColor;
    float maiaSponsorSize;

    Typeface maiaAppNameFont;
    String maiaAppNameColor;
    float maiaAppNameSize;

    Typeface maiaContainerTitleFont;
    String maiaContainerTitleColor;
    float maiaContainerTitleSize;

    Typeface maiaDownloadInfoFont;
    String maiaDownloadInfoColor;
    float maiaDownloadInfoSize;

    Typeface maiaCTAFont;
    String maiaCTAColor;
    float maiaCTASize;


    /**
     * Returned unconverted, unlike the paddings below.
     */
    float textSize;
    /**
     * Held in dp; the getters convert to pixels, and setPadding is the only way to set these four.
     */
    int paddingLeft, paddingRight, paddingTop, paddingBottom;
    /**
     * Resource IDs; 0 is the value when a setter was never called.
     */
    int containerBackgroundID, cardBackgroundID, cardButtonBackgroundID, cardFooterBackgroundID;
    /**
     * Corner radii and elevations are returned as stored, with no dp-to-pixel conversion.
     */
    int containerCornerRadius, maiaCardCornerRadius;
    int containerElevation, maiaCardElevation;
    /**
     * Held in dp and converted to pixels by their getters.
     */
    int customAdFramePaddingTop, customAdFramePaddingBottom;

    /**
     * Always the application context; dpToPixel needs it for display metrics.
     */
    Context context;

    /**
     * Stores the application context rather than the given one, so a long-lived helper does not
     * hold an Activity; a null context throws NullPointerException here.
     */
    public CustomizationHelper(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * Converts on each call, so the result follows the current display metrics, e.g. 8 dp at
     * density 2.0 gives 16 px.
     */
    public int getCustomAdFramePaddingTop() { return dpToPixel(customAdFramePaddingTop); }

    /**
     * Stores the raw dp value; conversion is deferred to the getter.
     */
    public void setCustomAdFramePaddingTop(int customAdFramePaddingTop) {
    this.customAdFramePaddingTop = customAdFramePaddingTop;
    }

    /**
     * Same dp-to-pixel conversion as the top padding; 0 if never set.
     */
    public int getCustomAdFramePaddingBottom() { return dpToPixel(customAdFramePaddingBottom); }

    public void setCustomAdFramePaddingBottom(int customAdFramePaddingBottom) { this.customAdFramePaddingBottom = customAdFramePaddingBottom; }

    public Typeface getTextFontTypeFace() {
        return textFontTypeFace;
    }

    public void setTextFontTypeFace(Typeface textFontTypeFace) {
        this.textFontTypeFace = textFontTypeFace;
    }
    public int getCardFooterBackgroundID() {
        return cardFooterBackgroundID;
    }

    public void setCardFooterBackgroundID(int cardFooterBackgroundID) {
        this.cardFooterBackgroundID = cardFooterBackgroundID;
    }

    public int getCardButtonBackgroundID() {
        return cardButtonBackgroundID;
    }

    public void setCardButtonBackgroundID(int cardButtonBackgroundID) {
        this.cardButtonBackgroundID = cardButtonBackgroundID;
    }

    public int getContainerBackgroundID() {
        return containerBackgroundID;
    }

    public void setContainerBackgroundID(int containerBackgroundID) {
        this.containerBackgroundID = containerBackgroundID;
    }

    public int getCardBackgroundID() {
        return cardBackgroundID;
    }

    public void setCardBackgroundID(int cardBackgroundID) {
        this.cardBackgroundID = cardBackgroundID;
    }

    /**
     * Converts the stored dp value on every read; returns 0 when setPadding was never called.
     */
    public int getPaddingLeft() {
        return dpToPixel(paddingLeft);
    }

    public int getPaddingRight() {
        return dpToPixel(paddingRight);
    }

    public int getPaddingTop() {
        return dpToPixel(paddingTop);
    }

    public int getPaddingBottom() {
        return dpToPixel(paddingBottom);
    }

    public String getTextColor() {
        return textColor;
    }

    public void setTextColor(String textColor) {
        this.textColor = textColor;
    }

    /**
     * Returned as stored; no unit conversion happens here.
     */
    public float getTextSize() {
        return textSize;
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }

    /**
     * Returned as stored, in whatever unit the caller set it.
     */
    public int getContainerElevation() {
        return containerElevation;
    }

    public void setContainerElevation(int containerElevation) {
        this.containerElevation = containerElevation;
    }
    public int getMaiaCardElevation() {
        return maiaCardElevation;
    }

    public void setMaiaCardElevation(int maiaCardElevation) {
        this.maiaCardElevation = maiaCardElevation;
    }

    public int getContainerCornerRadius() {
        return containerCornerRadius;
    }

    public void setContainerCornerRadius(int containerCornerRadius) {
        this.containerCornerRadius = containerCornerRadius;
    }
    public int getMaiaCardCornerRadius() {
        return maiaCardCornerRadius;
    }

    public void setMaiaCardCornerRadius(int maiaCardCornerRadius) {
        this.maiaCardCornerRadius = maiaCardCornerRadius;
    }
    /**
     * Parameter order is bottom, top, left, right, unlike Android's View.setPadding(left, top,
     * right, bottom), so callers must pass values in this order; all four are overwritten
     * together.
     */
    public void setPadding(int paddingBottom, int paddingTop, int paddingLeft, int paddingRight){
        this.paddingBottom = paddingBottom;
        this.paddingLeft = paddingLeft;
        this.paddingRight = paddingRight;
        this.paddingTop = paddingTop;
    }

    // Converts a value in dp to pixels for the current display.
    private int dpToPixel(int dp){
        // applyDimension multiplies dp by the display density; the int cast then truncates toward
        // zero, e.g. 5 dp at density 1.5 gives 7.5 and returns 7.
        Resources r = context.getResources();
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics());
    }

    /**
     * The colour getters from here on return null when the matching setter was never called.
     */
    public String getMaiaContainerTitleColor() {
        return maiaContainerTitleColor;
    }

    public void setMaiaContainerTitleColor(String maiaContainerTitleColor) {
        this.maiaContainerTitleColor = maiaContainerTitleColor;
    }

    public String getMaiaAppNameColor() {
        return maiaAppNameColor;
    }

    public void setMaiaAppNameColor(String maiaAppNameColor) {
        this.maiaAppNameColor = maiaAppNameColor;
    }

    public String getMaiaSponsorColor() {
        return maiaSponsorColor;
    }

    public void setMaiaSponsorColor(String maiaSponsorColor) {
        this.maiaSponsorColor = maiaSponsorColor;
    }

    public String getMaiaDescriptionColor() {
        return maiaDescriptionColor;
    }

    public void setMaiaDescriptionColor(String maiaDescriptionColor) {
        this.maiaDescriptionColor = maiaDescriptionColor;
    }

    public String getMaiaTaglineColor() {
        return maiaTaglineColor;
    }

    public void setMaiaTaglineColor(String maiaTaglineColor) {
        this.maiaTaglineColor = maiaTaglineColor;
    }

    public String getMaiaDownloadInfoColor() {
        return maiaDownloadInfoColor;
    }

    public void setMaiaDownloadInfoColor(String maiaDownloadInfoColor) {
        this.maiaDownloadInfoColor = maiaDownloadInfoColor;
    }

    public String getMaiaCTAColor() {
        return maiaCTAColor;
    }

    public void setMaiaCTAColor(String maiaCTAColor) {
        this.maiaCTAColor = maiaCTAColor;
    }

    /**
     * The size getters from here on return 0f when never set, and no conversion is applied.
     */
    public float getMaiaContainerTitleSize() {
        return maiaContainerTitleSize;
    }

    public void setMaiaContainerTitleSize(float maiaContainerTitleSize) {
        this.maiaContainerTitleSize = maiaContainerTitleSize;
    }

    public float getMaiaAppNameSize() {
        return maiaAppNameSize;
    }

    public void setMaiaAppNameSize(float maiaAppNameSize) {
        this.maiaAppNameSize = maiaAppNameSize;
    }

    public float getMaiaSponsorSize() {
        return maiaSponsorSize;
    }

    public void setMaiaSponsorSize(float maiaSponsorSize) {
        this.maiaSponsorSize = maiaSponsorSize;
    }

    public float getMaiaDescriptionSize() {
        return maiaDescriptionSize;
    }

    public void setMaiaDescriptionSize(float maiaDescriptionSize) {
        this.maiaDescriptionSize = maiaDescriptionSize;
    }

    public float getMaiaTaglineSize() {
        return maiaTaglineSize;
    }

    public void setMaiaTaglineSize(float maiaTaglineSize) {
        this.maiaTaglineSize = maiaTaglineSize;
    }

    public float getMaiaDownloadInfoSize() {
        return maiaDownloadInfoSize;
    }

    public void setMaiaDownloadInfoSize(float maiaDownloadInfoSize) {
        this.maiaDownloadInfoSize = maiaDownloadInfoSize;
    }

    public float getMaiaCTASize() {
        return maiaCTASize;
    }

    public void setMaiaCTASize(float maiaCTASize) {
        this.maiaCTASize = maiaCTASize;
    }

    /**
     * The typeface getters from here on return null when never set, so callers must handle the
     * missing case.
     */
    public Typeface getMaiaContainerTitleFont() {
        return maiaContainerTitleFont;
    }

    public void setMaiaContainerTitleFont(Typeface maiaContainerTitleFont) {
        this.maiaContainerTitleFont = maiaContainerTitleFont;
    }

    public Typeface getMaiaAppNameFont() {
        return maiaAppNameFont;
    }

    public void setMaiaAppNameFont(Typeface maiaAppNameFont) {
        this.maiaAppNameFont = maiaAppNameFont;
    }

    public Typeface getMaiaSponsorFont() {
        return maiaSponsorFont;
    }

    public void setMaiaSponsorFont(Typeface maiaSponsorFont) {
        this.maiaSponsorFont = maiaSponsorFont;
    }

    public Typeface getMaiaDescriptionFont() {
        return maiaDescriptionFont;
    }

    public void setMaiaDescriptionFont(Typeface maiaDescriptionFont) {
        this.maiaDescriptionFont = maiaDescriptionFont;
    }

    public Typeface getMaiaTaglineFont() {
        return maiaTaglineFont;
    }

    public void setMaiaTaglineFont(Typeface maiaTaglineFont) {
        this.maiaTaglineFont = maiaTaglineFont;
    }

    public Typeface getMaiaDownloadInfoFont() {
        return maiaDownloadInfoFont;
    }

    public void setMaiaDownloadInfoFont(Typeface maiaDownloadInfoFont) {
        this.maiaDownloadInfoFont = maiaDownloadInfoFont;
    }

    public Typeface getMaiaCTAFont() {
        return maiaCTAFont;
    }

    public void setMaiaCTAFont(Typeface maiaCTAFont) {
        this.maiaCTAFont = maiaCTAFont;
    }
}
