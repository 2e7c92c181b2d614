package com.lorneto.android.mynetapp.subscriptions;

/**
 * Billing period parsed from a single-unit ISO 8601 string such as P3M, with Turkish display
 * names.
 */
public class SubsPeriodInfo {
    
    private String originalPeriod;
    private String periodIntervalName;
    private String fullName;
    
    private PeriodUnit unit;
    private int numberOfUnits;
    private String unitName;
    
    public enum PeriodUnit {
        /**
         * These codes differ from the ordinals. periodInfoFromISOPeriod never assigns UNDEFINED.
         */
        UNDEFINED(-1), DAY(0), WEEK(1), MONTH(2), YEAR(3);
        private int unit;
        
        PeriodUnit(int unit) {
            this.unit = unit;
        }
        
        public int getUnit() {
            return unit;
        }
    }
    
    /** <p>
     * Tells whether a product is month
     *  billed or not.
     * </p>
     * @param productPeriodISO period of a product in ISO format.
     * @return true if period is one month, false otherwise.
     * */
    public static boolean isOneMonthlyPeriod(String productPeriodISO) {
        // Only an exact "P1M" (any case) counts. "P30D" or "P4W" give false.
        if(productPeriodISO != null) {
            return productPeriodISO.equalsIgnoreCase("P1M");
        }
        return false;
    }
    
    /**
     * Returns the period string in ISO 8601 format this info was created from.
     * */
    public String getOriginalPeriod() {
        return originalPeriod;
    }
    
    /**
     * General name of the period interval.
     * Such as monthly, yearly, quarterly etc.
     * */
    public String getPeriodIntervalName() {
        return periodIntervalName;
    }
    
    /**
     * Full name representation of the period interval with a extra detail.
     * Such as one-monthly, quarterly-billed etc.
     * */
    public String getFullName() {
        return fullName;
    }
    
    /**
     * <p>
     * Unit of the field.
     * Such as year, month, day, week etc. See {@link PeriodUnit} for more detail.
     * </p>
     * @return {@link PeriodUnit} value for this period.
     * */
    public PeriodUnit getUnit() {
        return unit;
    }
    
    /**
     * <p>
     * Number of units per period interval of this profile.
     * For example, suppose that a product is billed every three months.
     * So related periods' unit is {@link PeriodUnit#MONTH} and numberOfUnits is {@code 3}.
     * </p>
     * */
    public int getNumberOfUnits() {
        return numberOfUnits;
    }
    
    /**
     * <p>
     * Name of the unit in Turkish for display.
     * For example, {@code Gün}, {@code Hafta}, {@code Ay} or {@code Yıl} according to
     * {@link #unit}.
     * </p>
     * */
    public String getUnitName() {
        return unitName;
    }
    
    /**
     * <p>
     * Name of the unit in Turkish for display.
     * But lowercase.
     * For example, {@code gün}, {@code hafta}, {@code ay} or {@code yıl} according to
     * {@link #unit}.
     * </p>
     * */
    public String lowercaseUnitName() {
        // UNDEFINED falls through to an empty string.
        switch (unit) {
            case DAY:
                return "g\u00fcn";
            case WEEK:
                return "hafta";
            case MONTH:
                return "ay";
            case YEAR:
                return "y\u0131l";
            
            default:
                return "";
        }
    }
    
    /**
     * These checks compare the parsed fields, so "P12M" is not a one-year period and "P1Y" is not
     * twelve months.
     */
    public boolean isOneMonthPeriod() {
        return this.unit == PeriodUnit.MONTH && this.numberOfUnits == 1;
    }
    
    public boolean isOneYearPeriod() {
        return this.unit == PeriodUnit.YEAR && this.numberOfUnits == 1;
    }
    
    public boolean isThreeMonthPeriod() {
        return this.unit == PeriodUnit.MONTH && this.numberOfUnits == 3;
    }
    
