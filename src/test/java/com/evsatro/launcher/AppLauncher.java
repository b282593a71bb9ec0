/*
 * Runs the app by hand under Robolectric: it starts a StubServer on StubServer.PORT, sets a
 * location, launches, and then feeds each input line to command. While no input is ready it pumps
 * in 16 ms steps so the UI keeps running. A script given through launcher.script is read until it
 * has no more ready input, and then the final screen is printed. The loop also ends on quit, at
 * end of input or once d.isEmpty() reports true, and then it releases the server.
 */
package com.evsatro.launcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import stubserver.StubServer;

/**
 * Starts the program as a user would: the server stand-in, then StartActivity from the manifest,
 * and takes commands one a line from standard input or a file (see README). Not a test: surefire's
 * plain run leaves it out; `mvn -q test-compile exec:exec@launch` runs it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = {PhoneShadows.Media.class, PhoneShadows.Packages.class})
public class AppLauncher {

    @Test
    public void run() throws Exception {
        StubServer server = new StubServer(StubServer.PORT);
        Driver d = new Driver();
        d.gps(30.6574, 104.0657);
        d.launch();
        // An empty property means no script, so commands come from standard input.
        String script = System.getProperty("launcher.script", "");
        if (script.isEmpty()) script = null;
        BufferedReader in = script == null
            ? new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8))
            : Files.newBufferedReader(new File(script).toPath(), StandardCharsets.UTF_8);
        boolean quit = false;
        while (!quit && !d.isEmpty()) {
            // For standard input, no ready input means keep pumping and poll again. For a script,
            // it means the file is used up, so the loop stops.
            if (!in.ready()) {
                d.pump(16);
                if (script != null) break;
                continue;
            }
            String line = in.readLine();
            if (line == null) break;
            quit = command(d, line.trim());
            // Settling after every command lets the next one see its effects.
            d.settle();
        }
        if (script != null) System.out.print(d.screen());
        d.quit();
        server.close();
    }

    static boolean command(Driver d, String line) throws Exception {
        // Blank lines and lines starting with # are skipped without an echo.
        if (line.isEmpty() || line.startsWith("#")) return false;
        System.out.println("> " + line);
        // Splitting into at most three fields keeps spaces in the last one, so "type et_name hello
        // world" types "hello world". A missing field throws out of run.
        String[] p = line.split("\\s+", 3);
        switch (p[0]) {
            case "click":
                // Everything after "click " is taken, so an id or a text with spaces stays whole.
                d.click(line.substring(6).trim());
                break;
            case "type":
                d.type(p[1], p.length > 2 ? p[2] : "");
                break;
            case "swipe":
                if (p.length > 2 && ("up".equals(p[2]) || "down".equals(p[2]))) {
                    d.scroll(p[1], "up".equals(p[2]));
                } else {
                    // The second argument is true unless the direction is right: "swipe list"
                    // passes true and "swipe list right" passes false.
                    d.swipe(p[1], p.length < 3 || !"right".equals(p[2]));
                }
                break;
            case "back":
                d.back();
                break;
            case "wait":
                // Without a number, the wait pumps for 1000 ms.
                d.pump(p.length > 1 ? Long.parseLong(p[1]) : 1000);
                break;
            case "screen":
                System.out.print(d.screen());
                break;
            case "shot":
                System.out.println("wrote " + d.shot(new File(p.length > 1 ? p[1] : "target/launcher/screen.png")));
                break;
            case "pick":
                d.pick(line.substring(5).trim().split("\\s+"));
                break;
            case "scan":
                d.scan(line.substring(5).trim());
                break;
            case "grant":
                d.grant(line.substring(5).trim().split("\\s+"));
                break;
            case "gps":
                d.gps(Double.parseDouble(p[1]), Double.parseDouble(p[2]));
                break;
            case "crop":
                d.crop(new File(p[1]));
                break;
            case "install":
                d.install(p[1]);
                break;
            case "date":
                d.date(p[1]);
                break;
            case "push": {
                // push <notification|opened> <title> <extra JSON>: the JSON is the rest of the line
                String[] q = line.split("\\s+", 4);
                d.push(q[1], q.length > 2 ? q[2] : "", q.length > 3 ? q[3] : "{}");
                break;
            }
            case "quit":
                return true;
            default:
                // Unknown words print this usage text and still return false, so the loop goes on.
                System.out.println("commands: click <id or text> | type <id> <text> | swipe <id> [left|right|up|down] | back | wait [ms] | screen | shot [file] | pick <file>... | crop <file> | scan <text> | grant <permission>... | install <package> | gps <lat> <lng> | date <yyyy-MM-dd> | push <notification|opened> <title> <extra JSON> | quit");
        }
        return false;
    }
}
