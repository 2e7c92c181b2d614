/*
 * Parses ad placement JSON into a tree of InstreamAdModel objects and turns device targeting rules
 * into keyword strings. The constructor reads the source, type, index, ad unit id, nested box and
 * size of one placement. It then recursively parses the cards array into child models, which are
 * held in a list kept sorted by index. fromJsonArray and fromJsonArrayAsynch parse a whole array,
 * build one Target list from a separate targets array, and give that same list to every top-level
 * model and its direct children. The two keyword builders take one Target, query the Device for
 * the matching condition and return a comma-terminated token in one of two separator styles.
 */
package com.fentavik.seamless.instream.core;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.fentavik.seamless.instream.backbone.JSONUtilities;
import com.fentavik.seamless.model.CustomNativeAd;
import com.fentavik.seamless.model.Device;
import com.fentavik.seamless.model.MaiaBox;
import com.fentavik.seamless.model.Storage;
import com.fentavik.seamless.model.Target;
import com.fentavik.seamless.model.TurkcellTargeting;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Mutable holder. The constructor never sets advertisement, loaded, customNativeAd or
 * customAdTypeNumber, so callers fill those through the setters after parsing.
 */
public class InstreamAdModel {



    /**
     * JSON keys read from each placement object by the constructor.
     */
    private static final String KEY_SOURCE = "source";
    private static final String KEY_AD_UNIT_ID = "ad_unit_id";
    private static final String KEY_SIZE = "size";
    private static final String KEY_CARDS = "cards";
    private static final String KEY_TYPE = "type";
    private static final String KEY_ADSOURCE = "adsource";
    private static final String KEY_INDEX = "index";
    private static final String KEY_MAIA_BOX = "maia_box";

    /**
     * Target type strings. The keyword builders compare target.getType() against these with
     * equals, so matching is exact and case-sensitive.
     */
    public static final String VALUE_PASSTHROUGH = "passthrough";
    public static final String VALUE_COORDINATE = "coordinate";
    public static final String VALUE_LOCATION = "location";
    public static final String VALUE_DFP = "dfp";
    public static final String VALUE_MOPUB = "mopub";
    public static final String VALUE_APPEXIST = "appexists";
    public static final String VALUE_BATTERY = "btrypcgt";
    public static final String VALUE_STORAGEGIGA = "strgfreegt";
    public static final String VALUE_STORAGEPER = "strgfreepcgt";
    public static final String VALUE_HEADSET = "headphone";
    public static final String VALUE_POWERCABLE = "powercable";
    public static final String VALUE_OPERATOR = "isp";
    public static final String VALUE_CONNECTION_TYPE = "connection_type";
    public static final String VALUE_SOUND = "sound";
    public static final String VALUE_SIGNAL_STRENGTH = "signal";
    public static final String VALUE_TEMPERATURE = "temperature";
    public static final String VALUE_DEVICE = "device";



    /**
     * The constructor maps the JSON type onto these names by uppercasing it, so a constant's
     * spelling is the wire value apart from case. CUSTOM_NATIVE_AD_ is also chosen for any type
     * string containing "custom native".
     */
    public enum ADTYPE {
        INTERSTITIAL,
        INTERSTITIALLANDSCAPE,
        MRE,
        MMA,
        BANNER,
        IMAGE,
        NATIVE,
        CUSTOM,
        MAIA,
        UNKNOWN,
        LB,
        CUSTOM_NATIVE_AD_
    }

    /**
     * A fresh random UUID per instance, so every parsed model, children included, gets a distinct
     * identifier unless setIdentifier overrides it.
     */
    private String identifier = UUID.randomUUID().toString();
    private String source = null;
    private ADTYPE type = null;
    private String customAdTypeNumber = null;
    private CustomNativeAd customNativeAd = null;
    /**
     * Must stay non-null, because the sorted list's comparator calls compareTo on it.
     */
    private Integer index = Integer.MAX_VALUE; // default sorts last
    private MaiaBox maiaBox = null;
    /**
     * Starts as the index-sorted list, so children added during parsing stay ordered by their
     * index field.
     */
    private List<InstreamAdModel> subInstreamAdModelList = new InstreamAdModel.SortedInstreamAdModelList();
    private String adUnitId = null;
    private Size size = new Size();
    private Object advertisement = null;
    /**
     * The parse helpers replace this with one list shared across models, so addTarget on one model
     * also shows up on every model built in the same call.
     */
    private List<Target> targetList = new ArrayList<>();
    private boolean loaded = false;


