/*
 * Carries the server's answer to registration, login and account linking, and nests the Usuario
 * that the registration screens pass between each other. DatosCliente has getters only. Usuario
 * has setters for most fields and implements Parcelable by writing its eighteen fields in one
 * fixed order and reading them back in that same order, so the two lists must change together.
 * Boolean flags travel as ints: estadoClaveTemporal becomes 1 or 0 in the parcel, and the two
 * validation flags are kept as 1 or 0 from the moment they are set.
 */
package com.solnevel.ktxcore.data.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The server's answer to registration, login and account linking: error 0 when the call went
 * through, estado (4 a registered client), a message, the new client's id and the user.
 */
public class DatosCliente {

    /**
     * Read error before the other fields: the remaining fields describe the result of the call,
     * and mensaje is the text to show the client.
     */
    private int error;
    private int estado;
    private String mensaje;
    private int id;
    private Usuario usuario;

    public int getError() {
        return error;
    }

    public int getEstado() {
        return estado;
    }

    public String getMensaje() {
        return mensaje;
    }

    public int getId() {
        return id;
    }

    public Usuario getUsuario() {
        return usuario;
    }

    /**
     * The client: filled step by step by the registration screens (which hand it on as a
     * Parcelable), sent to the server and kept by SesionManager.
     */
    public static class Usuario implements Parcelable {

        private int id;
        private String usuario;
        private String nombres;
        private String apellidos;
        private String correo;
        private String celular;
        /**
         * cedula and pasaporte start as empty strings, so a Usuario made with new Usuario() gives
         * non-null values for them until a setter changes them.
         */
        private String cedula = "";
        private String pasaporte = "";
        private String clave;
        private String codigoPais;
        private String idFacebook;
        private String image;
        private String pinCliente;
        private int idCodigoReferido;
        private int celularValidado;
        private int correoValidado;
        /**
         * Kept as a boolean in memory but written to the parcel as an int, since the constructor
         * below reads it back with readInt.
         */
        private boolean estadoClaveTemporal;
        private int dE;

        public Usuario() {
        }

        /**
         * Reads the fields in exactly the order writeToParcel writes them; a field added, removed
         * or moved on one side only makes every later read take the wrong value or type.
         */
        protected Usuario(Parcel in) {
            id = in.readInt();
            usuario = in.readString();
            nombres = in.readString();
            apellidos = in.readString();
            correo = in.readString();
            celular = in.readString();
            cedula = in.readString();
            pasaporte = in.readString();
            clave = in.readString();
            codigoPais = in.readString();
            idFacebook = in.readString();
            image = in.readString();
            pinCliente = in.readString();
            idCodigoReferido = in.readInt();
            celularValidado = in.readInt();
            correoValidado = in.readInt();
            // Any int other than 1 reads as false, matching the 1 or 0 that writeToParcel stores.
            estadoClaveTemporal = in.readInt() == 1;
            dE = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The order here is the contract with the Parcel constructor: the ints id,
            // idCodigoReferido, celularValidado, correoValidado, the flag and dE bracket the
            // thirteen strings.
            dest.writeInt(id);
            dest.writeString(usuario);
            dest.writeString(nombres);
            dest.writeString(apellidos);
            dest.writeString(correo);
            dest.writeString(celular);
            dest.writeString(cedula);
            dest.writeString(pasaporte);
            dest.writeString(clave);
            dest.writeString(codigoPais);
            dest.writeString(idFacebook);
            dest.writeString(image);
            dest.writeString(pinCliente);
            dest.writeInt(idCodigoReferido);
            dest.writeInt(celularValidado);
            dest.writeInt(correoValidado);
            // A true flag is written as 1 and a false one as 0, so a round trip returns the same
            // boolean.
            dest.writeInt(estadoClaveTemporal ? 1 : 0);
            dest.writeInt(dE);
        }

        @Override
        public int describeContents() {
            // 0 because the parcel holds only ints and strings, with no file descriptors.
            return 0;
        }

        /**
         * Android finds this static CREATOR to rebuild a Usuario from an Intent or Bundle; without
         * it unparceling fails.
         */
        public static final Creator<Usuario> CREATOR = new Creator<Usuario>() {
            @Override
            public Usuario createFromParcel(Parcel in) {
                return new Usuario(in);
            }

            @Override
            public Usuario[] newArray(int size) {
                // Returns an array of nulls of the requested size, which the platform fills when
                // it reads a list of users.
                return new Usuario[size];
            }
        };

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getUsuario() {
            return usuario;
        }

        public String getNombres() {
            return nombres;
        }

        public void setNombres(String nombres) {
            this.nombres = nombres;
        }

        public String getApellidos() {
            return apellidos;
        }

        public void setApellidos(String apellidos) {
            this.apellidos = apellidos;
        }

        public String getCorreo() {
            return correo;
        }

        public void setCorreo(String correo) {
            this.correo = correo;
        }

        public String getCelular() {
            return celular;
        }

        public void setCelular(String celular) {
            this.celular = celular;
        }

        public String getCedula() {
            return cedula;
        }

        public void setCedula(String cedula) {
            this.cedula = cedula;
        }

        public String getPasaporte() {
            return pasaporte;
        }

        public void setPasaporte(String pasaporte) {
            this.pasaporte = pasaporte;
        }

        public String getClave() {
            return clave;
        }

        public void setClave(String clave) {
            this.clave = clave;
        }

        public String getCodigoPais() {
            return codigoPais;
        }

        public void setCodigoPais(String codigoPais) {
            this.codigoPais = codigoPais;
        }

        public String getIdFacebook() {
            return idFacebook;
        }

        public void setIdFacebook(String idFacebook) {
            this.idFacebook = idFacebook;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getPinCliente() {
            return pinCliente;
        }

        public void setPinCliente(String pinCliente) {
            this.pinCliente = pinCliente;
        }

        /** The host app's name for the client's PIN. */
        public void setPin(String pin) {
            // Writes the same pinCliente field as setPinCliente, so whichever of the two is called
            // last wins.
            this.pinCliente = pin;
        }

        public int getIdCodigoReferido() {
            return idCodigoReferido;
        }

        public void setIdCodigoReferido(int idCodigoReferido) {
            this.idCodigoReferido = idCodigoReferido;
        }

        /** 1 when the phone number was verified, else 0. */
        public int getCelularValidado() {
            return celularValidado;
        }

        /**
         * Stores the flag as 1 or 0: true gives 1, false gives 0, which is what getCelularValidado
         * returns and what the parcel carries.
         */
        public void setIsPhoneValido(boolean valido) {
            this.celularValidado = valido ? 1 : 0;
        }

        /** 1 when the e-mail address was verified, else 0. */
        public int getCorreoValidado() {
            return correoValidado;
        }

        /**
         * Same mapping as the phone flag: true is stored as 1 and false as 0 in correoValidado.
         */
        public void setMailValido(boolean valido) {
            this.correoValidado = valido ? 1 : 0;
        }

        public boolean isEstadoClaveTemporal() {
            return estadoClaveTemporal;
        }

        public void setEstadoClaveTemporal(boolean estadoClaveTemporal) {
            this.estadoClaveTemporal = estadoClaveTemporal;
        }

        /**
         * dE is set here and carried through the parcel as the last int, after the
         * temporary-password flag.
         */
        public void setdE(int dE) {
            this.dE = dE;
        }
    }
}
