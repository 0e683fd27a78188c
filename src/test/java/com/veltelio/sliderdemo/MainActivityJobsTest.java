/*
 * Drives MainActivity under Robolectric through DeviceHost, which points the activity's url at a
 * ScreensServer serving a temporary media folder, advances the main looper in 250 ms steps and
 * records each shown slide as an event. Each test prepares media or already stored slides, starts
 * the screen with a token and a delay setting, then advances time and checks the slide folder, the
 * recorded events or the settings.
 */
package com.veltelio.sliderdemo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import device.DeviceHost;
import screens.ScreensServer;

/** MainActivity's sync, slideshow, re-sync and exit, with the stand-ins from stubs/. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityJobsTest {
    /**
     * Gives each test fresh media and storage folders, removed after it.
     */
    @Rule
    public TemporaryFolder folders = new TemporaryFolder();

    /**
     * JUnit makes a new test instance per test, so each test gets its own host and event list.
     */
    private final DeviceHost host = new DeviceHost();
    private File media;
    private File storage;
    private File slides;
    private ScreensServer server;

    @Before
    public void setUp() throws IOException {
        media = folders.newFolder("media");
        storage = folders.newFolder("storage");
        // Only a File handle; the activity creates the folder on start, or a test makes it first.
        slides = new File(storage, "SlideMedia");
        // Port 0 takes any free port; only the Bearer token "right-token" gets the file list.
        server = new ScreensServer(0, media, "right-token");
    }

    @After
    public void tearDown() {
        // Frees the port and the server thread after each test.
        server.stop();
    }

    private static void image(File file) throws IOException {
        // A 4-pixel-wide PNG, so the decoded bitmap's width can be checked after it is shown.
        ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "png", file);
    }

    private static void video(File file) throws IOException {
        // Only the file's name and presence matter here; its play length comes from
        // host.videoMillis, not from these bytes.
        Files.write(file.toPath(), new byte[] {0, 0, 0, 8, 'f', 't', 'y', 'p'});
    }

    /**
     * A null token writes no accessToken, so the screen starts without one; delay is the slide
     * setting in seconds.
     */
    private MainActivity start(String token, String delay) throws Exception {
        if (token != null) {
            host.settings().edit().putString("accessToken", token).commit();
        }
        host.settings().edit().putString("delay", delay).commit();
        // The host registers this length for every stored video in the media metadata retriever.
        host.videoMillis = 3000;
        // DeviceHost.start settles once, running the first sync's background work, so stored files
        // can be checked right after this returns.
        return host.start(MainActivity.class, storage, server.url());
    }

    private String last() {
        return host.events.get(host.events.size() - 1);
    }

    @Test
    public void firstSyncDownloadsEachListedFileThenPlays() throws Exception {
        image(new File(media, "a.png"));
        image(new File(media, "b.png"));
        video(new File(media, "c.mp4"));
        start("right-token", "2");
        String[] stored = slides.list();
        Arrays.sort(stored);
        // Stored names are index_type_name, with the index following the server's name order: a,
        // b, c give 0, 1, 2.
        assertArrayEquals(new String[] {"0_image_a.png", "1_image_b.png", "2_video_c.mp4"}, stored);
        assertArrayEquals(Files.readAllBytes(new File(media, "c.mp4").toPath()),
                Files.readAllBytes(new File(slides, "2_video_c.mp4").toPath()));
        host.runFor(Duration.ofSeconds(1));
        assertEquals("image 0_image_a.png", last());
    }

    @Test
    public void syncWithoutTheRightTokenStoresNothing() throws Exception {
        image(new File(media, "a.png"));
        start("wrong-token", "2");
        // A wrong token gets a 401 list, so nothing is stored even after two seconds.
        host.runFor(Duration.ofSeconds(2));
        assertEquals(0, slides.list().length);

        // Counts every request that reaches a second server, to check that a screen with no token
        // sends none.
        AtomicInteger requests = new AtomicInteger();
        HttpServer probe = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        probe.createContext("/", exchange -> {
            requests.incrementAndGet();
            exchange.sendResponseHeaders(401, -1);
            exchange.close();
        });
        probe.start();
        // With the settings cleared the new screen has no accessToken.
        host.settings().edit().clear().commit();
        new DeviceHost().start(MainActivity.class, folders.newFolder("other"),
                "http://127.0.0.1:" + probe.getAddress().getPort() + ScreensServer.SCREENS);
        probe.stop(0);
        assertEquals(0, requests.get());
    }

    @Test
    public void storedSlidesPlayInNameOrderForTheirLengthsRoundAndRound() throws Exception {
        slides.mkdirs();
        image(new File(slides, "0_image_a.png"));
        video(new File(slides, "1_video_c.mp4"));
        image(new File(slides, "10_image_b.png"));
        // No token, so the slides already in the folder play without any sync.
        MainActivity activity = start(null, "2");
        host.runFor(Duration.ofMillis(2750));
        // At 2750 ms the first slide is still the only one shown.
        assertEquals(List.of("image 0_image_a.png"), host.events);
        ImageView image = activity.findViewById(R.id.imageView);
        assertEquals(4, ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth());
        host.runFor(Duration.ofMillis(250));
        // Number order puts 1_ before 10_, although plain string order would put 10_ first.
        assertEquals("video 1_video_c.mp4", last());
        assertNotNull(((StyledPlayerView) activity.findViewById(R.id.playerviewf)).getPlayer());
        host.runFor(Duration.ofMillis(3000));
        // The video stays up for its registered 3000 ms.
        assertEquals("video 1_video_c.mp4", last());
        host.runFor(Duration.ofMillis(250));
        assertEquals("image 10_image_b.png", last());
        host.runFor(Duration.ofMillis(2000));
        // After the last slide the show wraps back to index 0.
        assertEquals("image 0_image_a.png", last());
    }

    @Test
    public void resyncFetchesNewFilesAndDeletesDroppedOnesAtTheNextSlide() throws Exception {
        // a_1.png has an underscore of its own, so it is stored as 0_image_a_1.png.
        image(new File(media, "a_1.png"));
        image(new File(media, "b.png"));
        start("right-token", "40");
        // The server drops b and adds d after the first sync, so the re-sync maps index 1 to a new
        // name.
        new File(media, "b.png").delete();
        image(new File(media, "d.png"));
        host.runFor(Duration.ofSeconds(310));
        assertTrue(new File(slides, "1_image_d.png").exists());
        // By 310 s the re-sync has fetched d but has not yet removed b.
        assertTrue(new File(slides, "1_image_b.png").exists());
        host.runFor(Duration.ofSeconds(20));
        // b is deleted at the next slide change, within 20 s.
        assertFalse(new File(slides, "1_image_b.png").exists());
        host.events.clear();
        host.runFor(Duration.ofSeconds(80));
        // 80 s with a 40 s delay shows exactly two slides, d then a_1, and b no longer plays.
        assertEquals(List.of("image 1_image_d.png", "image 0_image_a_1.png"), host.events);
    }

    @Test
    public void exitCodeSignsOutOnlyWith9876() throws Exception {
        MainActivity activity = start("right-token", "2");
        // A wrong code leaves the screen open and the token stored.
        host.exit("1234");
        assertFalse(activity.isFinishing());
        assertEquals("right-token", host.settings().getString("accessToken", null));
        host.exit("9876");
        assertTrue(activity.isFinishing());
        // 9876 finishes the screen and clears every setting.
        assertTrue(host.settings().getAll().isEmpty());
    }
}
