/*
 * Builds the pager's pages on demand: the page count is read once from assets/pages, and each
 * position gets a new WebView loading that page's file URL, which destroyItem removes again.
 * pageAsset is public so the thumbnail grid maps page numbers to the same asset path.
 */
package helpers;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.viewpager.widget.PagerAdapter;

import java.io.IOException;

/**
 * One WebView a page of the notes. Page n (1-based) is the image assets/pages/n.png, so pager
 * index i shows page i + 1.
 */
public class SessionPagerAdapter extends PagerAdapter {
    private final Context context;
    private int count;

    public SessionPagerAdapter(Context context) {
        this.context = context;
        try {
            // Every entry in the folder adds one, so positions 0 to count - 1 expect files 1.png
            // to count.png to exist.
            count = context.getAssets().list("pages").length;
        } catch (IOException e) {
            // No pages to show: the count stays 0.
        }
    }

    public static String pageAsset(int page) {
        return "pages/" + page + ".png";
    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        WebView webView = new WebView(context);
        webView.loadUrl("file:///android_asset/" + pageAsset(position + 1));
        container.addView(webView);
        return webView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the WebView itself as the key, so identity is enough here.
        return view == object;
    }
}
