/*
 * Exercises MapsActivity through Robolectric with native graphics by driving its map view the way
 * a user would. JUnit builds a new instance for each test, so every test gets its own set-up,
 * resumed activity and the map view looked up by id. The longPress helper sends a down event,
 * advances the main looper past the long-press timeout, then sends an up event. The runTask helper
 * first drains the paused AsyncTask executor, then idles the main looper so that results posted
 * back to the UI thread take effect. The long-press test swaps in the paused executor before
 * pressing, so the loading task waits until runTask is called.
 */
package com.dalnolia.radarmappokemongo;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.*;
import android.widget.ImageView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MapsActivityTest {
    private final MapsActivity activity = Robolectric.setupActivity(MapsActivity.class);
    private final ViewGroup map = activity.findViewById(R.id.map);
    private final PausedExecutorService executor = new PausedExecutorService();

    @Test
    public void startShowsTheMap() {
        assertTrue(activity.isResumed());
        assertTrue(map.isShown());
    }

    @Test
    public void backFinishes() {
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void longPressDropsCircleAndPokemon() {
        // This must come before the first press so the task it starts waits in the paused
        // executor, which keeps the progress dialog visible long enough to check.
        ShadowPausedAsyncTask.overrideExecutor(executor);
        longPress(80, 200);
        ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Loading. Please Wait.", shadowOf(dialog).getMessage());
        runTask();
        assertFalse(dialog.isShowing());
        longPress(240, 100);
        runTask();
        // the first marker, then the second circle and marker
        assertEquals(3, map.getChildCount());
        // The stub map turns a press into a LatLng and back with the same linear formula, so a
        // child lands at the pressed pixel; the delta of 1 absorbs float rounding.
        assertEquals(240, map.getChildAt(1).getX(), 1);
        assertEquals(100, map.getChildAt(2).getY(), 1);
        assertEquals(120, ((ImageView) map.getChildAt(2)).getDrawable().getIntrinsicWidth());
    }

    @Test
    public void bitmapForPokemonTriplesTheAssetOrGivesNull() {
        assertEquals(120, activity.bitmapForPokemon(10).getHeight());
        assertNull(activity.bitmapForPokemon(5));
    }

    private void longPress(float x, float y) {
        long now = SystemClock.uptimeMillis();
        map.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // The extra millisecond moves the clock past the timeout so GestureDetector's delayed
        // long-press message fires.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 1));
        // Reusing now as the down time keeps this up event in the same gesture as the down event.
        map.dispatchTouchEvent(MotionEvent.obtain(now, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
    }

    private void runTask() {
        executor.runAll();
        // Background work only posts its results, so the looper must run after the executor for
        // the dialog to be dismissed and views added.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
