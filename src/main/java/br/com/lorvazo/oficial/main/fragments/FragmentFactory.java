/*
 * Contract that builds a fragment of type T from one ITEM value.
 */
package br.com.lorvazo.oficial.main.fragments;

import android.support.v4.app.Fragment;

public interface FragmentFactory<T extends Fragment, ITEM> {

    T create(ITEM item);

}
