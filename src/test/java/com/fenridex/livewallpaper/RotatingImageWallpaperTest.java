package com.fenridex.livewallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Looper;
import android.view.Display;
import android.view.WindowManager;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RotatingImageWallpaperTest {
	// The placeholder colours of img_1 to img_4 and smallhearts.
	static final int IMG_1 = 0xff2166cc, IMG_2 = 0xff2e9e44, IMG_3 = 0xfff09a1a, IMG_4 = 0xff7b3fa8,
			HEART = 0xffe01040;

	private RotatingImageWallpaper wallpaper;
	private RotatingImageWallpaper.BokehEngine engine;
	private Bitmap screen;
	private Canvas canvas;

	/** Sets the four settings, then starts the wallpaper as Android does, up to a changed surface. */
	private void start(int scroll, int transition, int hearts, int skip) {
		AnimationWallpaper.scrollDirection = scroll;
		AnimationWallpaper.transitionType = transition;
		AnimationWallpaper.heartDirection = hearts;
		AnimationWallpaper.skipHeartIndex = skip;
		wallpaper = Robolectric.setupService(RotatingImageWallpaper.class);
		engine = (RotatingImageWallpaper.BokehEngine) wallpaper.onCreateEngine();
		engine.onCreate(engine.getSurfaceHolder());
		Display display = ((WindowManager) wallpaper.getSystemService(Context.WINDOW_SERVICE))
				.getDefaultDisplay();
		screen = Bitmap.createBitmap(display.getWidth(), display.getHeight(), Bitmap.Config.ARGB_8888);
		canvas = new Canvas(screen);
		engine.onSurfaceChanged(engine.getSurfaceHolder(), PixelFormat.RGBA_8888,
				screen.getWidth(), screen.getHeight());
	}

	private void drawFrames(int frames) {
		for (int frame = 0; frame < frames; frame++) {
			engine.draw(canvas);
		}
	}

	/** Lets a second pass on the main looper and tells whether a frame is still to come. */
	private static boolean framesScheduled() {
		ShadowLooper looper = shadowOf(Looper.getMainLooper());
		looper.idleFor(Duration.ofSeconds(1));
		return !looper.getNextScheduledTaskTime().isZero();
	}

	@Test
	public void runsFramesWhileVisibleAndDrawsImagesAndHearts() {
		start(1, 2, 0, 13);
		engine.onVisibilityChanged(true);
		assertTrue(framesScheduled());

		drawFrames(1);
		// Leftward, img_1 starts at x = 0 over the screen; hearts 7 and 8 start on screen.
		assertEquals(IMG_1, screen.getPixel(screen.getWidth() - 5, screen.getHeight() / 2));
		assertEquals(HEART, screen.getPixel(screen.getWidth() / 16 + 2, 102));
		assertEquals(HEART, screen.getPixel(screen.getWidth() / 9 + 2, 52));

		engine.onVisibilityChanged(false);
		assertFalse(framesScheduled());
	}

	@Test
	public void framesStopWithTheSurfaceOrTheEngine() {
		start(1, 2, 0, 13);
		engine.onVisibilityChanged(true);
		engine.onSurfaceDestroyed(engine.getSurfaceHolder());
		assertFalse(framesScheduled());
		engine.onVisibilityChanged(true);
		engine.onDestroy();
		assertFalse(framesScheduled());
	}

	@Test
	public void imagesWrapAtTheEdgeInBothDirections() {
		start(0, 2, 0, 0);
		int width = screen.getWidth(), y = screen.getHeight() / 2;
		// Rightward, img_1 starts just off the right edge, wraps to -width and enters from the left.
		drawFrames(3);
		assertEquals(IMG_1, screen.getPixel(1, y));
		assertEquals(Color.WHITE, screen.getPixel(2, y));

		// Leftward, img_1 leaves by the left edge, wraps to width and enters from the right, also
		// on a surface wider than the display, as on scrolling home screens.
		start(1, 2, 0, 0);
		engine.onSurfaceChanged(engine.getSurfaceHolder(), PixelFormat.RGBA_8888, 2 * width,
				screen.getHeight());
		drawFrames(width / 2 + 3);
		assertEquals(IMG_1, screen.getPixel(width - 1, y));
		assertEquals(Color.WHITE, screen.getPixel(width - 3, y));
	}

	/** Runs leftward frames until each image wrapped twice; gives the images bm1 and bm2 showed. */
	private List<Set<Integer>> imagesShown(int transition) {
		start(1, transition, 0, 0);
		List<Set<Integer>> shown = Arrays.asList(new HashSet<Integer>(), new HashSet<Integer>());
		for (int frame = 0; frame < 2 * screen.getWidth() + 4; frame++) {
			engine.draw(canvas);
			shown.get(0).add(engine.bm1.getPixel(0, 0));
			shown.get(1).add(engine.bm2.getPixel(0, 0));
		}
		return shown;
	}

	@Test
	public void transitionTypesSwapTheImagesThatWrap() {
		assertEquals(Arrays.asList(set(IMG_1), set(IMG_2)), imagesShown(2));
		assertEquals(Arrays.asList(set(IMG_1, IMG_3), set(IMG_2)), imagesShown(3));
		assertEquals(Arrays.asList(set(IMG_1, IMG_3), set(IMG_2, IMG_4)), imagesShown(4));
	}

	private static Set<Integer> set(Integer... colours) {
		return new HashSet<Integer>(Arrays.asList(colours));
	}

	@Test
	public void heartsFallToTheirResetYOrRiseToTheBottom() throws Exception {
		start(0, 2, 0, 13);
		Field field = RotatingImageWallpaper.class.getDeclaredField("smallheartY");
		field.setAccessible(true);
		// Heart 12 starts at y = -190 and restarts at y = 15 once below the screen.
		Float[] heartY = (Float[]) field.get(wallpaper);
		float last;
		do {
			last = heartY[12];
			drawFrames(1);
		} while (heartY[12] > last);
		assertTrue(last > screen.getHeight() + 33 - screen.getHeight() / 80f);
		assertEquals(15f, heartY[12], 0f);

		start(0, 2, 1, 13);
		heartY = (Float[]) field.get(wallpaper);
		drawFrames(1);
		assertEquals(screen.getHeight(), heartY[12], 0f);
		drawFrames(1);
		assertEquals(screen.getHeight() - screen.getHeight() / 80f, heartY[12], 0.001f);
	}

	/** Taps the list preference on the settings screen, then its entry at index in the dialog. */
	private static void pick(LiveWallpaperSettings settings, String key, int index) {
		settings.getListView().performItemClick(null, settings.findPreference(key).getOrder(), 0);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		shadowOf(dialog).clickOnItem(index);
		// The tap posts the dismissal that saves the entry to the dialog's window, which Robolectric
		// never attaches; dismiss it as that post would.
		dialog.dismiss();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void settingsChosenOnTheScreenShowWhenTheWallpaperIsShownAgain() {
		start(0, 2, 0, 13);
		engine.onVisibilityChanged(true);
		engine.onVisibilityChanged(false);
		LiveWallpaperSettings settings = Robolectric.setupActivity(LiveWallpaperSettings.class);
		pick(settings, "scrollDirection", 1);
		pick(settings, "heartDirection", 1);
		pick(settings, "skipHeartIndex", 0);
		engine.onVisibilityChanged(true);

		drawFrames(3);
		int width = screen.getWidth(), height = screen.getHeight();
		// Leftward, img_1 and then img_2 come back in from the right edge.
		assertEquals(IMG_1, screen.getPixel(width - 4, height / 2));
		assertEquals(IMG_2, screen.getPixel(width - 1, height / 2));
		// Heart 0 rose off the top and restarted at the bottom.
		assertEquals(HEART, screen.getPixel(width / 16 + 2, height - 2));
		// Only hearts 0 to 2 are drawn: heart 8, on screen from the start, is not.
		for (int y = 0; y < height; y++) {
			assertNotEquals(HEART, screen.getPixel(width / 9 + 2, y));
		}
	}
}
