/*
 * Empties FileProvider's static per-authority cache by reflection. Call it in each test before a
 * share, so the folders are read from that test's storage.
 */
package app.media;

import androidx.core.content.FileProvider;

import java.lang.reflect.Field;
import java.util.Map;

/**
 * FileProvider keeps each authority's folders in a static cache, while Robolectric gives every test
 * a new storage folder: a test that shares a file has the provider read its folders again.
 */
public final class FileProviderRoots {

    /**
     * Throws if the FileProvider in use has no field named sCache.
     */
    public static void forget() throws ReflectiveOperationException {
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }
}
