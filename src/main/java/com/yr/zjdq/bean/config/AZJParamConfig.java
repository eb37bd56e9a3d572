/*
 * Holds the basic parameter section of the configuration response, mapped by Gson from snake_case
 * keys. Every value is stored as a raw string. The numeric ones gain an Int accessor that
 * re-parses the string through ParseUtil.parse2Int on each call, with 0 as the default argument.
 * URL, package and verify strings are returned unchanged.
 */
package com.yr.zjdq.bean.config;

import com.coder.mario.android.lib.utils.ParseUtil;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 配置接口基础项实体
 */
public class AZJParamConfig implements Serializable {

    @SerializedName("api_verify_param")
    private String apiVerifyParam;
    /**
     * The JSON key is blocking_time while the Java name is plural, and only the annotation decides
     * which key is read.
     */
    @SerializedName("blocking_time")
    private String blockingTimes;
    @SerializedName("channel_fail_times")
    private String channelFailTimes;
    @SerializedName("download_timeout")
    private String downloadTimeout;
    @SerializedName("is_package_check")
    private String isPackageCheck;
    /**
     * These three old_to_new values belong together: a status flag with an Int accessor, followed
     * by a URL and a package name kept only as strings.
     */
    @SerializedName("old_to_new_status")
    private String oldToNewStatus;
    @SerializedName("old_to_new_url")
    private String oldToNewUrl;
    @SerializedName("old_to_new_app_package")
    private String oldToNewPackage;
    @SerializedName("is_tao_command")
    private String isTaoCommand;
    /**
     * Key tao_url fills a field named taoCommand. getTaoCommand returns this string, while
     * getIsTaoCommandInt reads the separate is_tao_command flag.
     */
    @SerializedName("tao_url")
    private String taoCommand;
    /**
     * This flag and is_package_check are read numerically through their Int accessors. Their
     * strings stay unchanged.
     */
    @SerializedName("is_examine")
    private String isExamine;

    /**
     * Has no Int accessor, so the verify parameter is always passed on as text.
     */
    public String getApiVerifyParam() {
        return apiVerifyParam;
    }

    public void setApiVerifyParam(String apiVerifyParam) {
        this.apiVerifyParam = apiVerifyParam;
    }

    public String getBlockingTimes() {
        return blockingTimes;
    }

    public int getBlockingTimesInt() {
        return ParseUtil.parse2Int(blockingTimes, 0);
    }

    public void setBlockingTimes(String blockingTimes) {
        this.blockingTimes = blockingTimes;
    }

    public String getChannelFailTimes() {
        return channelFailTimes;
    }

    public int getChannelFailTimesInt() {
        return ParseUtil.parse2Int(channelFailTimes, 0);
    }

    public void setChannelFailTimes(String channelFailTimes) {
        this.channelFailTimes = channelFailTimes;
    }

    public String getDownloadTimeout() {
        return downloadTimeout;
    }

    /**
     * No unit conversion is applied here, and the parsed integer is returned exactly as
     * ParseUtil.parse2Int gives it.
     */
    public int getDownloadTimeoutInt() {
        return ParseUtil.parse2Int(downloadTimeout, 0);
    }

    public void setDownloadTimeout(String downloadTimeout) {
        this.downloadTimeout = downloadTimeout;
    }

    public String getIsPackageCheck() {
        return isPackageCheck;
    }

    public int getIsPackageCheckInt() {
        return ParseUtil.parse2Int(isPackageCheck, 0);
    }

    public void setIsPackageCheck(String isPackageCheck) {
        this.isPackageCheck = isPackageCheck;
    }

    public String getOldToNewStatus() {
        return oldToNewStatus;
    }

    /**
     * The status is parsed independently of the URL and package fields. A caller must read those
     * separately.
     */
    public int getOldToNewStatusInt() {
        return ParseUtil.parse2Int(oldToNewStatus, 0);
    }

    public void setOldToNewStatus(String oldToNewStatus) {
        this.oldToNewStatus = oldToNewStatus;
    }

    public String getOldToNewUrl() {
        return oldToNewUrl;
    }

    public void setOldToNewUrl(String oldToNewUrl) {
        this.oldToNewUrl = oldToNewUrl;
    }

    public String getOldToNewPackage() {
        return oldToNewPackage;
    }

    public void setOldToNewPackage(String oldToNewPackage) {
        this.oldToNewPackage = oldToNewPackage;
    }

    public String getIsTaoCommand() {
        return isTaoCommand;
    }

    public int getIsTaoCommandInt() {
        return ParseUtil.parse2Int(isTaoCommand, 0);
    }

    public void setIsTaoCommand(String isTaoCommand) {
        this.isTaoCommand = isTaoCommand;
    }

    public String getTaoCommand() {
        return taoCommand;
    }

    public void setTaoCommand(String taoCommand) {
        this.taoCommand = taoCommand;
    }

    public String getIsExamine() {
        return isExamine;
    }

    public int getIsExamineInt() {
        return ParseUtil.parse2Int(isExamine, 0);
    }

    public void setIsExamine(String isExamine) {
        this.isExamine = isExamine;
    }
}
