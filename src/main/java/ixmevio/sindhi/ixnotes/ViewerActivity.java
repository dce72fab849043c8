/*
 * Shows numbered pages in a ViewPager and lets the reader jump to a page directly, by picking a
 * session from a dialog, or by choosing a page in a thumbnail activity whose result returns
 * through onActivityResult. Every jump goes through goToPage, which turns a one-based page number
 * into the pager's zero-based position. onCreate builds the session table, adds a banner ad that
 * is sized and loaded unless the ad configuration reports "Disabled", and loads an interstitial
 * into the static Dashboard.mInterstitialAd. A page-change listener reloads that interstitial as
 * the reader moves through the pages.
 */
package ixmevio.sindhi.ixnotes;

import helpers.AdConfig;
import helpers.SessionItem;
import helpers.SessionPagerAdapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;

public class ViewerActivity extends AppCompatActivity {
    private WebViewPager mPager;
    /**
     * Filled once in onCreate; list order is also the order of the session dialog, so a dialog
     * index maps straight back to an entry here.
     */
    private ArrayList<SessionItem> sessions;
    private FirebaseAnalytics mFirebaseAnalytics;
    /**
     * Replaced each time the sessions menu item is chosen, so it holds only the latest dialog.
     */
    private AlertDialog alertDialogSession;
    //adModule
    AdConfig adConfig;
    /**
     * Always created and added to the layout, but given a size and a request only when ads are not
     * disabled.
     */
    AdView adView;
    RelativeLayout adLayout;

