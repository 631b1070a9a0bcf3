/*
 * Stand-in for ActiveAndroid (not served by any registry): reads a model's table and columns from
 * its @Table and @Column annotations. Each table also has the row id column "Id".
 */
package com.activeandroid;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public final class TableInfo {

    public static final String ID = "Id";

    private TableInfo() {
    }

    public static String nombreTabla(Class<? extends Model> modelo) {
        Table tabla = modelo.getAnnotation(Table.class);
        return tabla != null ? tabla.name() : modelo.getSimpleName();
    }

    /** The model's @Column fields, its own and its superclasses', made accessible. */
    static List<Field> columnas(Class<?> modelo) {
        List<Field> columnas = new ArrayList<>();
        for (Class<?> c = modelo; c != null && c != Model.class; c = c.getSuperclass()) {
            for (Field campo : c.getDeclaredFields()) {
                if (campo.isAnnotationPresent(Column.class)) {
                    campo.setAccessible(true);
                    columnas.add(campo);
                }
            }
        }
        return columnas;
    }

    static String nombreColumna(Field campo) {
        return campo.getAnnotation(Column.class).name();
    }

    static String sqlCrearTabla(Class<? extends Model> modelo) {
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS \"").append(nombreTabla(modelo))
                .append("\" (").append(ID).append(" INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Field campo : columnas(modelo)) {
            Class<?> tipo = campo.getType();
            String tipoSql = tipo == int.class || tipo == boolean.class ? "INTEGER" : tipo == double.class ? "REAL" : "TEXT";
            sql.append(", \"").append(nombreColumna(campo)).append("\" ").append(tipoSql);
        }
        return sql.append(')').toString();
    }
}
