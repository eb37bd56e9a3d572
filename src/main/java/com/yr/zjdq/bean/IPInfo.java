/*
 * Nests an IPData object whose only value is the isp string.
 */
package com.yr.zjdq.bean;

public class IPInfo {

    private IPData data;

    public IPData getData() {
        return data;
    }

    public static class IPData {

        private String isp;

        public String getIsp() {
            return isp;
        }
    }
}
