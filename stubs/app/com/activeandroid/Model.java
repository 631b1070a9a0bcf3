/*
 * Stand-in for ActiveAndroid (not served by any registry): a model is one row of its table; its
 * @Column fields are the columns. Fields of other types than int, double, boolean and String are
 * kept as JSON text.
 */
package com.activeandroid;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.gson.Gson;

import java.lang.reflect.Field;

public abstract class Model {

    private static final Gson GSON = new Gson();

    /** Row id, null until the row is first saved; transient, so Gson (server JSON) leaves it out. */
    private transient Long id;

    public final Long getId() {
        return id;
    }

    /** Inserts the row the first time, updates it afterwards; returns its id. */
    public final Long save() {
        ContentValues valores = new ContentValues();
        for (Field campo : TableInfo.columnas(getClass())) {
            String nombre = TableInfo.nombreColumna(campo);
            Object valor = leer(campo);
            if (valor == null) {
                valores.putNull(nombre);
            } else if (valor instanceof Integer) {
                valores.put(nombre, (Integer) valor);
            } else if (valor instanceof Double) {
                valores.put(nombre, (Double) valor);
            } else if (valor instanceof Boolean) {
                valores.put(nombre, (Boolean) valor ? 1 : 0);
            } else if (valor instanceof String) {
                valores.put(nombre, (String) valor);
            } else {
                valores.put(nombre, GSON.toJson(valor));
            }
        }
        SQLiteDatabase db = ActiveAndroid.getDatabase();
        String tabla = TableInfo.nombreTabla(getClass());
        if (id == null) {
            id = db.insertOrThrow(tabla, null, valores);
        } else {
            db.update(tabla, valores, TableInfo.ID + " = ?", new String[]{String.valueOf(id)});
        }
        return id;
    }

    /** Fills this model from the cursor's current row. */
    public final void loadFromCursor(Cursor cursor) {
        id = cursor.getLong(cursor.getColumnIndexOrThrow(TableInfo.ID));
        for (Field campo : TableInfo.columnas(getClass())) {
            int i = cursor.getColumnIndex(TableInfo.nombreColumna(campo));
            if (i < 0 || cursor.isNull(i)) {
                continue;
            }
            Class<?> tipo = campo.getType();
            Object valor;
            if (tipo == int.class) {
                valor = cursor.getInt(i);
            } else if (tipo == double.class) {
                valor = cursor.getDouble(i);
            } else if (tipo == boolean.class) {
                valor = cursor.getInt(i) != 0;
            } else if (tipo == String.class) {
                valor = cursor.getString(i);
            } else {
                valor = GSON.fromJson(cursor.getString(i), campo.getGenericType());
            }
            try {
                campo.set(this, valor);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    private Object leer(Field campo) {
        try {
            return campo.get(this);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
