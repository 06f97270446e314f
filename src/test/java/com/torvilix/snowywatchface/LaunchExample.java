/*
 * Renders the main screen and the watch face to PNG files under target in native graphics mode and
 * prints what each shows, asserting nothing. It reuses AppTest's data, marks the database
 * connected and draws the activity's decor view into a bitmap, then builds AppTest.Face's engine
 * and saves the 320-pixel screen it paints.
 */
package com.torvilix.snowywatchface;

import android.graphics.*;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchExample {
    @Test
    public void launch() throws Exception {
        new AppTest().setUp();
        com.google.firebase.database.g.a().a(".info/connected").setValue(true);
        View screen = Robolectric.setupActivity(com.torvilix.snowywatchface.ui.MainActivity.class).getWindow().getDecorView();
        Bitmap shot = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(shot));
        shot.compress(Bitmap.CompressFormat.PNG, 100, new java.io.FileOutputStream("target/main-screen.png"));
        System.out.println("main-screen.png: the list " + AppTest.rows(screen.findViewById(R.id.watch_face_recycler_view)));
        AppTest.Face face = Robolectric.setupService(AppTest.Face.class);
        var engine = face.onCreateEngine();
        engine.onCreate();
        // The engine paints at once into its screen bitmap, so the next line can save it.
        engine.invalidate();
        engine.screen.compress(Bitmap.CompressFormat.PNG, 100, new java.io.FileOutputStream("target/watch-face.png"));
        System.out.println("watch-face.png: snow and the time " + face.renderer.formatTime(java.util.Calendar.getInstance()));
    }
}
