/*
 * Unchecked exception with a fixed message saying the app found no internet connection.
 */
package br.com.lorvazo.oficial.exception;

public class NoInternetException extends IllegalStateException {

    public NoInternetException(){
        super("A aplicação não encontrou conexão com a internet.");
    }

}
