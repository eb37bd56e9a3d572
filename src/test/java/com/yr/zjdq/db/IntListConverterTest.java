/*
 * Checks IntListConverter's stored form: every integer followed by a comma, an empty string for an
 * empty list, and null for null in both directions.
 */
package com.yr.zjdq.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

public class IntListConverterTest {

    private final IntListConverter converter = new IntListConverter();

    @Test
    public void listRoundTripsThroughItsStoredForm() {
        assertEquals("1,2,3,", converter.convertToDatabaseValue(Arrays.asList(1, 2, 3)));
        assertEquals(Arrays.asList(1, 2, 3), converter.convertToEntityProperty("1,2,3,"));
        // A leading comma is tolerated on read: ",5" drops the empty piece and yields [5].
        assertEquals(Collections.singletonList(5), converter.convertToEntityProperty(",5"));
        assertEquals("", converter.convertToDatabaseValue(Collections.<Integer>emptyList()));
        assertEquals(Collections.emptyList(), converter.convertToEntityProperty(""));
        assertNull(converter.convertToDatabaseValue(null));
        assertNull(converter.convertToEntityProperty(null));
    }
}
