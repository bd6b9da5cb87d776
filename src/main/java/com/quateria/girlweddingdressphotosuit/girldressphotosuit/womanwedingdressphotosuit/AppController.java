/*
 * Application subclass that, on process start, stores itself and the application context in static
 * fields and replaces the SERIF typeface with a bundled font before any activity is created.
 */
package com.quateria.girlweddingdressphotosuit.girldressphotosuit.womanwedingdressphotosuit;

import android.app.Application;
import android.content.Context;

import com.quateria.girlweddingdressphotosuit.girldressphotosuit.womanwedingdressphotosuit.imageutil.TypefaceUtil;

public class AppController extends Application {

    private static AppController instance;
    private static Context context;


    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        context = getApplicationContext();
        TypefaceUtil.setFont(getApplicationContext(), "SERIF", "fonts/proxima_regular.otf");
    }

}
