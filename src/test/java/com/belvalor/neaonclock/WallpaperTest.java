/*
 * Runs MyWallpaperService's ClockEngine on a Robolectric surface and reads what it draws from the
 * canvas shadow's text and path history. Each startEngine builds a fresh engine, so tests write
 * ClockPrefs before calling it. Each text is drawn as a glow then a fill, and the time as two
 * paths per frame. A redraw follows every 500 ms while the engine is visible, and the tests count
 * these events after advancing the main looper.
 */
package com.belvalor.neaonclock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.os.Looper;
import android.view.SurfaceHolder;

import com.belvalor.neaonclock.util.ClockPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLegacyCanvas;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class WallpaperTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Both fields are replaced on every startEngine call; canvas always points at the latest
     * engine's canvas.
     */
    private MyWallpaperService.ClockEngine engine;
    private ShadowLegacyCanvas canvas;

    /** Creates the engine as the system does, gives it a 1080x1920 surface and draws a frame. */
    private void startEngine() {
        MyWallpaperService service = Robolectric.setupService(MyWallpaperService.class);
        engine = (MyWallpaperService.ClockEngine) service.onCreateEngine();
        SurfaceHolder holder = engine.getSurfaceHolder();
        // The system allows drawing once the engine's surface exists.
        ReflectionHelpers.setField(engine, "mDrawingAllowed", true);
        // Delivers a 1080x1920 surface while drawing is allowed.
        engine.onSurfaceChanged(holder, PixelFormat.RGBA_8888, 1080, 1920);
        // Locking and posting once captures the canvas whose shadow records the frames.
        Canvas surfaceCanvas = holder.lockCanvas();
        holder.unlockCanvasAndPost(surfaceCanvas);
        canvas = Shadow.extract(surfaceCanvas);
        // Cleared so counts start at the frame drawn by the idle below.
        canvas.resetCanvasHistory();
        // Runs the pending main-looper work, which draws the first frame.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private List<String> texts() {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < canvas.getTextHistoryCount(); i++) {
            texts.add(canvas.getDrawnTextEvent(i).text);
        }
        return texts;
    }

    /**
     * Formats the current time in English, matching the engine's expected output.
     */
    private static String now(String pattern) {
        return new SimpleDateFormat(pattern, Locale.ENGLISH).format(new Date());
    }

    @Test
    public void frameShowsDateDaySecondsAndAmPmFromThePreferences() {
        ClockPrefs.setDateFormat(app, 9);
        ClockPrefs.setClockColor(app, 0xFF00FFFF);
        // Timestamps taken before and after startEngine bracket the frame, so a second ticking
        // over during the draw still matches one of them.
        String before = now("yyyy-MM-dd EEEE a ss");
        startEngine();
        String after = now("yyyy-MM-dd EEEE a ss");

        // Each text is drawn twice: its glow in the clock color, then its white fill.
        List<String> drawn = texts();
        // Four texts, each as glow and fill: date, day of week, seconds and AM/PM, in that draw
        // order.
        assertEquals(8, drawn.size());
        // Takes the glow copies at even indexes and swaps seconds (4) with AM/PM (6) to follow the
        // pattern's order.
        String[] seen = {drawn.get(0), drawn.get(2), drawn.get(6), drawn.get(4)};
        String shown = String.join(" ", seen);
        assertTrue(shown + " vs " + before, shown.equals(before) || shown.equals(after));
        assertEquals(0xFF00FFFF, canvas.getDrawnTextEvent(0).paint.getColor());
        assertEquals(0xFFFFFFFF, canvas.getDrawnTextEvent(1).paint.getColor());
        // The time is drawn as a path: glow, then fill.
        assertEquals(2, canvas.getPathPaintHistoryCount());
        assertEquals(0xFF00FFFF, canvas.getDrawnPathPaint(0).getColor());
    }

    @Test
    public void amPmOnlyInTwelveHourModeAndEachElementOffWhenItsPreferenceIs() {
        // true selects the 24-hour format, so AM/PM is dropped and three texts remain, six draws
        // in all.
        ClockPrefs.setTimeFormat(app, true);
        startEngine();
        assertFalse(texts().contains(now("a")));
        assertEquals(6, texts().size());

        // Back to 12-hour with date, day and seconds off: only the AM/PM glow and fill remain.
        ClockPrefs.setTimeFormat(app, false);
        ClockPrefs.setShowDate(app, false);
        ClockPrefs.setShowDayOfWeek(app, false);
        ClockPrefs.setShowSeconds(app, false);
        startEngine();
        List<String> drawn = texts();
        assertEquals(2, drawn.size());
        assertTrue(drawn.get(0).equals("AM") || drawn.get(0).equals("PM"));
    }

    @Test
    public void sizeSetsTheTextAndGlowPulsesBetweenFramesOnlyWhenOn() {
        ClockPrefs.setClockSize(app, 40);
        startEngine();
        // Expected base size: stored 40 plus 60, times 0.83, gives 83.
        float textSize = (float) ((40 + 60) * 0.83);
        float density = app.getResources().getDisplayMetrics().scaledDensity;
        // The fill paint ends the frame at the size of the seconds and AM/PM.
        assertEquals((int) (textSize / 4.5 * density + 0.5f), canvas.getDrawnTextEvent(1).paint.getTextSize(), 0f);
        // The first frame's glow stroke is the base over 7, about 11.86.
        assertEquals(textSize / 7, canvas.getDrawnPathPaint(0).getStrokeWidth(), 0.001f);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // Path paints come in glow and fill pairs, so index 2 is the second frame's glow, at the
        // base over 4, 20.75.
        assertEquals(textSize / 4, canvas.getDrawnPathPaint(2).getStrokeWidth(), 0.001f);

        // With glow off, two more frames (path indexes 4 and 6) keep the stroke at the base over 4
        // and still draw two paths each.
        ClockPrefs.setGlow(app, false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(textSize / 4, canvas.getDrawnPathPaint(4).getStrokeWidth(), 0.001f);
        assertEquals(textSize / 4, canvas.getDrawnPathPaint(6).getStrokeWidth(), 0.001f);
    }

    @Test
    public void redrawsEveryHalfSecondWhileVisibleAndStopsWhenHiddenOrDestroyed() {
        startEngine();
        // Two path paints per frame: 499 ms draws nothing new, and the 500th ms draws the second
        // frame.
        assertEquals(2, canvas.getPathPaintHistoryCount());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(499));
        assertEquals(2, canvas.getPathPaintHistoryCount());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(4, canvas.getPathPaintHistoryCount());

        // While hidden, 5 s of looper time draws nothing.
        engine.onVisibilityChanged(false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(4, canvas.getPathPaintHistoryCount());

        // Becoming visible draws at once, without waiting 500 ms.
        engine.onVisibilityChanged(true);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(6, canvas.getPathPaintHistoryCount());
        // After the surface is destroyed, no further frames are drawn even though the engine was
        // last made visible.
        engine.onSurfaceDestroyed(engine.getSurfaceHolder());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(6, canvas.getPathPaintHistoryCount());
    }
}
