/*
 * Appends a null placeholder row to the glossary adapter's list and tells the RecyclerView that
 * one item was inserted at the end.
 */
package in.org.caltevio.socialwork;

class AddLoadingItemRunnable implements Runnable {
    final GlossaryCardAdapter adapter;

    AddLoadingItemRunnable(GlossaryCardAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void run() {
        adapter.itemList.add(null);
        adapter.notifyItemInserted(adapter.itemList.size() - 1);
    }
}
