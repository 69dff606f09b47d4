/*
 * Adds a shared picture click callback to the fragment pager adapter and hands out one
 * PositionClickListener per position, created on first request and reused afterwards. The
 * superclass is extended raw, so FRAGMENT and ITEM here are not tied to its type parameters.
 */
package br.com.lorvazo.oficial.main.adapter.common;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.util.SparseArray;

import br.com.lorvazo.oficial.main.fragments.FragmentFactory;
import br.com.lorvazo.oficial.main.fragments.PositionClickListener;
import br.com.lorvazo.oficial.util.Validators;

import java.util.ArrayList;

/**
 * Adaptador especalizado para a exibição de imagens utilizando o {@link android.support.v4.view.ViewPager} do Android.
 */
public abstract class PicturePagerAdapter<FRAGMENT extends Fragment, ITEM> extends ItemFragmentPagerAdapter {

    /**
     * Callback de clique em uma imagem.
     */
    protected PositionClickListener.PositionClickCallback pictureClickListener;

    /**
     * Fragmentos de imagens.
     */
    protected SparseArray<PositionClickListener> pictureFragments;

    /**
     * Constrói um novo adaptador especializado para exibição de imagens utilizando o ViewPager do Android.
     *
     * @param fragmentManager Gerenciador responsável por manter a interface do usuário com a qual este ViewPager está associado.
     * @param pictureItems    Lista de opções de imagens a serem exibidos.
     */
    public PicturePagerAdapter(@NonNull FragmentManager fragmentManager, @NonNull ArrayList<ITEM> pictureItems, @NonNull FragmentFactory<FRAGMENT, ITEM> fragmentFactory, @NonNull PositionClickListener.PositionClickCallback onClickListenerPicture) {
        super(fragmentManager, pictureItems, fragmentFactory);

        Validators.requireNonNull(onClickListenerPicture, "onClickListenerPicture");

        this.pictureClickListener = onClickListenerPicture;
        // Filled lazily by getPictureFragment; entries are kept for the adapter's lifetime.
        this.pictureFragments = new SparseArray<PositionClickListener>();
    }

    /**
     * Repeated calls with one position return the same listener, bound to that position and to
     * pictureClickListener; any int is accepted, since nothing checks it against the item count.
     */
    protected PositionClickListener getPictureFragment(int position) {
        if (pictureFragments.get(position) == null) {
            pictureFragments.put(position, new PositionClickListener(position, pictureClickListener));
        }
        return pictureFragments.get(position);
    }
}
