package br.com.lorvazo.oficial.old.network;

import br.com.lorvazo.oficial.old.util.NetworkUtils;

/**
 * Mesma verificação de rede de old.util.NetworkUtils.
 */
public class NetworkUtil extends NetworkUtils {
}
