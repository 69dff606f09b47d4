/*
 * Holds two doubles that start at zero by Java default until they are set.
 */
package br.com.lorvazo.oficial.main.coordinates;

public class CoordinatesImpl implements Coordinates {
	private double first;
	private double second;
	
	public double getFirst() {
		return first;
	}
	
	public void setFirst(double first) {
		this.first = first;
	}

	public void setSecond(double second) {
		this.second = second;
	}

	/**
	 * Zeroes both fields, returning the object to the state a new instance starts in.
	 */
	public void reset() {
		first = 0;
		second = 0;
	}

}
