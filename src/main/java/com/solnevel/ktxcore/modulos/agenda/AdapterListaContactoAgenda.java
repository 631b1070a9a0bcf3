/*
 * A RecyclerView adapter that shows one row per contact of a single Agenda. Each row shows a call
 * container and a WhatsApp container, each only when its number is not blank. Taps on either
 * container go to one of two caller-supplied callbacks, along with the owning agenda. The contact
 * list is read from agenda.getlC() once, in the constructor. Each ViewHolder wires its click
 * listeners once and finds the contact by adapter position when the click happens.
 */
package com.solnevel.ktxcore.modulos.agenda;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solnevel.ktxcore.R;
import com.solnevel.ktxcore.data.models.Agenda;

import java.util.List;

public class AdapterListaContactoAgenda extends RecyclerView.Adapter<AdapterListaContactoAgenda.ViewHolder> {


    public interface OnClicklistener {
        void onClic(Agenda.Contacto contacto, Agenda agenda);
    }

    public interface OnClicklistenerWhatsapp {
        void onClic(Agenda.Contacto contacto, Agenda agenda);
    }

    private List<Agenda.Contacto> contactoArrayList;
    private Agenda agenda;
    private OnClicklistener onClicklistener;
    private OnClicklistenerWhatsapp onClicklistenerWhatsapp;

    /**
     * The agenda must not be null, because getlC() is called on it right away. Neither listener is
     * checked for null before it is called, so both must be supplied.
     */
    public AdapterListaContactoAgenda(Agenda agenda, OnClicklistener onClicklistener, OnClicklistenerWhatsapp onClicklistenerWhatsapp) {
        this.contactoArrayList = agenda.getlC();
        this.agenda = agenda;
        this.onClicklistener = onClicklistener;
        this.onClicklistenerWhatsapp = onClicklistenerWhatsapp;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_contacto_agenda, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Agenda.Contacto item = contactoArrayList.get(position);

        // Null, empty and whitespace-only values all hide the call container. Both branches set
        // visibility because holders are recycled, and a GONE left over from an earlier row would
        // otherwise stay on a row that has a number.
        if (item.getContacto() == null || item.getContacto().trim().isEmpty()) {
            holder.cont_llamar.setVisibility(View.GONE);
        } else {
            holder.cont_llamar.setVisibility(View.VISIBLE);
            // The call row and the WhatsApp row both show the same getLabel() text.
            holder.txt_tipo_llamada.setText(item.getLabel());
        }
        // The same blank test is applied to the WhatsApp number, and it controls its container
        // independently of the call one.
        if (item.getWatzap() == null || item.getWatzap().trim().isEmpty()) {
            holder.cont_whatsapp.setVisibility(View.GONE);
        } else {
            holder.cont_whatsapp.setVisibility(View.VISIBLE);
            holder.txt_tipo_whatsapp.setText(item.getLabel());
        }


    }

    @Override
    public int getItemCount() {
        return contactoArrayList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout cont_llamar, cont_whatsapp;
        private TextView txt_tipo_llamada, txt_tipo_whatsapp;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            cont_llamar = itemView.findViewById(R.id.cont_llamar);
            cont_whatsapp = itemView.findViewById(R.id.cont_whatsapp);
            txt_tipo_llamada = itemView.findViewById(R.id.txt_tipo_llamada);
            txt_tipo_whatsapp = itemView.findViewById(R.id.txt_tipo_whatsapp);

            // The listeners are attached once per holder rather than in onBindViewHolder. The
            // contact is looked up with getAdapterPosition() when the click happens, so a recycled
            // holder reports the contact it currently shows.
            cont_llamar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClicklistener.onClic(contactoArrayList.get(getAdapterPosition()),agenda);
                }
            });

            cont_whatsapp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClicklistenerWhatsapp.onClic(contactoArrayList.get(getAdapterPosition()),agenda);
                }
            });
        }
    }
}
