/*
 * Handles taps in the main screen's navigation drawer. The tapped item is checked and the drawer
 * closes. The contact, about and pioneers items each then start their activity through an Intent
 * built on MainActivity's static context, while other ids only check and close. Returning true
 * lets NavigationView show the item as selected.
 */
package in.org.caltevio.socialwork;

import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.view.MenuItem;

class DrawerNavigationListener implements NavigationView.OnNavigationItemSelectedListener {
    final MainActivity activity;

    DrawerNavigationListener(MainActivity activity){
        this.activity = activity;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        item.setChecked(true);
        activity.drawerLayout.closeDrawers();

        if (item.getItemId() == R.id.nav_contact_us) {
            Intent intent = new Intent(MainActivity.context, ContactUsActivity.class);
            activity.startActivity(intent);
        } else if (item.getItemId() == R.id.nav_about) {
            Intent intent = new Intent(MainActivity.context, AboutActivity.class);
            activity.startActivity(intent);
        } else if (item.getItemId() == R.id.nav_pioneers) {
            Intent intent = new Intent(MainActivity.context, PioneersActivity.class);
            activity.startActivity(intent);
        }

        return true;
    }
}
