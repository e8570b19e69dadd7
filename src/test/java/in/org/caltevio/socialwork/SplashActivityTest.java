/*
 * Robolectric tests of the splash screen. With the glossary already in memory from
 * TestGlossary.load, the splash should count through 26 letters and start MainActivity. With the
 * in-memory state cleared by TestGlossary.reset, loading should stop with no progress and no next
 * screen.
 */
package in.org.caltevio.socialwork;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    @Test
    public void stepsThroughTheLettersOfTheGlossaryInMemoryAndOpensTheMainScreen() throws Exception {
        TestGlossary.load();
        final SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        final Intent[] next = new Intent[1];
        // The one-element array lets the lambda keep the intent, because getNextStartedActivity
        // takes the intent off Robolectric's queue and a second call would give null.
        TestGlossary.idleUntil(() -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null);

        assertNotNull(next[0]);
        assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // 26 is one step for each of the letters A to Z that TestGlossary.load puts in memory.
        assertEquals(26, splash.progressBar.getProgress());
        // a letter per message, read from the loader's counter when the message is handled
        assertEquals(26, splash.alphaText.getText().length());
        assertTrue(splash.alphaText.getText().toString().endsWith("Z"));
        assertEquals("100", splash.titleText.getText().toString());
    }

    @Test
    public void loadingFromTheDatabaseStopsAtItsFirstQuery() throws Exception {
        TestGlossary.reset();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The sleep gives the loader's background thread time to run before idle handles whatever
        // it posted to the main looper.
        Thread.sleep(1000);
        shadowOf(getMainLooper()).idle();

        // The loader's SQL is hidden: the first count query fails, so no letter is loaded.
        assertEquals(0, Glossary._glossaryGroupSparseArray.size());
        assertEquals(0, splash.progressBar.getProgress());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }
}
