/*
 * Static image helpers: one picks a whole-number downsampling factor, one scales dimensions into a
 * bound while keeping aspect ratio, and one resolves a content URI to a file path.
 * ImageManager.decodeScaledBitmap uses all three.
 */
package com.quateria.girlweddingdressphotosuit.girldressphotosuit.womanwedingdressphotosuit.imageutil;

import android.content.Context;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.net.Uri;

public class BitmapUtils {
    /**
     * Returns maxSize / reqSize rounded down, but never below 1. The loop stops at the first size
     * whose product exceeds maxSize and steps back one. For 4000x3000 with reqSize 1000, size 5
     * gives 5000 > 4000, so 4 is returned. With reqSize 5000, size 1 already exceeds, drops to 0,
     * and 1 is returned.
     */
    public static int calculateInSampleSize(int width, int height, int reqSize) {
        int maxSize = Math.max(width, height);
        int size;
        for (size = 1; size < Integer.MAX_VALUE; size++) {
            if (size * reqSize > maxSize) {
                size--;
                break;
            }
        }
        if (size > 0) {
            return size;
        }
        return 1;
    }

    public static BitmapFactory.Options createScaledOptions(int width, int height, int maxDim) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The larger side sets the ratio, so it becomes maxDim. For example, 4000x3000 with maxDim
        // 1000 gives 0.25, which yields 1000x750.
        float ratio = width > height ? maxDim / ((float) width) : maxDim / ((float) height);
        options.outWidth = (int) ((width * ratio) + 0.5f);
        options.outHeight = (int) ((height * ratio) + 0.5f);
        return options;
    }

    public static String getRealPathFromUri(Uri contentUri, Context context) {
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(contentUri, null, null, null, null);
            if (cursor == null) {
                return contentUri.getPath();
            }
            cursor.moveToFirst();
            // Reads the "_data" column of the first row. Any exception falls back to the full URI
            // string, and the finally block closes the cursor in every case.
            return cursor.getString(cursor.getColumnIndex("_data"));
        } catch (Exception e) {
            e.printStackTrace();
            return contentUri.toString();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }
}
