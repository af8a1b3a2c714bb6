package com.jalravex.ads.omoshiroilib.ui.filter;

import android.graphics.Bitmap;

/**
 * Thumbnail bitmap and display name for one filter entry. Both stay null until they are set.
 */
public class FilterItem {
    private Bitmap bitmap;
    private String name;

    public Bitmap getBitmap() {
        return this.bitmap;
    }

    public String getName() {
        return this.name;
    }

    public void setBitmap(Bitmap paramBitmap) {
        this.bitmap = paramBitmap;
    }

    public void setName(String paramString) {
        this.name = paramString;
    }
}
