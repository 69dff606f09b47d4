/*
 * Null-tolerant string checks plus one helper that strips spaces, dots and hyphens from formatted
 * input.
 */
package br.com.lorvazo.oficial.util2;

public abstract class StringUtils2 {

	public static boolean isBlank(String str) {
		// True for null, "" and whitespace-only text such as "  ".
		return str == null || str.trim().length() == 0 || str.equals("");
	}
	
	public static boolean isNotBlank(String str) {
		return !isBlank(str);
	}
	
	public static boolean equalsSafe(String str1, String str2) {
		boolean condicao = str1 != null && str2 != null;
		// Any null gives false, so two nulls are not equal and notEqualsSafe returns true for
		// them.
		return condicao ? str1.equals(str2) : false;
	}
	
	public static boolean notEqualsSafe(String str1, String str2) {
		return !equalsSafe(str1, str2);
	}
	
	/**
	 * Trims, then removes every space, dot and hyphen, so "12.345-6 7" gives "1234567"; a null
	 * value throws.
	 */
	public static String stripFormatting(String value) {
		return value.trim().replace(" ", "").replace(".", "").replace("-", "");
	}
}
