/*
 * Holds a response made of a code, a msg and a nested data object with wx_ and qq_ uid and
 * nickname values, bd_fuid and bd_uid ids and a type; Gson maps the snake_case keys to the inner
 * fields through @SerializedName.
 */
package com.yr.zjdq.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AZJUmengBindResult implements Serializable{

    /**
     * code, msg and data carry no annotation, so their own field names are the JSON keys.
     */
    private int code;
    private String msg;
    private ResultBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public ResultBean getData() {
        return data;
    }

    public void setData(ResultBean data) {
        this.data = data;
    }

    /**
     * ResultBean is a non-static inner class, so each instance is tied to an enclosing
     * AZJUmengBindResult, and Java serialization of it requires that outer class to be
     * Serializable as well, as it is.
     */
    public class ResultBean implements Serializable{
        @SerializedName("wx_uid")
        private String uidWX;
        @SerializedName("wx_nickname")
        private String nicknameWX;
        @SerializedName("qq_uid")
        private String uidQQ;
        @SerializedName("qq_nickname")
        private String nicknameQQ;
        /**
         * bd_fuid is stored as uidOld and bd_uid as uidNew; the key strings, not the field names,
         * decide what is read, so renaming these fields leaves the JSON format unchanged.
         */
        @SerializedName("bd_fuid")
        private String uidOld;
        @SerializedName("bd_uid")
        private String uidNew;
        /**
         * No annotation, so the key is the field name type.
         */
        private String type;

        public String getUidWX() {
            return uidWX;
        }

        public void setUidWX(String uidWX) {
            this.uidWX = uidWX;
        }

        public String getNicknameWX() {
            return nicknameWX;
        }

        public void setNicknameWX(String nicknameWX) {
            this.nicknameWX = nicknameWX;
        }

        public String getUidQQ() {
            return uidQQ;
        }

        public void setUidQQ(String uidQQ) {
            this.uidQQ = uidQQ;
        }

        public String getNicknameQQ() {
            return nicknameQQ;
        }

        public void setNicknameQQ(String nicknameQQ) {
            this.nicknameQQ = nicknameQQ;
        }

        public String getUidOld() {
            return uidOld;
        }

        public void setUidOld(String uidOld) {
            this.uidOld = uidOld;
        }

        public String getUidNew() {
            return uidNew;
        }

        public void setUidNew(String uidNew) {
            this.uidNew = uidNew;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
