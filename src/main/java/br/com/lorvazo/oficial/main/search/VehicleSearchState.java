/*
 * Contract for search state: a price search, a vehicle list, two id arrays and an index. getAllIds
 * merges the ids and the index into one array, and clearVehicles drops the list.
 */
package br.com.lorvazo.oficial.main.search;

import br.com.lorvazo.oficial.vo.vehicle.VehicleVO;
import br.com.lorvazo.oficial.vo.vehiclesearch.PriceSearchVO;

import java.util.List;

public interface VehicleSearchState {
	
	public void setPriceSearch(PriceSearchVO priceSearch);
	public void setIndex(Integer index);
	public void setVehicles(List<VehicleVO> vehicles);
	public void setPrimaryIds(int[] primaryIds);
	public PriceSearchVO getPriceSearch();
	public void setSecondaryIds(int[] secondaryIds);
	public List<VehicleVO> getVehicles();
	public int[] getAllIds();
	public void clearVehicles();
}
