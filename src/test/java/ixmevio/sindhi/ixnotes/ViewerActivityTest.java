/*
 * Robolectric tests that drive ViewerActivity through launch extras, touches, menu items, activity
 * results and ads, then check the current pager item, the loaded WebViews, dialogs, started
 * activities and banner size. They expect 100 page assets and depend on the ad stubs, which load
 * at once with no network. Two pieces of state outlive an activity and are set up by the tests
 * themselves: the static Dashboard.mInterstitialAd and the "AdConfig" preferences.
 */
package ixmevio.sindhi.ixnotes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBar;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ViewerActivityTest {

    private static ViewerActivity start(Intent intent) {
        // setup() takes the activity through create, start and resume, so the action bar, menu and
        // pager exist on return; start(null) launches with no extras.
        return Robolectric.buildActivity(ViewerActivity.class, intent).setup().get();
    }

    private static WebViewPager pager(ViewerActivity activity) {
        return activity.findViewById(R.id.viewpager);
    }

    /** Robolectric does not draw: the scroll that a draw would end is ended here. */
    private static void assertShows(ViewerActivity activity, int page) {
        WebViewPager pager = pager(activity);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        pager.computeScroll();
        pager.computeScroll();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The pager index is 0-based, so page 16 is item 15.
        assertEquals(page - 1, pager.getCurrentItem());
        // The page's WebView and the next one's, which a swipe brings in, are loaded.
        List<String> loaded = new ArrayList<>();
        for (int i = 0; i < pager.getChildCount(); i++) {
            loaded.add(shadowOf((WebView) pager.getChildAt(i)).getLastLoadedUrl());
        }
        // ViewerPager keeps one page on each side loaded by default, so the next page's WebView is
        // among the children; page must therefore be below the last page, or no page + 1 child
        // exists.
        assertTrue(loaded.containsAll(List.of("file:///android_asset/pages/" + page + ".png", "file:///android_asset/pages/" + (page + 1) + ".png")));
    }

    @Test
    public void launchShowsActionBarPagesAndBanner() {
        ViewerActivity activity = start(null);
        ActionBar actionBar = activity.getSupportActionBar();
        assertTrue(actionBar.isShowing());
        assertTrue((actionBar.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        // 100 pages means assets/pages holds 100 entries.
        assertEquals(100, pager(activity).getAdapter().getCount());
        assertShows(activity, 1);

        // A swipe from right to left brings the next page.
        float[] xs = {300, 260, 200, 140, 80, 20, 20};
        for (int i = 0; i < xs.length; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i < xs.length - 1 ? MotionEvent.ACTION_MOVE : MotionEvent.ACTION_UP;
            pager(activity).dispatchTouchEvent(MotionEvent.obtain(0, 20 * i, action, xs[i], 100, 0));
        }
        assertShows(activity, 2);
    }

    @Test
    public void initialPageExtraOpensThatPage() {
        // The extra is 1-based: 16 opens pager item 15.
        assertShows(start(new Intent(RuntimeEnvironment.getApplication(), ViewerActivity.class).putExtra("getInitialPage", 16)), 16);
    }

    @Test
    public void sessionsDialogListsSixteenTitlesAndMovesToTheSessionStart() {
        ViewerActivity activity = start(null);
        shadowOf(activity).clickMenuItem(R.id.sessions);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        CharSequence[] items = shadowOf(dialog).getItems();
        // Sixteen session titles; index 1 is "Session 2", whose start is page 16.
        assertEquals(16, items.length);
        assertEquals("Session 2", items[1].toString());
        shadowOf(dialog).clickOnItem(1);
        assertShows(activity, 16);
    }

    @Test
    public void pageGridPicksAPageAndBackKeepsThePage() {
        ViewerActivity viewer = start(null);
        shadowOf(viewer).clickMenuItem(R.id.page_grid);
        // The intent the viewer started is fed to the grid and echoed back in receiveResult, so
        // the viewer matches the result to its request.
        Intent opened = shadowOf(viewer).getNextStartedActivityForResult().intent;
        assertEquals(PagesThumbsActivity.class.getName(), opened.getComponent().getClassName());

        PagesThumbsActivity grid = Robolectric.buildActivity(PagesThumbsActivity.class, opened).setup().get();
        GridView gridView = (GridView) ((ViewGroup) grid.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(100, gridView.getAdapter().getCount());
        // Position 41 makes the grid return page 42, which the viewer shows as item 41.
        gridView.performItemClick(null, 41, 42);
        assertTrue(grid.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(grid).getResultCode());
        shadowOf(viewer).receiveResult(opened, Activity.RESULT_OK, shadowOf(grid).getResultIntent());
        assertEquals(41, pager(viewer).getCurrentItem());

        // Back from the grid, or an OK result without a page, leaves the viewer where it was.
        shadowOf(viewer).receiveResult(opened, Activity.RESULT_CANCELED, null);
        shadowOf(viewer).receiveResult(opened, Activity.RESULT_OK, new Intent().putExtras(new Bundle()));
        assertEquals(41, pager(viewer).getCurrentItem());
    }

    @Test
    public void aboutOpensAboutActivity() {
        ViewerActivity viewer = start(null);
        shadowOf(viewer).clickMenuItem(R.id.about);
        assertEquals(AboutActivity.class.getName(), shadowOf(viewer).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void upArrowFinishesTheViewer() {
        ViewerActivity viewer = start(null);
        shadowOf(viewer).clickMenuItem(android.R.id.home);
        assertTrue(viewer.isFinishing());
    }

    @Test
    public void bannerIsAttachedAlwaysAndShownUnlessAdsAreDisabled() {
        RelativeLayout adLayout = start(null).findViewById(R.id.adRelative);
        // The stub AdView measures dp times density, so at Robolectric's default density of 1 the
        // viewer asked for a 320 dp wide banner.
        assertEquals(320, adLayout.getChildAt(0).getWidth());
        assertTrue(adLayout.getChildAt(0).getHeight() > 0);

        // commit() writes at once so the next start sees the key; AdConfig.has checks presence
        // only, so the true value is not what matters.
        RuntimeEnvironment.getApplication().getSharedPreferences("AdConfig", Context.MODE_PRIVATE)
                .edit().putBoolean("Disabled", true).commit();
        adLayout = start(null).findViewById(R.id.adRelative);
        // The banner is still the only child but measures 0 high, as the stub does until a sized
        // ad is loaded.
        assertEquals(1, adLayout.getChildCount());
        assertEquals(0, adLayout.getChildAt(0).getHeight());
    }

    @Test
    public void interstitialLoadsAtStartAndOnEveryTenthPage() {
        // Cleared first because the field is static and may hold an ad from an earlier activity;
        // the stub loads synchronously, so the check can follow straight away.
        Dashboard.mInterstitialAd = null;
        ViewerActivity activity = start(null);
        assertNotNull(Dashboard.mInterstitialAd);

        Dashboard.mInterstitialAd = null;
        // Items 8 and 9 are pages 9 and 10: reaching page 10 loads a new interstitial, page 9 does
        // not.
        pager(activity).setCurrentItem(8);
        assertNull(Dashboard.mInterstitialAd);
        pager(activity).setCurrentItem(9);
        assertNotNull(Dashboard.mInterstitialAd);
    }
}