    public InstreamAdModel(JSONObject jsonObject) {
        setSource(JSONUtilities.getObjectString(jsonObject, KEY_SOURCE, null));
        // The type string is uppercased with Locale.ENGLISH before testing. For example, "custom
        // native 2" becomes "CUSTOM NATIVE 2", contains "CUSTOM NATIVE", and is mapped to
        // CUSTOM_NATIVE_AD_. A missing key defaults to "UNKNOWN".
        if(JSONUtilities.getObjectString(jsonObject, KEY_TYPE, "UNKNOWN").toUpperCase(Locale.ENGLISH)
                .contains("CUSTOM NATIVE")) {
            setType(ADTYPE.CUSTOM_NATIVE_AD_);
        }
        else {
            // Any other value must equal an ADTYPE name after uppercasing. For example, "banner"
            // gives BANNER, but "full banner" makes valueOf throw IllegalArgumentException, which
            // aborts the whole constructor and any array parse calling it.
            setType(ADTYPE.valueOf(JSONUtilities.getObjectString(jsonObject, KEY_TYPE, "UNKNOWN").toUpperCase(Locale.ENGLISH)));
        }
        // A missing index falls back to Integer.MAX_VALUE, which places the model after every
        // explicitly indexed sibling.
        setIndex(JSONUtilities.getObjectInteger(jsonObject, KEY_INDEX, Integer.MAX_VALUE));
        setAdUnitId(JSONUtilities.getObjectString(jsonObject, KEY_AD_UNIT_ID, null));
        // A null object is passed on when the key is absent, so MaiaBox.fromJson decides what an
        // empty box becomes.
        MaiaBox maiaBox = MaiaBox.fromJson(JSONUtilities.getObjectObject(jsonObject, KEY_MAIA_BOX, null));

        setMaiaBox(maiaBox);

        // The default "0x0" is handed to Size.fromString when the key is missing, replacing the
        // field's default Size instance in every case.
        setSize(Size.fromString(JSONUtilities.getObjectString(jsonObject, KEY_SIZE, "0x0")));

        // Each card is parsed through fromJson, which calls this constructor again, so cards can
        // nest to any depth. Entries that are not objects come back null and are skipped.
        JSONArray subInstreamAdModelJsonArray = JSONUtilities.getObjectArray(jsonObject, KEY_CARDS, null);
        if (subInstreamAdModelJsonArray != null) {
            int quantity = subInstreamAdModelJsonArray.length();
            for (int i = 0; i < quantity; i++) {
                JSONObject subInstreamAdModelJsonObject = JSONUtilities.getArrayObject(
                        subInstreamAdModelJsonArray, i, null);
                InstreamAdModel subModel = InstreamAdModel.fromJson(subInstreamAdModelJsonObject);
                if (subModel != null) {
                    // Each add re-sorts the child list by index. For example, cards with indexes
                    // 3, 1, 2 end up ordered 1, 2, 3 regardless of arrival order.
                    subInstreamAdModelList.add(subModel);

                }

            }
        }

    }


    /**
     * Returns null for a null input instead of throwing, which lets the array loops skip
     * unreadable entries.
     */
    public static InstreamAdModel fromJson(JSONObject jsonObject) {
        InstreamAdModel model = null;
        if (jsonObject != null) {
            model = new InstreamAdModel(jsonObject);
        }
        return model;
    }


    /**
     * Returns null when jsonArray is null but an empty list when it is present and empty. Callers
     * must handle both results.
     */
    public static List<InstreamAdModel> fromJsonArray(JSONArray jsonArray,
                                                      JSONArray targetJsonArray, String adsource, Context context) {
        List<InstreamAdModel> modelList = null;
        if (jsonArray != null) {
            // Targets are parsed once, before the models, so one list instance can be shared by
            // every model. Null targets are dropped.
            List<Target> tempTargetList = new ArrayList<>();
            if (targetJsonArray != null) {
                int quantity = targetJsonArray.length();
                for (int i = 0; i < quantity; i++) {
                    JSONObject targetObject = JSONUtilities.getArrayObject(targetJsonArray, i, null);
                    Target target = Target.fromJson(targetObject);
                    if (target != null) {
                        tempTargetList.add(target);
                    }
                }
            }
            int size = jsonArray.length();
            modelList = new ArrayList<>(size);
            for (int i = 0; i < size; i++) {
                JSONObject json = JSONUtilities.getArrayObject(jsonArray, i, null);
                InstreamAdModel model = fromJson(json);
                if (model != null) {
                    // Only the model and its direct children receive the list. Grandchildren from
                    // deeper nested cards keep their own empty target list.
                    model.setTargetList(tempTargetList);
                    int subModelQuantity = model.getSubInstreamAdModelList().size();
                    for (int j = 0; j < subModelQuantity; j++) {
                        model.getSubInstreamAdModelList().get(j).setTargetList(tempTargetList);
                    }
                    modelList.add(model);
                }
            }
        }

        return modelList;
    }

