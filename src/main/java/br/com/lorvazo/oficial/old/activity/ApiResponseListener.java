/*
 * Callback for string API replies: one method for a success body, one for an error body.
 */
package br.com.lorvazo.oficial.old.activity;

public interface ApiResponseListener {
	public void onResponse(String response);
	public void onErrorResponse(String error);
}
