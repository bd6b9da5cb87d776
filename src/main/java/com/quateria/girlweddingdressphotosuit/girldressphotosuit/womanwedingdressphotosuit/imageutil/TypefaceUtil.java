package com.quateria.girlweddingdressphotosuit.girldressphotosuit.womanwedingdressphotosuit.imageutil;

import android.content.Context;
import android.graphics.Typeface;

import java.lang.reflect.Field;

/**
 * Replaces one of the system typefaces with a font from the app's assets.
 */
public class TypefaceUtil {

    /**
     * Sets Typeface's static field named defaultFontName (e.g. "SERIF") to the font loaded from
     * fontAssetPath, which is what android:typeface="serif" in the theme resolves to. Failures are
     * only logged.
     */
    public static void setFont(Context context, String defaultFontName, String fontAssetPath) {
        try {
            Typeface font = Typeface.createFromAsset(context.getAssets(), fontAssetPath);
            Field field = Typeface.class.getDeclaredField(defaultFontName);
            field.setAccessible(true);
            field.set(null, font);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
