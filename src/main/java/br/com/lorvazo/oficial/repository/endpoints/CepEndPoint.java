/*
 * A Retrofit 1 interface that looks up a CEP given as a path segment and delivers a CepVO
 * asynchronously.
 */
package br.com.lorvazo.oficial.repository.endpoints;

import br.com.lorvazo.oficial.vo.address.CepVO;

import retrofit.Callback;
import retrofit.http.GET;
import retrofit.http.Path;

public interface CepEndPoint {

    @GET("/cep/{cep}/")
    void find(@Path("cep") String cep, Callback<CepVO> callback);

}
