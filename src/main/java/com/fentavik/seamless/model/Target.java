/*
 * Models one targeting rule parsed from a JSON object: type, name, value, operator name, a
 * geographic circle and place names, age and gender, a date window, frequency settings and a
 * condition flag. fromJson fills a fresh instance through its setters, passing the same defaults
 * the constructor uses (condition true, freq 0, the rest null), so missing keys and a blank target
 * agree. The "value" key is read in three shapes and the "condition" key in two, letting callers
 * pick the shape that fits the rule's type. The remaining members are plain getters and setters.
 */
package com.fentavik.seamless.model;

import com.fentavik.seamless.instream.backbone.JSONUtilities;

import org.json.JSONArray;
import org.json.JSONObject;

public class Target {
    private String type;
    private String name;
    private String value;

    /**
     * Filled from the JSON key "operatorname", not "operator".
     */
    private String operator;

    /**
     * Radius and coordinates stay as strings; nothing here parses or range-checks them.
     */
    private String radius;
    private String latitude;
    private String longitude;
    /**
     * True by default, both here and when fromJson finds no boolean "condition".
     */
    private boolean condition;
    /**
     * Array form of the same "condition" key, kept alongside the boolean.
     */
    private JSONArray vasCondition;
    private String city;
    private String district;
    private String town;
    private String minAge;
    private String gender;
    private String maxAge;
    /**
     * Array and object forms of the "value" key, next to its string form in value.
     */
    private JSONArray valueArray;
    private JSONObject valueObject;
    /**
     * Raw strings from "start_date" and "end_date"; no date parsing happens here.
     */
    private String startDate;
    private String endDate;
    /**
     * 0 unless the JSON supplies "freq".
     */
    private int freq;
    private String freqCond;

    /**
     * Key names must match the payload exactly, mixing camel case ("minAge", "freqCond") and snake
     * case ("start_date", "end_date").
     */
    private static final String KEY_TYPE = "type";
    private static final String KEY_NAME = "name";
    private static final String KEY_VALUE = "value";
    private static final String KEY_OPERATOR = "operatorname";
    private static final String KEY_FREQCOND = "freqCond";

    private static final String KEY_RADIUS = "radius";
    private static final String KEY_LATITUDE = "latitude";
    private static final String KEY_LONGITUDE = "longitude";
    private static final String KEY_CONDITION = "condition";

    private static final String KEY_CITY = "city";
    private static final String KEY_TOWN = "town";
    private static final String KEY_DISRICT = "district";

    private static final String KEY_MIN_AGE = "minAge";
    private static final String KEY_MAX_AGE = "maxAge";
    private static final String KEY_GENDER = "gender";

    private static final String KEY_STARTDATE = "start_date";
    private static final String KEY_ENDDATE = "end_date";
    private static final String KEY_FREQ = "freq";

    public Target() {
        // These defaults equal what fromJson passes for absent keys, so a parsed target and a new
        // empty one agree on missing fields.
        super();
        this.type = null;
        this.name = null;
        this.value = null;
        this.operator = null;
        this.radius = null;
        this.latitude = null;
        this.longitude = null;
        this.condition = true;
        this.vasCondition = null;
        this.city = null;
        this.district = null;
        this.town = null;
        this.minAge = null;
        this.gender = null;
        this.maxAge = null;
        this.valueArray = null;
        this.valueObject = null;
        this.startDate = null;
        this.endDate = null;
        this.freq = 0;
        this.freqCond = null;
    }

    public String getFreqCond() {
        return freqCond;
    }

    public void setFreqCond(String freqCond) {
        this.freqCond = freqCond;
    }

