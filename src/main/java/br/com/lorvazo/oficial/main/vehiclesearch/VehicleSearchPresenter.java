package br.com.lorvazo.oficial.main.vehiclesearch;

import br.com.lorvazo.oficial.vo.vehiclesearch.PriceSearchVO;

/**
 * Objetiva realizar pesquisas de veiculos.
 */
public interface VehicleSearchPresenter {
    /**
     * Disponibiliza os parametros adicionais usados no filtro de pesquisa.
     * Todas as operacoes de pesquisa dependem desses parametros.
     *
     * @param vehicleTypes tipo de veiculos
     * @param radius       raio de busca
     * @param priceSearch  faixa de preco
     */
    void setSearchParameters(int[] vehicleTypes, double radius, PriceSearchVO priceSearch);

    /**
     * Modifica a localizacao atual do dispositivo, usada nas pesquisas de veiculos.
     *
     * @param latitude  latitude
     * @param longitude longitude
     */
    void updateLocation(double latitude, double longitude);

    /**
     * Inicia uma operacao de pesquisa de veiculos. Para realizar paginacao, use o metodo {@link #loadMore()}.
     */
    void search();

    /**
     * Carrega mais veiculos, de acordo com a parametrizacao definidas nos ultimos dados.
     */
    void loadMore();
}
