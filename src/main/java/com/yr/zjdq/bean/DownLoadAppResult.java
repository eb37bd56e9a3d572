/*
 * Parcelable response holding a code, a msg, an AppallResult that describes one app, plus type and
 * htmlurl. The outer parcel holds code, then the nested AppallResult as a Parcelable, then msg;
 * AppallResult writes its sixteen String fields in declaration order. Each protected Parcel
 * constructor reads back exactly what the matching writeToParcel wrote, and CREATOR is what Parcel
 * code uses to build instances, so a change to one side must be mirrored in the other.
 */
package com.yr.zjdq.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class DownLoadAppResult implements Parcelable {

    private int code;
    private AppallResult appall;
    private String msg;
    private int type;
    private String htmlurl;

    /**
     * Reads in write order: int, Parcelable, String. AppallResult's class loader is passed so
     * readParcelable can find the nested CREATOR. type and htmlurl are not in the parcel, so an
     * instance rebuilt here has type 0 and htmlurl null.
     */
    protected DownLoadAppResult(Parcel in) {
        code = in.readInt();
        appall = in.readParcelable(AppallResult.class.getClassLoader());
        msg = in.readString();
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getHtmlurl() {
        return htmlurl;
    }

    public void setHtmlurl(String htmlurl) {
        this.htmlurl = htmlurl;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public AppallResult getAppall() {
        return appall;
    }

    public void setAppall(AppallResult appall) {
        this.appall = appall;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Parcelable looks this up as a public static field named CREATOR; newArray returns an array
     * of nulls of the requested size.
     */
    public static final Creator<DownLoadAppResult> CREATOR = new Creator<DownLoadAppResult>() {
        @Override
        public DownLoadAppResult createFromParcel(Parcel in) {
            return new DownLoadAppResult(in);
        }

        @Override
        public DownLoadAppResult[] newArray(int size) {
            return new DownLoadAppResult[size];
        }
    };

    /**
     * 0 means the parcel contains no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(code);
        // writeParcelable records the class name before AppallResult's own writeToParcel runs, and
        // for a null appall it writes a null marker that readParcelable turns back into null.
        dest.writeParcelable(appall, flags);
        dest.writeString(msg);
    }

    /**
     * Static nested class, so its CREATOR can build instances without an enclosing
     * DownLoadAppResult.
     */
    public static class AppallResult implements Parcelable {

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // This order is the wire layout: the Parcel constructor at the end of the class reads
            // the same sixteen strings in the same sequence, so a new field must be added at the
            // same position in both.
            dest.writeString(id);
            dest.writeString(appname);
            dest.writeString(appbigtypeid);
            dest.writeString(appsmtypeid);
            dest.writeString(apptitle);
            dest.writeString(appdonum);
            dest.writeString(appimg);
            dest.writeString(appcontent);
            dest.writeString(apporder);
            dest.writeString(appdodate);
            dest.writeString(apppower);
            dest.writeString(appicon);
            dest.writeString(appnumyes);
            dest.writeString(appsize);
            dest.writeString(appurl);
            dest.writeString(lanmuid);
        }

        /**
         * Declared above the instance fields; being static, its position among them has no effect
         * on parcelling.
         */
        public static final Creator<AppallResult> CREATOR = new Creator<AppallResult>() {
            @Override
            public AppallResult createFromParcel(Parcel in) {
                return new AppallResult(in);
            }

            @Override
            public AppallResult[] newArray(int size) {
                return new AppallResult[size];
            }
        };

        private String id;
        private String appname;
        private String appbigtypeid;
        private String appsmtypeid;
        private String apptitle;
        private String appdonum;
        private String appimg;
        private String appcontent;
        private String apporder;
        private String appdodate;
        private String apppower;
        private String appicon;
        private String appnumyes;
        private String appsize;
        private String appurl;
        private String lanmuid;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getAppname() {
            return appname;
        }

        public void setAppname(String appname) {
            this.appname = appname;
        }

        public String getAppbigtypeid() {
            return appbigtypeid;
        }

        public void setAppbigtypeid(String appbigtypeid) {
            this.appbigtypeid = appbigtypeid;
        }

        public String getAppsmtypeid() {
            return appsmtypeid;
        }

        public void setAppsmtypeid(String appsmtypeid) {
            this.appsmtypeid = appsmtypeid;
        }

        public String getApptitle() {
            return apptitle;
        }

        public void setApptitle(String apptitle) {
            this.apptitle = apptitle;
        }

        public String getAppdonum() {
            return appdonum;
        }

        public void setAppdonum(String appdonum) {
            this.appdonum = appdonum;
        }

        public String getAppimg() {
            return appimg;
        }

        public void setAppimg(String appimg) {
            this.appimg = appimg;
        }

        public String getAppcontent() {
            return appcontent;
        }

        public void setAppcontent(String appcontent) {
            this.appcontent = appcontent;
        }

        public String getApporder() {
            return apporder;
        }

        public void setApporder(String apporder) {
            this.apporder = apporder;
        }

        public String getAppdodate() {
            return appdodate;
        }

        public void setAppdodate(String appdodate) {
            this.appdodate = appdodate;
        }

        public String getApppower() {
            return apppower;
        }

        public void setApppower(String apppower) {
            this.apppower = apppower;
        }

        public String getAppicon() {
            return appicon;
        }

        public void setAppicon(String appicon) {
            this.appicon = appicon;
        }

        public String getAppnumyes() {
            return appnumyes;
        }

        public void setAppnumyes(String appnumyes) {
            this.appnumyes = appnumyes;
        }

        public String getAppsize() {
            return appsize;
        }

        public void setAppsize(String appsize) {
            this.appsize = appsize;
        }

        public String getAppurl() {
            return appurl;
        }

        public void setAppurl(String appurl) {
            this.appurl = appurl;
        }

        public String getLanmuid() {
            return lanmuid;
        }

        public void setLanmuid(String lanmuid) {
            this.lanmuid = lanmuid;
        }

        /**
         * Mirrors writeToParcel: each readString takes the next string, so one read out of place
         * shifts every later value, e.g. swapping appname and apptitle here swaps their contents.
         */
        protected AppallResult(Parcel in) {
            id = in.readString();
            appname = in.readString();
            appbigtypeid = in.readString();
            appsmtypeid = in.readString();
            apptitle = in.readString();
            appdonum = in.readString();
            appimg = in.readString();
            appcontent = in.readString();
            apporder = in.readString();
            appdodate = in.readString();
            apppower = in.readString();
            appicon = in.readString();
            appnumyes = in.readString();
            appsize = in.readString();
            appurl = in.readString();
            lanmuid = in.readString();
        }
    }
}
