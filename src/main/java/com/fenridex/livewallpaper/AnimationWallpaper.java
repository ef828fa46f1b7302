package com.fenridex.livewallpaper;

import android.content.SharedPreferences;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

/**
 * Base of the wallpaper: the settings its engine draws by, and the frame loop that runs while the
 * wallpaper is visible.
 */
public abstract class AnimationWallpaper extends WallpaperService {

	/** 0 scrolls the images rightward, anything else leftward. */
	public static int scrollDirection = 0;
	/** 2 only scrolls, 3 also swaps the first image as it wraps, 4 swaps both. */
	public static int transitionType = 2;
	/** 0 makes the hearts fall, 1 rise. */
	public static int heartDirection = 0;
	/** Hearts are drawn until this index; 13 draws all of them. */
	public static int skipHeartIndex = 13;

	/** Time between two frames, in milliseconds. */
	private static final int FRAME_DELAY = 40;

	protected abstract class AnimationEngine extends Engine {
		private final Handler mHandler = new Handler();
		private final Runnable mIteration = new Runnable() {
			public void run() {
				iteration();
				drawFrame();
			}
		};
		private boolean mVisible;

		@Override
		public void onDestroy() {
			super.onDestroy();
			mHandler.removeCallbacks(mIteration);
		}

		/**
		 * Takes the saved settings each time the wallpaper is shown, then runs the frames until it
		 * is hidden.
		 */
		@Override
		public void onVisibilityChanged(boolean visible) {
			mVisible = visible;
			if (visible) {
				SharedPreferences prefs = PreferenceManager
						.getDefaultSharedPreferences(AnimationWallpaper.this);
				scrollDirection = setting(prefs, "scrollDirection", scrollDirection);
				transitionType = setting(prefs, "transitionType", transitionType);
				heartDirection = setting(prefs, "heartDirection", heartDirection);
				skipHeartIndex = setting(prefs, "skipHeartIndex", skipHeartIndex);
				mIteration.run();
			} else {
				mHandler.removeCallbacks(mIteration);
			}
		}

		@Override
		public void onSurfaceDestroyed(SurfaceHolder holder) {
			super.onSurfaceDestroyed(holder);
			mHandler.removeCallbacks(mIteration);
		}

		protected abstract void drawFrame();

		/** Schedules the next frame while the wallpaper is visible. */
		protected void iteration() {
			mHandler.removeCallbacks(mIteration);
			if (mVisible) {
				mHandler.postDelayed(mIteration, FRAME_DELAY);
			}
		}
	}

	private static int setting(SharedPreferences prefs, String key, int value) {
		return Integer.parseInt(prefs.getString(key, Integer.toString(value)));
	}
}
