/*
 * Stores a List<Integer> in one text column as comma-separated numbers and parses it back; null
 * maps to null both ways.
 */
package com.yr.zjdq.db;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

/**
 * int 数组 的数据库存储转化器
 */
public class IntListConverter implements PropertyConverter<List<Integer>, String> {
    @Override
    public List<Integer> convertToEntityProperty(String databaseValue) {
        if (databaseValue == null) {
            return null;
        } else {
            List<String> pathList = Arrays.asList(databaseValue.split(","));
            List<Integer> res = new ArrayList<>();
            for (String str : pathList) {
                // An empty string splits into one empty piece, which is skipped, so it reads back
                // as an empty list; a non-numeric piece makes Integer.valueOf throw
                // NumberFormatException.
                if (str.isEmpty()) {
                    continue;
                }
                res.add(Integer.valueOf(str));
            }
            return res;
        }
    }

    @Override
    public String convertToDatabaseValue(List<Integer> entityProperty) {
        if (entityProperty == null) {
            return null;
        } else {
            StringBuilder sb = new StringBuilder();
            for (Integer link : entityProperty) {
                // Every value gets a trailing comma, so [3, 14] is stored as "3,14,"; split drops
                // the trailing empty piece on read.
                sb.append(link).append(",");
            }
            return sb.toString();
        }
    }
}
