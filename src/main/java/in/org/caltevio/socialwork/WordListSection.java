/*
 * Describes one section of a sectioned RecyclerView whose rows are the KolaEntry items of the
 * given list. Each bound row shows the entry's label and value. It also shows an image found by a
 * resource name built from a prefix plus the lower-cased label, drawn with rounded corners, and
 * gets a click listener that carries the row's position. The fragment supplies the resource
 * lookup, the resources and the context.
 */
package in.org.caltevio.socialwork;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.List;

class WordListSection extends StatelessSection {
    String sectionTitle;
    List<KolaEntry> items;
    final CharKolaListFragment listFragment;

    public WordListSection(CharKolaListFragment fragment, String title, List<KolaEntry> list) {
        super(R.layout.sec_exafv_itm);
        listFragment = fragment;
        sectionTitle = title;
        items = list;
    }

    /**
     * Counts the list as it stands at call time.
     */
    @Override
    public int getContentItemsTotal() {
        return items.size(); // number of items of this section
    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(View view) {
        // return a custom instance of ViewHolder for the items of this section

        return new PhotoViewHolder(listFragment, view);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        PhotoViewHolder itemHolder = (PhotoViewHolder) holder;

        String label = items.get(position).getLabel();
        String  count = items.get(position).getValue();

        itemHolder.alphaCharView.setText(label);

        itemHolder.countView.setText(count);

        // The resource id is looked up by name on every bind, and the bitmap is decoded each time.
        String imageName = _Log.decodeString("") + label.toLowerCase();

        int imageResId = listFragment.getResourceID(imageName, com.google.android.gms.wearable.R.D(""), listFragment.getContext());

        Bitmap originalBitmap = BitmapFactory.decodeResource(listFragment.getResources(), imageResId);

        RoundedBitmapDrawable mDrawable = RoundedBitmapDrawableFactory.create(listFragment.getResources(), originalBitmap);

        // rounded corner image
        mDrawable.setCornerRadius(10f);
        itemHolder.photoView.setImageDrawable(mDrawable);

        itemHolder.itemLayout.setOnClickListener(new AlphabetClickListener(this, position));
    }


}
