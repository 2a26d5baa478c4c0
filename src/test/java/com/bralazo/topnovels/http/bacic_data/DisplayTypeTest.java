/*
 * Uses reflection to check that each public int constant in DisplayType has a NAME_HEX string
 * field that Integer.decode reads as the same number, and that exactly nine int constants get
 * checked.
 */
package com.bralazo.topnovels.http.bacic_data;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Field;

import org.junit.Test;

public class DisplayTypeTest {

    @Test
    public void hexStringsSpellTheSameValuesAsTheInts() throws Exception {
        int checked = 0;
        for (Field field : DisplayType.class.getFields()) {
            if (field.getType() != int.class) {
                continue;
            }
            String hex = (String) DisplayType.class.getField(field.getName() + "_HEX").get(null);
            assertEquals(field.getName(), field.getInt(null), Integer.decode(hex).intValue());
            checked++;
        }
        assertEquals(9, checked);
    }
}
