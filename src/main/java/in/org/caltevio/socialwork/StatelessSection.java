/*
 * Describes one section to SectionedRecyclerViewAdapter: its layouts, its row count, and how to
 * create and bind its holders. When a header layout is set, the header row is added to the count.
 */
package in.org.caltevio.socialwork;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A section of a {@link SectionedRecyclerViewAdapter}: an optional header and its items, each from a layout of its own.
 */
abstract class StatelessSection {
    /**
     * Null when the section was built with the one-argument constructor; the adapter tests this to
     * decide whether a section's first row is a header.
     */
    final Integer headerResourceId;
    final int itemResourceId;

    StatelessSection(int itemResourceId) {
        this.headerResourceId = null;
        this.itemResourceId = itemResourceId;
    }

    StatelessSection(int headerResourceId, int itemResourceId) {
        this.headerResourceId = headerResourceId;
        this.itemResourceId = itemResourceId;
    }

    public abstract int getContentItemsTotal();

    public abstract RecyclerView.ViewHolder getItemViewHolder(View view);

    public abstract void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position);

    /**
     * The adapter calls this only for header view types, which arise only when headerResourceId is
     * set, so a section given a header must override it.
     */
    public RecyclerView.ViewHolder getHeaderViewHolder(View view) {
        throw new UnsupportedOperationException();
    }

    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) {
    }

    int getSectionItemsTotal() {
        // A header adds one row: a section with a header and 5 words spans 6 positions, one
        // without a header spans 5.
        return (headerResourceId != null ? 1 : 0) + getContentItemsTotal();
    }
}
