/*
 * Subscription state for one user: user info, a validity flag and a product list. The query
 * methods walk the products and leave the per-product checks to SubsProduct's isActiveAdsFreeSubs
 * and isStatusActive. They return false or null when the list is null or nothing matches.
 */
package com.lorneto.android.mynetapp.httpconnections.entities;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class SubsUser implements Serializable {
    /**
     * Read from the JSON keys "user" and "isValid"; products uses its own field name.
     */
    @SerializedName("user")
    private SubsUserInfo userInfo;
    @SerializedName("isValid")
    private boolean valid;
    private ArrayList<SubsProduct> products;

    public SubsUserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(SubsUserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public boolean isValid() {
        return valid;
    }

    public void setValid(boolean valid) {
        this.valid = valid;
    }

    public ArrayList<SubsProduct> getProducts() {
        return products;
    }

    public void setProducts(ArrayList<SubsProduct> products) {
        this.products = products;
    }

    /**
     * Returns null when there is no user info, otherwise the nested username, which may itself be
     * null.
     */
    public String getUsername() {
        if (userInfo != null) {
            return userInfo.username;
        }

        return null;
    }

    /**
     * Returns true at the first product that reports an active ads-free subscription.
     */
    public boolean hasAnyAdsFreeSubscription() {

        if (products != null) {
            for (SubsProduct product : products) {
                if (product.isActiveAdsFreeSubs()) return true;
            }
        }

        return false;
    }

    /**
     * Returns true at the first product whose status is active, whatever its type.
     */
    public boolean hasAnyActiveSubscription() {

        if (products != null) {
            for (SubsProduct product : products) {
                if (product.isStatusActive()) return true;
            }
        }

        return false;
    }

    /**
     * Returns the first active product with a non-empty management URL. Null entries, and active
     * products without a URL, are skipped. For example, [inactive with a URL, active without one,
     * active with "X"] gives "X".
     */
    public String firstValidSubsManagementUrl() {

        if (products != null) {
            for (SubsProduct product : products) {
                if (product != null && product.isStatusActive()) {
                    if (product.subscriptionManagementUrl != null && !product.subscriptionManagementUrl.isEmpty())
                        return product.subscriptionManagementUrl;
                }
            }
        }

        return null;
    }

    /**
     * Private, so only SubsUser reads it. Gson fills first_name and last_name by reflection.
     */
    private static class SubsUserInfo {
        private String username;
        @SerializedName("first_name")
        private String firstName;
        @SerializedName("last_name")
        private String lastName;

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getFirstName() {
            return firstName;
        }

        public void setFirstName(String firstName) {
            this.firstName = firstName;
        }

        public String getLastName() {
            return lastName;
        }

        public void setLastName(String lastName) {
            this.lastName = lastName;
        }
    }
}
