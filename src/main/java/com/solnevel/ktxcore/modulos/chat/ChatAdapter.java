/*
 * The adapter keeps a reference to the caller's list, so add and clear change that list in place.
 * The caller must call notifyDataSetChanged afterwards for the ListView to redraw. getView reuses
 * convertView when one is given and sets alignment, colour and both texts on every call, so a
 * recycled row never keeps another message's look.
 */
package com.solnevel.ktxcore.modulos.chat;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solnevel.ktxcore.R;
import com.solnevel.ktxcore.data.models.ChatMessage;

import java.util.ArrayList;

/**
 * The lines of a ride's chat, oldest first: each with its text and time, the client's own lines
 * (id 2, as ChatActivity sends them) on the right, the driver's or operator's on the left.
 */
public class ChatAdapter extends BaseAdapter {

    private final Context context;
    private final ArrayList<ChatMessage> mensajes;

    public ChatAdapter(Context context, ArrayList<ChatMessage> mensajes) {
        this.context = context;
        this.mensajes = mensajes;
    }

    public void add(ChatMessage mensaje) {
        mensajes.add(mensaje);
    }

    public void add(ArrayList<ChatMessage> lista) {
        mensajes.addAll(lista);
    }

    public void clear() {
        mensajes.clear();
    }

    @Override
    public int getCount() {
        return mensajes.size();
    }

    @Override
    public ChatMessage getItem(int position) {
        return mensajes.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift when messages are added before a row.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The root of item_chat is cast to LinearLayout below, so that layout's root must stay a
        // LinearLayout.
        View fila = convertView != null ? convertView : LayoutInflater.from(context).inflate(R.layout.item_chat, parent, false);
        ChatMessage mensaje = getItem(position);
        // Example: a message with id 2 aligns to END on chatPropio, while id 1 or any other value
        // aligns to START on chatConductor.
        boolean propio = mensaje.getId() == 2L;
        ((LinearLayout) fila).setGravity(propio ? Gravity.END : Gravity.START);
        TextView tvMensaje = fila.findViewById(R.id.tvMensaje);
        tvMensaje.setText(mensaje.getMessage());
        tvMensaje.setBackgroundResource(propio ? R.color.chatPropio : R.color.chatConductor);
        ((TextView) fila.findViewById(R.id.tvFecha)).setText(mensaje.getDate());
        return fila;
    }
}
