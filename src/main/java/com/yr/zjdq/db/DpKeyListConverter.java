/*
 * Maps a list of DpKey to and from a String column for greenDAO, passing null through unchanged in
 * both directions.
 */
package com.yr.zjdq.db;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.yr.zjdq.bean.depot.DpKey;

import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

/**
 * 片库快捷键列表 的数据库存储转化器（存为 JSON）
 */
public class DpKeyListConverter implements PropertyConverter<List<DpKey>, String> {
    @Override
    public List<DpKey> convertToEntityProperty(String databaseValue) {
        // The anonymous TypeToken subclass captures List<DpKey>, so Gson builds DpKey elements;
        // List.class alone would lose the element type.
        return databaseValue == null ? null : new Gson().fromJson(databaseValue, new TypeToken<List<DpKey>>() {
        }.getType());
    }

    @Override
    public String convertToDatabaseValue(List<DpKey> entityProperty) {
        return entityProperty == null ? null : new Gson().toJson(entityProperty);
    }
}
