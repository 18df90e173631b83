/*
 * Serves a folder of pictures and captions through InstagramStub on a local port and opens the
 * photo feed from the mode menu. openFeed writes the files and starts the server, and openAt
 * points the activity at it through a system property before building it, so the server must be
 * running before openAt. waitFor alternates real sleeps with main-looper time, because the network
 * replies arrive on other threads. The tests check the two-column grid, that the request threads
 * end when the activity is destroyed, and that error replies show the not-available text.
 */
package com.dortetix.drinkinggame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.CacheDispatcher;
import com.android.volley.NetworkDispatcher;
import com.dortetix.drinkinggame.activities.InstagramActivity;
import com.squareup.picasso.PicassoProvider;
import com.sun.net.httpserver.HttpServer;

import instagram.InstagramStub;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.Set;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The photo feed, fetched from the stand-in server in stubs/.
 */
@RunWith(RobolectricTestRunner.class)
public class InstagramTest {
    /**
     * Started by openFeed and stopped after each test.
     */
    private HttpServer server;
    /**
     * Kept so that a test can drive the activity through pause, stop and destroy.
     */
    private ActivityController<InstagramActivity> feed;

    @After
    public void stop() {
        // A delay of 0 stops the server at once.
        server.stop(0);
    }

    /** Starts the stand-in on a swepgame folder holding one picture per caption (null: none). */
    InstagramActivity openFeed(String... captions) throws Exception {
        // The server root is the parent folder, and the swepgame subfolder names the tag.
        Path tag = Files.createDirectories(Files.createTempDirectory("feed").resolve("swepgame"));
        for (int i = 0; i < captions.length; i++) {
            // An 8 by 8 blank image is enough for each post to have a picture.
            ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", tag.resolve("post" + i + ".png").toFile());
            // A null caption leaves the post without its text file.
            if (captions[i] != null) {
                Files.writeString(tag.resolve("post" + i + ".txt"), captions[i]);
            }
        }
        // Port 0 lets the system choose a free port, which is then read back from the server's
        // address.
        server = InstagramStub.start(tag.getParent(), 0);
        return openAt("/explore/tags/swepgame/?__a=1");
    }

    /** Opens the feed from the mode menu, asking the running stand-in for the given path. */
    InstagramActivity openAt(String path) {
        // The activity reads this property to choose the address it fetches.
        System.setProperty("drinkinggame.instagram.url", "http://127.0.0.1:" + server.getAddress().getPort() + path);
        // Registers the provider under the app's authority so that image loading is initialised as
        // it would be on a device.
        Robolectric.setupContentProvider(PicassoProvider.class, "com.dortetix.drinkinggame.com.squareup.picasso");
        Intent started = AppFlowTest.click(AppFlowTest.openModeMenu(), R.id.ig_icon);
        assertEquals(InstagramActivity.class.getName(), started.getComponent().getClassName());
        feed = Robolectric.buildActivity(InstagramActivity.class, started).setup();
        return feed.get();
    }

    /**
     * Collects the request library's dispatcher threads by their classes.
     */
    static Set<Thread> volleyThreads() {
        return Thread.getAllStackTraces().keySet().stream()
                .filter(thread -> thread instanceof CacheDispatcher || thread instanceof NetworkDispatcher).collect(Collectors.toSet());
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Tries at most 400 times, sleeping 25 ms and advancing the main looper by 250 ms each
        // time, then fails if the condition still does not hold.
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        }
        assertTrue(done.getAsBoolean());
    }

    static boolean loaded(InstagramActivity activity) {
        // The feed hides its progress bar once the reply has been handled, whether it succeeded or
        // failed.
        return activity.findViewById(R.id.progress_bar).getVisibility() == View.INVISIBLE;
    }

    @Test
    public void feedShowsEachPictureWithItsCaptionInTwoColumns() throws Exception {
        // Dispatchers that were already running are recorded so that only the ones started by this
        // feed are checked.
        Set<Thread> before = volleyThreads();
        InstagramActivity activity = openFeed("First party", "Second party");
        waitFor(() -> loaded(activity));
        RecyclerView grid = activity.findViewById(R.id.rv_pic_list);
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        // The grid creates its children only once it is laid out, so this must come before reading
        // them.
        AppFlowTest.layOut(grid, 1000, 2000);
        assertEquals(2, grid.getChildCount());
        for (int i = 0; i < 2; i++) {
            View item = grid.findViewHolderForAdapterPosition(i).itemView;
            assertEquals(i == 0 ? "First party" : "Second party", ((TextView) item.findViewById(R.id.tv_pic_item)).getText().toString());
            ImageView picture = item.findViewById(R.id.tv_pic_iv);
            waitFor(() -> picture.getDrawable() != null);
        }
        // A successful load leaves the error text empty.
        assertEquals("", ((TextView) activity.findViewById(R.id.textView)).getText().toString());

        Set<Thread> dispatchers = volleyThreads();
        dispatchers.removeAll(before);
        assertFalse(dispatchers.isEmpty());
        // Destroying the activity must end its dispatchers; each gets up to 5 seconds to finish.
        feed.pause().stop().destroy();
        for (Thread dispatcher : dispatchers) {
            dispatcher.join(5000);
            assertFalse(dispatcher.isAlive());
        }
    }

    @Test
    public void unreadableAnswerShowsServiceNotAvailable() throws Exception {
        // The second post has no caption, and the whole reply is then rejected, so no adapter is
        // set.
        InstagramActivity activity = openFeed("Captioned", null);
        waitFor(() -> loaded(activity));
        String notAvailable = activity.getString(R.string.service_not_available);
        assertEquals(notAvailable, ((TextView) activity.findViewById(R.id.textView)).getText().toString());
        assertEquals(null, ((RecyclerView) activity.findViewById(R.id.rv_pic_list)).getAdapter());

        ((TextView) activity.findViewById(R.id.textView)).setText("");
        // A hashtag object with no posts inside it must also give the not-available text.
        activity.parsePosts(new JSONObject("{\"graphql\":{\"hashtag\":{}}}"));
        assertEquals(notAvailable, ((TextView) activity.findViewById(R.id.textView)).getText().toString());

        // A tag the server has no posts for (an error status), then an answer that is not JSON
        for (String path : new String[]{"/explore/tags/othertag/?__a=1", "/media/swepgame/post0.png"}) {
            InstagramActivity failed = openAt(path);
            waitFor(() -> loaded(failed));
            assertEquals(path, notAvailable, ((TextView) failed.findViewById(R.id.textView)).getText().toString());
        }
    }
}
