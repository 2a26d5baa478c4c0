/*
 * Bean holding one int, isSearch, read and written through its getter and setter; it is 0 until
 * set.
 */
package com.bralazo.topnovels.bean.updata;

/**
 * The app's config from /app/update.
 */
public class UpdateData {
    private int isSearch;

    public int getIsSearch() {
        return isSearch;
    }

    public void setIsSearch(int isSearch) {
        this.isSearch = isSearch;
    }
}
