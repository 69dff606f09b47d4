/*
 * Plain holder for an error's message and name, with public fields and no logic.
 */
package br.com.lorvazo.oficial.old.pojo;

public class ErrorApi {
    // Properties

    public String errorMessage;
    public String errorName;
}
