/*
 * Unit tests of ReadAdEntity's ad rotation. nextAd returns the URL at the rotation index modulo
 * the list size, then advances the index; without URLs it returns null and leaves the index as it
 * was.
 */
package com.bralazo.topnovels.view.read2.bean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

public class ReadAdEntityTest {

    @Test
    public void nextAdHandsOutUrlsInTurn() {
        ReadAdEntity entity = new ReadAdEntity();
        entity.setAdUrls(Arrays.asList("a", "b", "c"));
        entity.setRotationIndex(4);
        // Index 4 over three URLs starts at 4 % 3 = 1, which is b; the index keeps counting up to
        // 7 instead of wrapping.
        assertEquals("b", entity.nextAd());
        assertEquals("c", entity.nextAd());
        assertEquals("a", entity.nextAd());
        assertEquals(7, entity.getRotationIndex());
    }

    @Test
    public void nextAdWithoutUrlsReturnsNullAndDoesNotAdvance() {
        ReadAdEntity entity = new ReadAdEntity();
        entity.setRotationIndex(2);
        // Before any URL list is set, nextAd already returns null.
        assertNull(entity.nextAd());
        entity.setAdUrls(Collections.<String>emptyList());
        assertNull(entity.nextAd());
        assertEquals(2, entity.getRotationIndex());
    }
}
