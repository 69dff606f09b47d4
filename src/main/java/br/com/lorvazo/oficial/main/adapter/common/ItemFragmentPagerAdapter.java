/*
 * Supplies one Fragment per item of a list, building each through a FragmentFactory the first time
 * its position is requested and caching it by position. The item count follows the list size, and
 * getItemPosition always answers POSITION_NONE, so existing pages are never matched to a position. The
 * destroyItem override acts only on positions past the current end of the list, and saveState hands
 * out no saved state.
 */
package br.com.lorvazo.oficial.main.adapter.common;

import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.util.SparseArray;
import android.view.ViewGroup;

import br.com.lorvazo.oficial.main.fragments.FragmentFactory;
import br.com.lorvazo.oficial.util.Validators;

import java.util.ArrayList;

/**
 * Adapter utilizada para exibir itens em {@link android.support.v4.view.ViewPager}
 *
 * @param <FRAGMENT> Tipo de interface gráfica a ser renderizada para cada item da lista de itens
 * @param <ITEM>     Tipo de item a ser renderizado pelo {@link br.com.lorvazo.oficial.main.fragments.FragmentFactory}
 */
public class ItemFragmentPagerAdapter<FRAGMENT extends Fragment, ITEM> extends FragmentStatePagerAdapter {

    /**
     * Lista de itens a serem exibidos.
     */
    protected ArrayList<ITEM> items;

    /**
     * Cache das interfaces do usuário gerenciadas por esta adapter.
     */
    protected SparseArray<FRAGMENT> fragmentCache;

    /**
     * Objeto responsável por realizar a criação das interfaces do usuário para cada uma das opções passadas.
     */
    protected FragmentFactory<FRAGMENT, ITEM> fragmentFactory;

    /**
     * Cria um novo adapter para itens que geram {@link Fragment}.
     *
     * @param fragmentManager Gerenciador de fragmentos que gerencia a interface do usuário a ser atribuída a esta adapter.
     * @param fragmentsList   Lista de itens a serem exibidos por esta adapter.
     * @param factory         Fábrica dos fragmentos de cada item.
     */
    public ItemFragmentPagerAdapter(@NonNull FragmentManager fragmentManager,
                                    @NonNull ArrayList<ITEM> fragmentsList, @NonNull FragmentFactory<FRAGMENT, ITEM> factory) {
        // super must run first in Java, so the list and factory are checked only after the manager
        // has been passed on; the manager itself is neither checked nor kept here.
        super(fragmentManager);

        Validators.requireNonNull(fragmentsList, "items");
        Validators.requireNonNull(factory, "factory");

        // The list is shared with the caller, so adding or removing items there changes getCount()
        // directly.
        this.items = fragmentsList;
        this.fragmentFactory = factory;
        this.fragmentCache = new SparseArray<>();
    }

    /**
     * Recupera o fragmento associado a uma certa posição na lista de itens.
     *
     * @param position Posição associada ao fragmento a ser retornado.
     * @return Fragmento associado à posição na lista de itens.
     */
    public FRAGMENT getFragment(int position) {
        if (fragmentCache.get(position) == null) {
            // Created once per position; afterwards the same instance is returned even if the item
            // at that position is replaced, since the cache is keyed only by position.
            fragmentCache.put(position, fragmentFactory.create(items.get(position)));
        }
        return fragmentCache.get(position);
    }

    /**
     * O ViewPager pede cada página por aqui; a página vem de getFragment.
     */
    @Override
    public Fragment getItem(int position) {
        return getFragment(position);
    }

    /**
     * Retorna a quantidade de itens da adapter.
     */
    @Override
    public int getCount() {
        // The null test covers a subclass clearing the protected field; the constructor alone
        // never leaves it null.
        return ((items != null) ? items.size() : 0);
    }

    /**
     * Identifica a posição de um objeto gerado pela adapter.
     * Retorna sempre POSITION_NONE (-2), fazendo com que as interfaces sejam recriadas.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    /**
     * Este método é usado quando uma certa interface gráfica não está sendo renderizada no momento.
     * Esta função possibilita que esta adapter libere recursos alocados para gerenciar esta interface gráfica.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Remove o fragmento quando sua posição não existe mais na lista de itens
        if (position >= this.getCount()) {
            // Example: the list shrinks from 5 to 3 items; positions 3 and 4 go to the base class,
            // which removes and forgets the fragment, and leave the cache, so items added there
            // later get new fragments; positions 0 to 2 are left alone.
            super.destroyItem(container, position, object);
            fragmentCache.remove(position);
        }
    }

    /**
     * Nenhum estado da adapter é salvo.
     */
    @Override
    public Parcelable saveState() {
        return null;
    }
}
