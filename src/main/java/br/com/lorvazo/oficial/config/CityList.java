/*
 * Holds the fixed array of four supported cities, each with latitude, longitude and name, that
 * location checks match addresses against.
 */
package br.com.lorvazo.oficial.config;

import br.com.lorvazo.oficial.vo.CityVO;

public abstract class CityList {
    
    public static CityVO[] cities = {
          new CityVO(-25.430071, -49.2738955, "Curitiba"),
          new CityVO(-23.5500878, -46.6338887, "São Paulo"),
          new CityVO(-27.5940258, -48.5618965, "Florianópolis"),
          new CityVO(-22.908056, -43.176667, "Rio de Janeiro")};
    
}
