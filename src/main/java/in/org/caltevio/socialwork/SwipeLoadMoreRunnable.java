/*
 * Appends the next page of swipe results to GlossaryListFragment's adapter. It reuses the host's
 * itemList, hides the load-more progress, reads Glossary.GLOSSARY_LIST_SWIPE from the adapter's
 * current item count onward, then adds the items and ends the loading state.
 */
package in.org.caltevio.socialwork;

import android.util.Log;

class SwipeLoadMoreRunnable implements Runnable {
    final GlossaryListFragment host;

    SwipeLoadMoreRunnable(GlossaryListFragment host){
        this.host = host;
    }

    @Override
    public void run() {
        host.itemList.clear();

        host.mAdapter.setProgressMore(false);
        int start = host.mAdapter.getItemCount();
        int end = start + GlossaryListFragment.SWIPE_DATA_COUNT_INCREMENT_;


        try {
            // Inclusive bounds read increment plus one entries; past the list's end, get throws
            // and the entries read so far are still added.
            for (int i = start; i <= end; i++) {
                if (Glossary.GLOSSARY_LIST_SWIPE != null) {
                    host.itemList.add(Glossary.GLOSSARY_LIST_SWIPE.get(i));
                }
            }
        }
        catch (Exception ex){
            Log.e(apmgr.decodeValue(""), BuildConfig.decodeString(""));
        }

        host.mAdapter.addItemMore(host.itemList);
        host.mAdapter.setMoreLoading(false);
    }
}
