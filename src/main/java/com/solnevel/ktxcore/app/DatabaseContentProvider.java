/*
 * Supplies ActiveAndroid's database configuration through its content provider. The database name
 * comes from a string resource, the schema version is 10, and six model classes are registered.
 * ActiveAndroid calls getConfiguration when the provider starts, so this setup is in place before
 * any model is used.
 */
package com.solnevel.ktxcore.app;

import com.activeandroid.Configuration;
import com.activeandroid.content.ContentProvider;
import com.solnevel.ktxcore.R;
import com.solnevel.ktxcore.data.models.CalendarHistorial;
import com.solnevel.ktxcore.data.models.DatosNotificacion;
import com.solnevel.ktxcore.data.models.ItemFavorito;
import com.solnevel.ktxcore.data.models.ItemHistorialSolicitud;
import com.solnevel.ktxcore.data.models.Recordatorio;
import com.solnevel.ktxcore.data.models.TokenMap;

public class DatabaseContentProvider extends ContentProvider {

    @Override
    protected Configuration getConfiguration() {
        Configuration.Builder builder = new Configuration.Builder(getContext());
        builder.setDatabaseName(getContext().getString(R.string.db_name));
        // Raise this whenever a registered model's schema changes, since ActiveAndroid compares it
        // with the version stored on the device to decide whether to upgrade.
        builder.setDatabaseVersion(10);
        builder.addModelClass(ItemHistorialSolicitud.class);
        builder.addModelClass(ItemFavorito.class);
        builder.addModelClass(CalendarHistorial.class);
        builder.addModelClass(DatosNotificacion.class);
        builder.addModelClass(TokenMap.class);
        builder.addModelClass(Recordatorio.class);
        return builder.create();
    }
}
