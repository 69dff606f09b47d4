/*
 * Calls an OnLoadMoreListener when scrolling brings the view within visibleThreshold items of the
 * adapter's end. After a call it stays blocked until the adapter's item count grows past the last
 * recorded total.
 */
package br.com.lorvazo.oficial.view.scroll;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import br.com.lorvazo.oficial.util.Validators;

public class EndlessScrollListener extends RecyclerView.OnScrollListener {

    private LinearLayoutManager layoutManager;
    private OnLoadMoreListener listener;
    int visibleItemCount;
    int totalItemCount;
    int firstVisibleItem;

    private int previousTotal = 0;
    /**
     * Starts true, so the first scroll only records the total; any non-empty adapter exceeds
     * previousTotal 0 and clears it.
     */
    private boolean loading = true;
    private int visibleThreshold = 5;

    public EndlessScrollListener(@NonNull LinearLayoutManager layoutManager, @NonNull OnLoadMoreListener listener) {
        Validators.requireNonNull(layoutManager, "layoutManager");
        Validators.requireNonNull(listener, "listener");

        this.layoutManager = layoutManager;
        this.listener = listener;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        visibleItemCount = recyclerView.getChildCount();
        // The RecyclerView must have an adapter set when it scrolls.
        totalItemCount = recyclerView.getAdapter().getItemCount();
        firstVisibleItem = layoutManager.findFirstVisibleItemPosition();

        if (loading) {
            // A larger item count is the only signal that ends the loading state.
            if (totalItemCount > previousTotal) {
                loading = false;
                previousTotal = totalItemCount;
            }
        }

        // e.g. total 50, visible 10 and first visible 36 give 40 <= 41, so it fires and blocks
        // again.
        if (!loading && (totalItemCount - visibleItemCount)
                <= (firstVisibleItem + visibleThreshold)) {
            listener.onLoadMore();
            loading = true;
        }
    }
}
