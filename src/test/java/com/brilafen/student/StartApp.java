package com.brilafen.student;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;

import cn.jpush.android.api.JPushHost;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

/**
 * The README's start command: the app under Robolectric with the backend stand-in, from its
 * launcher. Shows the screen (and target/screen-N.png), then runs one command a line from standard
 * input until it ends: tap ID|TEXT (a touch on the screen where no view takes the click), type ID
 * TEXT, back, grant (the user allows the app's permissions), wait SECONDS (time passes), push
 * EXTRAS_JSON, drag ID DY (a finger drags on the view: a pull down refreshes a list, a drag up
 * scrolls it), and for the apps the app hands over to: pick FILE (the gallery answers the waiting
 * pick with this image), scan TEXT (the barcode scanner answers the waiting scan), link URL (a link
 * is opened), turn WHEEL VALUE (a date picker's year, month or day wheel is turned).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    public static void main(String[] args) {
        // Run through JUnit so the Robolectric runner sets up the app, from the command line too.
        // The exit code is 1 on failure.
        Result result = JUnitCore.runClasses(StartApp.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        AppDriver app = new AppDriver().launch();
        int step = 0;
        show(app, step);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            // At most three words, so TEXT keeps its spaces: "type name Li Lei" gives name and "Li
            // Lei".
            String[] words = line.trim().split(" ", 3);
            if (words[0].isEmpty()) {
                continue;
            }
            System.out.println("> " + line.trim());
            try {
                switch (words[0]) {
                    case "tap":
                        // The rest of the line, spaces included. A bare "tap" throws and is
                        // reported below.
                        app.tap(line.trim().substring(4));
                        break;
                    case "type":
                        app.type(words[1], words.length > 2 ? words[2] : "");
                        break;
                    case "back":
                        app.back();
                        break;
                    case "grant":
                        shadowOf(app.app).grantPermissions(app.app.getPackageManager().getPackageInfo(
                                app.app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
                        break;
                    case "wait":
                        // Moves the main looper's clock on, so delayed posts and timers due in
                        // that time run.
                        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(Long.parseLong(words[1])));
                        app.settle();
                        break;
                    case "push":
                        JPushHost.deliverNotificationOpened(app.app, line.trim().substring(5));
                        app.settle();
                        break;
                    case "pick":
                        File image = new File(line.trim().substring(5)).getAbsoluteFile();
                        if (!image.isFile()) {
                            throw new AssertionError("no file " + image);
                        }
                        app.answer(Intent.ACTION_PICK, new Intent().setData(Uri.fromFile(image)));
                        break;
                    case "drag":
                        app.drag(words[1], Integer.parseInt(words[2]));
                        break;
                    case "scan":
                        app.answer("com.google.zxing.client.android.SCAN", new Intent().putExtra("SCAN_RESULT", line.trim().substring(5)));
                        break;
                    case "link":
                        // NEW_TASK because it is started from the application, not from an
                        // activity. settle() then opens whatever handles it.
                        app.app.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(line.trim().substring(5))).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                        app.settle();
                        break;
                    case "turn":
                        app.turn(words[1], Integer.parseInt(words[2].trim()));
                        break;
                    default:
                        System.out.println("commands: tap ID|TEXT, type ID TEXT, back, grant, wait SECONDS, push EXTRAS_JSON,"
                                + " drag ID DY, pick FILE, scan TEXT, link URL, turn WHEEL VALUE");
                }
            } catch (AssertionError | RuntimeException e) {
                System.out.println("! " + e.getMessage());
            }
            // Set after back on the last screen. Nothing is left to show.
            if (app.closed()) {
                System.out.println("(the app closed)");
                return;
            }
            show(app, ++step);
        }
    }

    private static void show(AppDriver app, int step) throws IOException {
        System.out.print(app.screen());
        // Numbered by step. Each run overwrites the files of an earlier run.
        File png = new File("target/screen-" + step + ".png");
        app.screenshot(png);
        System.out.println("(" + png + ")");
    }
}