    /**
     * Unlike fromJsonArray, always returns a non-null list, which is empty when jsonArray is null.
     */
    public static List<InstreamAdModel> fromJsonArrayAsynch(JSONArray jsonArray,
                                                            JSONArray targetJsonArray, String adsource, Context context,String adType) {
        List<InstreamAdModel> modelList = new ArrayList<>();
        if (jsonArray != null) {
            int size = jsonArray.length();
            List<Target> tempTargetList = new ArrayList<>();
            if (targetJsonArray != null) {
                int quantity = targetJsonArray.length();
                for (int i = 0; i < quantity; i++) {
                    JSONObject targetObject = JSONUtilities.getArrayObject(targetJsonArray, i, null);
                    Target target = Target.fromJson(targetObject);
                    if (target != null) {
                        tempTargetList.add(target);
                    }
                }
                // Runs only when a targets array was supplied, and receives the targets parsed so
                // far. Any objects it returns are parsed and appended after them, so the shared
                // list holds the configured targets first and the fetched ones last.
                JSONArray responseArray = TurkcellTargeting.sharedInstance().fetchTurkcellLBS(tempTargetList, context,adType);
                if (responseArray != null) {
                    for (int responseIndex = 0; responseIndex < responseArray.length(); responseIndex++) {
                        try {
                            // Entries that are not JSON objects are silently skipped.
                            Object entry = responseArray.get(responseIndex);
                            if (entry instanceof JSONObject) {
                                Target newTarget = Target.fromJson((JSONObject) entry);
                                tempTargetList.add(newTarget);
                            }
                        } catch (JSONException e) {

                        }
                    }
                }

            }

            for (int i = 0; i < size; i++) {
                JSONObject json = JSONUtilities.getArrayObject(jsonArray, i, null);
                InstreamAdModel model = fromJson(json);
                if (model != null) {
                    model.setTargetList(tempTargetList);
                    int subModelQuantity = model.getSubInstreamAdModelList().size();
                    for (int j = 0; j < subModelQuantity; j++) {
                        model.getSubInstreamAdModelList().get(j).setTargetList(tempTargetList);
                    }
                    modelList.add(model);
                }
            }
        }

        return modelList;
    }

