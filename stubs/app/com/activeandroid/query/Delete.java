/*
 * Stand-in for ActiveAndroid (not served by any registry): starts a delete of a model's rows.
 */
package com.activeandroid.query;

import com.activeandroid.Model;

public final class Delete {

    public From from(Class<? extends Model> modelo) {
        return new From(modelo, true);
    }
}
