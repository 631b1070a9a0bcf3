/*
 * Stand-in for ActiveAndroid (not served by any registry): opens the configured database on
 * Android's SQLite, creates a table for each registered model and runs transactions on it.
 */
package com.activeandroid;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class ActiveAndroid {

    private static SQLiteOpenHelper helper;

    private ActiveAndroid() {
    }

    /** Opens the database; new installs get every model's table, a new version gets them afresh. */
    public static synchronized void initialize(final Configuration configuracion) {
        helper = new SQLiteOpenHelper(configuracion.context, configuracion.nombreBaseDatos, null, configuracion.version) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                for (Class<? extends Model> modelo : configuracion.modelos) {
                    db.execSQL(TableInfo.sqlCrearTabla(modelo));
                }
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int anterior, int nueva) {
                for (Class<? extends Model> modelo : configuracion.modelos) {
                    db.execSQL("DROP TABLE IF EXISTS \"" + TableInfo.nombreTabla(modelo) + "\"");
                }
                onCreate(db);
            }
        };
        helper.getWritableDatabase();
    }

    public static synchronized SQLiteDatabase getDatabase() {
        if (helper == null) {
            throw new IllegalStateException("ActiveAndroid is not initialised: register the app's ContentProvider");
        }
        return helper.getWritableDatabase();
    }

    public static void beginTransaction() {
        getDatabase().beginTransaction();
    }

    public static void setTransactionSuccessful() {
        getDatabase().setTransactionSuccessful();
    }

    public static void endTransaction() {
        getDatabase().endTransaction();
    }
}
