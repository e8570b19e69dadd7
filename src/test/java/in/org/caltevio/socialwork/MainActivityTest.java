/*
 * Robolectric tests of MainActivity and its four tabs (index, word tree, cards and recent words),
 * plus search, back and settings. setUp loads the test glossary, builds the activity and idles the
 * main looper. Tab fragments and their lists are found through the support fragment manager. The
 * word tree and the cards are also reached through static fields of their fragments and of
 * Glossary.
 */
package in.org.caltevio.socialwork;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    MainActivity activity;

    @Before
    public void setUp() throws Exception {
        TestGlossary.load();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs the work posted during setup, so each test starts with isLoading false and the
        // content shown.
        shadowOf(getMainLooper()).idle();
    }

    private RecyclerView tabList(Class<? extends Fragment> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                View view = fragment.getView();
                // The word tree fragment's view is the RecyclerView itself; the other tabs used
                // here hold theirs under R.id.rvList.
                return view instanceof RecyclerView ? (RecyclerView) view : (RecyclerView) view.findViewById(R.id.rvList);
            }
        }
        throw new AssertionError("no tab " + type.getSimpleName());
    }

    @Test
    public void opensOnItsTabsOnceLoaded() {
        // There are four tabs, with the index tab first and the explanation tab at position 2.
        assertEquals(4, MainActivity.tabLayout.getTabCount());
        assertEquals(AppConstants.INDEX_TAB, MainActivity.tabLayout.getTabAt(0).getText().toString());
        assertEquals(AppConstants.EXPLANATION_TAB, MainActivity.tabLayout.getTabAt(2).getText().toString());
        assertFalse(activity.isLoading);
        assertEquals(View.INVISIBLE, activity.loadingView.getVisibility());
        assertEquals(View.VISIBLE, activity.contentView.getVisibility());
        assertTrue(AppConstants.IS_LIVE_UI);
    }

    @Test
    public void removingATabBeforeOthersKeepsTheirPages() {
        ViewPager pager = (ViewPager) activity.findViewById(R.id.viewpager);
        FragmentTabAdapter tabs = (FragmentTabAdapter) pager.getAdapter();
        Fragment cards = tabs.getItem(2);
        Fragment recent = tabs.getItem(3);

        // Removing tab 1 moves the explanation tab to index 1 and the recent tab to index 2.
        tabs.removeFragment(1);
        shadowOf(getMainLooper()).idle();

        assertEquals(3, MainActivity.tabLayout.getTabCount());
        assertEquals(AppConstants.EXPLANATION_TAB, MainActivity.tabLayout.getTabAt(1).getText().toString());
        pager.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        // At 480 pixels per page the pager places page n at n * 480. The kept cards page, now at
        // index 1, starts at 480, and the recent page at index 2 starts at 960.
        pager.layout(0, 0, 480, 800);
        // each page lies at its tab's place
        assertEquals(480, cards.getView().getLeft());
        assertEquals(960, recent.getView().getLeft());
    }

    @Test
    public void indexTileShowsItsCountAndOpensItsLetterInTheWordTree() {
        RecyclerView index = tabList(CharKolaListFragment.class);
        assertEquals(26, index.getAdapter().getItemCount());
        // Tile 2 is the letter C and shows how many words that letter has.
        PhotoViewHolder tile = (PhotoViewHolder) TestGlossary.bind(index, 2);
        assertEquals("C", tile.alphaCharView.getText().toString());
        assertEquals(String.valueOf(TestGlossary.WORDS_PER_LETTER), tile.countView.getText().toString());

        ((WordSection) WordTreeFragment.sectionAdapter.getSectionForPosition(0)).expanded = true;
        // Clicking the C tile selects the word tree tab, opens C and closes A, which was marked
        // open just before.
        tile.itemLayout.performClick();

        assertEquals(1, MainActivity.tabLayout.getSelectedTabPosition());
        // Only C is open: 26 headers plus C's words.
        assertEquals(26 + TestGlossary.WORDS_PER_LETTER, WordTreeFragment.sectionAdapter.getItemCount());
        assertTrue(((WordSection) WordTreeFragment.sectionAdapter.getSectionForPosition(2)).expanded);
        // A and B are header-only rows at 0 and 1 and C's header is at 2, so position 3 is C's
        // first word: 3 - 2 - 1 = 0.
        assertEquals(0, WordTreeFragment.sectionAdapter.getSectionPosition(3));
    }

    @Test
    public void headerOpensAndClosesItsSection() {
        RecyclerView tree = tabList(WordTreeFragment.class);
        // Position 1 is B's header, because every section starts closed with only its header row.
        TreeHeaderViewHolder header = (TreeHeaderViewHolder) TestGlossary.bind(tree, 1);
        assertEquals("B", header.headerText.getText().toString());

        header.headerLayout.performClick();
        // Opening B adds its words, and the arrow turns to -90 degrees.
        assertEquals(26 + TestGlossary.WORDS_PER_LETTER, tree.getAdapter().getItemCount());
        assertEquals(-90f, header.arrowImage.getRotation(), 0f);
        // Position 2 is now B's first word, with view type 1 * 3 + 2 = 5, which reduces to the
        // item type.
        assertEquals(SectionedRecyclerViewAdapter.VIEW_TYPE_ITEM, WordTreeFragment.sectionAdapter.getSectionItemViewType(2));

        header.headerLayout.performClick();
        // A second click closes B, bringing the list back to 26 rows, and sets the arrow to 359
        // degrees.
        assertEquals(26, tree.getAdapter().getItemCount());
        assertEquals(359f, header.arrowImage.getRotation(), 0f);
    }

    @Test
    public void wordOpensTheCardsTabAndIsRecordedAsRecent() {
        RecyclerView tree = tabList(WordTreeFragment.class);
        ((TreeHeaderViewHolder) TestGlossary.bind(tree, 0)).headerLayout.performClick();
        // With A open, its header is at 0 and its words start at 1, so position 3 holds "Aword2",
        // shown after its line number "3" and the splitter.
        ItemViewHolder word = (ItemViewHolder) TestGlossary.bind(tree, 3);
        String text = word.itemText.getText().toString();
        assertEquals("3" + AppConstants.WORD_LINE_NUMBER_SPLITTER + "Aword2", text);

        word.itemLayout.performClick();

        assertEquals(2, MainActivity.tabLayout.getSelectedTabPosition());
        // The click selects the cards tab and sets the current word position to 2.
        assertEquals(2, Glossary.CURRENT_WORD_POSITION_);
        // The recorded word is what the hidden line-number splitter leaves of the row's text.
        List<String> recent = new _Recent().getRecentWordList(10);
        assertEquals(Utl_.GetWordOnlyFromWordWithDoubleSpaceLineNumber(text), recent.get(0));
    }

    @Test
    public void cardsShowTheTermsAndPageInMoreOnScroll() {
        RecyclerView cards = tabList(GlossaryListFragment.class);
        Glossary.SetSwipeRefreshData(Glossary.GetGlossaryListSWIPE(1), 0);
        GlossaryListFragment.loadData();
        // Group 1 from word 0 fills SWIPE_PRE_DATA_COUNT_ + 1 cards.
        assertEquals(GlossaryListFragment.SWIPE_PRE_DATA_COUNT_ + 1, cards.getAdapter().getItemCount());
        WordViewHolder card = (WordViewHolder) TestGlossary.bind(cards, 0);
        assertEquals("Bword0", card.englishWord.getText().toString());
        assertEquals("tamil B0", card.tamilWord.getText().toString());
        assertEquals("explanation of Bword0", card.englishExplanation.getText().toString());
        assertEquals("tamil explanation of Bword0", card.tamilExplanation.getText().toString());

        // Binding the last loaded card starts loading more, which first adds a null entry to the
        // list.
        TestGlossary.bind(cards, GlossaryListFragment.SWIPE_PRE_DATA_COUNT_);
        shadowOf(getMainLooper()).idle();
        assertTrue(GlossaryListFragment.mAdapter.itemList.contains(null));

        // After two seconds the rest of the group has loaded, all WORDS_PER_LETTER words, and the
        // null entry is gone.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(TestGlossary.WORDS_PER_LETTER, cards.getAdapter().getItemCount());
        assertFalse(GlossaryListFragment.mAdapter.itemList.contains(null));
    }

    @Test
    public void recentWordsAreListedAndOpenTheCardsAtTheirWord() {
        new _Recent().addRecentWord(recent("Cword4"));
        RecentWordsFragment recentTab = (RecentWordsFragment) activity.getSupportFragmentManager().getFragments().get(3);
        // Marks the recent tab visible before its list is read; the list then shows the one word
        // added.
        recentTab.setUserVisibleHint(true);
        RecyclerView list = tabList(RecentWordsFragment.class);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Cword4", ((TextView) TestGlossary.bind(list, 0).itemView).getText().toString());

        // Cword4 is word 4 of letter index 2. The cards tab is selected and the cards begin at
        // Cword0, the first word of C.
        recentTab.adapter.ShowExplanation(4, 2);

        assertEquals(2, MainActivity.tabLayout.getSelectedTabPosition());
        assertEquals("Cword0", GlossaryListFragment.itemList.get(0)._En_Word);
    }

    private static _Recent recent(String word) {
        _Recent recent = new _Recent();
        recent.Recent_Word_ = word;
        return recent;
    }

    @Test
    public void searchPickRunsItsRunnableUpToTheHiddenInputService() {
        ListView suggestions = new ListView(activity);
        suggestions.setAdapter(activity.searchTextView.getAdapter());
        // Picking suggestion 16 stores "Bword1" as the selected search item.
        activity.searchTextView.getOnItemClickListener().onItemClick(suggestions, null, 16, 16);
        assertEquals("Bword1", activity.selectedSearchItem);

        // SearchWordRunnable asks for the input method service under a hidden name, and gets none.
        assertThrows(NullPointerException.class, () -> shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100)));
    }

    @Test
    public void backPressedTwiceLeaves() {
        // One press only arms the exit: the activity stays open, and resetPending stays set until
        // two seconds pass.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        assertTrue(activity.resetPending);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(activity.resetPending);

        activity.onBackPressed();
        // Two presses in a row finish the activity.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void settingsItemOpensTheSettings() {
        // The settings menu item starts SwgPreferencesActivity, which is then built here so it can
        // be checked.
        shadowOf(activity).clickMenuItem(R.id.action_settings);
        assertEquals(SwgPreferencesActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        SwgPreferencesActivity settings = Robolectric.buildActivity(SwgPreferencesActivity.class).setup().get();
        SwgPreferencesActivity.MyPreferenceFragment fragment = (SwgPreferencesActivity.MyPreferenceFragment)
                settings.getFragmentManager().findFragmentById(android.R.id.content);
        // The version entry's summary is the build's version name, and creating the screen starts
        // no other activity.
        assertEquals(BuildConfig.VERSION_NAME, fragment.findPreference(SwgPreferencesActivity.VERSION_KEY).getSummary());
        assertNull(shadowOf(settings).getNextStartedActivity());
    }
}
