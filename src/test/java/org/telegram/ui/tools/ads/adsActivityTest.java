package org.telegram.ui.tools.ads;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.PicassoProvider;
import com.xchattellx.org.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import adstate.AdClickFlag;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class adsActivityTest {

    @Test
    public void adShowsItsExtrasAndItsButtonOpensTheLink() throws Exception {
        // A real 8 by 8 PNG on disk, so the image loader has a file it can decode.
        File image = new File(RuntimeEnvironment.getApplication().getCacheDir(), "ad.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The static flag survives earlier runs, so it is cleared; the assertion after the click
        // then proves this click set it.
        AdClickFlag.clicked = false;
        // Android makes the manifest's providers at the app's start; Robolectric only when asked.
        Robolectric.setupContentProvider(PicassoProvider.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), adsActivity.class)
                .putExtra("title", "Spring sale").putExtra("des", "Half price").putExtra("bt", "Open")
                .putExtra("img", Uri.fromFile(image).toString()).putExtra("link", "example.com/offer");
        adsActivity activity = Robolectric.buildActivity(adsActivity.class, intent).setup().get();

        assertEquals("Spring sale", ((TextView) activity.findViewById(com.batch.android.R.id.title)).getText().toString());
        assertEquals("Half price", ((TextView) activity.findViewById(R.id.des)).getText().toString());
        TextView button = activity.findViewById(R.id.bt);
        assertEquals("Open", button.getText().toString());
        ImageView img = activity.findViewById(R.id.img);
        // Decoding runs off the main thread: sleep lets it work, idling delivers the result. At
        // most 100 rounds, about 2 s of real sleep.
        for (int i = 0; i < 100 && img.getDrawable() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        }
        assertNotNull(img.getDrawable());

        button.performClick();
        assertTrue(AdClickFlag.clicked);
        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("http://example.com/offer", browser.getDataString());
        // The button also closes the ad.
        assertTrue(activity.isFinishing());
    }
}
