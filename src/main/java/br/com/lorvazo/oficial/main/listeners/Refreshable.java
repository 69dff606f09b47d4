/*
 * Contract for anything that can reload its content on request.
 */
package br.com.lorvazo.oficial.main.listeners;

public interface Refreshable {
    void refresh();
}
