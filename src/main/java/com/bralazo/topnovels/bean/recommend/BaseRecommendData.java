package com.bralazo.topnovels.bean.recommend;

/**
 * A book in a recommend row.
 */
public class BaseRecommendData {
    private long id;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }
}
