/*
 * A generic store contract: put saves the data and returns it, and get looks it up by an integer
 * id.
 */
package br.com.lorvazo.oficial.repository.store;

public interface Store<DATA> {

    DATA put(DATA data);

    DATA get(int id);
}
