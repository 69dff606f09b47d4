/*
 * Holds a VehicleVO, a VehicleDetailShortVO and an int count, and each getter returns the value
 * last stored by its setter. The two object fields start null and count starts at 0. A summary
 * read before any setter call therefore reports no vehicle, no detail and a count of 0.
 */
package br.com.lorvazo.oficial.main.summary;

import br.com.lorvazo.oficial.vo.vehicle.VehicleVO;
import br.com.lorvazo.oficial.vo.vehicledetail.shortdetail.VehicleDetailShortVO;

public class VehicleSummaryImpl implements VehicleSummary{
	
	private VehicleDetailShortVO detailShort;
	private VehicleVO vehicle;
	/**
	 * Any int is accepted, including negative values, and nothing in this class changes it except
	 * setCount.
	 */
	private int count;

	/* (non-Javadoc)
	 * @see br.com.lorvazo.oficial.main.summary.VehicleSummary#getDetailShort()
	 */
	public VehicleDetailShortVO getDetailShort() {
		return detailShort;
	}

	/* (non-Javadoc)
	 * @see br.com.lorvazo.oficial.main.summary.VehicleSummary#setDetailShort(br.com.lorvazo.oficial.vo.vehicledetail.shortdetail.VehicleDetailShortVO)
	 */
	public void setDetailShort(VehicleDetailShortVO detailShort) {
		this.detailShort = detailShort;
	}

	/* (non-Javadoc)
	 * @see br.com.lorvazo.oficial.main.summary.VehicleSummary#getVehicle()
	 */
	public VehicleVO getVehicle() {
		return vehicle;
	}

	/* (non-Javadoc)
	 * @see br.com.lorvazo.oficial.main.summary.VehicleSummary#setVehicle(br.com.lorvazo.oficial.vo.vehicle.VehicleVO)
	 */
	public void setVehicle(VehicleVO vehicle) {
		this.vehicle = vehicle;
	}

	/* (non-Javadoc)
	 * @see br.com.lorvazo.oficial.main.summary.VehicleSummary#getCount()
	 */
	public int getCount() {
		return count;
	}

	/* (non-Javadoc)
	 * @see br.com.lorvazo.oficial.main.summary.VehicleSummary#setCount(int)
	 */
	public void setCount(int count) {
		this.count = count;
	}

}
