// Stand-in for the messenger base: the application class, which keeps the app-wide context and fonts.
package org.telegram.messenger;

import android.app.Application;
import android.content.Context;
import android.graphics.Typeface;

public class ApplicationLoader extends Application {

    public static volatile Context applicationContext;
    public static volatile Typeface typeFaceBold;
    public static volatile Typeface typeFaceLight;

    /** The app's bold and light fonts are made as soon as the assets can be read. */
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        typeFaceBold = Typeface.createFromAsset(base.getAssets(), "fonts/IRANSansMobile_Bold.ttf");
        typeFaceLight = Typeface.createFromAsset(base.getAssets(), "fonts/IRANSansMobile_Light.ttf");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        applicationContext = getApplicationContext();
        LocaleController.loadSavedLanguage();
    }
}
