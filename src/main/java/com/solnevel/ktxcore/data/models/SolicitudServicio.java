/*
 * Holds one service request as a flat set of fields and moves it between Android components
 * through a Parcel. The Parcel constructor reads the fields back in exactly the order
 * writeToParcel writes them, so the two lists must be edited together. Adding, removing or
 * reordering a field on only one side shifts every later read and corrupts the rest of the object,
 * or fails when a typed read meets the wrong data. The Creator is what Android calls to rebuild
 * the object. The getters and setters only read and store fields, with no checks or derived
 * values.
 */
package com.solnevel.ktxcore.data.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * A ride or order request (tipo 0 taxi, 1 purchase, 2 parcel): origin, destination, service,
 * payment and, once the server answers, its state, the assigned taxi and the rating. Handed between
 * screens as a Parcelable, sent to the server as JSON (Util.solicitudToJson) and kept by CacheManager
 * so that a request can be resumed.
 */
public class SolicitudServicio implements Parcelable {

    /**
     * Server-side identifier of the request. The no-argument constructor leaves it, like every int
     * field here, at 0 until a setter or the Parcel fills it.
     */
    private int idSolicitud;
    private int tipo;
    private int tipoAlgoritmo;
    private int estado;
    private int idCiudad;
    private int room;
    private int realizadoDesde;
    /**
     * Origin position in degrees, with its address strings below. The setters store whatever they
     * get, with no range check, and an unset pair stays at 0.0, 0.0.
     */
    private double latitud;
    private double longitud;
    private String callePrincipal;
    private String calleSecundaria;
    private String barrio;
    private String referencia;
    /**
     * Destination position and address, laid out like the origin fields above and kept in the same
     * relative order in the Parcel.
     */
    private double latitudDestino;
    private double longitudDestino;
    private String callePrincipalDestino;
    private String calleSecundariaDestino;
    private String barrioDestino;
    private String referenciaDestino;
    private int idHistorial;
    private int idFavorito;
    private int idEmpresa;
    private String nombreEmpresa;
    private int idVehiculo;
    /**
     * Extra services chosen for the request. The field is null until set, and a null list crosses
     * the Parcel as null rather than as an empty list.
     */
    private ArrayList<ServicioCategoria> serviciosAdicionales;
    private String cantiadesProductos;
    private String pedido;
    private String lugarCompra;
    private double precioPedido;
    /**
     * Payment fields run from tipoPago to cardReference. Like the rest, they are carried through
     * the Parcel as plain values with no cross-checks between them.
     */
    private int tipoPago;
    private int idPago;
    private int idCredito;
    private int idCaracteristicaFormaPago;
    private String nombreFormaPago;
    private double saldo;
    private String cardReference;
    private String con;
    private String notaVoucher;
    private String origenVoucher;
    private String destinoVoucher;
    private String opcional;
    private int isNota;
    private String chat;
    private String usernameAtendio;
    /**
     * Assigned vehicle and driver. It goes through the Parcel by Java serialization rather than as
     * a Parcelable, so Taxi must stay Serializable with serializable fields.
     */
    private Taxi taxiAsignado;
    /**
     * Stored as a boolean but written to the Parcel as the int 1 or 0, and read back as true only
     * for 1.
     */
    private boolean ack;
    private int abordadoPor;
    private int calificaion;
    private String comentario;
    private boolean envioFinalizarPendiente;
    private int idCliente;
    private String username;
    private String nombreUsuario;
    private String celularCliente;

    /**
     * Leaves every field at its Java default (0, 0.0, false or null). The caller fills the request
     * through the setters before parcelling it.
     */
    public SolicitudServicio() {
    }

