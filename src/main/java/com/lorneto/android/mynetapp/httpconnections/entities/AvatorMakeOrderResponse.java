/*
 * Response body for a placed order: one Data block with the product, status number and text, order
 * id, update time, and photos and process lists whose elements are untyped Objects.
 */
package com.lorneto.android.mynetapp.httpconnections.entities;

import java.util.ArrayList;
import java.util.Date;

public class AvatorMakeOrderResponse {

    public Data data;

    public static class Product {

        public int id;
        public String title;
        public String sku;

    }
    public static class Data {

        public Product product;
        public int status;
        public String status_str, oid;
        public ArrayList<Object> photos, process;
        public Date updated_at;

    }
}
