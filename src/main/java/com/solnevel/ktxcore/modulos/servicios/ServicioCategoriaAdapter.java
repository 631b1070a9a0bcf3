/*
 * Lists ServicioCategoria items as rows with a name, a checkbox- or radio-style marker and a
 * quantity stepper, keeping selection and quantity in the items themselves. A tap on a row calls
 * controlarSeleccion, which changes selection by each item's getT() value and then redraws the
 * whole list; binding then resets the quantity of every unselected item to 0. The stepper buttons
 * change the quantity in place and update only that row's text. getElemtosSeleccionados returns
 * the items selected at that moment.
 */
package com.solnevel.ktxcore.modulos.servicios;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solnevel.ktxcore.R;
import com.solnevel.ktxcore.data.models.ServicioCategoria;

import java.util.ArrayList;
import java.util.List;

public class ServicioCategoriaAdapter extends RecyclerView.Adapter<ServicioCategoriaAdapter.DataObjectHolder> {

    private List<ServicioCategoria> mDataset;

    public ServicioCategoriaAdapter(List<ServicioCategoria> Dataset) {
        // No copy is made, so the adapter and the caller share one list and its items.
        mDataset = Dataset;
    }

    public void add(ServicioCategoria item) {
        mDataset.add(item);
        notifyDataSetChanged();
    }

    // Create new views (invoked by the layout manager)
    @Override
    public DataObjectHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_servicio_categoria, parent, false);

        DataObjectHolder dataObjectHolder = new DataObjectHolder(view);
        return dataObjectHolder;
    }

    @Override
    public void onBindViewHolder(DataObjectHolder holder, int position) {
        ServicioCategoria servicioCategoria = mDataset.get(position);
        // The empty string turns the int into text; setText(int) alone would treat the number as a
        // string resource id.
        holder.txtCantidad.setText(servicioCategoria.getCantidad() + "");

        holder.tvNombre.setText(servicioCategoria.getN());
        // The stepper is enabled only for selected items, so an unselected item's quantity cannot
        // change.
        holder.btnAumentarCantidad.setEnabled(servicioCategoria.isSeleccionado());
        holder.btnReducirCantidad.setEnabled(servicioCategoria.isSeleccionado());
        // A getT() of 1 draws checkbox icons; any other value draws radio icons.
        if (servicioCategoria.getT() == 1) {
            if (servicioCategoria.isSeleccionado()) {
                holder.ivTipo.setImageResource(R.drawable.checkbox_seleccionado);
                holder.llCantidad.setEnabled(true);
            } else {
                holder.ivTipo.setImageResource(R.drawable.checkbox_vacio);
                holder.llCantidad.setEnabled(false);
                // Binding an unselected item sets its quantity to 0 in the model, so deselecting
                // discards it: an item at 3 that is deselected is redrawn, and its quantity
                // becomes 0.
                servicioCategoria.setCantidad(0);
                holder.txtCantidad.setText("0");
            }
        } else {
            if (servicioCategoria.isSeleccionado()) {
                holder.ivTipo.setImageResource(R.drawable.radiobuton_seleccionado);
                holder.llCantidad.setEnabled(true);
            } else {
                holder.ivTipo.setImageResource(R.drawable.radiobuton_vacio);
                holder.llCantidad.setEnabled(false);
                servicioCategoria.setCantidad(0);
                holder.txtCantidad.setText("0");
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as 0 rows.
        return mDataset == null ? 0 : mDataset.size();
    }


    class DataObjectHolder extends RecyclerView.ViewHolder {
        TextView tvNombre;
        ImageView ivTipo;
        LinearLayout llCantidad;
        LinearLayout llServicioAdicional;
        Button btnAumentarCantidad, btnReducirCantidad;
        EditText txtCantidad;

        public DataObjectHolder(View itemView) {
            super(itemView);
            tvNombre = itemView.findViewById(R.id.tvNombre);
            ivTipo = itemView.findViewById(R.id.ivTipo);
            llCantidad = itemView.findViewById(R.id.llCantidad);
            llServicioAdicional = itemView.findViewById(R.id.llServicioAdicional);
            btnReducirCantidad = itemView.findViewById(R.id.btnReducirCantidad);
            btnAumentarCantidad = itemView.findViewById(R.id.btnAumentarCantidad);
            txtCantidad = itemView.findViewById(R.id.txtCantidad);

            btnAumentarCantidad.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read when the button is pressed, and the quantity has no
                    // upper limit.
                    mDataset.get(getAdapterPosition()).setCantidad(mDataset.get(getAdapterPosition()).getCantidad() + 1);
                    txtCantidad.setText(mDataset.get(getAdapterPosition()).getCantidad() + "");
                }
            });

            btnReducirCantidad.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Decrementing stops at 0, so quantities are never negative.
                    if (mDataset.get(getAdapterPosition()).getCantidad() > 0) {
                        mDataset.get(getAdapterPosition()).setCantidad(mDataset.get(getAdapterPosition()).getCantidad() - 1);
                        txtCantidad.setText(mDataset.get(getAdapterPosition()).getCantidad() + "");
                    }
                }
            });


            llServicioAdicional.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    controlarSeleccion(mDataset.get(getAdapterPosition()));
                }
            });


        }

        // Tipo 1: selección múltiple; tipo 2: selección única que excluye a las demás
        private void controlarSeleccion(ServicioCategoria servicioCategoria) {
            // Type 1 toggles the item alone; turning it on also clears every type-2 item. Type 2
            // gives the tapped item the opposite of its current state and clears all others,
            // type-1 items included. Example: A (type 1, on), B (type 2, off), C (type 2, on);
            // tapping B turns B on and A and C off; tapping B again leaves all off.
            if (servicioCategoria.getT() == 1) {
                servicioCategoria.setSeleccionado(!servicioCategoria.isSeleccionado());
                if (servicioCategoria.isSeleccionado()) {
                    for (ServicioCategoria sc : mDataset) {
                        if (sc.getT() == 2) {
                            sc.setSeleccionado(false);
                        }
                    }
                }
            } else if (servicioCategoria.getT() == 2) {
                for (ServicioCategoria sc : mDataset) {
                    if (servicioCategoria.getiC() == sc.getiC()) {
                        sc.setSeleccionado(!servicioCategoria.isSeleccionado());
                    } else {
                        sc.setSeleccionado(false);
                    }
                }
            }
            // One tap can change the icons and quantities of many rows, so every row is redrawn.
            notifyDataSetChanged();
        }
    }

    public interface ServicioCategotegoriaListener {
        public void onClick(ServicioCategoria sc);
    }

    /**
     * A new list in dataset order, holding the same item objects as the adapter, so changes to
     * them change the adapter's state.
     */
    public ArrayList<ServicioCategoria> getElemtosSeleccionados() {
        ArrayList<ServicioCategoria> servicioCategoriasSeleccionados = new ArrayList<>();
        for (ServicioCategoria sc : mDataset) {
            if (sc.isSeleccionado()) {
                servicioCategoriasSeleccionados.add(sc);
            }
        }
        return servicioCategoriasSeleccionados;
    }
}
