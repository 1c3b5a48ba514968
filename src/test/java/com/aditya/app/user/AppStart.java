package com.aditya.app.user;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The start (README): launches the app as Android would against the stand-in server, prints the
 * texts on the screen and writes a screenshot to target/screen.png. -Dstudent=ID logs in with
 * that id; -Dtaps=A,B taps the shown texts A then B. Not run by the test command.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart extends AppTestBase {

    @Test
    public void start() throws IOException {
        String student = System.getProperty("student", "");
        Activity screen = student.isEmpty() ? launch() : loginAs(student);
        show(screen);
        for (String text : System.getProperty("taps", "").split(",")) {
            if (!text.trim().isEmpty()) {
                tap(screen, text.trim());
                show(screen);
            }
        }
        View decor = screen.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(new File("target", "screen.png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void show(Activity screen) {
        long end = System.currentTimeMillis() + 3000;
        waitFor(() -> System.currentTimeMillis() > end);
        System.out.println(screen.getClass().getSimpleName() + ": " + texts(screen.getWindow().getDecorView()));
    }
}
