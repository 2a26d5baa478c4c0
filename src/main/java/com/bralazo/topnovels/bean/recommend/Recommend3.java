/*
 * Recommend row listing entries with title, cover, has_mp3 and flag on top of the inherited long
 * id.
 */
package com.bralazo.topnovels.bean.recommend;

import java.util.List;

/**
 * A horizontal rank list.
 */
public class Recommend3 extends BaseRecommend {
    private List<Data> data;

    public List<Data> getData() {
        return data;
    }

    public void setData(List<Data> data) {
        this.data = data;
    }

    /**
     * Named Data like the other rows' entries but a separate type; refer to it as Recommend3.Data.
     */
    public static class Data extends BaseRecommendData {
        /**
         * Uses title where the other rows' book entries use name, and it is distinct from the
         * row's own inherited title.
         */
        private String title;
        private String cover;
        private int has_mp3;
        private int flag;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public int getHas_mp3() {
            return has_mp3;
        }

        public void setHas_mp3(int has_mp3) {
            this.has_mp3 = has_mp3;
        }

        public int getFlag() {
            return flag;
        }

        public void setFlag(int flag) {
            this.flag = flag;
        }
    }
}
