/*
 * Checked exception the search pager throws when page zero holds fewer than 20 results but not
 * zero.
 */
package br.com.lorvazo.oficial.domain.exception;

public class FewFirstPageResultsException extends Exception {
    
    public FewFirstPageResultsException(String message) {
        super(message);
    }
    
}
