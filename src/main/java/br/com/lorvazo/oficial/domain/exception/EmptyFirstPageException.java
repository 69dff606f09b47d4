/*
 * Checked exception the search pager throws when page zero has no results.
 */
package br.com.lorvazo.oficial.domain.exception;

public class EmptyFirstPageException extends Exception {
    
    public EmptyFirstPageException(String message) {
        super(message);
    }
    
}
