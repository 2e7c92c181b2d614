/*
 * Plain data holder for a device check result, carrying an ads-disabled flag alongside version and
 * timestamp strings.
 */
package com.lorneto.android.mynetapp.httpconnections.entities;

public class DeviceIdCheckEntity {
    public String device_id;
    public boolean disable_ads;
    public String app_version;
    public String created_at;
    public String updated_at;
    public String enable_ads_at;
}
