/*
 * Records the tapped search suggestion in MainActivity.selectedSearchItem and schedules
 * SearchWordRunnable on the search box 100 ms later. Resetting the box's text to itself and
 * putting the cursor at its end happen at once, before that runnable runs.
 */
package in.org.caltevio.socialwork;

import android.view.View;
import android.widget.AdapterView;

/**
 * Search Item Click event
 */
class SearchItemClickListener implements AdapterView.OnItemClickListener {
    final MainActivity activity;

    SearchItemClickListener(MainActivity activity){
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.selectedSearchItem = parent.getItemAtPosition(position);
        activity.searchTextView.postDelayed(new SearchWordRunnable(this), 100);
        activity.searchTextView.setText(activity.searchTextView.getText().toString());
        activity.searchTextView.setSelection(activity.searchTextView.getText().length());
    }
}
