/*
 * Recommend row holding one book object with name, summary, author, cover and the inherited id.
 */
package com.bralazo.topnovels.bean.recommend;

/**
 * A single book; its data is one object, not a list.
 */
public class Recommend9 extends BaseRecommend {
    /**
     * A single object where the other rows hold a List; null when absent.
     */
    private Data data;

    /**
     * Returns the stored object itself, not a copy.
     */
    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * Has no has_mp3 or flag, unlike Recommend6.Data, which shares its other fields.
     */
    public static class Data extends BaseRecommendData {
        private String name;
        private String summary;
        private String author;
        private String cover;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSummary() {
            return summary;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }

        public String getAuthor() {
            return author;
        }

        public void setAuthor(String author) {
            this.author = author;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }
    }
}
