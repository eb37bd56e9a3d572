/*
 * Describes an available upgrade as read by Gson: version, upgrade code, checksum, download URL,
 * mode, size and a list of change messages. Flag-like values have Int accessors parsed with 0 as
 * the default argument. getMessageString turns the message array into one numbered text on first
 * use and caches it in messageString, which later calls return.
 */
package com.yr.zjdq.bean.config;

import com.coder.mario.android.lib.utils.ParseUtil;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 版本信息实体
 */
public class AZJVersionConfig implements Serializable {

    @SerializedName("version")
    private String version;
    @SerializedName("upgrade_code")
    private String code;
    @SerializedName("md5")
    private String md5;
    @SerializedName("message")
    private String[] message;
    private String messageString;
    @SerializedName("url")
    private String url;
    @SerializedName("is_forced_upgrade")
    private String forced;
    @SerializedName("upgrade_mode")
    private String mode;
    @SerializedName("package_size")
    private String size;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getCode() {
        return code;
    }

    public int getCodeInt() {
        return ParseUtil.parse2Int(code, 0);
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public String[] getMessage() {
        return message;
    }

    /**
     * The text is built lazily on the first call. setMessage does not clear the cache, so after
     * the first call the text reflects the earlier array.
     */
    public String getMessageString() {
        return initMessageString();
    }

    public void setMessage(String[] message) {
        this.message = message;
    }

    public String getForced() {
        return forced;
    }

    public int getForcedInt() {
        return ParseUtil.parse2Int(forced, 0);
    }

    public void setForced(String forced) {
        this.forced = forced;
    }

    public String getMode() {
        return mode;
    }

    public int getModeInt() {
        return ParseUtil.parse2Int(mode, 0);
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    private String initMessageString() {
        // A null cache means the text has not been built yet. Once it is set, even to an empty
        // string, it is returned directly.
        if (null == messageString) {
            if (null != message && message.length > 0) {
                StringBuilder builder = new StringBuilder();
                int number = 1;
                for (String msg : message) {
                    // Null or blank entries are skipped without using a number. For example, the
                    // array "a", " ", "b" becomes "1.a" then a newline and "2.b". Entries are
                    // appended untrimmed.
                    if (null != msg && msg.trim().length() > 0) {
                        // Only the first kept entry omits the leading newline, so the result has
                        // no leading or trailing separator.
                        if (number <= 1)
                            builder.append(String.format("%s.%s", number, msg));
                        else
                            builder.append(String.format("\n%s.%s", number, msg));
                        number++;
                    }
                }
                // If every entry was blank, the builder is empty and an empty string is cached.
                messageString = builder.toString();
            } else {
                // A null or empty array caches an empty string, so callers never receive null from
                // getMessageString.
                messageString = "";
            }
        }
        return messageString;
    }

}
