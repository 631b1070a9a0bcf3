package com.solnevel.ktxcore.data.apis;

import com.solnevel.ktxcore.data.models.ResponseComponenteVoucher;
import com.solnevel.ktxcore.data.models.ResposeFormasPago;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The payment methods of a city and the client's company vouchers there.
 */
public class ApiFormaPago {

    public interface IFormaPago {

        @FormUrlEncoded
        @POST("formas-pago/listar")
        Call<ResposeFormasPago> obtenerFormasPago(@Field("idCliente") int idCliente,
                                                  @Field("idCiudad") int idCiudad,
                                                  @Field("idAplicativo") int idAplicativo);

        /**
         * token and tokenMovil are hashes of dateTime and the app id, built by the caller.
         */
        @FormUrlEncoded
        @POST("formas-pago/listar-voucher")
        Call<ResponseComponenteVoucher> listarVoucher(@Field("idCliente") int idCliente,
                                                      @Field("idCiudad") int idCiudad,
                                                      @Field("token") String token,
                                                      @Field("tokenMovil") String tokenMovil,
                                                      @Field("dateTime") String dateTime);
    }
}
