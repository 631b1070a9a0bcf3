/*
 * Stand-in for ActiveAndroid (not served by any registry): a query or delete on one model's table,
 * narrowed by a WHERE clause whose values are bound as parameters, ordered and limited.
 */
package com.activeandroid.query;

import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.Model;
import com.activeandroid.TableInfo;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;

/**
 * Builds a SELECT, COUNT or DELETE on one model's table and runs it at once on the open database;
 * a second where call here replaces the earlier clause, whereas ActiveAndroid joins successive
 * where clauses with AND.
 */
public final class From {

    private final Class<? extends Model> modelo;
    private final boolean borrar;
    private String where;
    private final List<String> argumentos = new ArrayList<>();
    private String orden;
    private Integer limite;

    From(Class<? extends Model> modelo, boolean borrar) {
        this.modelo = modelo;
        this.borrar = borrar;
    }

    public From where(String clausula, Object... args) {
        where = clausula;
        for (Object arg : args) {
            argumentos.add(String.valueOf(arg));
        }
        return this;
    }

    public From orderBy(String orden) {
        this.orden = orden;
        return this;
    }

    public From limit(int limite) {
        this.limite = limite;
        return this;
    }

    /** The matching rows as models; for a delete, deletes them and returns an empty list. */
    @SuppressWarnings("unchecked")
    public <T extends Model> List<T> execute() {
        SQLiteDatabase db = ActiveAndroid.getDatabase();
        List<T> filas = new ArrayList<>();
        if (borrar) {
            db.delete(tabla(), where, argumentos.toArray(new String[0]));
            return filas;
        }
        StringBuilder sql = new StringBuilder("SELECT * FROM ").append(tabla()).append(condicion());
        List<String> args = new ArrayList<>(argumentos);
        if (orden != null) {
            sql.append(" ORDER BY ").append(orden);
        }
        if (limite != null) {
            sql.append(" LIMIT ?");
            args.add(String.valueOf(limite));
        }
        try (Cursor cursor = db.rawQuery(sql.toString(), args.toArray(new String[0]))) {
            Constructor<? extends Model> constructor = modelo.getDeclaredConstructor();
            constructor.setAccessible(true);
            while (cursor.moveToNext()) {
                Model fila = constructor.newInstance();
                fila.loadFromCursor(cursor);
                filas.add((T) fila);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(modelo + " needs a no-argument constructor", e);
        }
        return filas;
    }

    /** The first matching row, or null. */
    public <T extends Model> T executeSingle() {
        limit(1);
        List<T> filas = execute();
        return filas.isEmpty() ? null : filas.get(0);
    }

    public int count() {
        return (int) DatabaseUtils.longForQuery(ActiveAndroid.getDatabase(),
                "SELECT COUNT(*) FROM " + tabla() + condicion(), argumentos.toArray(new String[0]));
    }

    private String tabla() {
        return "\"" + TableInfo.nombreTabla(modelo) + "\"";
    }

    private String condicion() {
        return where != null ? " WHERE " + where : "";
    }
}
