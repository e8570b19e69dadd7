/*
 * Robolectric tests for the glossary cards of MainActivity: font size, image download, sharing and
 * the share buttons. setUp loads the test glossary, builds the activity and fills the cards list
 * from letter group 0, starting at word 0. It keeps the first term so tests can change it before
 * binding a card. Image tests point AppConstants.IMAGE_URL at a server on the loopback address;
 * tearDown restores the URL and stops any server.
 */
package in.org.caltevio.socialwork;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CardsTest {
    /**
     * Read when the class loads, before any test rewrites the static URL, so tearDown can put the
     * original value back.
     */
    static final String IMAGE_URL = AppConstants.IMAGE_URL;
    MainActivity activity;
    RecyclerView cards;
    Glossary term;
    HttpServer server;

    @Before
    public void setUp() throws Exception {
        // Loads the test glossary first, so the activity built next opens over that data.
        TestGlossary.load();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Takes group 0's terms from word position 0 into the swipe list that loadData hands to
        // the cards fragment.
        Glossary.SetSwipeRefreshData(Glossary.GetGlossaryListSWIPE(0), 0);
        GlossaryListFragment.loadData();
        cards = GlossaryListFragment.mRecyclerView;
        term = Glossary.GLOSSARY_LIST_SWIPE.get(0);
    }

    @After
    public void tearDown() {
        AppConstants.IMAGE_URL = IMAGE_URL;
        // Null when the test served no images.
        if (server != null) {
            server.stop(0);
        }
    }

    private WordViewHolder card() {
        // Binds position 0 afresh on each call, so changes made to term beforehand show in the
        // holder it returns.
        return (WordViewHolder) TestGlossary.bind(cards, 0);
    }

    /** Serves a PNG image under each name on this machine; any other name is not found. */
    private void serveImages(String... names) throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A blank 4 by 4 RGB image encoded once; every served name returns these same bytes.
        ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "png", png);
        final byte[] body = png.toByteArray();
        final List<String> served = java.util.Arrays.asList(names);
        // Port 0 lets the system pick a free port, which is read back below to build the URL.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // Drops the leading slash, so a request for "/one.png" matches the name "one.png".
            boolean found = served.contains(exchange.getRequestURI().getPath().substring(1));
            // A length of -1 tells HttpServer that the 404 response has no body.
            exchange.sendResponseHeaders(found ? 200 : 404, found ? body.length : -1);
            try (OutputStream out = exchange.getResponseBody()) {
                if (found) {
                    out.write(body);
                }
            }
        });
        server.start();
        // Ends in a slash, so a name appended to it gives exactly the path the handler looks up.
        AppConstants.IMAGE_URL = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    private static ImageInfo image(String name, int share) {
        ImageInfo image = new ImageInfo();
        image.Name_ = name;
        // The tests use 1 for the image meant for sharing and 0 for the others.
        image.Is_Share_ = share;
        return image;
    }

    @Test
    public void fontDialogSetsTheCardsTextSizeAndTheSizeIsKept() {
        activity.fontSetterFab.performClick();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        SeekBar seekBar = (SeekBar) dialog.findViewById(R.id.sbFontSize);
        TextView sizeLabel = (TextView) dialog.findViewById(R.id.tvFontSize);

        // Progress 8 gives a label of "9" and a stored explanation size of 18, which the bound
        // card then uses.
        seekBar.setProgress(8);

        assertEquals("9", sizeLabel.getText().toString());
        assertEquals(18, AppConstants.EXPLANATION_FONT_SIZE);
        assertEquals(18f, card().englishExplanation.getTextSize(), 0.01f);
        // Idling after cancel lets the dialog's dismissal run before the button is checked again.
        dialog.cancel();
        shadowOf(getMainLooper()).idle();
        assertEquals(View.VISIBLE, MainActivity.fontSetterFab.getVisibility());

        // Clearing the static and building a new activity shows that 18 is read back when the
        // activity is set up, not just kept in the static field.
        AppConstants.EXPLANATION_FONT_SIZE = -1;
        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(18, AppConstants.EXPLANATION_FONT_SIZE);
    }

    @Test
    public void imageButtonDownloadsTheTermsImagesIntoItsCard() throws Exception {
        serveImages("one.png", "two.png", "three.png");
        term.img_s = new ArrayList<>();
        // Three names are served and "missing.png" gets a 404, so the fourth image slot must stay
        // hidden and an error toast must appear.
        for (String name : new String[]{"one.png", "two.png", "three.png", "missing.png"}) {
            term.img_s.add(image(name, 0));
        }
        final WordViewHolder card = card();

        card.explainImageButton.performClick();
        // The downloads finish off the main thread, so the test idles until the third image shows
        // and a toast exists.
        TestGlossary.idleUntil(() -> card.image03.getVisibility() == View.VISIBLE && ShadowToast.getLatestToast() != null);

        assertEquals(View.VISIBLE, card.image01.getVisibility());
        assertEquals(View.VISIBLE, card.image02.getVisibility());
        assertEquals(View.VISIBLE, card.image03.getVisibility());
        assertEquals(View.GONE, card.image04.getVisibility());
        assertEquals(AppConstants.DOWNLOAD_ERROR_MESSAGE_TRY_AGAIN_AFTER_SOMETIME, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void defaultShareSendsTheTermWithItsImageForSharingOrTheTextAlone() throws Exception {
        card().defaultShareButton.performClick();
        // The share goes through a chooser whose wrapped intent sits in EXTRA_INTENT; with the
        // term's starting images it is plain text.
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", send.getType());
        assertEquals(MainActivity.termText(term), send.getStringExtra(Intent.EXTRA_TEXT));

        serveImages("share.png");
        term.img_s = new ArrayList<>();
        term.img_s.add(image("other.png", 0));
        // Only the image flagged for sharing is sent; "other.png" is not even served.
        term.img_s.add(image("share.png", 1));
        card().defaultShareButton.performClick();
        // Waits until the download finishes and the chooser has been started.
        TestGlossary.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);

        send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        assertTrue(((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getPath().endsWith("share.png"));
        assertEquals(term._En_Word, send.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void shareImageCutOffMidwayIsLeftOutOfTheShare() throws Exception {
        // answers each request with the first part of the image, then closes the connection
        final ServerSocket cutting = new ServerSocket(0, 0, InetAddress.getByName("127.0.0.1"));
        // Each response declares a 1024-byte chunk (hex 400), sends those bytes, then closes
        // without the final zero-length chunk, so the image body ends early.
        new Thread(() -> {
            while (true) {
                try (Socket client = cutting.accept()) {
                    BufferedReader request = new BufferedReader(new InputStreamReader(client.getInputStream()));
                    // Reads and drops the request lines up to the blank line that ends the
                    // headers.
                    while (!request.readLine().isEmpty()) {
                    }
                    OutputStream out = client.getOutputStream();
                    out.write("HTTP/1.1 200 OK\r\nTransfer-Encoding: chunked\r\n\r\n400\r\n".getBytes());
                    out.write(new byte[1024]);
                    out.write("\r\n".getBytes());
                } catch (Exception e) {
                    // accept fails once the socket is closed in the finally block below, which
                    // ends this thread.
                    return;
                }
            }
        }).start();
        AppConstants.IMAGE_URL = "http://127.0.0.1:" + cutting.getLocalPort() + "/";
        term.img_s = new ArrayList<>();
        term.img_s.add(image("cut.png", 1));

        try {
            card().defaultShareButton.performClick();
            TestGlossary.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        } finally {
            cutting.close();
        }

        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // With the image cut off, the share falls back to the term's text alone.
        assertEquals("text/plain", send.getType());
        assertEquals(MainActivity.termText(term), send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void circlesStartTheirIntentsAndCopyFillsTheClipboard() {
        WordViewHolder card = card();
        String text = MainActivity.termText(term);

        card.whatsappButton.performClick();
        // The first two circle buttons start their send intents directly, with a target package
        // from MainActivity and no chooser.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, intent.getAction());
        assertEquals(MainActivity.WHATSAPP_PACKAGE, intent.getPackage());
        assertEquals(text, intent.getStringExtra(Intent.EXTRA_TEXT));
        card.twitterButton.performClick();
        assertEquals(MainActivity.TWITTER_PACKAGE, shadowOf(activity).getNextStartedActivity().getPackage());

        card.emailButton.performClick();
        // The email and feedback buttons go through a chooser around an ACTION_SENDTO mailto
        // intent. The feedback subject is formatted from R.string.feedback_subject with the word.
        intent = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, intent.getAction());
        assertEquals("mailto", intent.getData().getScheme());
        assertEquals(term._En_Word, intent.getStringExtra(Intent.EXTRA_SUBJECT));
        card.feedbackButton.performClick();
        intent = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(activity.getString(R.string.feedback_subject, term._En_Word), intent.getStringExtra(Intent.EXTRA_SUBJECT));

        card.copyButton.performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(text, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        card.facebookButton.performClick();
        // The last circle is checked only for writing to the log under its tag.
        assertFalse(ShadowLog.getLogsForTag("SimpleFacebook").isEmpty());
    }
}
