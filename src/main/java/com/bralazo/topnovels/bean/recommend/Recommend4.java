/*
 * Recommend row whose entries carry only cover, name and the inherited id.
 */
package com.bralazo.topnovels.bean.recommend;

import java.util.List;

/**
 * Banner pages.
 */
public class Recommend4 extends BaseRecommend {
    private List<Data> data;

    public List<Data> getData() {
        return data;
    }

    public void setData(List<Data> data) {
        this.data = data;
    }

    /**
     * Static and nested, so fastjson can instantiate each element of data on its own.
     */
    public static class Data extends BaseRecommendData {
        private String cover;
        /**
         * There is no has_mp3 or flag here, unlike most other rows.
         */
        private String name;

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
