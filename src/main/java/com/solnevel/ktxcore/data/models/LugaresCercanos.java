package com.solnevel.ktxcore.data.models;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns the places that match the destination search into rows of the search list.
 */
public class LugaresCercanos {

    /** Each place becomes a row of tipo 1, the place's name as title and its address below. */
    public List<ItemDestino> convertirLugarCercano(List<LugarCercano> lugares) {
        List<ItemDestino> items = new ArrayList<>();
        if (lugares != null) {
            for (LugarCercano lugar : lugares) {
                ItemDestino item = new ItemDestino();
                item.setTipo(1);
                item.setCallePrincipal(lugar.nombre);
                item.setCalleSecundario(lugar.direccion);
                items.add(item);
            }
        }
        return items;
    }

    /**
     * A place found by name: its name and address, without coordinates (they are looked up
     * when it is chosen).
     */
    public static class LugarCercano {

        private String nombre;
        private String direccion;
    }
}
