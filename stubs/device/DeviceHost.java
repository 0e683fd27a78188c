package device;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaMetadataRetriever;
import android.os.Looper;
import android.os.SystemClock;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.veltelio.sliderdemo.MainActivity;
import com.veltelio.sliderdemo.R;
import com.veltelio.sliderdemo.fragments.videoFragment;
import com.veltelio.sliderdemo.util.pathUtils;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import screens.ScreensServer;

/**
 * Stand-in for the Android device (not part of the app): Robolectric is the device and this class
 * does the host's part. It serves a media folder through the screens server stand-in, writes the
 * settings that a signed-in device holds, creates the screen with its {@code url} pointed at the
 * stand-in, runs the device's clock and the screen's background work, and prints what the screen
 * shows: slides, Snackbar and Toast texts, and the slide folder after each sync. The media
 * framework's video length is the setting videoSeconds, registered for each stored video.
 * The README's start command runs {@link #run()}; the tests use the rest.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceHost {
    /** Device storage outside the checkout, kept between starts; its path holds no '_'. */
    static final String STORAGE = System.getProperty("user.home") + "/sliderdemo-device";
    static final Duration STEP = Duration.ofMillis(250);

    public final List<String> events = new ArrayList<>();
    public long videoMillis = 10000;
    /** What the screen hands to the background (AsyncTask); run between clock steps. */
    private final List<Runnable> background = new ArrayList<>();
    private final Context context = RuntimeEnvironment.getApplication();
    private Activity screen;
    private File slides;
    private Fragment shown;
    private long startedAt;
    private String message;
    private int toasts;

    @Test
    public void run() throws Exception {
        File media = new File(System.getProperty("media", "media"));
        ScreensServer server =
                new ScreensServer(0, media, System.getProperty("serverToken", "demo-token"));
        SharedPreferences.Editor settings = settings().edit();
        for (String name : new String[] {"token", "delay", "orientation"}) {
            if (System.getProperty(name) != null) {
                settings.putString(name.equals("token") ? "accessToken" : name, System.getProperty(name));
            }
        }
        settings.commit();
        videoMillis = Long.parseLong(System.getProperty("videoSeconds", "10")) * 1000;
        Class<? extends Activity> screenClass = Class.forName("com.veltelio.sliderdemo."
                + System.getProperty("screen", "MainActivity")).asSubclass(Activity.class);
        System.out.println("Serving " + media.getAbsolutePath() + " at " + server.url());
        start(screenClass, new File(System.getProperty("storage", STORAGE)), server.url());
        runFor(Duration.ofMinutes(Long.parseLong(System.getProperty("minutes", "6"))));
        if (System.getProperty("exitCode") != null) {
            exit(System.getProperty("exitCode"));
            say((screen.isFinishing() ? "screen closed" : "screen still showing")
                    + ", settings " + settings().getAll());
        }
        server.stop();
    }

    public SharedPreferences settings() {
        return context.getSharedPreferences("MySharedPref", Context.MODE_PRIVATE);
    }

    /** Creates the screen on this storage with its url at the screens server, as the launcher would. */
    public <T extends Activity> T start(Class<T> screenClass, File storage, String url) throws Exception {
        storage.mkdirs();
        ShadowEnvironment.setExternalStorageDirectory(storage.toPath());
        ShadowPausedAsyncTask.overrideExecutor(background::add);
        slides = new File(storage, screenClass == MainActivity.class ? "SlideMedia" : "SlideVault");
        ActivityController<T> controller = Robolectric.buildActivity(screenClass);
        Field field = screenClass.getDeclaredField("url");
        field.setAccessible(true);
        field.set(controller.get(), url);
        screen = controller.get();
        controller.setup();
        startedAt = SystemClock.uptimeMillis();
        settle();
        return controller.get();
    }

    /** Runs the device's clock, and the screen's background work after each step. */
    public void runFor(Duration time) throws InterruptedException {
        for (long ran = 0; ran < time.toMillis(); ran += STEP.toMillis()) {
            registerVideoLengths();
            shadowOf(Looper.getMainLooper()).idleFor(STEP);
            settle();
        }
    }

    /** Reports what shows, runs the background work, then reports what it changed. */
    private void settle() throws InterruptedException {
        report(false);
        report(runBackground());
    }

    /** Back, then, where the screen asks for it, the exit code typed in and Signout. */
    public void exit(String code) {
        screen.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        if (dialog == null) {
            return; // a screen without an exit dialog: Back closed it
        }
        ViewGroup custom = dialog.findViewById(androidx.appcompat.R.id.custom);
        ((EditText) custom.getChildAt(0)).setText(code);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs each piece of work handed to the background on a thread; true when there was any. */
    private boolean runBackground() throws InterruptedException {
        if (background.isEmpty()) {
            return false;
        }
        List<Runnable> work = new ArrayList<>(background);
        background.clear();
        for (Runnable task : work) {
            Thread thread = new Thread(task);
            thread.start();
            thread.join();
        }
        shadowOf(Looper.getMainLooper()).idle();
        return true;
    }

    private void registerVideoLengths() {
        File[] files = slides.listFiles();
        for (File file : files == null ? new File[0] : files) {
            if (file.getName().contains("_video_")) {
                ShadowMediaMetadataRetriever.addMetadata(
                        DataSource.toDataSource(context, pathUtils.getUriFromPath(context, file)),
                        MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(videoMillis));
            }
        }
    }

    private void report(boolean synced) {
        Fragment slide = screen.getFragmentManager().findFragmentById(R.id.framelayout);
        if (slide != null && slide != shown) {
            shown = slide;
            say((slide instanceof videoFragment ? "video " : "image ")
                    + new File(slide.getArguments().getString("path")).getName());
        }
        TextView snackbar = screen.getWindow().getDecorView()
                .findViewById(com.google.android.material.R.id.snackbar_text);
        String text = snackbar == null ? null : snackbar.getText().toString();
        if (text != null && !text.equals(message)) {
            say("snackbar: " + text);
        }
        message = text;
        if (ShadowToast.shownToastCount() > toasts) {
            toasts = ShadowToast.shownToastCount();
            say("toast: " + ShadowToast.getTextOfLatestToast());
        }
        if (synced) {
            String[] names = slides.list();
            Arrays.sort(names);
            say("slide folder: " + String.join(", ", names));
        }
    }

    private void say(String event) {
        events.add(event);
        System.out.printf("[%7.2fs] %s%n", (SystemClock.uptimeMillis() - startedAt) / 1000.0, event);
    }
}
