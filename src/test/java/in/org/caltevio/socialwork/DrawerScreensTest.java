/*
 * Robolectric tests for the screens the navigation drawer opens: contact us, about and pioneers.
 * open passes a drawer item to DrawerNavigationListener, checks which activity class it started,
 * then builds that activity itself, since Robolectric records started activities without launching
 * them. finishLoading ends a page load by hand, then checks that the progress dialog closed and
 * the link client took over.
 */
package in.org.caltevio.socialwork;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.design.widget.NavigationView;
import android.webkit.WebView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class DrawerScreensTest {
    MainActivity main;

    @Before
    public void setUp() throws Exception {
        TestGlossary.load();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private <T extends Activity> T open(int item, Class<T> screen) {
        NavigationView drawer = (NavigationView) main.findViewById(R.id.nav_view);
        // Calls the listener directly with the drawer's menu item, as a tap on that item would.
        new DrawerNavigationListener(main).onNavigationItemSelected(drawer.getMenu().findItem(item));
        assertEquals(screen.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        return Robolectric.buildActivity(screen).setup().get();
    }

    private static void finishLoading(WebPageActivity screen, Class<?> linkClient) {
        ShadowWebView web = shadowOf(screen.webView);
        // Calls onPageFinished on whatever page client the screen installed, with the URL it last
        // loaded.
        web.getWebViewClient().onPageFinished(screen.webView, web.getLastLoadedUrl());
        // Idling lets the dialog's dismiss listener run, and WebPageActivity swaps in its link
        // client there.
        shadowOf(getMainLooper()).idle();
        assertFalse(screen.progressDialog.isShowing());
        assertTrue(linkClient.isInstance(web.getWebViewClient()));
    }

    @Test
    public void contactUsLoadsItsPageAndItsPageOrBackControlCloseIt() throws Exception {
        ContactUsActivity contactUs = open(R.id.nav_contact_us, ContactUsActivity.class);
        WebView webView = contactUs.webView;
        // Contact us loads the same location URL that the pioneers screen loads.
        assertEquals(AppConstants.URL_WEB_SWG_LOCATION_, shadowOf(webView).getLastLoadedUrl());
        assertTrue(contactUs.progressDialog.isShowing());
        finishLoading(contactUs, ContactUsLinkClient.class);

        ((ContactUsJsInterface) shadowOf(webView).getJavascriptInterface(ContactUsActivity.JS_INTERFACE_NAME)).close();
        // Closing through the page's script interface finishes the activity.
        assertTrue(contactUs.isFinishing());

        // A second instance tests the back button on its own, because the first one is already
        // finishing.
        ContactUsActivity again = Robolectric.buildActivity(ContactUsActivity.class).setup().get();
        again.findViewById(R.id.btnBack).performClick();
        assertTrue(again.isFinishing());
    }

    @Test
    public void aboutShowsItsStoredContentAndOpensContactUs() {
        AboutActivity about = open(R.id.nav_about, AboutActivity.class);
        // With nothing stored, the about screen shows the string resource content, passed through
        // loadDataWithBaseURL.
        assertEquals(about.getString(R.string.about_content), shadowOf(about.webView).getLastLoadDataWithBaseURL().data);
        finishLoading(about, UrlLoadingWebViewClient.class);

        // Content stored under ABOUT_CONTENT_ID, once changed and saved, replaces the resource on
        // the next about screen.
        AboutContent stored = new AboutContent().getAboutContent(AboutActivity.ABOUT_CONTENT_ID);
        stored.Content_ = "<p>kept</p>";
        stored.add_About_Content(stored);
        AboutActivity again = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertEquals("<p>kept</p>", shadowOf(again.webView).getLastLoadDataWithBaseURL().data);

        // The contact button starts ContactUsActivity, and back finishes the about screen.
        again.findViewById(R.id.btnContactUs).performClick();
        assertEquals(ContactUsActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        again.findViewById(R.id.btnBack).performClick();
        assertTrue(again.isFinishing());
    }

    @Test
    public void pioneersLoadsItsPageAndGoesBack() {
        PioneersActivity pioneers = open(R.id.nav_pioneers, PioneersActivity.class);
        assertEquals(AppConstants.URL_WEB_SWG_LOCATION_, shadowOf(pioneers.webView).getLastLoadedUrl());
        finishLoading(pioneers, PioneersWebViewClient.class);

        pioneers.findViewById(R.id.btnBack).performClick();
        assertTrue(pioneers.isFinishing());
    }
}
