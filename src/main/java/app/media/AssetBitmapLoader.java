/*
 * Decodes one image from the app's assets into a Bitmap, giving null when the asset cannot be
 * opened.
 */
package app.media;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

public class AssetBitmapLoader {

    public static Bitmap loadAssetBitmap(Context context, String assetPath) {
        InputStream inputStream;
        Bitmap bitmap;
        AssetManager assets = context.getResources().getAssets();
        inputStream = null;
        try {
            inputStream = assets.open(assetPath);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // A failed open is only logged and turns into null here, so the caller must check for
        // null.
        if (inputStream == null) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inScaled = false;
        // decodeStream also returns null when the bytes are not a decodable image, so a non-null
        // stream does not promise a bitmap.
        bitmap = BitmapFactory.decodeStream(inputStream);
        // The stream is closed after decoding; a failure to close is logged and the bitmap is
        // still returned.
        try {
            inputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return bitmap;
    }
}
