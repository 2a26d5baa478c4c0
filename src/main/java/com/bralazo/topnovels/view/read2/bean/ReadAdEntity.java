/*
 * Holds an ad style and a list of ad URLs, and hands the URLs out in round-robin order. The
 * rotation index is public state, so a caller can save it and restore it to carry on from the same
 * place.
 */
package com.bralazo.topnovels.view.read2.bean;

import java.util.List;

public class ReadAdEntity {
    private List<String> adUrls;
    private int adStyle;
    private int rotationIndex;

    public void setAdStyle(int adStyle) {
        this.adStyle = adStyle;
    }

    public void setRotationIndex(int rotationIndex) {
        this.rotationIndex = rotationIndex;
    }

    public int getRotationIndex() {
        return rotationIndex;
    }

    /**
     * Returns null on a null or empty list, and leaves rotationIndex unchanged in that case.
     */
    public String nextAd() {
        if (adUrls != null && !adUrls.isEmpty()) {
            // The modulo wraps the index around the list. With 3 URLs and rotationIndex 4, index
            // is 1, the second URL is returned and rotationIndex becomes 5.
            int index = rotationIndex % adUrls.size();
            rotationIndex++;
            return getAdUrls().get(index);
        } else {
            return null;
        }
    }

    public List<String> getAdUrls() {
        return adUrls;
    }

    public int getAdStyle() {
        return adStyle;
    }

    public void setAdUrls(List<String> adUrls) {
        this.adUrls = adUrls;
    }
}