    /**
     * <p>
     * Creates period object of a product from ISO period string.
     * Package only supports days: P30D, weeks: P6W, months: P3M or years: P1Y.
     * </p>
     * @param originalISOPeriod ISO 8601 period in Period String Format.
     * */
    public static SubsPeriodInfo periodInfoFromISOPeriod(String originalISOPeriod) {
        // Null, empty, lowercase "p…" and unsupported suffixes give null. A non-numeric body
        // throws NumberFormatException from parseInt, which is not caught.
        if(originalISOPeriod == null || originalISOPeriod.isEmpty()) {
            return null;
        }
        SubsPeriodInfo profile = new SubsPeriodInfo();
        // Period is billed daily (On daily basis. Like 30 days.).
        if(originalISOPeriod.startsWith("P") && originalISOPeriod.endsWith("D")) {
            // Strips the leading P and the unit letter: "P30D" gives "30".
            String snumberOfDays = originalISOPeriod.substring(1, originalISOPeriod.length() - 1);
            int numberOfDays = Integer.parseInt(snumberOfDays);
            profile.originalPeriod = originalISOPeriod;
            profile.periodIntervalName = "G\u00fcnl\u00fck";
            // The count is prefixed only above one: "P30D" gives "30 Günlük", "P1D" gives
            // "Günlük".
            profile.fullName = (numberOfDays > 1 ? numberOfDays + " " : "") + "G\u00fcnl\u00fck";
            profile.unit = PeriodUnit.DAY;
            profile.numberOfUnits = numberOfDays;
            profile.unitName = "G\u00fcn";
            return profile;
        }
        // Period is billed weekly (On weekly basis. Like 6 weeks)
        else if(originalISOPeriod.startsWith("P") && originalISOPeriod.endsWith("W")) {
            String snumberOfWeeks = originalISOPeriod.substring(1, originalISOPeriod.length() - 1);
            int numberOfWeeks = Integer.parseInt(snumberOfWeeks);
            profile.originalPeriod = originalISOPeriod;
            profile.periodIntervalName = "Haftal\u0131k";
            profile.fullName = (numberOfWeeks > 1 ? numberOfWeeks + " " : "") + "Haftal\u0131k";
            profile.unit = PeriodUnit.WEEK;
            profile.numberOfUnits = numberOfWeeks;
            profile.unitName = "Hafta";
            return profile;
        }
        
        // Period is billed monthly (On monthly basis. Like coming 3rd month.)
        else if(originalISOPeriod.startsWith("P") && originalISOPeriod.endsWith("M")) {
            String snumberOfMonths = originalISOPeriod.substring(1, originalISOPeriod.length() - 1);
            int numberOfMonths = Integer.parseInt(snumberOfMonths);
            profile.originalPeriod = originalISOPeriod;
            profile.periodIntervalName = "Ayl\u0131k";
            // "P3M" gives "3 Aylık", numberOfUnits 3, and isThreeMonthPeriod true.
            profile.fullName = (numberOfMonths > 1 ? numberOfMonths + " " : "") + "Ayl\u0131k";
            profile.unit = PeriodUnit.MONTH;
            profile.numberOfUnits = numberOfMonths;
            profile.unitName = "Ay";
            return profile;
        }
        
        // Period is billed yearly (On yearly basis. Like coming 4th year.)
        else if(originalISOPeriod.startsWith("P") && originalISOPeriod.endsWith("Y")) {
            String snumberOfYears = originalISOPeriod.substring(1, originalISOPeriod.length() - 1);
            int numberOfYears = Integer.parseInt(snumberOfYears);
            profile.originalPeriod = originalISOPeriod;
            profile.periodIntervalName = "Y\u0131ll\u0131k";
            profile.fullName = (numberOfYears > 1 ? numberOfYears + " " : "") + "Y\u0131ll\u0131k";
            profile.unit = PeriodUnit.YEAR;
            profile.numberOfUnits = numberOfYears;
            profile.unitName = "Y\u0131l";
            return profile;
        }
        else {
            return null;
        }
    }
}
