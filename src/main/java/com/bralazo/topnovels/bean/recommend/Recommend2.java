/*
 * Recommend row whose data is a list of book entries. Each entry adds name, cover, tags, has_mp3
 * and flag to the id from BaseRecommendData.
 */
package com.bralazo.topnovels.bean.recommend;

import java.util.List;

/**
 * Books in a three-column grid.
 */
public class Recommend2 extends BaseRecommend {
    /**
     * Null when the reply has no data key, and an empty list when the array is empty.
     */
    private List<Data> data;

    public List<Data> getData() {
        return data;
    }

    public void setData(List<Data> data) {
        this.data = data;
    }

    /**
     * Static, so fastjson can build it without an outer Recommend2 instance.
     */
    public static class Data extends BaseRecommendData {
        private String name;
        private String cover;
        /**
         * A list of tag strings, unlike the single tag string in BookEntity.
         */
        private List<String> tags;
        private int has_mp3;
        private int flag;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public List<String> getTags() {
            return tags;
        }

        public void setTags(List<String> tags) {
            this.tags = tags;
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
