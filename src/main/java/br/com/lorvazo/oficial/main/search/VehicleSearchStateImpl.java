/*
 * Keeps the state of a vehicle search between calls: the price criteria, the vehicles found,
 * primary and secondary id arrays, and a single index. getAllIds builds a new array with the
 * primary ids first, then the secondary ids, then the index if one is set. It returns null when
 * there is nothing to join.
 */
package br.com.lorvazo.oficial.main.search;

import br.com.lorvazo.oficial.vo.vehicle.VehicleVO;
import br.com.lorvazo.oficial.vo.vehiclesearch.PriceSearchVO;

import java.util.List;

public class VehicleSearchStateImpl implements VehicleSearchState{
	
	private List<VehicleVO> vehicles;
	private int[] primaryIds;
	private int[] secondaryIds;
	private PriceSearchVO priceSearch;
	/**
	 * -1 means that no index is set, and in that case getAllIds leaves the index out of its
	 * result.
	 */
	private int index=-1;
	
	/* (non-Javadoc)
	 * @see br.com.lorvazo.oficial.main.search.VehicleSearchState#getVehicles()
	 */
	public List<VehicleVO> getVehicles() {
		return vehicles;
	}
	
	/* (non-Javadoc)
	 * @see br.com.lorvazo.oficial.main.search.VehicleSearchState#setVehicles(java.util.List)
	 */
	public void setVehicles(List<VehicleVO> vehicles) {
		this.vehicles = vehicles;
	}
	
	/* (non-Javadoc)
	 * @see br.com.lorvazo.oficial.main.search.VehicleSearchState#clearVehicles()
	 */
	public void clearVehicles() {
		this.vehicles = null;
	}

	/* (non-Javadoc)
	 * @see br.com.lorvazo.oficial.main.search.VehicleSearchState#setPrimaryIds(int[])
	 */
	public void setPrimaryIds(int[] primaryIds) {
		this.primaryIds = primaryIds;
	}
	
	/* (non-Javadoc)
	 * @see br.com.lorvazo.oficial.main.search.VehicleSearchState#setSecondaryIds(int[])
	 */
	public void setSecondaryIds(int[] secondaryIds) {
		this.secondaryIds = secondaryIds;
	}

	/* (non-Javadoc)
	 * @see br.com.lorvazo.oficial.main.search.VehicleSearchState#setIndex(java.lang.Integer)
	 */
	public void setIndex(Integer index) {
		// Unboxing throws NullPointerException if null is passed, and passing -1 marks the index
		// as unset again.
		this.index = index;
	}

	/* (non-Javadoc)
	 * @see br.com.lorvazo.oficial.main.search.VehicleSearchState#getPriceSearch()
	 */
	public PriceSearchVO getPriceSearch() {
		return priceSearch;
	}

	/* (non-Javadoc)
	 * @see br.com.lorvazo.oficial.main.search.VehicleSearchState#setPriceSearch(br.com.lorvazo.oficial.vo.vehiclesearch.PriceSearchVO)
	 */
	public void setPriceSearch(PriceSearchVO priceSearch) {
		this.priceSearch = priceSearch;
	}

	/* (non-Javadoc)
	 * @see br.com.lorvazo.oficial.main.search.VehicleSearchState#getAllIds()
	 */
	public int[] getAllIds() {
		int[] allIds = null;
		int primaryLenght = (primaryIds!=null) ? primaryIds.length: 0;
		int secondaryLenght = (secondaryIds!=null) ? secondaryIds.length: 0;
		int indexLenght = (index!=-1) ? 1 : 0;
		
		// With both arrays null or empty and no index set, the method returns null rather than an
		// empty array.
		if(primaryLenght+secondaryLenght+indexLenght > 0){
			
			// The index is wrapped in a one-element array so the same arraycopy step used for the
			// id arrays can append it.
			if(index!=-1){
				allIds = new int[1];
				allIds[0] = index;
			}
			
			// Example: primary {4,7}, secondary {9} and index 2 give a length of 4 and the result
			// {4,7,9,2}.
			int[] allIdsTotal = new int[primaryLenght+secondaryLenght+indexLenght];
			int startPos=0;
			if(primaryIds!=null){
				System.arraycopy(primaryIds, 0, allIdsTotal, startPos , primaryIds.length);
				startPos+=primaryIds.length;
			}
			if(secondaryIds!=null){
				System.arraycopy(secondaryIds, 0, allIdsTotal, startPos , secondaryIds.length);
				startPos+=secondaryIds.length;
			}
			if(allIds!=null){
				System.arraycopy(allIds, 0, allIdsTotal, startPos , allIds.length);
			}
			
			allIds = allIdsTotal;
			
		}
		
		return allIds;
	}
	

}
