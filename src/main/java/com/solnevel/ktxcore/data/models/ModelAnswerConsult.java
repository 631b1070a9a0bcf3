package com.solnevel.ktxcore.data.models;

/**
 * The answer to a help question a.
 */
public class ModelAnswerConsult extends ResponseApiCorto {

    private Contenido a;

    public Contenido getA() {
        return a;
    }

    /**
     * Title t, answer text a and the client's rating e of it.
     */
    public static class Contenido {

        private String t;
        private String a;
        private int e;

        public String getT() {
            return t;
        }

        public String getA() {
            return a;
        }

        public int getE() {
            return e;
        }
    }
}
