/*
 * Stand-in for ActiveAndroid (not served by any registry): the database's file name, its version
 * and the model classes whose tables it holds.
 */
package com.activeandroid;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public final class Configuration {

    final Context context;
    final String nombreBaseDatos;
    final int version;
    final List<Class<? extends Model>> modelos;

    private Configuration(Builder builder) {
        context = builder.context;
        nombreBaseDatos = builder.nombreBaseDatos;
        version = builder.version;
        modelos = new ArrayList<>(builder.modelos);
    }

    public static class Builder {

        private final Context context;
        /**
         * Stays null unless set, and SQLiteOpenHelper then opens an in-memory database;
         * ActiveAndroid itself falls back to a manifest or default file name.
         */
        private String nombreBaseDatos;
        private int version = 1;
        private final List<Class<? extends Model>> modelos = new ArrayList<>();

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setDatabaseName(String nombreBaseDatos) {
            this.nombreBaseDatos = nombreBaseDatos;
            return this;
        }

        public Builder setDatabaseVersion(int version) {
            this.version = version;
            return this;
        }

        public Builder addModelClass(Class<? extends Model> modelo) {
            modelos.add(modelo);
            return this;
        }

        public Configuration create() {
            return new Configuration(this);
        }
    }
}
