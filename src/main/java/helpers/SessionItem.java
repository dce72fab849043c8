/*
 * A read-only holder whose constructor keeps only the title and page, dropping the number, chapter
 * and icon arguments.
 */
package helpers;

import android.graphics.drawable.Drawable;

/**
 * One session of the notes and the 1-based page it starts on. Only the title and the page are
 * read; the number, chapter and icon are taken as the callers give them.
 */
public class SessionItem {
    private final String title;
    /**
     * Boxed, but always set from an int, so getPage never returns null.
     */
    private final Integer page;

    public SessionItem(int number, String title, String chapter, int page, Drawable icon) {
        this.title = title;
        this.page = page;
    }

    public String getTitle() {
        return title;
    }

    public Integer getPage() {
        return page;
    }
}
