/*
 * Holds a message from the server both as an ActiveAndroid row and as a Parcelable, so the same
 * object can be queried from the local table and passed between Android components. Column
 * annotations map each field to a same-named column, and getAll and deleteAll read or clear the
 * whole table. The parcel form writes the fields in one fixed order that the Parcel constructor
 * reads back in the same order, so the two must be changed together. Only leido has a setter, so
 * it is the one field a caller can change once the object is loaded.
 */
package com.solnevel.ktxcore.data.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Delete;
import com.activeandroid.query.Select;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * A message that the operator sends to the client (tipo 1 read only, 2 survey options, 3 options
 * and text, 4 text answer), an advertising image or a banner link. The server's field names are
 * its keys; the messages are kept in the local table.
 */
@Table(name = "DatosNotificacion")
public class DatosNotificacion extends Model implements Parcelable {

    /**
     * Server id of the message, kept apart from the row id that ActiveAndroid's Model assigns;
     * getAll sorts on it.
     */
    @Column(name = "idMensaje")
    private int idMensaje;
    @Column(name = "tipo")
    private int tipo;
    @Column(name = "leido")
    private int leido;
    @Column(name = "imagen")
    private int imagen;
    @Column(name = "publicidad")
    private boolean publicidad;
    @Column(name = "banner")
    private boolean banner;
    @Column(name = "asunto")
    private String asunto;
    @Column(name = "mensaje")
    private String mensaje;
    @Column(name = "vinculo")
    private String vinculo;
    @Column(name = "url")
    private String url;
    @Column(name = "imgMensaje")
    private String imgMensaje;
    @Column(name = "imgPublicidad")
    private String imgPublicidad;
    @Column(name = "linkBanner")
    private String linkBanner;
    /** The survey's options. */
    @Column(name = "lP")
    private List<RespuestaEncuesta> lP;

    public DatosNotificacion() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them; booleans arrive as ints,
     * where 1 means true and any other value means false.
     */
    protected DatosNotificacion(Parcel in) {
        idMensaje = in.readInt();
        tipo = in.readInt();
        leido = in.readInt();
        imagen = in.readInt();
        publicidad = in.readInt() == 1;
        banner = in.readInt() == 1;
        asunto = in.readString();
        mensaje = in.readString();
        vinculo = in.readString();
        url = in.readString();
        imgMensaje = in.readString();
        imgPublicidad = in.readString();
        linkBanner = in.readString();
        // The list travels as one JSON string. The anonymous TypeToken subclass keeps the generic
        // element type, so Gson builds RespuestaEncuesta objects rather than generic maps.
        lP = new Gson().fromJson(in.readString(), new TypeToken<List<RespuestaEncuesta>>() {
        }.getType());
    }

    /**
     * Only the listed fields are written, not the model's row id, so an unparcelled copy is not
     * linked to its stored row.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(idMensaje);
        dest.writeInt(tipo);
        dest.writeInt(leido);
        dest.writeInt(imagen);
        // Booleans go out as 1 or 0 because the constructor decodes them with == 1.
        dest.writeInt(publicidad ? 1 : 0);
        dest.writeInt(banner ? 1 : 0);
        dest.writeString(asunto);
        dest.writeString(mensaje);
        dest.writeString(vinculo);
        dest.writeString(url);
        dest.writeString(imgMensaje);
        dest.writeString(imgPublicidad);
        dest.writeString(linkBanner);
        dest.writeString(new Gson().toJson(lP));
    }

    /**
     * 0 means the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this public static field by name to rebuild objects from a parcel; newArray
     * supports typed arrays of them.
     */
    public static final Creator<DatosNotificacion> CREATOR = new Creator<DatosNotificacion>() {
        @Override
        public DatosNotificacion createFromParcel(Parcel in) {
            return new DatosNotificacion(in);
        }

        @Override
        public DatosNotificacion[] newArray(int size) {
            return new DatosNotificacion[size];
        }
    };

    /** The stored messages, newest (highest server id) first. */
    public static List<DatosNotificacion> getAll() {
        // Returns every stored message whatever its client; stored ids 3, 10 and 7 come back as
        // 10, 7, 3.
        return new Select().from(DatosNotificacion.class).orderBy("idMensaje DESC").execute();
    }

    /**
     * Removes every stored message row in one statement; objects already loaded stay in memory
     * unchanged.
     */
    public static void deleteAll() {
        new Delete().from(DatosNotificacion.class).execute();
    }

    public int getIdMensaje() {
        return idMensaje;
    }

    public int getTipo() {
        return tipo;
    }

    public int getLeido() {
        return leido;
    }

    public void setLeido(int leido) {
        this.leido = leido;
    }

    public int isImagen() {
        return imagen;
    }

    public boolean isPublicidad() {
        return publicidad;
    }

    public boolean isBanner() {
        return banner;
    }

    public String getAsunto() {
        return asunto;
    }

    public String getMensaje() {
        return mensaje;
    }

    public String getVinculo() {
        return vinculo;
    }

    public String getUrl() {
        return url;
    }

    public String getImgMensaje() {
        return imgMensaje;
    }

    public String getImgPublicidad() {
        return imgPublicidad;
    }

    public String getLinkBanner() {
        return linkBanner;
    }

    public List<RespuestaEncuesta> getlP() {
        return lP;
    }
}
