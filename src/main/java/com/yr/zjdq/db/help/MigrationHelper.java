/*
 * Rebuilds tables for a schema change while keeping their rows. Each listed DAO's table that
 * exists is first copied into a temporary "<table>_TEMP" table. The listener then drops and
 * recreates all tables, and each copy is inserted back through the columns the old and new layouts
 * share before it is dropped. The copies must be taken before onDropAllTables, because the drop
 * discards the original rows.
 */
package com.yr.zjdq.db.help;

import android.database.Cursor;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * 数据库升级：先把各表数据存入临时表，删表重建后，按新旧表共有的列把数据拷回
 */
public final class MigrationHelper {

    public interface ReCreateAllTableListener {
        void onCreateAllTables(Database db, boolean ifNotExists);

        void onDropAllTables(Database db, boolean ifExists);
    }

    @SafeVarargs
    public static void migrate(Database db, ReCreateAllTableListener listener, Class<? extends AbstractDao<?, ?>>... daoClasses) {
        List<DaoConfig> saved = new ArrayList<>();
        for (Class<? extends AbstractDao<?, ?>> daoClass : daoClasses) {
            DaoConfig config = new DaoConfig(db, daoClass);
            // 表名是标识符，不能作为参数传入；只有表名的值走参数
            Cursor cursor = db.rawQuery("SELECT COUNT(*) FROM sqlite_master WHERE type = 'table' AND name = ?", new String[]{config.tablename});
            boolean exists = cursor.moveToFirst() && cursor.getInt(0) > 0;
            cursor.close();
            if (exists) {
                // Removes a temp table left with the same name, which would otherwise make the
                // following CREATE fail.
                db.execSQL("DROP TABLE IF EXISTS \"" + config.tablename + "_TEMP\"");
                db.execSQL("CREATE TEMPORARY TABLE \"" + config.tablename + "_TEMP\" AS SELECT * FROM \"" + config.tablename + "\"");
                saved.add(config);
            }
        }
        listener.onDropAllTables(db, true);
        listener.onCreateAllTables(db, false);
        for (DaoConfig config : saved) {
            String temp = "\"" + config.tablename + "_TEMP\"";
            // LIMIT 0 returns no rows but still reports the old table's column names.
            Cursor cursor = db.rawQuery("SELECT * FROM " + temp + " LIMIT 0", null);
            List<String> columns = new ArrayList<>(Arrays.asList(cursor.getColumnNames()));
            cursor.close();
            // Keeps only the columns both layouts have. For example, old ["_id","KEY","OLD"] and
            // new ["_id","KEY","TIME"] give ["_id","KEY"].
            columns.retainAll(Arrays.asList(config.allColumns));
            if (!columns.isEmpty()) {
                String names = "\"" + TextUtils.join("\",\"", columns) + "\"";
                String values = names;
                for (Property property : config.properties) {
                    // 旧表没有的基本类型列是 NOT NULL，拷回时补 0（false）
                    if (property.type.isPrimitive() && !columns.contains(property.columnName)) {
                        names += ",\"" + property.columnName + "\"";
                        values += ",0";
                    }
                }
                // With the example above and TIME as a primitive long, this runs INSERT INTO "T"
                // ("_id","KEY","TIME") SELECT "_id","KEY",0 FROM "T_TEMP".
                db.execSQL("INSERT INTO \"" + config.tablename + "\" (" + names + ") SELECT " + values + " FROM " + temp);
            }
            db.execSQL("DROP TABLE " + temp);
        }
    }
}
