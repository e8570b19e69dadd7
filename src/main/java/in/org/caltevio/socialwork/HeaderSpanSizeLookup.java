package in.org.caltevio.socialwork;

import android.support.v7.widget.GridLayoutManager;

class HeaderSpanSizeLookup extends GridLayoutManager.SpanSizeLookup
{
	final ChrKolaListFrc_ listFragment;
	HeaderSpanSizeLookup(ChrKolaListFrc_ fragment)
	{
		this.listFragment = fragment;
	}

	@Override
	public int getSpanSize(int position)
	{
		switch (listFragment.adapter.getSectionItemViewType(position))
		    {
		        case 0: // view type 0 takes two columns
		          return 2;
		        default:
		          return 1;
		    }			
	}
}
// End HeaderSpanSizeLookup
