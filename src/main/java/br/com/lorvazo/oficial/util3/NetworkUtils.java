package br.com.lorvazo.oficial.util3;

/**
 * Mesma verificação de rede de old.util.NetworkUtils.
 */
public class NetworkUtils extends br.com.lorvazo.oficial.old.util.NetworkUtils {
}
