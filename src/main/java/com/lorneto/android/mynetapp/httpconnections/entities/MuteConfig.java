/*
 * Decides whether video sound is muted for a service, using a JSON value read from Firebase Remote
 * Config. fetchSoundEnabledFromRemoteConfig takes the "android" object inside that value and maps
 * it with Gson onto a new MuteConfig. isMuted then applies the global flag first and the service
 * list second.
 */
package com.lorneto.android.mynetapp.httpconnections.entities;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;

public class MuteConfig {
    /**
     * These defaults are what the fallback instance carries when fetching fails.
     */
    boolean is_mute = false;
    ArrayList<String> for_services = new ArrayList<>();



    /**
     * Any failure, such as a missing key, malformed JSON or no "android" object, is printed and a
     * default instance is returned. With the defaults, isMuted gives true only for a null or empty
     * service id.
     */
    public MuteConfig fetchSoundEnabledFromRemoteConfig() {
        try {
            String config = FirebaseRemoteConfig.getInstance().getString("detail_video_mute_state");
            Gson gson = new Gson();
            JsonObject jsonObject = gson.fromJson(config, JsonObject.class);
            JsonObject androidConfigJson = jsonObject.get("android").getAsJsonObject();
            return gson.fromJson(androidConfigJson, MuteConfig.class);
        } catch (Exception ex){
            ex.printStackTrace();
        }
        return new MuteConfig();
    }



    /**
     * Matching is by substring. With for_services ["sport"], "x-sport" gives false and "finance"
     * gives true. An empty list mutes nothing, and a null or empty id is always muted.
     */
    public boolean isMuted(String serviceId){

        if(is_mute){
            return true;
        }
        if(serviceId==null || serviceId.isEmpty()){
            return true;
        }
        if(for_services==null || for_services.isEmpty()){
            return false;
        }

        boolean mute = true;
        for(String service_id: for_services){
            if(serviceId.contains(service_id)){
                mute = false;
            }
        }
        return mute;
    }
}
