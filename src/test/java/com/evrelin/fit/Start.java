package com.evrelin.fit;

import com.evrelin.cloud.CloudServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * The app's start: launches the manifest's launcher activity under Robolectric and follows the steps given in the
 * system property "steps", separated by ';': a word taps the view with that id name or text; "type:ID=TEXT" types into
 * a field; "back" goes back; "open:/route" opens a route. Prints each screen's texts and saves target/start/NN.png.
 * Run: mvn test -Dtest=Start -Dsteps="agree"
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    @Test
    public void start() throws Exception {
        CloudServer.start(); // prints where it listens
        AppDriver app = new AppDriver().launch();
        File dir = new File("target/start");
        int n = 0;
        show(app, dir, n++, "start");
        for (String step : System.getProperty("steps", "").split(";")) {
            step = step.trim();
            if (step.isEmpty()) continue;
            if (step.equals("back")) app.back();
            else if (step.startsWith("type:")) {
                String[] kv = step.substring(5).split("=", 2);
                app.type(kv[0], kv.length > 1 ? kv[1] : "");
            } else if (step.startsWith("open:")) app.open(step.substring(5));
            else app.tap(step);
            show(app, dir, n++, step);
        }
    }

    private static void show(AppDriver app, File dir, int n, String step) throws Exception {
        String screen = app.activity() == null ? "(app closed)" : app.activity().getClass().getSimpleName()
                + (app.dialog() != null ? " + " + app.dialog().getClass().getSimpleName() : "");
        File png = new File(dir, String.format("%02d.png", n));
        app.screenshot(png);
        System.out.println("== " + step + " -> " + screen + " (" + png + ")");
        for (String t : app.texts()) System.out.println("   " + t.replace('\n', ' '));
    }
}
