/*
 * Sets one visibility on any number of views in a single call, so a group of views is shown or
 * hidden together.
 */
package app.media;

import android.view.View;

public class ViewUtils {

    /**
     * Gives every view the same visibility. Null views are skipped.
     */
    public static void setVisibility(int visibility, View... views) {
        for (View view : views) {
            if (view != null) {
                view.setVisibility(visibility);
            }
        }
    }
}
