package com.solnevel.ktxcore.data.models;

/**
 * The client's saved cards.
 */
public class ResponseListarTarjetas {

    /**
     * A saved card, identified by its reference at the card processor.
     */
    public static class Tarjeta {

        private String card_reference;

        public String getCard_reference() {
            return card_reference;
        }
    }
}
