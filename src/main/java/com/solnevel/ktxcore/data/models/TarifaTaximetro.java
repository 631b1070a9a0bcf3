/*
 * Holds the eight fare amounts of one city, four for daytime and four for night. They are set once
 * through the constructor and only read afterwards, since there are no setters.
 */
package com.solnevel.ktxcore.data.models;

/**
 * A city's taximeter fares, by day and by night.
 */
public class TarifaTaximetro {

    /**
     * The city the fares apply to, stored as given with no check that it is positive.
     */
    private int idCiudad;
    private double km_rerorrido_diurno;
    private double minuto_espera_diurno;
    private double arranque_diurno;
    private double carrera_minima_diurno;
    /**
     * Night counterparts of the four daytime fields above, in the same order.
     */
    private double km_rerorrido_nocturno;
    private double minuto_espera_nocturno;
    private double arranque_nocturno;
    private double carrera_minima_nocturno;

    /**
     * All eight amounts are doubles, in the same day-then-night order as the fields. Swapping two
     * arguments compiles without complaint and yields wrong fares, so callers must pass them
     * positionally in this order.
     */
    public TarifaTaximetro(int idCiudad, double km_rerorrido_diurno, double minuto_espera_diurno, double arranque_diurno,
                           double carrera_minima_diurno, double km_rerorrido_nocturno, double minuto_espera_nocturno,
                           double arranque_nocturno, double carrera_minima_nocturno) {
        this.idCiudad = idCiudad;
        this.km_rerorrido_diurno = km_rerorrido_diurno;
        this.minuto_espera_diurno = minuto_espera_diurno;
        this.arranque_diurno = arranque_diurno;
        this.carrera_minima_diurno = carrera_minima_diurno;
        this.km_rerorrido_nocturno = km_rerorrido_nocturno;
        this.minuto_espera_nocturno = minuto_espera_nocturno;
        this.arranque_nocturno = arranque_nocturno;
        this.carrera_minima_nocturno = carrera_minima_nocturno;
    }

    public int getIdCiudad() {
        return idCiudad;
    }

    public double getKm_rerorrido_diurno() {
        return km_rerorrido_diurno;
    }

    public double getMinuto_espera_diurno() {
        return minuto_espera_diurno;
    }

    public double getArranque_diurno() {
        return arranque_diurno;
    }

    public double getCarrera_minima_diurno() {
        return carrera_minima_diurno;
    }

    public double getKm_rerorrido_nocturno() {
        return km_rerorrido_nocturno;
    }

    public double getMinuto_espera_nocturno() {
        return minuto_espera_nocturno;
    }

    public double getArranque_nocturno() {
        return arranque_nocturno;
    }

    public double getCarrera_minima_nocturno() {
        return carrera_minima_nocturno;
    }
}
