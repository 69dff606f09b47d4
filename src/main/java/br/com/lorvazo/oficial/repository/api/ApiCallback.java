package br.com.lorvazo.oficial.repository.api;

import br.com.lorvazo.oficial.repository.command.CommandListener;

/**
 * Callback of the api services: the same three outcomes as CommandListener.
 */
public interface ApiCallback<T> extends CommandListener<T> {
}
