package com.bralazo.topnovels.bean.recommend;

/**
 * A single cover opening an external link.
 */
public class Recommend1 extends BaseRecommend {
    private String cover;

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }
}
