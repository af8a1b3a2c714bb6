/*
 * Plain holder; StickerView draws the bitmap through the matrix and moves the sticker by changing
 * the matrix.
 */
package com.filterLib.view;

import android.graphics.Bitmap;
import android.graphics.Matrix;

/**
 * One sticker of a StickerView: its picture and where it stands in the view.
 */
public class StickerItem {
    public Bitmap bitmap;
    public Matrix matrix = new Matrix();
}
