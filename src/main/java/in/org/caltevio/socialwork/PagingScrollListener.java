package in.org.caltevio.socialwork;

import android.support.v7.widget.RecyclerView;

class PagingScrollListener extends RecyclerView.OnScrollListener {

    final GlossaryCardAdapter owner;

    /**
     * Callback method to be invoked when the RecyclerView has been scrolled. This will be
     * called after the scroll has completed.
     * <p>
     * This callback will also be called if visible item range changes after a layout
     * calculation. In that case, dx and dy will be 0.
     *
     * @param recyclerView The RecyclerView which scrolled.
     * @param dx           The amount of horizontal scroll.
     * @param dy           The amount of vertical scroll.
     */
    @Override
    public void onScrolled(final RecyclerView recyclerView, final int dx, final int dy) {
        super.onScrolled(recyclerView, dx, dy);

        owner.visibleItemCount = recyclerView.getChildCount();

        owner.totalItemCount = owner.layoutManager.getItemCount();
        owner.firstVisibleItem = owner.layoutManager.findFirstVisibleItemPosition();

        // request the next page once the end of the list comes within the threshold
        if (!owner.loading && owner.totalItemCount - owner.visibleItemCount <= (owner.firstVisibleItem + owner.visibleThreshold)) {
            if (owner.onLoadMoreListener != null) {
                owner.onLoadMoreListener.onLoadMore();
            }
            owner.loading = true;
        }
    }

    PagingScrollListener(final GlossaryCardAdapter adapter) {
        this.owner = adapter;
    }

}
