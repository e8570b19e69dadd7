/*
 * Maps flat RecyclerView positions onto a list of sections, where a section's header, if it has
 * one, is its first row. Every lookup walks the sections in order, summing getSectionItemsTotal,
 * and nothing is cached. A section whose count changes therefore moves every later position. View
 * types carry the section index, so onCreateViewHolder can find the section and its layout.
 * onBindViewHolder turns the position back into a section and an index within it.
 */
package in.org.caltevio.socialwork;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView adapter made of sections, each a header and its items.
 */
class SectionedRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    static final int VIEW_TYPE_HEADER = 0;
    static final int VIEW_TYPE_ITEM = 2;
    /** View types a section takes: its header, its footer (unused) and its items. */
    private static final int VIEW_TYPES_PER_SECTION = 3;

    private final List<StatelessSection> sections = new ArrayList<>();

    public void addSection(StatelessSection section) {
        // Appends the section, so its rows come after all earlier ones; no change is signalled to
        // the RecyclerView here.
        sections.add(section);
    }

    /** The index of the section that holds the given adapter position. */
    private int sectionIndexAt(int position) {
        // Walks the cumulative end positions. For totals 3, 1 and 4 the ends are 3, 4 and 8, so
        // position 3 gives section 1 and position 8 throws. A section with a total of 0 never
        // matches, because its end equals its start.
        int start = 0;
        for (int i = 0; i < sections.size(); i++) {
            int end = start + sections.get(i).getSectionItemsTotal();
            if (position < end) {
                return i;
            }
            start = end;
        }
        throw new IndexOutOfBoundsException("Invalid position " + position);
    }

    private int sectionStart(int sectionIndex) {
        int start = 0;
        for (int i = 0; i < sectionIndex; i++) {
            start += sections.get(i).getSectionItemsTotal();
        }
        return start;
    }

    public StatelessSection getSectionForPosition(int position) {
        return sections.get(sectionIndexAt(position));
    }

    /** The position of an item within its section, its header not counted. */
    public int getSectionPosition(int position) {
        int index = sectionIndexAt(position);
        StatelessSection section = sections.get(index);
        // For a header section starting at 4, position 6 gives 6 - 4 - 1 = 1; called on the header
        // row itself it gives -1.
        return position - sectionStart(index) - (section.headerResourceId != null ? 1 : 0);
    }

    public int getSectionItemViewType(int position) {
        // Strips the section index back out: type 14 gives 14 % 3 = 2, an item.
        return getItemViewType(position) % VIEW_TYPES_PER_SECTION;
    }

    @Override
    public int getItemViewType(int position) {
        int index = sectionIndexAt(position);
        // Only the first row of a section with a header layout is a header; every row of a
        // headerless section is an item.
        boolean header = sections.get(index).headerResourceId != null && position == sectionStart(index);
        // Each section gets its own types, so section 4 gives 12 for its header and 14 for its
        // items. RecyclerView therefore never recycles a holder into another section's layout.
        return index * VIEW_TYPES_PER_SECTION + (header ? VIEW_TYPE_HEADER : VIEW_TYPE_ITEM);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Reverses getItemViewType: 14 / 3 gives section 4, and 14 % 3 = 2 picks the item layout.
        StatelessSection section = sections.get(viewType / VIEW_TYPES_PER_SECTION);
        boolean header = viewType % VIEW_TYPES_PER_SECTION == VIEW_TYPE_HEADER;
        View view = LayoutInflater.from(parent.getContext())
                .inflate(header ? section.headerResourceId : section.itemResourceId, parent, false);
        return header ? section.getHeaderViewHolder(view) : section.getItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        StatelessSection section = getSectionForPosition(position);
        if (getSectionItemViewType(position) == VIEW_TYPE_HEADER) {
            section.onBindHeaderViewHolder(holder);
        } else {
            section.onBindItemViewHolder(holder, getSectionPosition(position));
        }
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (StatelessSection section : sections) {
            count += section.getSectionItemsTotal();
        }
        return count;
    }
}
