/*
 * Callback that EndlessScrollListener runs when scrolling nears the end of the list.
 */
package br.com.lorvazo.oficial.view.scroll;

public interface OnLoadMoreListener {
    void onLoadMore();
}
