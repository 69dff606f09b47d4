/*
 * Contract for two settable doubles with a reset, where only the first value has a getter.
 */
package br.com.lorvazo.oficial.main.coordinates;

public interface Coordinates {
	
	public double getFirst();
	public void setFirst(double first);
	public void reset();
	public void setSecond(double second); 

}
