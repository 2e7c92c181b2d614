/*
 * Response body that lists orders. Each Order carries its product, its status as both a number and
 * text, photo links, an update time, and a Process holding the submitted name, username and
 * gender.
 */
package com.lorneto.android.mynetapp.httpconnections.entities;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;

public class AvatorGetOrdersResponse {
    public ArrayList<Order> data;
    public static class Order implements Serializable{
        public Product product;
        public String status_str, oid;
        public ArrayList<String> photos;
        public int status;
        public Date updated_at;
        public Process process;
    }
    public static class Process implements Serializable{
        public String name, username,gender;
        public int isApp;
    }

    public static class Product implements Serializable{
        public int id;
        public String title, sku;
    }
}
