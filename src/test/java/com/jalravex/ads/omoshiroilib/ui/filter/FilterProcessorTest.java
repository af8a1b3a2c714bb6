/*
 * Builds FilterProcessor's thumbnail list and applied filters under Robolectric with native
 * graphics, so Bitmap keeps real pixel sizes. It checks that the list gives its filter names in
 * one fixed order, that every thumbnail is scaled to the requested 100 x 100, and that applyFilter
 * returns a bitmap the size of its 30 x 20 input.
 */
package com.jalravex.ads.omoshiroilib.ui.filter;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FilterProcessorTest {

    @Test
    public void listFollowsApplyFilterPositionsAndOutputsKeepTheirSize() {
        FilterProcessor fp = new FilterProcessor(RuntimeEnvironment.getApplication());
        Bitmap bmp = Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888);
        List<String> names = new ArrayList<>();
        for (FilterItem item : fp.buildFilterList(bmp, 100, 100)) {
            names.add(item.getName());
            assertEquals(100, item.getBitmap().getWidth());
            assertEquals(100, item.getBitmap().getHeight());
        }
        assertEquals(Arrays.asList("Original", "Audrey", "Lighten", "Old Rose", "Tea Green", "Grey",
                "Pale Silver", "Beaver", "Clarenden", "Adele", "Mars", "Rise", "April", "Amazon",
                "Star Lite", "Whisper", "Lime"), names);
        // Positions run one past each end of the 17-entry list, so -1 and 17 must also return a 30
        // x 20 bitmap rather than throw.
        for (int p = -1; p <= 17; p++) {
            Bitmap out = fp.applyFilter(p, bmp, 30, 20);
            assertEquals(30, out.getWidth());
            assertEquals(20, out.getHeight());
        }
    }
}
