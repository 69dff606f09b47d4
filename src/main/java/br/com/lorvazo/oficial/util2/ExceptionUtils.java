/*
 * Turns an exception's message into a non-null string: a null exception or a null message both
 * give "".
 */
package br.com.lorvazo.oficial.util2;

public class ExceptionUtils {

	
	/**
	 * Chosen for Exception arguments at compile time; returns the same value as the Throwable
	 * overload.
	 */
	public static String getMessageOrEmpty(Exception e) {
		return e != null ? 
				(e.getMessage() != null ? 
					e.getMessage() :
					"") :
				"";
	}
	
	public static String getMessageOrEmpty(Throwable e) {
		return e != null ? 
				(e.getMessage() != null ? 
					e.getMessage() :
					"") :
				"";
	}
}
