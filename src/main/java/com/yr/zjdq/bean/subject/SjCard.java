/*
 * Holds a status code and a list of Type entries, each an int id with a title; every value is
 * readable only.
 */
package com.yr.zjdq.bean.subject;

import java.util.List;

public class SjCard {

    private int status;
    private List<Type> data;

    public int getStatus() {
        return status;
    }

    public List<Type> getData() {
        return data;
    }

    public static class Type {

        private int id;
        private String title;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }
    }
}