    public static Target fromJson(JSONObject obj) {

        // Returns null for a null object, which PlayerSource relies on to skip array elements that
        // yield no object.
        Target target = null;
        if (obj != null) {
            target = new Target();
            target.setType(JSONUtilities.getObjectString(obj, KEY_TYPE, null));

            target.setName(JSONUtilities.getObjectString(obj, KEY_NAME, null));

            // The same "value" key is requested as an array, a string and an object, each
            // defaulting to null, so which shapes are non-null depends on the JSON type of the
            // value and on how JSONUtilities converts it.
            target.setValueArray(JSONUtilities.getObjectArray(obj, KEY_VALUE, null));
            target.setValue(JSONUtilities.getObjectString(obj, KEY_VALUE, null));

            target.setOperator(JSONUtilities.getObjectString(obj, KEY_OPERATOR, null));

            target.setRadius(JSONUtilities.getObjectString(obj, KEY_RADIUS, null));
            target.setLatitude(JSONUtilities.getObjectString(obj, KEY_LATITUDE, null));
            target.setLongitude(JSONUtilities.getObjectString(obj, KEY_LONGITUDE, null));

            target.setCity(JSONUtilities.getObjectString(obj, KEY_CITY, null));
            target.setTown(JSONUtilities.getObjectString(obj, KEY_TOWN, null));
            target.setDistrict(JSONUtilities.getObjectString(obj, KEY_DISRICT, null));

            // "condition" likewise lands in both the boolean, defaulting to true, and the
            // vasCondition array read below.
            target.setCondition(JSONUtilities.getObjectBoolean(obj, KEY_CONDITION, true));

            target.setMinAge(JSONUtilities.getObjectString(obj, KEY_MIN_AGE, null));
            target.setMaxAge(JSONUtilities.getObjectString(obj, KEY_MAX_AGE, null));

            target.setValueObject(JSONUtilities.getObjectObject(obj, KEY_VALUE, null));

            target.setGender(JSONUtilities.getObjectString(obj, KEY_GENDER, null));

            target.setVasCondition(JSONUtilities.getObjectArray(obj, KEY_CONDITION, null));

            target.setStartDate(JSONUtilities.getObjectString(obj, KEY_STARTDATE, null));
            target.setEndDate(JSONUtilities.getObjectString(obj, KEY_ENDDATE, null));

            // A missing "freq" gives 0, matching the constructor default.
            target.setFreq(JSONUtilities.getObjectInteger(obj, KEY_FREQ, 0));
            target.setFreqCond(JSONUtilities.getObjectString(obj, KEY_FREQCOND, null));


        }
        return target;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getTown() {
        return town;
    }

    public void setTown(String town) {
        this.town = town;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * String form of "value"; getValueArray and getValueObject return the other shapes.
     */
    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getOperator() {
        return operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    /**
     * True unless fromJson read a false boolean from "condition" or a caller set it false.
     */
    public boolean isCondition() {
        return condition;
    }

    public void setCondition(boolean condition) {
        this.condition = condition;
    }

    public String getRadius() {
        return radius;
    }

    public void setRadius(String radius) {
        this.radius = radius;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getMinAge() {
        return minAge;
    }

    public void setMinAge(String minAge) {
        this.minAge = minAge;
    }

    public String getMaxAge() {
        return maxAge;
    }

    public void setMaxAge(String maxAge) {
        this.maxAge = maxAge;
    }

    public JSONObject getValueObject() {
        return valueObject;
    }

    public void setValueObject(JSONObject valueObject) {
        this.valueObject = valueObject;
    }

    public JSONArray getValueArray() {
        return valueArray;
    }

    public void setValueArray(JSONArray valueArray) {
        this.valueArray = valueArray;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    /**
     * Array form of "condition", independent of isCondition.
     */
    public JSONArray getVasCondition() {
        return vasCondition;
    }

    public void setVasCondition(JSONArray vasCondition) {
        this.vasCondition = vasCondition;
    }

    /**
     * Unparsed text exactly as read from "start_date".
     */
    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    /**
     * 0 unless "freq" held an integer or a caller set another value.
     */
    public int getFreq() {
        return freq;
    }

    public void setFreq(int freq) {
        this.freq = freq;
    }
}
