/*
 * Hosts the glossary's four tabs, the search box, the drawer and the font button. It also carries
 * out what the cards ask for: downloading a term's images into its card, sharing, mailing or
 * copying a term's text, and showing update or expiry notices. The image download tasks read their
 * target ImageInfo and the card from fields that showExplanationImages sets, so the next request
 * overwrites that shared state. onCreate starts the sync service with a SyncResultReceiver for
 * this activity and starts AppInfoTask, after first checking the app info already stored in the
 * database.
 */
package in.org.caltevio.socialwork;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TabLayout;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import com.sromku.simple.fb.SimpleFacebook;
import com.sromku.simple.fb.entities.Feed;

import org.ksoap2.serialization.SoapObject;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class MainActivity extends AppCompatActivity {
    static final String WHATSAPP_PACKAGE = "com.whatsapp";
    static final String TWITTER_PACKAGE = "com.twitter.android";
    static final int APP_INFO_ID = 1;

    /**
     * Static so that fragments and adapters can reach the context and the tab bar; they hold
     * whichever instance ran onCreate last.
     */
    public static Context context;
    public static TabLayout tabLayout;
    /**
     * Static so that the show and hide helpers can be called from other classes; it is null until
     * onCreate runs, which the helpers check.
     */
    static FloatingActionButton fontSetterFab;

    DrawerLayout drawerLayout;
    ActionBarDrawerToggle drawerToggle;
    View loadingView;
    View contentView;
    boolean isLoading;
    /**
     * Set by the first back press; while it is set, the next press leaves the activity.
     */
    boolean resetPending;
    Object selectedSearchItem;
    AutoCompleteTextView searchTextView;
    ProgressBar downloadProgressBar;

    /** The card whose images are downloading, and the images it downloads. */
    WordViewHolder imageCard;
    ImageInfo explanationImage01, explanationImage02, explanationImage03, explanationImage04;
    /** The term being shared and its image for sharing. */
    Glossary shareTerm;
    ImageInfo shareInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // AppCompat installs its own view factory during super.onCreate, and a LayoutInflater
        // takes only one factory, so this must come first.
        getLayoutInflater().setFactory(new CustomViewFactory(this));
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(R.layout.activity_main);

        // The size is stored as a string; when it is absent, AppConstants.EXPLANATION_FONT_SIZE
        // keeps its current value.
        String fontSize = getSharedPreferences(net.sqlcipher.R.D(""), Context.MODE_PRIVATE)
                .getString(com.google.android.gms.plus.R.D(""), null);
        if (fontSize != null) {
            AppConstants.EXPLANATION_FONT_SIZE = Integer.parseInt(fontSize);
        }

        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, R.string.drawer_open, R.string.drawer_close);
        drawerLayout.addDrawerListener(drawerToggle);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((NavigationView) findViewById(R.id.nav_view)).setNavigationItemSelectedListener(new DrawerNavigationListener(this));

        loadingView = findViewById(R.id.loading);
        contentView = findViewById(R.id.content);
        isLoading = true;

        FragmentTabAdapter tabs = new FragmentTabAdapter(getSupportFragmentManager());
        tabs.addFragment(new CharKolaListFragment(), AppConstants.INDEX_TAB);
        tabs.addFragment(new WordTreeFragment(), AppConstants.WORDS_TAB);
        tabs.addFragment(new GlossaryListFragment(), AppConstants.EXPLANATION_TAB);
        tabs.addFragment(new RecentWordsFragment(), AppConstants.RECENT_TAB);
        ViewPager viewPager = (ViewPager) findViewById(R.id.viewpager);
        // With four tabs the limit is 3, so every tab's page is kept alive and switching tabs
        // never rebuilds one.
        viewPager.setOffscreenPageLimit(tabs.getCount() - 1);
        viewPager.setAdapter(tabs);
        tabLayout = (TabLayout) findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewPager);

        searchTextView = (AutoCompleteTextView) findViewById(R.id.search);
        searchTextView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_dropdown_item_1line, Glossary.GLOSSARY_WORD_LIST));
        searchTextView.setOnItemClickListener(new SearchItemClickListener(this));
        searchTextView.setOnClickListener(new ShowCursorClickListener(this));

        fontSetterFab = (FloatingActionButton) findViewById(R.id.fab);
        fontSetterFab.setOnClickListener(new FontSetterClickListener(this));
        downloadProgressBar = (ProgressBar) findViewById(R.id.downloadProgress);

        // Posted to the main thread's queue, so it runs after onCreate returns and the layout is
        // in place.
        new Handler().post(new HideLoadingRunnable(this));

        Intent service = new Intent(this, _WService.class);
        service.putExtra(_Log.decodeString(""), new SyncResultReceiver(this));
        startService(service);

        DatabaseAccess db = DatabaseAccess.getInstance(this);
        db.open();
        apmgr storedInfo = db.getAppManager(APP_INFO_ID);
        db.close();
        // The stored answer is checked before the network task starts, so an expiry or update
        // notice can show without a connection.
        if (storedInfo != null) {
            checkAppInfo(storedInfo);
        }
        new AppInfoTask(this).execute(_Log.decodeString(""));
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Syncing after the saved state is restored makes the toggle icon match whether the drawer
        // is open.
        drawerToggle.syncState();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // IS_LIVE_UI is true only between onResume and onPause.
        AppConstants.IS_LIVE_UI = true;
    }

    @Override
    protected void onPause() {
        AppConstants.IS_LIVE_UI = false;
        super.onPause();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toggle handles the home button, which opens or closes the drawer.
        if (drawerToggle.onOptionsItemSelected(item)) {
            return true;
        }
        if (item.getItemId() == R.id.action_settings) {
            startActivity(new Intent(this, SwgPreferencesActivity.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // An open drawer takes the back press first, before the exit check.
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawers();
        } else if (resetPending) {
            super.onBackPressed();
        } else {
            // The first press only warns; ResetFlagRunnable is posted to run 2000 ms later.
            resetPending = true;
            _ToastHelper.ShowShortText(this, getString(R.string.press_back_again));
            new Handler().postDelayed(new ResetFlagRunnable(this), 2000);
        }
    }

    public static void showFontSetterFabIcon() {
        if (fontSetterFab != null) {
            fontSetterFab.show();
        }
    }

    public static void hideFontSetterFabIcon() {
        if (fontSetterFab != null) {
            fontSetterFab.hide();
        }
    }

    void showFontSetter() {
        hideFontSetterFabIcon();
        View view = getLayoutInflater().inflate(R.layout.font_setter, null);
        TextView sizeLabel = (TextView) view.findViewById(R.id.tvFontSize);
        SeekBar seekBar = (SeekBar) view.findViewById(R.id.sbFontSize);
        // A size of 0 or less counts as unset and opens at 16. The seek bar starts at size 10 and
        // its label is offset by 9, so size 16 gives progress 6 and label 7.
        int fontSize = AppConstants.EXPLANATION_FONT_SIZE > 0 ? AppConstants.EXPLANATION_FONT_SIZE : 16;
        seekBar.setProgress(fontSize - 10);
        sizeLabel.setText(String.valueOf(fontSize - 9));
        seekBar.setOnSeekBarChangeListener(new FontSizeSeekListener(this, sizeLabel));
        new AlertDialog.Builder(this)
                .setTitle(R.string.font_size)
                .setView(view)
                .setOnCancelListener(new CancelFontSetterListener(this))
                .show();
    }

    /** The cards take their explanation size from AppConstants.EXPLANATION_FONT_SIZE when they are bound. */
    public void set_ExplanationFonts(int fontSize) {
        // If the list fragment has no adapter yet, nothing happens here, and its cards take the
        // size when they are first bound.
        if (GlossaryListFragment.mAdapter != null) {
            GlossaryListFragment.mAdapter.notifyDataSetChanged();
        }
    }

    /** Loads the term's images and downloads them into the card. */
    void showExplanationImages(Glossary term, WordViewHolder card) {
        // Must be set before any download finishes, because the setters write into this card's
        // image views.
        imageCard = card;
        // Run directly on this thread, not posted, so it finishes before img_s is read below.
        new LoadImagesRunnable(Collections.singletonList(term)).run();
        List<ImageInfo> images = term.img_s;
        if (images == null || images.isEmpty()) {
            _ToastHelper.ShowShortText(this, getString(R.string.no_images));
            return;
        }
        // At most four images are shown; a term with 6 images downloads only the first four. Each
        // field tells its task which file name to write.
        Handler handler = new Handler();
        explanationImage01 = images.get(0);
        handler.post(new ExplanationImage01DownloadRunnable(this, AppConstants.IMAGE_URL + explanationImage01.Name_));
        if (images.size() > 1) {
            explanationImage02 = images.get(1);
            handler.post(new ExplanationImage02DownloadRunnable(this, AppConstants.IMAGE_URL + explanationImage02.Name_));
        }
        if (images.size() > 2) {
            explanationImage03 = images.get(2);
            handler.post(new ExplanationImage03DownloadRunnable(this, AppConstants.IMAGE_URL + explanationImage03.Name_));
        }
        if (images.size() > 3) {
            explanationImage04 = images.get(3);
            handler.post(new ExplanationImage04DownloadRunnable(this, AppConstants.IMAGE_URL + explanationImage04.Name_));
        }
    }

    public void SetDownloadProgressBarLevel(int level) {
        // A level of 100 or more hides the bar. For example, 25 shows it a quarter full.
        downloadProgressBar.setVisibility(level < 100 ? View.VISIBLE : View.GONE);
        downloadProgressBar.setProgress(level);
    }

    // Each download task writes its file under the same expression that its setter reads it from.
    public void Set_Explanation_Image_01(int length, ImageInfo image) {
        showDownloadedImage(imageCard.image01, length, DirHelper.SdAppDirectory_ + apmgr.decodeString("") + image.Name_);
    }

    public void Set_Explanation_Image_02(int length, ImageInfo image) {
        showDownloadedImage(imageCard.image02, length, DirHelper.SdAppDirectory_ + apmgr.decodeString("") + image.Name_);
    }

    public void Set_Explanation_Image_03(int length, ImageInfo image) {
        showDownloadedImage(imageCard.image03, length,
                DirHelper.SdAppDirectory_ + com.google.android.gms.plus.R.D("") + image.Name_);
    }

    public void Set_Explanation_Image_04(int length, ImageInfo image) {
        showDownloadedImage(imageCard.image04, length, DirHelper.SdAppDirectory_ + net.sqlcipher.R.D("") + image.Name_);
    }

    /**
     * A length of 0 marks a failed task, and an empty or missing file (File.length() is 0 for
     * both) also counts as a failure. A file that will not decode gives a null bitmap too. In each
     * of these cases the image stays hidden and a toast asks the user to try again.
     */
    private void showDownloadedImage(ImageView imageView, int length, String path) {
        // Hidden first, so the bar does not stay up after a download that failed before reaching
        // 100.
        downloadProgressBar.setVisibility(View.GONE);
        Bitmap bitmap = length != 0 && new File(path).length() > 0 ? BitmapFactory.decodeFile(path) : null;
        if (bitmap == null) {
            _ToastHelper.ShowLongText(this, AppConstants.DOWNLOAD_ERROR_MESSAGE_TRY_AGAIN_AFTER_SOMETIME);
            return;
        }
        imageView.setImageBitmap(bitmap);
        imageView.setVisibility(View.VISIBLE);
    }

    static String termText(Glossary term) {
        // The text layout used by every text share: _En_Word, then _Ta_Word on the next line, then
        // each explanation after a blank line.
        return term._En_Word + "\n" + term._Ta_Word + "\n\n" + term._En_Explanation + "\n\n" + term._Ta_Explanation;
    }

    /** Shares the term with its image for sharing; the download ends in SetDefaultShareDownloadProgressCompleted. */
    void shareDefault(Glossary term) {
        shareTerm = term;
        // Cleared so that a share image from an earlier term is never reused.
        shareInfo = null;
        new LoadImagesRunnable(Collections.singletonList(term)).run();
        if (term.img_s != null) {
            for (ImageInfo image : term.img_s) {
                // The first image flagged Is_Share_ == 1 is chosen; without one, the text is
                // shared at once with no download.
                if (image.Is_Share_ == 1) {
                    shareInfo = image;
                    break;
                }
            }
        }
        if (shareInfo == null) {
            SetDefaultShareDownloadProgressCompleted();
        } else {
            new ShareDownloadTask(this).execute(AppConstants.IMAGE_URL + shareInfo.Name_);
        }
    }

    public void SetDefaultShareDownloadProgressCompleted() {
        // Reached either straight from shareDefault or after ShareDownloadTask. It falls back to a
        // plain-text share when there is no share image or its file is empty or missing.
        downloadProgressBar.setVisibility(View.GONE);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_SUBJECT, shareTerm._En_Word);
        intent.putExtra(Intent.EXTRA_TEXT, termText(shareTerm));
        File image = shareInfo == null ? null
                : new File(DirHelper.SdAppDirectory_ + com.google.android.gms.wearable.R.D("") + shareInfo.Name_);
        if (image != null && image.length() > 0) {
            intent.setType("image/*");
            intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(image));
        } else {
            intent.setType("text/plain");
        }
        startActivity(Intent.createChooser(intent, getString(R.string.share_via)));
    }

    void shareFacebook(Glossary term) {
        Feed feed = new Feed.Builder().setName(term._En_Word).setMessage(termText(term)).build();
        SimpleFacebook.getInstance(this).publish(feed, new PublishLogListener(this));
    }

    void shareToApp(String packageName, Glossary term) {
        // setPackage limits the intent to one app; if that app is not installed, startActivity
        // throws ActivityNotFoundException, and the catch turns it into a toast.
        Intent intent = new Intent(Intent.ACTION_SEND)
                .setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, termText(term))
                .setPackage(packageName);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            _ToastHelper.ShowShortText(this, getString(R.string.app_not_installed));
        }
    }

    void sendMail(String subject, Glossary term) {
        // The mailto: data makes only mail apps match ACTION_SENDTO.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
                .putExtra(Intent.EXTRA_SUBJECT, subject)
                .putExtra(Intent.EXTRA_TEXT, termText(term));
        startActivity(Intent.createChooser(intent, getString(R.string.send_mail)));
    }

    void copyTerm(Glossary term) {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText(term._En_Word, termText(term)));
        _ToastHelper.ShowShortText(this, getString(R.string.copied));
    }

    /** What the sync service reports: its status, or the id of the first term that it stored. */
    void onSyncResult(int resultCode, Bundle resultData) {
        // The message is shown for every result code, but only a result other than RESULT_OK
        // refreshes the word tree.
        _ToastHelper.ShowShortText(this, resultData.getString(_Log.decodeString("")));
        if (resultCode != Activity.RESULT_OK && WordTreeFragment.sectionAdapter != null) {
            WordTreeFragment.sectionAdapter.notifyDataSetChanged();
        }
    }

    /** Reads the app-info answer (version code, version name, flavor, strict level, message, info page, expiry date). */
    void setAppInfo(SoapObject result) {
        // Properties are read by position, 0 to 6, so the answer must keep this order. An empty
        // date string leaves Expire_Date_ unassigned, and an unparsable one is logged and also
        // left unassigned.
        apmgr appInfo = new apmgr();
        appInfo.Version_Code_ = result.getProperty(0).toString();
        appInfo.Version_Name_ = result.getProperty(1).toString();
        appInfo.Flavor_ = result.getProperty(2).toString();
        appInfo.Strict_Level_ = result.getProperty(3).toString();
        appInfo.Message_ = result.getProperty(4).toString();
        appInfo.Info_Page_Link_ = result.getProperty(5).toString();
        appInfo.Expire_Date_Str_ = result.getProperty(6).toString();
        if (!appInfo.Expire_Date_Str_.isEmpty()) {
            try {
                appInfo.Expire_Date_ = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).parse(appInfo.Expire_Date_Str_);
            } catch (ParseException e) {
                _Log.appendLog(e.getMessage());
            }
        }
        // Saved under APP_INFO_ID before the check, so the next launch can check the same answer
        // from the database.
        DatabaseAccess db = DatabaseAccess.getInstance(this);
        db.open();
        db.update_AppMgr(appInfo, APP_INFO_ID);
        db.close();
        checkAppInfo(appInfo);
    }

    /** Shows the update or expiry notice, whose button opens the info page and leaves. */
    void checkAppInfo(apmgr appInfo) {
        // The app is expired when the date is before now. It is outdated, for example, when the
        // stored code is "42" and the build is 40. A blank or non-numeric code never counts,
        // because the regex runs before parseInt.
        boolean expired = appInfo.Expire_Date_ != null && appInfo.Expire_Date_.before(new Date());
        boolean outdated = appInfo.Version_Code_ != null && appInfo.Version_Code_.trim().matches("\\d+")
                && Integer.parseInt(appInfo.Version_Code_.trim()) > BuildConfig.VERSION_CODE;
        if (!expired && !outdated) {
            return;
        }
        // When both apply, the expiry title is used.
        String title = expired ? _Log.decodeString("") : com.google.android.gms.wearable.R.D("");
        // setCancelable(false) keeps the back key and outside taps from dismissing the notice.
        new AlertDialog.Builder(this)
                .setTitle(title)
                .setMessage(appInfo.Message_)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, new ExitDialogClickListener(this, title, appInfo))
                .show();
    }

    String buildInfoPageSuffix() {
        // Query string for the info page: the build's version code, plus the email and phone from
        // acmgr, each URL-encoded so characters such as @ or + pass through.
        return "version=" + BuildConfig.VERSION_CODE
                + "&email=" + Uri.encode(acmgr.GetEmailId(this))
                + "&phone=" + Uri.encode(acmgr.GetPhoneNumber(this));
    }

    void openUrl(String url) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
