/*
 * Robolectric tests for helper classes: recent words, the cards' word positions, string and
 * address utilities, account lookup, the log file and the crash handler. setUp loads the test
 * glossary and points the static MainActivity.context at the application, because most tests here
 * build no activity.
 */
package in.org.caltevio.socialwork;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Application;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HelpersTest {
    Application app;

    @Before
    public void setUp() throws Exception {
        TestGlossary.load();
        app = RuntimeEnvironment.getApplication();
        MainActivity.context = app;
    }

    @Test
    public void recentWordsComeNewestFirstOnceEachAndUpToTheCount() {
        for (String word : new String[]{"Aword1", "Bword2", "Cword3", "Aword1"}) {
            _Recent recent = new _Recent();
            recent.Recent_Word_ = word;
            // addRecentWord still accepts the repeated "Aword1".
            assertTrue(recent.addRecentWord(recent));
        }
        // The repeat moves "Aword1" to the front instead of listing it twice, so four adds give
        // three words, newest first. A count of 2 keeps the first two.
        assertEquals(Arrays.asList("Aword1", "Cword3", "Bword2"), new _Recent().getRecentWordList(10));
        assertEquals(Arrays.asList("Aword1", "Cword3"), new _Recent().getRecentWordList(2));
        // Id 3 holds the third word added.
        assertEquals("Cword3", new _Recent().getRecentById(3).Recent_Word_);
    }

    @Test
    public void cardsOpenedPastTheFirstPageHoldEveryTermUpToTheWord() throws Exception {
        Robolectric.buildActivity(MainActivity.class).setup();
        // Group 4 from word 12 fills the cards with words 0 to 12, which is 13 items, with
        // "Eword12" at index 12.
        Glossary.SetSwipeRefreshData(Glossary.GetGlossaryListSWIPE(4), 12);
        GlossaryListFragment.loadData();
        assertEquals(13, GlossaryListFragment.mAdapter.getItemCount());
        assertEquals(12, Glossary.GetWordPosition(Glossary.GLOSSARY_LIST_SWIPE, "Eword12"));
        // A word from another letter is not in the list, so its position is -1.
        assertEquals(-1, Glossary.GetWordPosition(Glossary.GLOSSARY_LIST_SWIPE, "Aword12"));
        // The position of "Eword7" within group 4 is 7.
        assertEquals(7, Utl_.GetWordPosition("Eword7", 4));
    }

    @Test
    public void utilitiesReadWordsAndAddresses() {
        assertEquals('A', Utl_.GetFirstCharFromString("Abuse"));
        // An empty string has no first character and yields Utl_.NullChar.
        assertEquals(Utl_.NullChar, Utl_.GetFirstCharFromString(""));
        // Replaces "old" with "new" in the address.
        assertEquals("http://host/new/page", Utl_.GET_SWG_URL_TEXT("http://host/old/page", "old", "new"));
        // The connectivity service is named by a hidden string, so no connection is found.
        assertFalse(Utl_.IsInternetConnection(app));
        // Each pair of hex digits is one byte: "0a" is 10 and "ff" is 0xff, stored as -1.
        assertArrayEquals(new byte[]{10, (byte) 0xff}, nct.hexToBytes("0aff"));
    }

    @Test
    public void accountManagerGivesTheAccountThatIsAnEmailAddress() {
        shadowOf(AccountManager.get(app)).addAccount(new Account("someone", "com.example"));
        shadowOf(AccountManager.get(app)).addAccount(new Account("someone@example.org", "com.example"));
        // Of the two accounts, only the one whose name is an email address is returned.
        assertEquals("someone@example.org", acmgr.GetEmailId(app));
    }

    @Test
    public void logLinesAreAppendedToTheLogFile() throws Exception {
        File log = new File(DirHelper.SdAppDirectory_, _Log.LOG_FILE_NAME);
        // Deletes the file first, so the two appends are its only lines.
        log.delete();
        _Log.appendLog("first");
        _Log.appendLog("second");
        List<String> lines = Files.readAllLines(log.toPath(), StandardCharsets.UTF_8);
        assertEquals(2, lines.size());
        // On each line the text follows a prefix and a space.
        assertTrue(lines.get(1).endsWith(" second"));
    }

    @Test
    public void crashHandlerHandsTheCrashToTheHandlerBeforeIt() {
        final Throwable[] handled = new Throwable[1];
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        // Records whatever reaches the default handler; the finally block restores the handler
        // found before, so other tests keep it.
        Thread.setDefaultUncaughtExceptionHandler((thread, throwable) -> handled[0] = throwable);
        try {
            RuntimeException crash = new RuntimeException("crash");
            // The crash given to this handler reaches the recording default handler as the same
            // object.
            new exphdr("", "").uncaughtException(Thread.currentThread(), crash);
            assertSame(crash, handled[0]);
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
    }
}
