/*
 * Stand-in for ActiveAndroid (not served by any registry): starts a query for a model's rows.
 */
package com.activeandroid.query;

import com.activeandroid.Model;

public final class Select {

    public From from(Class<? extends Model> modelo) {
        return new From(modelo, false);
    }
}
