/*
 * Runs MainActivityNewNewWorking, which stores slides in SlideVault, through DeviceHost against a
 * ScreensServer, and checks the exact sequence of slides, Snackbar and Toast texts it shows. One
 * test checks the message for each reason a sync gives no slides; another checks that a re-sync
 * keeps the server's order and drops removed files at the next slide.
 */
package com.veltelio.sliderdemo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import device.DeviceHost;
import screens.ScreensServer;

/** The earlier screen's sync, slideshow and messages, with the stand-ins from stubs/. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityNewNewWorkingTest {
    @Rule
    public TemporaryFolder folders = new TemporaryFolder();

    /** Starts the screen on new storage against a server of {@code media}; returns what it showed. */
    private DeviceHost start(String token, File media) throws Exception {
        DeviceHost host = new DeviceHost();
        // The application's settings persist across starts within one test, so clearing makes a
        // null token really mean no token.
        host.settings().edit().clear().commit();
        if (token != null) {
            host.settings().edit().putString("accessToken", token).putString("delay", "2").commit();
        }
        ScreensServer server = new ScreensServer(0, media, "right-token");
        // Each call uses a new storage folder, so no slides carry over between starts.
        host.start(MainActivityNewNewWorking.class, folders.newFolder(), server.url());
        // The first sync already ran during start, so the server can stop at once.
        server.stop();
        return host;
    }

    @Test
    public void syncsIntoSlideVaultThenPlaysWithAToastOnVideos() throws Exception {
        File media = folders.newFolder("media");
        Files.write(new File(media, "a.png").toPath(), new byte[] {1, 2, 3});
        Files.write(new File(media, "c.mp4").toPath(), new byte[] {4, 5, 6});
        DeviceHost host = start("right-token", media);
        // Set after start; the host registers video lengths before every clock step, so this
        // applies before the video plays.
        host.videoMillis = 3000;
        host.runFor(Duration.ofSeconds(4));
        // The Toast text is checked exactly, spelling included.
        assertEquals(List.of("snackbar: Downloading Data ...",
                "slide folder: 0_image_a.png, 1_video_c.mp4",
                "image 0_image_a.png", "video 1_video_c.mp4",
                "toast: Files in folder 2 | Durataion 3500"), host.events);
    }

    @Test
    public void tellsWhatKeepsTheSyncFromGivingSlides() throws Exception {
        File media = folders.newFolder("media");
        // In turn: no token, a wrong token (401) and the right token with an empty media folder.
        assertTrue(start(null, media).events.contains("snackbar: Authrization Error, Contact Admin"));
        assertTrue(start("wrong-token", media).events.contains("snackbar: Invalid Response, Contact Admin"));
        assertTrue(start("right-token", media).events.contains("snackbar: No Files on Server, Contact Admin"));

        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the only message is No Internet; the network stays unset for the
        // rest of this test.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        assertEquals(List.of("snackbar: No Internet, Contact Admin"), start("right-token", media).events);

        DeviceHost host = new DeviceHost(); // storage where no slide folder can be made
        host.start(MainActivityNewNewWorking.class, folders.newFile(), null);
        assertEquals(List.of("snackbar: No Internet, Contact Admin"), host.events);
    }

    @Test
    public void resyncKeepsTheServerOrderAndDeletesWhatTheServerDropsAtTheNextSlide() throws Exception {
        File media = folders.newFolder("media");
        // Eleven slides, a to k, stored as indexes 0 to 10.
        for (char c = 'a'; c <= 'k'; c++) {
            Files.write(new File(media, "slide_" + c + ".png").toPath(), new byte[] {1});
        }
        ScreensServer server = new ScreensServer(0, media, "right-token");
        DeviceHost host = new DeviceHost();
        host.settings().edit().clear().putString("accessToken", "right-token").putString("delay", "37").commit();
        // Kept only to count files later; the screen makes SlideVault itself inside the parent
        // passed to start.
        File vault = new File(folders.newFolder(), "SlideVault");
        host.start(MainActivityNewNewWorking.class, vault.getParentFile(), server.url());
        host.runFor(Duration.ofSeconds(39));
        // Events 0 and 1 are the Snackbar and the folder listing, so 2 and 3 are the first two
        // slides.
        assertEquals(List.of("image 0_image_slide_a.png", "image 1_image_slide_b.png"), host.events.subList(2, 4));

        new File(media, "slide_j.png").delete();
        new File(media, "slide_k.png").delete();
        host.runFor(Duration.ofSeconds(300)); // the re-sync at 300 s, then slide 9 of 11 at 334 s
        // Stopped after the re-sync so no later sync can change the folder.
        server.stop();
        // 11 files minus the dropped j and k leave 9.
        assertEquals(9, vault.list().length);
        host.runFor(Duration.ofSeconds(38));
        // From slide 9 the show wraps straight to a, skipping the deleted j and k.
        assertEquals("image 0_image_slide_a.png", host.events.get(host.events.size() - 1));
    }
}
