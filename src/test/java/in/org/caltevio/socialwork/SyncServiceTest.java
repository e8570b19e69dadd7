/*
 * Robolectric tests of the _WService background service that MainActivity starts, plus two
 * MainActivity paths: editing a glossary term and handling app info. Each test builds MainActivity
 * over the glossary from TestGlossary.load. The service tests take the queued service intent, run
 * the service by hand and pump the main looper. The tests change shared static state: the
 * AppConstants service URLs and started flag, and the default uncaught-exception handler that the
 * service installs. tearDown puts all of these back and stops any local HTTP server, so later
 * tests see the original values.
 */
package in.org.caltevio.socialwork;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.ksoap2.serialization.SoapObject;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SyncServiceTest {
    /**
     * The original URLs are kept so tearDown can restore them after a test points them at its
     * local server.
     */
    static final String NETWORK_SERVICE = AppConstants.URL_NETWORK_SERVICE_;
    static final String TERMS_SERVICE = AppConstants.URL_WEB_SERVICE_SWG_ASMX_LOCATION;
    /**
     * JUnit makes a new instance for each test, so this holds the handler from before that test;
     * the service replaces it with exphdr, as startService asserts.
     */
    final Thread.UncaughtExceptionHandler defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
    MainActivity main;
    HttpServer server;

    @Before
    public void setUp() throws Exception {
        TestGlossary.load();
        // The flag starts false for each test; tearDown sets it true to keep the service timer's
        // later checks from starting.
        AppConstants.IS_SERVICE_STARTED_WEB_THREAD = false;
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        // The service's timer goes on checking every 30 s: keep its later checks from starting.
        AppConstants.IS_SERVICE_STARTED_WEB_THREAD = true;
        AppConstants.URL_NETWORK_SERVICE_ = NETWORK_SERVICE;
        AppConstants.URL_WEB_SERVICE_SWG_ASMX_LOCATION = TERMS_SERVICE;
        Thread.setDefaultUncaughtExceptionHandler(defaultHandler);
        if (server != null) {
            server.stop(0);
        }
    }

    /**
     * Robolectric only queues the intent that MainActivity sends to start the service. This helper
     * takes that intent off the queue, checks that it names _WService, and runs create and then
     * onStartCommand on a service built from it.
     */
    private void startService() {
        Intent intent = shadowOf(main.getApplication()).getNextStartedService();
        assertEquals(_WService.class.getName(), intent.getComponent().getClassName());
        Robolectric.buildService(_WService.class, intent).create().startCommand(0, 1);
        assertTrue(Thread.getDefaultUncaughtExceptionHandler() instanceof exphdr);
    }

    @Test
    public void serviceStartsWithTheMainScreenAndReportsThatTheWebServiceIsOut() throws Exception {
        startService();
        // The URLs keep their configured values in this test. The check is done once a toast has
        // been shown and the flag is back to false. The wait is up to 100 rounds of 50 ms each.
        TestGlossary.idleUntil(() -> ShadowToast.shownToastCount() > 0 && !AppConstants.IS_SERVICE_STARTED_WEB_THREAD);

        assertTrue(ShadowToast.shownToastCount() > 0);
        assertEquals(0, _WService.M_IS_INTERNET_CONNECTED);
    }

    @Test
    public void answeredCheckStartsTheFetchesWhoseTermsStopAtTheHiddenPropertyNames() throws Exception {
        // The list is synchronized because the server's handler adds to it on the server's threads
        // while the test thread reads it.
        final List<String> requests = Collections.synchronizedList(new ArrayList<String>());
        // Port 0 lets the system pick a free port, which is read back below; a backlog of 0 means
        // the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            ByteArrayOutputStream request = new ByteArrayOutputStream();
            try (InputStream in = exchange.getRequestBody()) {
                byte[] buffer = new byte[4096];
                // The whole request body is read before answering, so the recorded text holds the
                // complete envelope.
                for (int n; (n = in.read(buffer)) != -1; ) {
                    request.write(buffer, 0, n);
                }
            }
            String action = exchange.getRequestHeaders().getFirst("SOAPAction");
            requests.add(action + " " + request.toString("UTF-8"));
            // The SOAPAction header picks the answer. For an action containing "soapservice", the
            // stub envelope reads Response and returns its first property: a Result SoapObject
            // holding a Term SoapObject whose Word is "Abuse". For any other action, Result has no
            // child elements, so the response is the empty string.
            String result = action.contains("soapservice") ? "<Term><Word>Abuse</Word></Term>" : "";
            byte[] body = ("<?xml version=\"1.0\"?><soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">"
                    + "<soap:Body><Response><Result>" + result + "</Result></Response></soap:Body></soap:Envelope>")
                    .getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "text/xml");
            // The length given here is the exact body size, so the response is sent with a fixed
            // length rather than chunked.
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        AppConstants.URL_NETWORK_SERVICE_ = url;
        // Both services are pointed at this server, so the check and the term fetches both reach
        // it.
        AppConstants.URL_WEB_SERVICE_SWG_ASMX_LOCATION = url;

        startService();
        // A condition that never holds runs all 100 rounds, about 5 s. The looper task that fails
        // lets its exception come out of idle, and assertThrows catches it.
        RuntimeException stop = assertThrows(RuntimeException.class,
                () -> TestGlossary.idleUntil(() -> false));

        assertEquals(1, _WService.M_IS_INTERNET_CONNECTED);
        // This is the stub SoapObject.getProperty failing a lookup by name: the message is its
        // prefix with no name after it.
        assertEquals("illegal property: ", stop.getMessage());
        assertTrue(requests.get(0).contains("soap:Envelope"));
        // The first request is the check's SOAP envelope. At least one more request means a fetch
        // started after the check was answered.
        assertTrue(requests.size() >= 2);
    }

    /**
     * Counts live threads whose names start with "Timer-", the default name java.util.Timer gives
     * its thread, so that this service's timer can be seen.
     */
    private static long timerThreads() {
        return Thread.getAllStackTraces().keySet().stream()
                .filter(thread -> thread.getName().startsWith("Timer-") && thread.isAlive()).count();
    }

    @Test
    public void repeatedStartsKeepOneTimerThatStopsWithTheService() throws Exception {
        // Setting the flag true keeps the timer's checks from starting; this test counts threads
        // only.
        AppConstants.IS_SERVICE_STARTED_WEB_THREAD = true;
        // Timers left alive by earlier tests are counted in this baseline, so only the change is
        // checked.
        long before = timerThreads();
        ServiceController<_WService> service = Robolectric.buildService(_WService.class).create();
        service.startCommand(0, 1).startCommand(0, 2);
        // The two starts should add one Timer thread, not two. The test polls for it for up to 40
        // rounds of 50 ms, 2 s in all.
        for (int i = 0; i < 40 && timerThreads() != before + 1; i++) {
            Thread.sleep(50);
        }
        assertEquals(before + 1, timerThreads());

        // A cancelled timer's thread ends on its own schedule, so the count is polled again until
        // it drops back to the baseline.
        service.destroy();
        for (int i = 0; i < 40 && timerThreads() != before; i++) {
            Thread.sleep(50);
        }
        assertEquals(before, timerThreads());
    }

    @Test
    public void anEditedTermTakesThePlaceOfItsOldEntry() {
        GlossaryGroup group = Glossary._glossaryGroupSparseArray.get(0);
        // the group under the key that the program gives the letter A
        Glossary._glossaryGroupSparseArray.put(Utl_.GetCharPos('A'), group);
        Glossary edited = new Glossary();
        // Term 1 of letter A has id 0 * 100 + 1 + 1 = 2 in TestGlossary.load, so the edit targets
        // it.
        edited._Id = group._gls.get(1)._Id;
        edited._En_Word = "Aword1 edited";
        DatabaseAccess databaseAccess = DatabaseAccess.getInstance(main);

        databaseAccess.updateSocialWorkGlossaryTerms(edited, databaseAccess.openDb());
        databaseAccess.close();

        // The size stays 15, so the edited term replaced its entry rather than being added. Its
        // display line keeps line number k + 1 = 2.
        assertEquals(TestGlossary.WORDS_PER_LETTER, group._gls.size());
        assertEquals(edited, group._gls.get(1));
        assertEquals("2" + AppConstants.WORD_LINE_NUMBER_SPLITTER + "Aword1 edited", group._en_words.get(1));
    }

    /**
     * Builds the AppInfo SoapObject that setAppInfo reads; every value, the version code included,
     * is passed as a string.
     */
    private static SoapObject appInfo(int versionCode, String expiryDate) {
        return new SoapObject("", "AppInfo").addProperty("VersionCode", String.valueOf(versionCode))
                .addProperty("VersionName", "1.0").addProperty("Flavor", "").addProperty("StrictLevel", "")
                .addProperty("Message", "Please update").addProperty("InfoPage", "http://127.0.0.1/info")
                .addProperty("ExpireDate", expiryDate);
    }

    @Test
    public void appInfoPastItsExpiryOrOfANewerVersionShowsTheExitNotice() {
        // The current version with an expiry date far in the future must not raise any dialog.
        main.setAppInfo(appInfo(BuildConfig.VERSION_CODE, "2999-12-31"));
        assertNull(ShadowDialog.getLatestDialog());

        // A past expiry date must show an AlertDialog that cannot be cancelled and whose positive
        // button is visible.
        main.setAppInfo(appInfo(BuildConfig.VERSION_CODE, "2000-01-31"));
        AlertDialog notice = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(notice.isShowing());
        assertFalse(shadowOf(notice).isCancelable());
        assertEquals(_Log.decodeString(""),
                ((TextView) notice.findViewById(android.support.v7.appcompat.R.id.alertTitle)).getText().toString());
        assertEquals(View.VISIBLE, notice.getButton(DialogInterface.BUTTON_POSITIVE).getVisibility());
        notice.dismiss();

        // A version code one above the build's own, with an empty expiry date, must show a dialog
        // again.
        main.setAppInfo(appInfo(BuildConfig.VERSION_CODE + 1, ""));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