    /**
     * Rebuilds a request from a Parcel produced by writeToParcel. Each read consumes the next
     * value, so this sequence mirrors the write sequence one for one, including the int, double or
     * string type of each step.
     */
    protected SolicitudServicio(Parcel in) {
        idSolicitud = in.readInt();
        tipo = in.readInt();
        tipoAlgoritmo = in.readInt();
        estado = in.readInt();
        idCiudad = in.readInt();
        room = in.readInt();
        realizadoDesde = in.readInt();
        latitud = in.readDouble();
        longitud = in.readDouble();
        callePrincipal = in.readString();
        calleSecundaria = in.readString();
        barrio = in.readString();
        referencia = in.readString();
        latitudDestino = in.readDouble();
        longitudDestino = in.readDouble();
        callePrincipalDestino = in.readString();
        calleSecundariaDestino = in.readString();
        barrioDestino = in.readString();
        referenciaDestino = in.readString();
        idHistorial = in.readInt();
        idFavorito = in.readInt();
        idEmpresa = in.readInt();
        nombreEmpresa = in.readString();
        idVehiculo = in.readInt();
        // Reads the list written by writeTypedList, using the ServicioCategoria creator. When null
        // was written it yields null, so getServiciosAdicionales can return null after a round
        // trip.
        serviciosAdicionales = in.createTypedArrayList(ServicioCategoria.CREATOR);
        cantiadesProductos = in.readString();
        pedido = in.readString();
        lugarCompra = in.readString();
        precioPedido = in.readDouble();
        tipoPago = in.readInt();
        idPago = in.readInt();
        idCredito = in.readInt();
        idCaracteristicaFormaPago = in.readInt();
        nombreFormaPago = in.readString();
        saldo = in.readDouble();
        cardReference = in.readString();
        con = in.readString();
        notaVoucher = in.readString();
        origenVoucher = in.readString();
        destinoVoucher = in.readString();
        opcional = in.readString();
        isNota = in.readInt();
        chat = in.readString();
        usernameAtendio = in.readString();
        // readSerializable rebuilds a new Taxi instance from its serialized bytes, or returns null
        // when null was written. The cast holds because the matching write stores a Taxi.
        taxiAsignado = (Taxi) in.readSerializable();
        // Booleans travel as ints: 1 becomes true and any other value false, matching the 1 or 0
        // that writeToParcel writes.
        ack = in.readInt() == 1;
        abordadoPor = in.readInt();
        calificaion = in.readInt();
        comentario = in.readString();
        envioFinalizarPendiente = in.readInt() == 1;
        idCliente = in.readInt();
        username = in.readString();
        nombreUsuario = in.readString();
        celularCliente = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(idSolicitud);
        dest.writeInt(tipo);
        dest.writeInt(tipoAlgoritmo);
        dest.writeInt(estado);
        dest.writeInt(idCiudad);
        dest.writeInt(room);
        dest.writeInt(realizadoDesde);
        dest.writeDouble(latitud);
        dest.writeDouble(longitud);
        dest.writeString(callePrincipal);
        dest.writeString(calleSecundaria);
        dest.writeString(barrio);
        dest.writeString(referencia);
        dest.writeDouble(latitudDestino);
        dest.writeDouble(longitudDestino);
        dest.writeString(callePrincipalDestino);
        dest.writeString(calleSecundariaDestino);
        dest.writeString(barrioDestino);
        dest.writeString(referenciaDestino);
        dest.writeInt(idHistorial);
        dest.writeInt(idFavorito);
        dest.writeInt(idEmpresa);
        dest.writeString(nombreEmpresa);
        dest.writeInt(idVehiculo);
        // writeTypedList writes the element count, or a marker for null, and then each
        // ServicioCategoria through its own writeToParcel, so that class must pair with the
        // CREATOR used on read.
        dest.writeTypedList(serviciosAdicionales);
        dest.writeString(cantiadesProductos);
        dest.writeString(pedido);
        dest.writeString(lugarCompra);
        dest.writeDouble(precioPedido);
        dest.writeInt(tipoPago);
        dest.writeInt(idPago);
        dest.writeInt(idCredito);
        dest.writeInt(idCaracteristicaFormaPago);
        dest.writeString(nombreFormaPago);
        dest.writeDouble(saldo);
        dest.writeString(cardReference);
        dest.writeString(con);
        dest.writeString(notaVoucher);
        dest.writeString(origenVoucher);
        dest.writeString(destinoVoucher);
        dest.writeString(opcional);
        dest.writeInt(isNota);
        dest.writeString(chat);
        dest.writeString(usernameAtendio);
        // Serializes the whole Taxi object graph into the Parcel, which is heavier than the other
        // fields. A null taxi is written and read back as null.
        dest.writeSerializable(taxiAsignado);
        dest.writeInt(ack ? 1 : 0);
        dest.writeInt(abordadoPor);
        dest.writeInt(calificaion);
        dest.writeString(comentario);
        dest.writeInt(envioFinalizarPendiente ? 1 : 0);
        dest.writeInt(idCliente);
        dest.writeString(username);
        dest.writeString(nombreUsuario);
        dest.writeString(celularCliente);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this public static field by the name CREATOR to rebuild instances, for
     * example when an Intent extra is read. Renaming it breaks unparcelling.
     */
    public static final Creator<SolicitudServicio> CREATOR = new Creator<SolicitudServicio>() {
        @Override
        public SolicitudServicio createFromParcel(Parcel in) {
            return new SolicitudServicio(in);
        }

        @Override
        public SolicitudServicio[] newArray(int size) {
            // Allocates an array of null slots of the requested size for the Parcel's array
            // reading.
            return new SolicitudServicio[size];
        }
    };

    public int getIdSolicitud() {
        return idSolicitud;
    }

    public void setIdSolicitud(int idSolicitud) {
        this.idSolicitud = idSolicitud;
    }

    public int getTipo() {
        return tipo;
    }

    /**
     * Accepts any int; nothing here restricts tipo to the values listed in the class comment.
     */
    public void setTipo(int tipo) {
        this.tipo = tipo;
    }

    public int getTipoAlgoritmo() {
        return tipoAlgoritmo;
    }

    public void setTipoAlgoritmo(int tipoAlgoritmo) {
        this.tipoAlgoritmo = tipoAlgoritmo;
    }

    public int getEstado() {
        return estado;
    }

    /**
     * Stores the state as given, without checking the move from the previous value.
     */
    public void setEstado(int estado) {
        this.estado = estado;
    }

    public int getIdCiudad() {
        return idCiudad;
    }

    public void setIdCiudad(int idCiudad) {
        this.idCiudad = idCiudad;
    }

    public int getRoom() {
        return room;
    }

    public void setRoom(int room) {
        this.room = room;
    }

    public int getRealizadoDesde() {
        return realizadoDesde;
    }

    public void setRealizadoDesde(int realizadoDesde) {
        this.realizadoDesde = realizadoDesde;
    }

    public double getLatitud() {
        return latitud;
    }

    /**
     * No clamping is done: any double, including NaN, is stored and then parcelled unchanged.
     */
    public void setLatitud(double latitud) {
        this.latitud = latitud;
    }

    public double getLongitud() {
        return longitud;
    }

    public void setLongitud(double longitud) {
        this.longitud = longitud;
    }

    public String getCallePrincipal() {
        return callePrincipal;
    }

    public void setCallePrincipal(String callePrincipal) {
        this.callePrincipal = callePrincipal;
    }

    public String getCalleSecundaria() {
        return calleSecundaria;
    }

    public void setCalleSecundaria(String calleSecundaria) {
        this.calleSecundaria = calleSecundaria;
    }

    public String getBarrio() {
        return barrio;
    }

    public void setBarrio(String barrio) {
        this.barrio = barrio;
    }

    public String getReferencia() {
        return referencia;
    }

    public void setReferencia(String referencia) {
        this.referencia = referencia;
    }

    public double getLatitudDestino() {
        return latitudDestino;
    }

    public void setLatitudDestino(double latitudDestino) {
        this.latitudDestino = latitudDestino;
    }

    public double getLongitudDestino() {
        return longitudDestino;
    }

    public void setLongitudDestino(double longitudDestino) {
        this.longitudDestino = longitudDestino;
    }

    public String getCallePrincipalDestino() {
        return callePrincipalDestino;
    }

    public void setCallePrincipalDestino(String callePrincipalDestino) {
        this.callePrincipalDestino = callePrincipalDestino;
    }

    public String getCalleSecundariaDestino() {
        return calleSecundariaDestino;
    }

    public void setCalleSecundariaDestino(String calleSecundariaDestino) {
        this.calleSecundariaDestino = calleSecundariaDestino;
    }

    public String getBarrioDestino() {
        return barrioDestino;
    }

    public void setBarrioDestino(String barrioDestino) {
        this.barrioDestino = barrioDestino;
    }

    public void setReferenciaDestino(String referenciaDestino) {
        this.referenciaDestino = referenciaDestino;
    }

    public void setIdHistorial(int idHistorial) {
        this.idHistorial = idHistorial;
    }

    public void setIdFavorito(int idFavorito) {
        this.idFavorito = idFavorito;
    }

    public int getIdEmpresa() {
        return idEmpresa;
    }

    public void setIdEmpresa(int idEmpresa) {
        this.idEmpresa = idEmpresa;
    }

    public void setNombreEmpresa(String nombreEmpresa) {
        this.nombreEmpresa = nombreEmpresa;
    }

    public void setIdVehiculo(int idVehiculo) {
        this.idVehiculo = idVehiculo;
    }

    /**
     * Returns the list object held in the field, not a copy, so adding or removing items through
     * it changes this request directly.
     */
    public ArrayList<ServicioCategoria> getServiciosAdicionales() {
        return serviciosAdicionales;
    }

    /**
     * Keeps a reference to the caller's list. Later changes the caller makes to that list show up
     * in this request and in anything parcelled afterwards.
     */
    public void setServiciosAdicionales(ArrayList<ServicioCategoria> serviciosAdicionales) {
        this.serviciosAdicionales = serviciosAdicionales;
    }

    public void setCantiadesProductos(String cantiadesProductos) {
        this.cantiadesProductos = cantiadesProductos;
    }

    public String getPedido() {
        return pedido;
    }

    public void setPedido(String pedido) {
        this.pedido = pedido;
    }

    public void setLugarCompra(String lugarCompra) {
        this.lugarCompra = lugarCompra;
    }

    public void setPrecioPedido(double precioPedido) {
        this.precioPedido = precioPedido;
    }

    public int getTipoPago() {
        return tipoPago;
    }

    public void setTipoPago(int tipoPago) {
        this.tipoPago = tipoPago;
    }

    public void setIdPago(int idPago) {
        this.idPago = idPago;
    }

    public void setIdCredito(int idCredito) {
        this.idCredito = idCredito;
    }

    public void setIdCaracteristicaFormaPago(int idCaracteristicaFormaPago) {
        this.idCaracteristicaFormaPago = idCaracteristicaFormaPago;
    }

    public void setNombreFormaPago(String nombreFormaPago) {
        this.nombreFormaPago = nombreFormaPago;
    }

    public void setSaldo(double saldo) {
        this.saldo = saldo;
    }

    public void setCardReference(String cardReference) {
        this.cardReference = cardReference;
    }

    public void setCon(String con) {
        this.con = con;
    }

    public void setNotaVoucher(String notaVoucher) {
        this.notaVoucher = notaVoucher;
    }

    public void setOrigenVoucher(String origenVoucher) {
        this.origenVoucher = origenVoucher;
    }

    public void setDestinoVoucher(String destinoVoucher) {
        this.destinoVoucher = destinoVoucher;
    }

    public void setOpcional(String opcional) {
        this.opcional = opcional;
    }

    public void setIsNota(int isNota) {
        this.isNota = isNota;
    }

    public String getChat() {
        return chat;
    }

    public void setChat(String chat) {
        this.chat = chat;
    }

    public void setUsernameAtendio(String usernameAtendio) {
        this.usernameAtendio = usernameAtendio;
    }

    /**
     * Stores the Taxi reference as given. Within one process, changes to that Taxi are seen here,
     * but a parcelled copy holds a separate Taxi rebuilt by deserialization.
     */
    public void setTaxiAsignado(Taxi taxiAsignado) {
        this.taxiAsignado = taxiAsignado;
    }

    public boolean isAck() {
        return ack;
    }

    public void setAck(boolean ack) {
        this.ack = ack;
    }

    public int getAbordadoPor() {
        return abordadoPor;
    }

    public void setAbordadoPor(int abordadoPor) {
        this.abordadoPor = abordadoPor;
    }

    public void setCalificaion(int calificaion) {
        this.calificaion = calificaion;
    }

    public void setComentario(String comentario) {
        this.comentario = comentario;
    }

    public void setEnvioFinalizarPendiente(boolean envioFinalizarPendiente) {
        this.envioFinalizarPendiente = envioFinalizarPendiente;
    }

    public void setIdCliente(int idCliente) {
        this.idCliente = idCliente;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setNombreUsuario(String nombreUsuario) {
        this.nombreUsuario = nombreUsuario;
    }

    public void setCelularCliente(String celularCliente) {
        this.celularCliente = celularCliente;
    }
}
