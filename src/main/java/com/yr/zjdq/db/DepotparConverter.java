/*
 * Maps a Depotpar to and from a String column for greenDAO, passing null through in both
 * directions, so an empty column stays null.
 */
package com.yr.zjdq.db;

import com.google.gson.Gson;
import com.yr.zjdq.bean.channel.Depotpar;

import org.greenrobot.greendao.converter.PropertyConverter;

/**
 * 片库默认筛选参数 的数据库存储转化器（存为 JSON）
 */
public class DepotparConverter implements PropertyConverter<Depotpar, String> {
    @Override
    public Depotpar convertToEntityProperty(String databaseValue) {
        // A new Gson instance is created on each call, and malformed JSON makes fromJson throw
        // JsonSyntaxException.
        return databaseValue == null ? null : new Gson().fromJson(databaseValue, Depotpar.class);
    }

    @Override
    public String convertToDatabaseValue(Depotpar entityProperty) {
        return entityProperty == null ? null : new Gson().toJson(entityProperty);
    }
}
