/*
 * Header rows span two grid columns, and every other row type spans one.
 */
package in.org.caltevio.socialwork;

import android.support.v7.widget.GridLayoutManager;

class HeaderSpanSizeLookup extends GridLayoutManager.SpanSizeLookup
{
	final CharKolaListFragment listFragment;
	HeaderSpanSizeLookup(CharKolaListFragment fragment)
	{
		this.listFragment = fragment;
	}

	@Override
	public int getSpanSize(int position)
	{
		// The fragment's adapter must be set before layout runs, because each span query reads the
		// view type from it.
		switch (listFragment.adapter.getSectionItemViewType(position))
		    {
		        case SectionedRecyclerViewAdapter.VIEW_TYPE_HEADER: // a header takes two columns
		          return 2;
		        default:
		          return 1;
		    }			
	}
}
// End HeaderSpanSizeLookup
