/*
 * Declares two Retrofit service interfaces with no state or logic of their own; each method
 * describes one form-encoded POST to a path relative to the base URL, and nothing is sent until
 * the returned Call is executed or enqueued. IFavorito adds, lists by block, counts, reorders and
 * deletes favourites; add, list and count answer ResponseFavoritos, while reorder and delete
 * answer only the short ResponseApiCorto. IDashbutton links a device to one favourite by its
 * idItem, the same id that ordenar and eliminar take.
 */
package com.solnevel.ktxcore.data.apis;

import com.solnevel.ktxcore.data.models.ResponseApiCorto;
import com.solnevel.ktxcore.data.models.ResponseFavoritos;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The client's favourite addresses, kept on the server in the client's order, and the Dashbutton
 * linked to one of them.
 */
public class ApiFavorito {

    /**
     * listar pages through the stored order: with cantidad 10, desde 0 asks the first block and
     * desde 10 the next.
     */
    public interface IFavorito {

        /** Answers the stored favourite, with its id and position, in lF. */
        @FormUrlEncoded
        @POST("favoritos/agregar")
        Call<ResponseFavoritos> agregar(@Field("idCliente") int idCliente,
                                        @Field("idCiudad") int idCiudad,
                                        @Field("alias") String alias,
                                        @Field("callePrincipal") String callePrincipal,
                                        @Field("calleSecundaria") String calleSecundaria,
                                        @Field("barrioCliente") String barrioCliente,
                                        @Field("referenciaCliente") String referenciaCliente,
                                        @Field("latitud") double latitud,
                                        @Field("longitud") double longitud);

        /** The block of cantidad favourites from position desde, in lF. */
        @FormUrlEncoded
        @POST("favoritos/listar")
        Call<ResponseFavoritos> listar(@Field("idCliente") int idCliente,
                                       @Field("desde") int desde,
                                       @Field("cantidad") int cantidad);

        /** How many favourites the client has, in n. */
        @FormUrlEncoded
        @POST("favoritos/cantidad")
        Call<ResponseFavoritos> cantidad(@Field("idCliente") int idCliente);

        /**
         * ordenar carries no idCliente, only the favourite's idItem and its target posicion, so
         * the id must come from a ResponseFavoritos answer.
         */
        @FormUrlEncoded
        @POST("favoritos/ordenar")
        Call<ResponseApiCorto> ordenar(@Field("idItem") int idItem,
                                       @Field("posicion") int posicion);

        /**
         * The short answer holds no updated list, so a screen that shows the favourites must ask
         * for them again with listar or cantidad.
         */
        @FormUrlEncoded
        @POST("favoritos/eliminar")
        Call<ResponseApiCorto> eliminar(@Field("idCliente") int idCliente,
                                        @Field("idItem") int idItem);
    }

    /**
     * The timestamp string sent here is the one both signatures are built from, so firma and
     * firmaKtx must be computed from exactly the text that is passed.
     */
    public interface IDashbutton {

        /** firma = SHA256(timestamp + MD5(idDispositivo)); firmaKtx = MD5(timestamp + firma + timestamp). */
        @FormUrlEncoded
        @POST("dashbutton/vincular-favorito")
        Call<ResponseApiCorto> vincular(@Field("idCliente") int idCliente,
                                        @Field("idDispositivo") String idDispositivo,
                                        @Field("firma") String firma,
                                        @Field("firmaKtx") String firmaKtx,
                                        @Field("timestamp") String timestamp,
                                        @Field("serial") String serial,
                                        @Field("idItem") int idItem,
                                        @Field("tipo") String tipo);
    }

}
