/*
 * Checks LocationUtils.isValidCoordinate: the ±90 and ±180 bounds are inclusive, anything beyond
 * them is rejected, and so is (0, 0).
 */
package com.allara.live.weather.widget.channel.location;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LocationUtilsTest {

    @Test
    public void acceptsRealPositionsAndRejectsPlaceholders() {
        assertTrue(LocationUtils.isValidCoordinate(51.5, -0.12));
        assertTrue(LocationUtils.isValidCoordinate(-90, 180));
        assertFalse(LocationUtils.isValidCoordinate(0, 0));
        assertFalse(LocationUtils.isValidCoordinate(90.5, 10));
        assertFalse(LocationUtils.isValidCoordinate(10, -180.5));
        // Double.MIN_VALUE is the smallest positive double, not the most negative, so this
        // latitude lies just above zero and is still rejected.
        assertFalse(LocationUtils.isValidCoordinate(Double.MIN_VALUE, 10));
        assertFalse(LocationUtils.isValidCoordinate(10, Double.MAX_VALUE));
    }
}
