/*
 * Keeps tab fragments and their titles for a ViewPager in three parallel lists indexed by tab
 * position. Each added fragment gets an increasing id, and getItemId returns that id, so the pager
 * can still tell fragments apart after a removal shifts positions. removeFragment removes the
 * fragment from the fragment manager, drops its entry from all three lists and notifies the pager.
 * getItemPosition reports POSITION_NONE for a fragment no longer in the list, so the pager drops
 * its page.
 */
package in.org.caltevio.socialwork;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;

class FragmentTabAdapter extends FragmentPagerAdapter {
    private final List<Fragment> fragments = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();
    // ids that stay with their fragment when a tab before it is removed
    private final List<Long> ids = new ArrayList<>();
    /**
     * Only ever incremented, so an id is never handed out twice even after removals.
     */
    private long nextId = 0;
    private FragmentManager fragmentManager;

    public FragmentTabAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
        this.fragmentManager = fragmentManager;
    }

    public void addFragment(Fragment fragment, String title) {
        fragments.add(fragment);
        titles.add(title);
        ids.add(nextId++);
        notifyDataSetChanged();
    }

    public void removeFragment(int index) {
        titles.remove(index);
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // The fragment is read from the list before the list entry is removed, so the transaction
        // targets the fragment at this index.
        Fragment fragmentToRemove = fragments.get(index);
        transaction.remove(fragmentToRemove).commit();
        fragments.remove(index);
        ids.remove(index);
        notifyDataSetChanged();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Tabs 0, 1 and 2 get ids 0, 1 and 2; after tab 1 is removed, position 1 returns id 2.
        return ids.get(position);
    }

    @Override
    public int getItemPosition(Object object) {
        int position = fragments.indexOf(object);
        return position < 0 ? POSITION_NONE : position;
    }
}
