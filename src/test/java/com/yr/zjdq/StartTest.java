package com.yr.zjdq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.yr.zjdq.ui.MainActivity;
import com.yr.zjdq.ui.activity.ActivitySplash;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: the launcher's splash runs to the main screen, which shows the home tab with the
 * backend's data. Run alone (mvn -B test -Dtest=StartTest) it is the app's start command: it prints
 * what the screen shows and saves it as target/screen.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartTest extends AppTestBase {

    @Test
    public void splashRunsToTheMainScreen() throws Exception {
        ActivityController<ActivitySplash> splash = Robolectric.buildActivity(ActivitySplash.class).setup();
        // Eight seconds of looper time for the splash's timers and backend requests before the
        // next screen is checked.
        idle(8);
        Intent next = shadowOf(splash.get()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        // Started with the splash's own intent, so its extras reach the main screen.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        idle(8);
        String text = screenText(main);
        System.out.println("== screen ==\n" + text);
        View decor = main.getWindow().getDecorView();
        // NATIVE graphics mode draws real pixels. At xhdpi one dp is two pixels, so the 360 dp
        // width gives a 720-pixel-wide bitmap.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // target must already exist; FileOutputStream does not create directories.
        try (FileOutputStream out = new FileOutputStream(new File("target", "screen.png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The message is the whole screen text, so a failure shows what was on screen.
        assertTrue(text, text.length() > 0);
    }
}
