/*
 * Holds one grid cell, looking up its photo view and two text views once so that later binding
 * reuses them.
 */
package in.org.caltevio.socialwork;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class PhotoViewHolder extends RecyclerView.ViewHolder
{
	final View itemView;
	final ImageView photoView;
	
	final TextView alphaCharView;
	final TextView countView;
	final View itemLayout;
	final CharKolaListFragment adapter;
	
	/**
	 * The item layout must contain the photo, alpha char and count ids, because a missing id
	 * leaves that field null.
	 */
	public PhotoViewHolder(CharKolaListFragment adapter, View itemView)
	{
		super(itemView);
		
        this.adapter = adapter;
		this.itemView = itemView;
		photoView = (ImageView) itemView.findViewById(R.id.imgPioneerPhoto);
		alphaCharView = (TextView) itemView.findViewById(R.id.tvMosaicAlphaChar);
		countView = (TextView) itemView.findViewById(R.id.tvAlphaCharCountTotal);
		itemLayout = itemView;

	}		
	
}
// End PhotoViewHolder
