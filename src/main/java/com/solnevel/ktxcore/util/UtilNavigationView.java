package com.solnevel.ktxcore.util;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.navigation.NavigationView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.solnevel.ktxcore.R;
import com.solnevel.ktxcore.data.models.DatosCliente;
import com.solnevel.ktxcore.sdk.Constantes;
import com.solnevel.ktxcore.sdk.util.SesionManager;

/**
 * Fills the drawer's header (layout nav_header_main) with the signed-in user: photo, names and
 * e-mail, or the phone number when there is no e-mail.
 */
public class UtilNavigationView {

    /**
     * Inflates the header the first time and fills it again on each call. A tap on the header
     * goes to the listener as a tap on the drawer's account entry (nav_cuenta). The map centre
     * (latitud, longitud) is not shown.
     */
    public void cargarHeaderNavigation(final NavigationView navigationView, Context context, double latitud, double longitud,
                                       final NavigationView.OnNavigationItemSelectedListener listener) {
        View header = navigationView.getHeaderCount() > 0 ? navigationView.getHeaderView(0)
                : navigationView.inflateHeaderView(R.layout.nav_header_main);
        DatosCliente.Usuario usuario = new SesionManager(context).getUser();
        TextView tvNombre = header.findViewById(R.id.tvNombreUsuario);
        tvNombre.setText(usuario.getNombres() + " " + usuario.getApellidos());
        TextView tvContacto = header.findViewById(R.id.tvContactoUsuario);
        boolean conCorreo = usuario.getCorreo() != null && !usuario.getCorreo().isEmpty();
        tvContacto.setText(conCorreo ? usuario.getCorreo() : usuario.getCelular());
        if (usuario.getImage() != null && !usuario.getImage().isEmpty()) {
            ImageView ivFoto = header.findViewById(R.id.ivFotoUsuario);
            ImageLoader.getInstance().displayImage(Constantes.urlBaseImagenes + Constantes.urlRutaPerfil + usuario.getImage(), ivFoto);
        }
        header.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onNavigationItemSelected(navigationView.getMenu().findItem(R.id.nav_cuenta));
            }
        });
    }
}
