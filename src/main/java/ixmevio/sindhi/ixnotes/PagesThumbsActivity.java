/*
 * Builds a three-column grid in code, with one cell per page as counted by SessionPagerAdapter,
 * and each cell decodes its page image straight from assets. A tap hands the 1-based page number
 * back to the caller and closes the screen.
 */
package ixmevio.sindhi.ixnotes;

import helpers.SessionPagerAdapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.IOException;
import java.io.InputStream;

/**
 * A grid of the notes' pages. Tapping page n finishes with RESULT_OK and int extra "page" = n;
 * back finishes with no page.
 */
public class PagesThumbsActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The adapter is created only to reuse its count of assets/pages, so grid and pager always
        // agree on the number of pages.
        final int count = new SessionPagerAdapter(this).getCount();
        GridView grid = new GridView(this);
        grid.setNumColumns(3);
        grid.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return count;
            }

            @Override
            public Object getItem(int position) {
                // Items and ids are the 1-based page numbers: position 0 is page 1.
                return position + 1;
            }

            @Override
            public long getItemId(int position) {
                return position + 1;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Cells are recycled, so the image is set on every call, and a missing or
                // unreadable asset clears it rather than leaving a recycled cell's old page in
                // place.
                ImageView thumb = convertView != null ? (ImageView) convertView : new ImageView(PagesThumbsActivity.this);
                thumb.setAdjustViewBounds(true);
                try (InputStream in = getAssets().open(SessionPagerAdapter.pageAsset(position + 1))) {
                    thumb.setImageBitmap(BitmapFactory.decodeStream(in));
                } catch (IOException e) {
                    thumb.setImageDrawable(null);
                }
                return thumb;
            }
        });
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position 41 returns page 42, which the viewer then shows at pager item 41.
                setResult(Activity.RESULT_OK, new Intent().putExtra("page", position + 1));
                finish();
            }
        });
        setContentView(grid);
    }
}