    /**
     * Handles the result of the page grid started by openPageGrid; the request code is not
     * checked. A missing "page" extra reads as 0 and fails the page > 0 test, so no jump happens.
     * A returned page 5 moves the pager to position 4.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                int page = bundle.getInt("page");
                if (page > 0) {
                    goToPage(page);
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_viewer);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mPager = findViewById(R.id.viewpager);
        // The adapter is set here, before the initial-page jump at the end of onCreate, so
        // setCurrentItem has pages to move to.
        mPager.setAdapter(new SessionPagerAdapter(ViewerActivity.this));

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        adConfig = new AdConfig(ViewerActivity.this);

        // Sessions with the page each one starts on
        sessions = new ArrayList<>();
        // Each entry holds a session number, title, chapter text, the one-based page the session
        // starts on, and a drawable; the start pages rise from 3 to 95, and the drawables repeat
        // in a cycle of four.
        sessions.add(new SessionItem(1, getResources().getString(R.string.session_01), getResources().getString(R.string.chapter_01), 3, ContextCompat.getDrawable(this, R.drawable.a)));
        sessions.add(new SessionItem(2, getResources().getString(R.string.session_02), getResources().getString(R.string.chapter_02), 16, ContextCompat.getDrawable(this, R.drawable.ab)));
        sessions.add(new SessionItem(3, getResources().getString(R.string.session_03), getResources().getString(R.string.chapter_03), 28, ContextCompat.getDrawable(this, R.drawable.abc)));
        sessions.add(new SessionItem(4, getResources().getString(R.string.session_04), getResources().getString(R.string.chapter_04), 36, ContextCompat.getDrawable(this, R.drawable.abcd)));
        sessions.add(new SessionItem(5, getResources().getString(R.string.session_05), getResources().getString(R.string.chapter_05), 37, ContextCompat.getDrawable(this, R.drawable.a)));
        sessions.add(new SessionItem(6, getResources().getString(R.string.session_06), getResources().getString(R.string.chapter_06), 38, ContextCompat.getDrawable(this, R.drawable.ab)));
        sessions.add(new SessionItem(7, getResources().getString(R.string.session_07), getResources().getString(R.string.chapter_07), 39, ContextCompat.getDrawable(this, R.drawable.abc)));
        sessions.add(new SessionItem(8, getResources().getString(R.string.session_08), getResources().getString(R.string.chapter_08), 43, ContextCompat.getDrawable(this, R.drawable.abcd)));
        sessions.add(new SessionItem(9, getResources().getString(R.string.session_09), getResources().getString(R.string.chapter_09), 53, ContextCompat.getDrawable(this, R.drawable.a)));
        sessions.add(new SessionItem(10, getResources().getString(R.string.session_10), getResources().getString(R.string.chapter_10), 64, ContextCompat.getDrawable(this, R.drawable.ab)));
        sessions.add(new SessionItem(11, getResources().getString(R.string.session_11), getResources().getString(R.string.chapter_11), 67, ContextCompat.getDrawable(this, R.drawable.abc)));
        sessions.add(new SessionItem(12, getResources().getString(R.string.session_12), getResources().getString(R.string.chapter_12), 77, ContextCompat.getDrawable(this, R.drawable.abcd)));
        sessions.add(new SessionItem(13, getResources().getString(R.string.session_13), getResources().getString(R.string.chapter_13), 85, ContextCompat.getDrawable(this, R.drawable.a)));
        sessions.add(new SessionItem(14, getResources().getString(R.string.session_14), getResources().getString(R.string.chapter_14), 91, ContextCompat.getDrawable(this, R.drawable.ab)));
        sessions.add(new SessionItem(15, getResources().getString(R.string.session_15), getResources().getString(R.string.chapter_15), 93, ContextCompat.getDrawable(this, R.drawable.abc)));
        sessions.add(new SessionItem(16, getResources().getString(R.string.session_16), getResources().getString(R.string.chapter_16), 95, ContextCompat.getDrawable(this, R.drawable.abcd)));



        //admob code
        adLayout = findViewById(R.id.adRelative);
        // This request is shared by the banner and the first interstitial load below.
        AdRequest adRequest = new AdRequest.Builder().build();
        adView = new AdView(this);
        adView.setAdUnitId(getResources().getString(R.string.banner_ad_unit_id));
        // The view is attached even when ads are disabled; in that case it has no size and loads
        // nothing.
        adLayout.addView(adView);
        // Only the banner depends on this check; the interstitial load below runs in both cases.
        if (!adConfig.has("Disabled")){

            adView.setAdSize(createBannerAdSize());
            adView.loadAd(adRequest);

            // Called right after loadAd returns rather than from a load callback, so it runs
            // before the banner has actually loaded.
            onBannerLoaded();
        }

        //interstitial Ad


        InterstitialAd.load(this,getResources().getString(R.string.interstitial_ad_unit_id), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        // The mInterstitialAd reference will be null until
                        // an ad is loaded.
                        Dashboard.mInterstitialAd = interstitialAd;
                        // The loaded ad is stored in Dashboard's static field, where any code
                        // reading it sees the newest ad.
                        Log.i("ADMOBSID", "onAdLoaded");
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Handle the error
                        Log.i("ADMOBSID", loadAdError.getMessage());
                        // Clearing the field on failure means readers see no ad instead of an
                        // older one.
                        Dashboard.mInterstitialAd = null;
                    }
                });


        // Pager positions are zero-based, so (position + 1) % 10 == 0 is true at positions 9, 19,
        // 29, that is, pages 10, 20, 30; each such selection, forward or back, starts a new
        // interstitial load.
        mPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Reload the interstitial on every tenth page
                if ((position + 1) % 10 == 0) {
                    loadInterstitialAd();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {
            }
        });

        Intent intent = getIntent();
        if (intent != null) {
            // When the extra is absent the default -1 fails the check, and the pager stays on its
            // first page.
            int page = intent.getIntExtra("getInitialPage", -1);
            if (page > -1) {
                goToPage(page);
            }
        }

    } // end of onCreate
    //adSizeCalculation
    private AdSize createBannerAdSize(){
        // Converts the screen width from pixels to density-independent units for the adaptive
        // banner; for example, 1080 pixels at density 3.0 gives 360. The int cast drops any
        // fraction.
        DisplayMetrics outMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        int width = (int) (widthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(ViewerActivity.this,width);
    }

    private void onBannerLoaded(){
        // Intentionally empty.
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.viewer_menu, menu);
        // Added in code after the menu resource is inflated; its id R.id.sessions is what
        // onOptionsItemSelected matches to open the session dialog.
        MenuItem sessionsItem = menu.add(0, R.id.sessions, 0, getResources().getString(R.string.sessions));
        sessionsItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        sessionsItem.setIcon(R.drawable.ic_class_white_24dp);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home closes the viewer. Items not handled by any branch return false.
        if (item.getItemId() == android.R.id.home) {
            finish();
            System.gc();
            return true;
        } else if (item.getItemId() == R.id.sessions) {
            AlertDialog.Builder builder = new AlertDialog.Builder(ViewerActivity.this);
            builder.setTitle(getResources().getString(R.string.sessions));
            // Titles are copied in list order, so the "which" index passed to the click listener
            // is also the index into sessions used by selectSession.
            CharSequence sessionArray[] = new CharSequence[sessions.size()];
            for (int i = 0; i < sessions.size(); i++) {
                sessionArray[i] = sessions.get(i).getTitle();
            }
            builder.setItems(sessionArray, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    selectSession(which);
                }
            });
            alertDialogSession = builder.create();
            alertDialogSession.show();

            return true;
        } else if (item.getItemId() == R.id.page_grid) {
            openPageGrid();
            return true;
        } else if (item.getItemId() == R.id.about) {
            startActivity(new Intent(ViewerActivity.this, AboutActivity.class));

            return true;
        } else
            return false;
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        getSupportActionBar().setHomeButtonEnabled(true);
    }

    /**
     * "which" is the dialog row index. getPage is compared with null and then unboxed into
     * goToPage. The returned flag tells whether a jump was made, though the dialog listener
     * ignores it.
     */
    private boolean selectSession(int which) {
        SessionItem session = sessions.get(which);
        if (session != null && session.getPage() != null) {
            goToPage(session.getPage());
            return true;
        } else {
            return false;
        }
    }

    /**
     * Converts a one-based page to the pager's zero-based item; session 2 starts on page 16, which
     * becomes position 15.
     */
    private void goToPage(int page) {
        mPager.setCurrentItem(page - 1);
    }

    private void openPageGrid() {
        System.gc();
        // The literal 00 is request code 0.
        startActivityForResult(new Intent(ViewerActivity.this, PagesThumbsActivity.class), 00);
    }

    /**
     * Builds a fresh request on each call and uses the same callbacks as onCreate, so every
     * successful load overwrites Dashboard.mInterstitialAd and every failure clears it.
     */
    private void loadInterstitialAd() {
        InterstitialAd.load(this,getResources().getString(R.string.interstitial_ad_unit_id), new AdRequest.Builder().build(),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        // The mInterstitialAd reference will be null until
                        // an ad is loaded.
                        Dashboard.mInterstitialAd = interstitialAd;
                        Log.i("ADMOBSID", "onAdLoaded");
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Handle the error
                        Log.i("ADMOBSID", loadAdError.getMessage());
                        Dashboard.mInterstitialAd = null;
                    }
                });
    }
}
