/*
 * Holds one user's account data: a token, profile fields, QQ and WX binding ids and nicknames, and
 * a list of collected items. Gson fills the fields, using the snake_case keys given by
 * SerializedName on the QQ and WX fields and, by default, the field names for the rest; code can
 * also build one from a uid, a nickname and an avatar. Numeric values are kept as strings and are
 * turned into ints on demand by the *Int getters.
 */
package com.yr.zjdq.bean;

import com.coder.mario.android.lib.utils.ParseUtil;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class UserInfo implements Serializable {

    /**
     * Sets only nickname, avatar and uid; token, gender, mobile, type and the QQ and WX fields
     * stay null.
     */
    public UserInfo(String uid, String userName, String avatarUrl) {
        this.nickname = userName;
        this.avatar = avatarUrl;
        this.uid = uid;
    }

    public UserInfo() {

    }

    /**
     * There is no SerializedName here, so by default Gson reads this list from the key
     * mVideoCollected.
     */
    private List<CollectInfo> mVideoCollected;

    public void setVideoCollected(List<CollectInfo> videoCollected) {
        this.mVideoCollected = videoCollected;
    }

    /**
     * Replaces a null list with an empty ArrayList and keeps it, so callers never get null and
     * anything they add to the returned list stays there; after setVideoCollected(null), the next
     * call makes a new empty list.
     */
    public List<CollectInfo> getVideoCollected() {
        if (mVideoCollected == null) {
            mVideoCollected = new ArrayList<>();
        }
        return mVideoCollected;
    }

    private String token;
    private String avatar;
    private String nickname;
    private String uid;

    private String gender;
    private String type;

    private String mobile;
    @SerializedName("qq_uid")
    private String uidQQ;
    @SerializedName("wx_uid")
    private String uidWX;

    @SerializedName("qq_nickname")
    private String nicknameQQ;
    @SerializedName("wx_nickname")
    private String nicknameWX;

    public void setNickname(String name) {
        nickname = name;
    }

    public String getNickname() {
        return nickname;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getMobile() {
        return mobile;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public int getGenderInt() {
        return ParseUtil.parse2Int(gender, 0);
    }

    /**
     * Labels the parsed gender: "1" gives 男, "2" gives 女, and any other parsed value gives 未知.
     */
    public String getGenderHint() {
        int genderType = ParseUtil.parse2Int(gender, 0);
        if (1 == genderType) {
            return "男";
        }

        if (2 == genderType) {
            return "女";
        }
        return "未知";
    }

    public String getGender() {
        return gender;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getUid() {
        return uid;
    }

    /**
     * Like the gender, type and QQ/WX variants, this parses the stored string with 0 as the second
     * argument to parse2Int; getUid returns the raw string.
     */
    public int getUidInt() {
        return ParseUtil.parse2Int(uid, 0);
    }

    public int getUidQQInt() {
        return ParseUtil.parse2Int(uidQQ, 0);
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

    public String getUidWX() {
        return uidWX;
    }

    public int getUidWXInt() {
        return ParseUtil.parse2Int(uidWX, 0);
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

    public String getType() {
        return type;
    }

    public int getTypeInt() {
        return ParseUtil.parse2Int(type, 0);
    }

    public void setType(String type) {
        this.type = type;
    }
}
