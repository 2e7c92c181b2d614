/*
 * Response body that lists sale products. Each product has an id, a featured value, a store id and
 * text fields, prices given as strings, and one numeric price.
 */
package com.lorneto.android.mynetapp.httpconnections.entities;

import java.io.Serializable;
import java.util.ArrayList;

public class AvatorGetSaleProductsResponse {
    public ArrayList<Product> data;

    public static class Product implements Serializable{
        public int id, featured;
        public String title, play_store_id, description, sku, initialPrice, priceStr;
        public double price;
    }
}
