/*
 * Checked exception the search pager throws to end paging on a count other than 20.
 */
package br.com.lorvazo.oficial.domain.exception;

public class EndOfResultsException extends Exception {
    
    public EndOfResultsException(String message) {
        super(message);
    }
    
}
