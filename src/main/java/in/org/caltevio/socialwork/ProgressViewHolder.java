/*
 * View holder for a row that shows a progress bar, looked up by its pBar id when the holder is
 * created.
 */
package in.org.caltevio.socialwork;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

class ProgressViewHolder extends RecyclerView.ViewHolder {
        public ProgressBar progressBar;

        public ProgressViewHolder(View v) {
            super(v);
            progressBar = (ProgressBar) v.findViewById(R.id.pBar);
        }
    }
