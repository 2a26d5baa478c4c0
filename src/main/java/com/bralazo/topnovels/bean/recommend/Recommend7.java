/*
 * Recommend row of tag tiles, each holding tag text, an icon and its own jlink.
 */
package com.bralazo.topnovels.bean.recommend;

import java.util.List;

/**
 * Tag tiles, each opening the view-all list of its tag.
 */
public class Recommend7 extends BaseRecommend {
    private List<Data> data;

    public List<Data> getData() {
        return data;
    }

    public void setData(List<Data> data) {
        this.data = data;
    }

    /**
     * Unlike the other rows' entries it does not extend BaseRecommendData, so it has no id.
     */
    public static class Data {
        private String tag;
        private String icon;
        /**
         * Separate from the row-level jlink that BaseRecommend holds.
         */
        private String jlink;

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getJlink() {
            return jlink;
        }

        public void setJlink(String jlink) {
            this.jlink = jlink;
        }
    }
}
