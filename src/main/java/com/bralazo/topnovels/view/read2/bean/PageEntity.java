/*
 * Holds the data for one laid-out reading page: its text lines, page index, font size, chapter id,
 * progress, visibility, load time and last-page flag. The getters and setters store and return
 * values as given, with no checks, so callers must keep these fields consistent with each other.
 */
package com.bralazo.topnovels.view.read2.bean;

import java.util.List;

public class PageEntity {
    /**
     * The setter stores the caller's list reference, so later changes to that list show up in this
     * page.
     */
    private List<String> lines;
    private int pageIndex;
    private int fontSize;
    private long chapterId;
    private float progress;
    /**
     * A new page counts as visible until setVisible(false) is called.
     */
    private boolean visible = true;
    private long loadTime;
    private boolean lastPage;

    public void setFontSize(int fontSize) {
        this.fontSize = fontSize;
    }

    public long getChapterId() {
        return chapterId;
    }

    public float getProgress() {
        return progress;
    }

    public List<String> getLines() {
        return lines;
    }

    public int getFontSize() {
        return fontSize;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public boolean getLastPage() {
        return lastPage;
    }

    public boolean getVisible() {
        return visible;
    }

    public void setLastPage(boolean lastPage) {
        this.lastPage = lastPage;
    }

    public void setChapterId(long chapterId) {
        this.chapterId = chapterId;
    }

    public void setProgress(float progress) {
        this.progress = progress;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public long getLoadTime() {
        return loadTime;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void setLoadTime(long loadTime) {
        this.loadTime = loadTime;
    }

    public void setLines(List<String> lines) {
        this.lines = lines;
    }
}
