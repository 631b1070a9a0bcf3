/*
 * Shows the points of a place as ViewPager pages. The pager asks getCount for the number of pages,
 * instantiateItem to inflate, fill and attach one page, and destroyItem to detach it. The page
 * view itself is the key object that isViewFromObject compares, and both tap handlers pass the
 * page's point to the one listener.
 */
package com.solnevel.ktxcore.modulos.servicios;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.solnevel.ktxcore.R;
import com.solnevel.ktxcore.data.models.PuntoDireccion;
import com.solnevel.ktxcore.sdk.Constantes;

import java.util.List;

/**
 * The pickup points of a place (the home form's pager of places): a page per point with its
 * streets and reference and its photo. A tap on the page picks the point, a tap on the photo
 * shows it.
 */
public class LugarPagerAdapter extends PagerAdapter {

    /**
     * Both callbacks get the point the page was built for, captured when the page was created.
     */
    public interface LugarListener {
        void onClick(PuntoDireccion elemento);

        void onViewImage(PuntoDireccion elemento);
    }

    private final List<PuntoDireccion> items;
    private final Context context;
    private final LugarListener listener;

    public LugarPagerAdapter(List<PuntoDireccion> items, Context context, LugarListener listener) {
        this.items = items;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        // A null list is an empty pager rather than an error.
        return items == null ? 0 : items.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the page view as its key, so comparing identity is enough.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        PuntoDireccion punto = items.get(position);
        // The page is not attached by the inflater because it is added to the container explicitly
        // below; passing the container still gives it the pager's layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.item_lugar, container, false);
        ((TextView) view.findViewById(R.id.tvCallesLugar)).setText(punto.getCallePrincipal() + " y " + punto.getCalleSecundaria());
        ((TextView) view.findViewById(R.id.tvReferenciaLugar)).setText(punto.getReferencia());
        ImageView ivImagen = view.findViewById(R.id.ivImagenLugar);
        // Points with no image name keep the layout's default picture and start no load; otherwise
        // the URL is the image base, then the places path, then the file name.
        if (punto.getImagen() != null && !punto.getImagen().isEmpty()) {
            ImageLoader.getInstance().displayImage(Constantes.urlBaseImagenes + Constantes.urlRutaLugares + punto.getImagen(), ivImagen);
        }
        // A clickable photo takes its own taps, so touching it shows the image instead of picking
        // the point.
        ivImagen.setOnClickListener(v -> listener.onViewImage(punto));
        view.setOnClickListener(v -> listener.onClick(punto));
        // The pager expects the page to be in the container before it is returned.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // object is the view returned by instantiateItem, so this removes exactly that page.
        container.removeView((View) object);
    }
}
