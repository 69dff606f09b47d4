package br.com.lorvazo.oficial.old.network;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;

/**
 * Prepara a pilha HTTP usada pelo Volley (HurlStack) e pelo Retrofit antes das requisições:
 * instala um único CookieManager para o processo. Pode ser chamado várias vezes; só a primeira
 * chamada tem efeito.
 */
public final class AppInitializer {

    private static boolean initialized = false;

    private AppInitializer() {
    }

    public static synchronized void initialize() {
        if (initialized) {
            return;
        }
        if (CookieHandler.getDefault() == null) {
            CookieHandler.setDefault(new CookieManager(null, CookiePolicy.ACCEPT_ALL));
        }
        initialized = true;
    }

    public static void init() {
        initialize();
    }
}
