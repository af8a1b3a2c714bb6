/*
 * Checks that each of the 19 positions of Main's gallery grid leads to a different frame. Each
 * position is bound and tapped, and its dialog's gallery button is pressed. The path sent on must
 * be cake/<position>.png, with no repeats.
 */
package com.example.sohaibraza.myapplication.adapters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.example.sohaibraza.myapplication.Main;
import com.masha.photos.birthday.cake.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImagePickerAdapterTest {

    @Test
    public void everyFrameIsOfferedExactlyOnce() {
        // Permissions are granted first, so Main starts already holding them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Main main = Robolectric.buildActivity(Main.class).setup().get();
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter =
                ((RecyclerView) main.findViewById(R.id.gallery_grid)).getAdapter();
        Set<String> seen = new HashSet<>();
        Set<String> expected = new HashSet<>();
        for (int i = 0; i < 19; i++) {
            // Holders are made and bound directly, so every position is reached even if the grid
            // has laid out only some of its rows.
            RecyclerView.ViewHolder h = adapter.onCreateViewHolder(new FrameLayout(main), 0);
            adapter.onBindViewHolder(h, i);
            h.itemView.findViewById(R.id.img).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.fabGallery).performClick();
            // add returns false on a repeat, so two positions that send the same path fail here.
            assertTrue(seen.add(shadowOf(main).getNextStartedActivityForResult().intent.getStringExtra("cafeFramePath")));
            expected.add("cake/" + i + ".png");
        }
        // Set equality also requires the paths to be exactly cake/0.png to cake/18.png.
        assertEquals(expected, seen);
    }
}
