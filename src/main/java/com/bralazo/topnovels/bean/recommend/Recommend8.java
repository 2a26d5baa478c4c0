/*
 * Recommend row whose entries carry name, cover, readCount, has_mp3 and flag on top of the
 * inherited id.
 */
package com.bralazo.topnovels.bean.recommend;

import java.util.List;

/**
 * Most-read books with their read counts.
 */
public class Recommend8 extends BaseRecommend {
    /**
     * Null when the reply has no data array.
     */
    private List<Data> data;

    public List<Data> getData() {
        return data;
    }

    public void setData(List<Data> data) {
        this.data = data;
    }

    /**
     * Separate from the Data types of the other rows despite the shared name; it shares only the
     * id from BaseRecommendData.
     */
    public static class Data extends BaseRecommendData {
        private String name;
        private String cover;
        /**
         * A long, so it can go straight to UnitUtils.formatCount, where 1234 shows as 1.2K and
         * 2500000 as 2.5M.
         */
        private long readCount;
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

        public long getReadCount() {
            return readCount;
        }

        public void setReadCount(long readCount) {
            this.readCount = readCount;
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
