/*
 * Int constants 1 through 7 classifying file kinds, grouped by the source-retained FileType
 * @IntDef so lint flags other ints where that annotation is applied.
 */
package com.yr.zjdq.enums;

import android.support.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class FileTypeEnum {
    public static final int APP = 1;
    public static final int ZIP = 2;
    public static final int MUSIC = 3;
    public static final int OTHER = 4;
    public static final int PICTURE = 5;
    public static final int MOVIES = 6;
    public static final int TEXT = 7;

    @IntDef({APP, ZIP, MUSIC, OTHER, PICTURE, MOVIES, TEXT})
    @Retention(value = RetentionPolicy.SOURCE)
    public @interface FileType {}
}
