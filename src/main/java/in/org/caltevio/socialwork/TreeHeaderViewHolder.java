/*
 * Holds the views of one header row in the WordTreeFragment tree: the tvTreeViewHeader text, the
 * imgArrow image and the row view, kept as both itemView and headerLayout, plus the owning
 * fragment.
 */
package in.org.caltevio.socialwork;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class TreeHeaderViewHolder extends RecyclerView.ViewHolder {
    final WordTreeFragment owner;
    final View itemView;
    final TextView headerText;
    final ImageView arrowImage;
    final View headerLayout;

    public TreeHeaderViewHolder(WordTreeFragment owner, View itemView){
        super(itemView);
        this.owner = owner;
        this.itemView = itemView;
        headerText = (TextView)itemView.findViewById(R.id.tvTreeViewHeader);
        arrowImage = (ImageView)itemView.findViewById(R.id.imgArrow);
        headerLayout = itemView;
    }
}
