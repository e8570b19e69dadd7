/*
 * Holds the views of one leaf row in the WordTreeFragment list: the tvItem text view and the row
 * view, kept as both itemView and itemLayout, plus the owning fragment.
 */
package in.org.caltevio.socialwork;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

class ItemViewHolder extends RecyclerView.ViewHolder {
    final WordTreeFragment owner;
    final View itemView;
    final TextView itemText;
    final View itemLayout;
    
    public ItemViewHolder(WordTreeFragment owner, View itemView){
        super(itemView);
        this.owner = owner;
        this.itemView = itemView;
        itemText = (TextView)itemView.findViewById(R.id.tvItem);
        itemLayout = itemView;
    }
}
