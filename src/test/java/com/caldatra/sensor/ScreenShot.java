package com.caldatra.sensor;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.caldatra.sensor.utils.SensorUtils;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start command: starts the app (or, with -Daction=SimpleClassName, the screen of that catalog
 * action) under Robolectric, on a device described as a phone ({@link Device#phone()}), and saves a picture of its screen to -Dshot=FILE (default target/shot.png);
 * -Dserver=http://127.0.0.1:PORT sets the app's setting that points its web requests at the replacement server.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScreenShot {
    @Test
    public void shot() throws Exception {
        Catalog.signGenuine();
        Device.phone();
        Catalog.pointAt(System.getProperty("server"));
        String action = System.getProperty("action", "");
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        if (!action.isEmpty()) {
            SensorUtils.getInstance().setSensorEntity(Catalog.entry(action));
            intent = new Intent().setAction(action);
        }
        Activity activity = Catalog.start(intent).visible().get();
        View view = activity.getWindow().getDecorView();
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 800);
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File out = new File(System.getProperty("shot", "target/shot.png"));
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        assertTrue(out.length() > 0);
    }
}