    /**
     * Precondition: context must be an Activity, or the cast throws ClassCastException. Each
     * branch matches one distinct type string, so at most one condition is evaluated. Only
     * connection_type can add two tokens, and an unrecognised type returns an empty string.
     * Threshold results use the form type_value:1 or type_value:0.
     */
    public static String getTargetKeywords(final Context context, Target target, final Device device) {
        StringBuilder s = new StringBuilder();

        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                device.getCurrentSignalStrength(context);
            }
        });


        if (VALUE_APPEXIST.equals(target.getType())) {
            //is application installed
            if (device.isAppInstalled(context, target.getValue())) {//application exist
                s.append(target.getType() + "_" + target.getValue() + ":1,");
            } else {
                s.append(target.getType() + "_" + target.getValue() + ":0,");
            }
        }
        if (VALUE_BATTERY.equals(target.getType())) {
            //Is greater than?
            float response = device.getBattery().getCurrentLevel(context) * 100;
            if (response > Float.parseFloat(target.getValue())) {
                s.append(target.getType() + "_" + target.getValue() + ":1,");
            } else {
                s.append(target.getType() + "_" + target.getValue() + ":0,");
            }
        }
        if (VALUE_STORAGEGIGA.equals(target.getType())) {
            // Divides by 2^30. For example, 5368709120 available bytes gives 5.0, so a target of
            // "4" yields ":1" and a target of "5" yields ":0", because the test is strictly
            // greater.
            double externalAvailableGigaBytes = device.getExternalStorage().getAvailableBytes() / (1024 * 1024 * 1024.0); // in GB
            if (externalAvailableGigaBytes > Double.parseDouble(target.getValue())) {
                s.append(target.getType() + "_" + target.getValue() + ":1,");
            } else {
                s.append(target.getType() + "_" + target.getValue() + ":0,");
            }
        }
        if (VALUE_HEADSET.equals(target.getType())) {
            if (device.isWiredHeadset(context)) {
                s.append(target.getType() + ":1,");
            } else {
                s.append(target.getType() + ":0,");
            }
        }
        if (VALUE_POWERCABLE.equals(target.getType())) {
            if (device.isConnectedToPower(context)) {
                s.append(target.getType() + ":1,");
            } else {
                s.append(target.getType() + ":0,");
            }
        }
        if (VALUE_STORAGEPER.equals(target.getType())) {
            Storage storage = device.getExternalStorage();
            double availableBytes = storage.getAvailableBytes();
            double totalBytes = storage.getTotalBytes();
            // Computed in double arithmetic. If both byte counts are zero, the result is NaN,
            // every comparison with it is false, and the token ends in ":0".
            double availablePercentage = (availableBytes / totalBytes) * 100;
            if (availablePercentage > Double.parseDouble(target.getValue())) {
                s.append(target.getType() + "_" + target.getValue() + ":1,");
            } else {
                s.append(target.getType() + "_" + target.getValue() + ":0,");
            }
        }
        if (VALUE_SOUND.equals(target.getType())) {
            String ringerMode = device.isInMuteState(context);
            String valueString = target.getValue();
            if (valueString != null) {
                // Substring match, so one target value can list several ringer modes and matches
                // if any contains the reported mode. A null target value appends nothing.
                if (valueString.contains(ringerMode)) {
                    s.append(target.getType() + "_" + valueString + ":" + 1 + ",");
                } else {
                    s.append(target.getType() + "_" + valueString + ":" + 0 + ",");
                }
            }
        }
        if (VALUE_OPERATOR.equals(target.getType())) {
            String response = device.getCarrierName(context);
            s.append(target.getType() + ":" + response + ",");
        }
        if (VALUE_CONNECTION_TYPE.equals(target.getType())) {
            String connectionType = device.getConnectionType(context);
            s.append(target.getType() + ":" + connectionType + ",");
            // The reported type is always emitted. Any type containing a lowercase g also gets a
            // second cellulardata token; for example, "4g" produces
            // "connection_type:4g,connection_type:cellulardata,".
            if (connectionType.contains("g")) {
                s.append(target.getType() + ":cellulardata,");
            }
        }
        if (VALUE_SIGNAL_STRENGTH.equals(target.getType())) {

            String signalValueString;
            // Falls back to -70 when no reading has been stored. For example, with a target of
            // "-80", -70 > -80 yields "signal_-80:1,".
            if (TextUtils.isEmpty(Device.currentSignalStrength)){
                signalValueString = "-70";

            }
            else{

                signalValueString = Device.currentSignalStrength;
            }

            // Both the stored reading and the target value must be integer strings, or parseInt
            // throws NumberFormatException out of this method.
            int signalValueInteger = Integer.parseInt(signalValueString);
            int targetSignalValue = Integer.parseInt(target.getValue());

            if (signalValueInteger > targetSignalValue) {
                s.append(target.getType() + "_" + target.getValue() + ":1,");
            } else {
                s.append(target.getType() + "_" + target.getValue() + ":0,");
            }
        }
        if (VALUE_DEVICE.equals(target.getType())) {
            String deviceName = device.getName();
            s.append(target.getType() + ":" + deviceName + ",");
        }

        if(VALUE_TEMPERATURE.equals(target.getType())){


            // Reads the static value as it stands; nothing here refreshes it. The value -999 skips
            // the comparison and yields a third result, 2, instead of 1 or 0.
            int temperatureLevel = Device.temp;

                if(temperatureLevel != -999){
                    if (temperatureLevel > Integer.parseInt(target.getValue())) {
                        s.append(target.getType() + "_" + target.getValue() + ":1,");
                    } else {
                        s.append(target.getType() + "_" + target.getValue() + ":0,");
                    }


                }
                else {
                    s.append(target.getType() + "_" + target.getValue() + ":2,");
                }

        }
        // passthrough targets append their value as-is
        if (InstreamAdModel.VALUE_PASSTHROUGH.equals(target.getType())) {
            // Emits only the value and a comma, with no type prefix or flag. For example, the
            // value "k:v" gives "k:v,".
            s.append(target.getValue() + ",");

        }


        return s.toString();
    }

    /**
     * Same checks, preconditions and thresholds as getTargetKeywords, but every separator is an
     * underscore. For example, a battery target of 30 at level 42 gives "btrypcgt_30_1," and a
     * carrier gives "isp_" followed by its name.
     */
    public static String getLiveRailTargetKeywords(final Context context, final Target target, final Device device) {
        StringBuilder s = new StringBuilder();

        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                device.getCurrentSignalStrength(context);
            }
        });


        if (VALUE_APPEXIST.equals(target.getType())) {
            //is application installed
            if (device.isAppInstalled(context, target.getValue())) {//application exist
                // Mirrors the colon form. An installed package "p" gives "appexists_p_1,",
                // otherwise "appexists_p_0,".
                s.append(target.getType() + "_" + target.getValue() + "_1,");
            } else {
                s.append(target.getType() + "_" + target.getValue() + "_0,");
            }
        }
        if (VALUE_BATTERY.equals(target.getType())) {
            //Is greater than?
            float response = device.getBattery().getCurrentLevel(context) * 100;
            if (response > Float.parseFloat(target.getValue())) {
                s.append(target.getType() + "_" + target.getValue() + "_1,");
            } else {
                s.append(target.getType() + "_" + target.getValue() + "_0,");
            }
        }
        if (VALUE_STORAGEGIGA.equals(target.getType())) {
            double externalAvailableGigaBytes = device.getExternalStorage().getAvailableBytes() / (1024 * 1024 * 1024.0); // in GB
            if (externalAvailableGigaBytes > Double.parseDouble(target.getValue())) {
                s.append(target.getType() + "_" + target.getValue() + "_1,");
            } else {
                s.append(target.getType() + "_" + target.getValue() + "_0,");
            }
        }
        if (VALUE_HEADSET.equals(target.getType())) {
            if (device.isWiredHeadset(context)) {
                s.append(target.getType() + "_1,");
            } else {
                s.append(target.getType() + "_0,");
            }
        }
        if (VALUE_POWERCABLE.equals(target.getType())) {
            if (device.isConnectedToPower(context)) {
                s.append(target.getType() + "_1,");
            } else {
                s.append(target.getType() + "_0,");
            }
        }
        if (VALUE_STORAGEPER.equals(target.getType())) {
            Storage storage = device.getExternalStorage();
            double availableBytes = storage.getAvailableBytes();
            double totalBytes = storage.getTotalBytes();
            double availablePercentage = (availableBytes / totalBytes) * 100;
            if (availablePercentage > Double.parseDouble(target.getValue())) {
                s.append(target.getType() + "_" + target.getValue() + "_1,");
            } else {
                s.append(target.getType() + "_" + target.getValue() + "_0,");
            }
        }
        if (VALUE_SOUND.equals(target.getType())) {
            String ringerMode = device.isInMuteState(context);
            String valueString = target.getValue();
            if (valueString != null) {
                if (valueString.contains(ringerMode)) {
                    s.append(target.getType() + "_" + valueString + "_" + 1 + ",");
                } else {
                    s.append(target.getType() + "_" + valueString + "_" + 0 + ",");
                }
            }
        }
        if (VALUE_OPERATOR.equals(target.getType())) {
            String response = device.getCarrierName(context);
            s.append(target.getType() + "_" + response + ",");
        }
        if (VALUE_CONNECTION_TYPE.equals(target.getType())) {
            String connectionType = device.getConnectionType(context);
            s.append(target.getType() + "_" + connectionType + ",");
            // Same lowercase g test as the colon form, producing
            // "connection_type_4g,connection_type_cellulardata," for "4g".
            if (connectionType.contains("g")) {
                s.append(target.getType() + "_cellulardata,");
            }
        }
        if (VALUE_SIGNAL_STRENGTH.equals(target.getType())) {

            String signalValueString;
            if (TextUtils.isEmpty(Device.currentSignalStrength)){
                signalValueString = "-70";

            }
            else{

                signalValueString = Device.currentSignalStrength;
            }

            int signalValueInteger = Integer.parseInt(signalValueString);
            int targetSignalValue = Integer.parseInt(target.getValue());

            if (signalValueInteger > targetSignalValue) {
                s.append(target.getType() + "_" + target.getValue() + "_1,");
            } else {
                s.append(target.getType() + "_" + target.getValue() + "_0,");
            }
        }
        if (VALUE_DEVICE.equals(target.getType())) {
            String deviceName = device.getName();
            s.append(target.getType() + "_" + deviceName + ",");
        }

        if(VALUE_TEMPERATURE.equals(target.getType())){


            int temperatureLevel = Device.temp;

            if(temperatureLevel != -999){
                if (temperatureLevel > Integer.parseInt(target.getValue())) {
                    s.append(target.getType() + "_" + target.getValue() + "_1,");
                } else {
                    s.append(target.getType() + "_" + target.getValue() + "_0,");
                }


            }
            else {
                // The same -999 case as the colon form, emitted as "_2,".
                s.append(target.getType() + "_" + target.getValue() + "_2,");
            }

        }
        // passthrough targets append their value as-is
        if (VALUE_PASSTHROUGH.equals(target.getType())) {
            s.append(target.getValue() + ",");

        }


        return s.toString();
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public ADTYPE getType() {
        return type;
    }

    public void setType(ADTYPE type) {
        this.type = type;
    }

    public Integer getIndex() {
        return index;
    }

    public void setIndex(Integer index) {
        this.index = index;
    }

    public MaiaBox getMaiaBox() {
        return maiaBox;
    }

    public void setMaiaBox(MaiaBox maiaBox) {
        this.maiaBox = maiaBox;
    }

    /**
     * Returns the live list, so adding through it keeps the index sort, while writing to it by
     * position bypasses the sort.
     */
    public List<InstreamAdModel> getSubInstreamAdModelList() {
        return subInstreamAdModelList;
    }

    /**
     * Stores the given reference as-is. A plain list passed here no longer re-sorts on add, so
     * addSubInstreamAdModel then just appends.
     */
    public void setSubInstreamAdModelList(List<InstreamAdModel> subInstreamAdModelList) {
        this.subInstreamAdModelList = subInstreamAdModelList;
    }

    public void addSubInstreamAdModel(InstreamAdModel subModel){
        this.subInstreamAdModelList.add(subModel);
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public Size getSize() {
        return size;
    }

    public void setSize(Size size) {
        this.size = size;
    }

    public Object getAdvertisement() {
        return advertisement;
    }

    public void setAdvertisement(Object advertisement) {
        this.advertisement = advertisement;
    }

    public List<Target> getTargetList() {
        return targetList;
    }

    /**
     * Keeps the caller's reference, which is how the parse helpers share one target list between
     * models.
     */
    public void setTargetList(List<Target> targetList) {
        this.targetList = targetList;
    }

    public void addTarget(Target target){
        this.targetList.add(target);
    }

    public String getIdentifier() {
        return identifier;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void setLoaded(boolean loaded) {
        this.loaded = loaded;
    }

    public CustomNativeAd getCustomNativeAd() {
        return customNativeAd;
    }

    public void setCustomNativeAd(CustomNativeAd customNativeAd) {
        this.customNativeAd = customNativeAd;
    }
    

    public String getCustomAdTypeNumber(){
    	return this.customAdTypeNumber;
    }

    public void setCustomAdTypeNumber(String customAdTypeNumber){
    	this.customAdTypeNumber = customAdTypeNumber;
    }

    /**
     * ArrayList that restores ascending index order after every single-element add.
     * Collections.sort is stable, so children with equal indexes keep their insertion order.
     */
    public static class SortedInstreamAdModelList extends ArrayList<InstreamAdModel> {

        public SortedInstreamAdModelList() {
        }
        public SortedInstreamAdModelList(int size) {
            super(size);
        }
        private final Comparator<InstreamAdModel> instreamAdModelIndexComparator = new Comparator<InstreamAdModel>() {
            @Override
            public int compare(InstreamAdModel instreamAdModel, InstreamAdModel instreamAdModel2) {
                // Unboxes through Integer.compareTo, so a child whose index is null makes the sort
                // throw NullPointerException.
                return instreamAdModel.getIndex().compareTo(instreamAdModel2.getIndex());
            }
        };
        /**
         * Only add(E) is overridden. addAll and add(int, E) insert without sorting, and each add
         * here costs a full sort of the list.
         */
        @Override
        public boolean add(InstreamAdModel object) {
            super.add(object);
            Collections.sort(this, instreamAdModelIndexComparator);
            return true;
        }

    }

}
