/*
 * Holds one filter's thumbnail bitmap and display name, which FilterAdapter reads to fill each
 * row's image and text.
 */
package com.jalravex.ads.omoshiroilib.ui.filter;

import android.graphics.Bitmap;

public class FilterItem {
    private Bitmap bitmap;
    private String name;

    public Bitmap getBitmap() {
        return this.bitmap;
    }

    public String getName() {
        return this.name;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public void setName(String name) {
        this.name = name;
    }
}
