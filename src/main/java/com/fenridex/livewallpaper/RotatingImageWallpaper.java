/*
 * Runs a live wallpaper that slides two full-screen background bitmaps horizontally across a white
 * canvas and overlays up to 13 small heart bitmaps that fall or rise. onCreateEngine measures the
 * display, fills the per-heart position, reset and speed arrays and heart bitmaps, then returns a
 * BokehEngine. That engine's onSurfaceChanged sets the slide start positions and scales the
 * backgrounds to the display. Each drawFrame locks the canvas and calls draw, which paints the
 * backgrounds, moves them by 2 pixels and, for some transition types, swaps their images when they
 * wrap; drawAnimation then draws and moves the hearts. Direction, transition type and heart stop
 * index are read from static fields of AnimationWallpaper on every frame.
 */
package com.fenridex.livewallpaper;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Display;
import android.view.SurfaceHolder;
import android.view.WindowManager;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public class RotatingImageWallpaper extends AnimationWallpaper {

	Bitmap mBitmap1, imgCouple, imgBackHeart;
	/**
	 * Parallel per-heart arrays indexed 0 to 12: current X and Y, the Y a falling heart restarts
	 * from, and the vertical step per frame.
	 */
	private Float smallheartX[], smallheartY[], smallheartYSet[],
			smallheartSpeedX[], smallheartSpeedY[];
	private Bitmap[] bmpHeartSmall;
	private int screen_Height, screen_Width;
	ArrayList myFlowerList;
	/**
	 * Left edges of the two background bitmaps; being static, they are shared by every engine
	 * instance until initiallize resets them.
	 */
	private static float positionImage1 = 0;
	private static float positionImage2 = 0;
	private static float count = 0;

	/**
	 * Toggles that choose which image changeBitmap1 and changeBitmap2 load next; static, so shared
	 * like the positions.
	 */
	private static Boolean image1 = true;
	private static Boolean image2 = true;

	/**
	 * Heart drawable ids; only indices 0 to 12 are decoded in onCreateEngine, and those all hold
	 * smallhearts.
	 */
	int IMAGE1[] = { R.drawable.smallhearts, R.drawable.smallhearts,
			R.drawable.smallhearts, R.drawable.smallhearts,
			R.drawable.smallhearts, R.drawable.smallhearts,
			R.drawable.smallhearts, R.drawable.smallhearts,
			R.drawable.smallhearts, R.drawable.smallhearts,
			R.drawable.smallhearts, R.drawable.smallhearts,
			R.drawable.smallhearts, R.drawable.smallhearts_1,
			R.drawable.smallhearts_1, R.drawable.smallhearts_1,
			R.drawable.smallhearts_1, R.drawable.smallhearts_1,
			R.drawable.smallhearts_1, R.drawable.smallhearts_1,
			R.drawable.smallhearts_1, R.drawable.smallhearts_1,
			R.drawable.smallhearts_1, R.drawable.smallhearts_1,
			R.drawable.smallhearts_1, R.drawable.smallhearts_1,
			R.drawable.smallhearts_2, R.drawable.smallhearts_2,
			R.drawable.smallhearts_2, R.drawable.smallhearts_2,
			R.drawable.smallhearts_2, R.drawable.smallhearts_2,
			R.drawable.smallhearts_2, R.drawable.smallhearts_2,
			R.drawable.smallhearts_2, R.drawable.smallhearts_2,
			R.drawable.smallhearts_2, R.drawable.smallhearts_2,
			R.drawable.smallhearts_2, R.drawable.smallhearts_3,
			R.drawable.smallhearts_3, R.drawable.smallhearts_3,
			R.drawable.smallhearts_3, R.drawable.smallhearts_3,
			R.drawable.smallhearts_3, R.drawable.smallhearts_3,
			R.drawable.smallhearts_3, R.drawable.smallhearts_3,
			R.drawable.smallhearts_3, R.drawable.smallhearts_3,
			R.drawable.smallhearts_3, R.drawable.smallhearts_3,
			R.drawable.smallhearts_4, R.drawable.smallhearts_4,
			R.drawable.smallhearts_4, R.drawable.smallhearts_4,
			R.drawable.smallhearts_4, R.drawable.smallhearts_4,
			R.drawable.smallhearts_4, R.drawable.smallhearts_4,
			R.drawable.smallhearts_4, R.drawable.smallhearts_4,
			R.drawable.smallhearts_4, R.drawable.smallhearts_4 };

	@Override
	public Engine onCreateEngine() {
		// The display size is read once here and sizes all heart arrays; a 480-pixel width gives
		// smallheartX[0] = 480/16 = 30 through integer division and smallheartX[1] = 480/1.5 =
		// 320.
		Display display = ((WindowManager) getSystemService(WINDOW_SERVICE)).getDefaultDisplay();
		screen_Height = display.getHeight();
		screen_Width = display.getWidth();
		smallheartX = new Float[] { (float) (screen_Width / 16),
				(float) (screen_Width / 1.5), (float) (screen_Width / 2),
				(float) (screen_Width * 3 / 4), (float) (screen_Width - 30),
				(float) (screen_Width / 5), (float) (screen_Width / 2.5),
				(float) (screen_Width / 16), (float) (screen_Width / 9),
				(float) (screen_Width / 1.25), (float) (screen_Width / 2),
				(float) (screen_Width / 1.3), (float) (screen_Width / 1.4) };
		// Start Y values; negative ones place a heart above the top edge so it enters from off
		// screen.
		smallheartY = new Float[] { -50f, -32f, -205f, -35f, -140f, -100f,
				-200f, 100f, 50f, -20f, -135f, -170f, -190f };
		// Y a falling heart returns to after passing the bottom; entries 4, 10, 11 and 12 differ
		// from their start values, so those hearts restart lower after their first pass.
		smallheartYSet = new Float[] { -50f, -32f, -205f, -35f, -40f, -100f,
				-200f, 100f, 50f, -20f, -60f, 25f, 15f };
		// Speeds scale with screen height, so the time to cross the screen is about the same on
		// any device; with height 800, heart 0 moves 800/100 = 8 pixels per frame.
		smallheartSpeedY = new Float[] { screen_Height / 100f,
				screen_Height / 80f, screen_Height / 60f, screen_Height / 56f,
				screen_Height / 70f, screen_Height / 77f, screen_Height / 80f,
				screen_Height / 90f, screen_Height / 95f, screen_Height / 80f,
				screen_Height / 83f, screen_Height / 85f, screen_Height / 80f };
		bmpHeartSmall = new Bitmap[] {
				BitmapFactory.decodeResource(this.getResources(), IMAGE1[0]),
				BitmapFactory.decodeResource(this.getResources(), IMAGE1[1]),
				BitmapFactory.decodeResource(this.getResources(), IMAGE1[2]),
				BitmapFactory.decodeResource(this.getResources(), IMAGE1[3]),
				BitmapFactory.decodeResource(this.getResources(), IMAGE1[4]),
				BitmapFactory.decodeResource(this.getResources(), IMAGE1[5]),
				BitmapFactory.decodeResource(this.getResources(), IMAGE1[6]),
				BitmapFactory.decodeResource(this.getResources(), IMAGE1[7]),
				BitmapFactory.decodeResource(this.getResources(), IMAGE1[8]),
				BitmapFactory.decodeResource(this.getResources(), IMAGE1[9]),
				BitmapFactory.decodeResource(this.getResources(), IMAGE1[10]),
				BitmapFactory.decodeResource(this.getResources(), IMAGE1[11]),
				BitmapFactory.decodeResource(this.getResources(), IMAGE1[12]) };

		return new BokehEngine();
	}

	/**
	 * Engine whose drawFrame paints one frame; the background bitmaps bm1 and bm2 exist only after
	 * onSurfaceChanged.
	 */
	class BokehEngine extends AnimationEngine {
		Matrix matrix = new Matrix(); 
		
		Bitmap bm1, bm2;

		Set<BokehRainbowCircle> circles = new HashSet<BokehRainbowCircle>();
		int offsetX, offsetY, width, height, visibleWidth;
		public Handler hRefresh;

		int iterationCount = 0;
		Paint paint;


		BokehEngine() {

			paint = new Paint();

		}

		public void onCreate(SurfaceHolder surfaceHolder) {
			super.onCreate(surfaceHolder);
			setTouchEventsEnabled(true);

		}

		/**
		 * Sizes come from the default display, not from the width and height parameters; those
		 * parameters shadow the fields, so they are what the println prints.
		 */
		public void onSurfaceChanged(SurfaceHolder holder, int format,
				int width, int height) {
			Log.d("live wallpaper", "on surface changed");
			
			 WindowManager wm = (WindowManager) getApplicationContext()
			            .getSystemService(WINDOW_SERVICE);
			    	Display display = wm.getDefaultDisplay();
			    		
			    	this.width = display.getWidth();
			    	this.height = display.getHeight();
			    	System.out.println("width is "+width +"height is  "+height+"");
			    	// Positions are reset before the backgrounds are rebuilt, so every surface
			    	// change restarts the slide from its initial layout.
			    	initiallize();

			// Both backgrounds are stretched to exactly the display size, so one bitmap covers the
			// screen when its left edge is 0.
			bm1 = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(
					getResources(), R.drawable.img_1), this.width, this.height, true);
			bm2 = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(
					getResources(), R.drawable.img_2), this.width, this.height, true);
			super.onSurfaceChanged(holder, format, width, height);
		}

		/**
		 * Direction 0 slides right: image 1 starts at the right edge and image 2 two widths to the
		 * left. Otherwise image 1 starts on screen at 0 and image 2 just off the right edge.
		 */
		private void initiallize() {

    		if(AnimationWallpaper.scrollDirection==0)
    		{
    			 positionImage1  = width;

    			 positionImage2 = (width*(-2)); 
    		}
    		else
    		{
    			 positionImage1 = 0;

    			 positionImage2 = width; 
    		}


		}


		/**
		 * Stores the pixel offsets, then lets the base engine handle the same call.
		 */
		public void onOffsetsChanged(float xOffset, float yOffset,
				float xOffsetStep, float yOffsetStep, int xPixelOffset,
				int yPixelOffset) {
			offsetX = xPixelOffset;
			offsetY = yPixelOffset;

			super.onOffsetsChanged(xOffset, yOffset, xOffsetStep, yOffsetStep,
					xPixelOffset, yPixelOffset);

		}

		/**
		 * Passes commands unchanged to the base engine.
		 */
		public Bundle onCommand(String action, int x, int y, int z,
				Bundle extras, boolean resultRequested) {
		
			return super.onCommand(action, x, y, z, extras, resultRequested);
		}

		/**
		 * lockCanvas can return null when the surface is not ready, and then the frame is skipped;
		 * the finally block posts the canvas even if draw throws, and only when one was locked.
		 */
		protected void drawFrame() {
			final SurfaceHolder holder = getSurfaceHolder();
			Canvas c = null;

			try {
				c = holder.lockCanvas();


				if (c != null) {
					draw(c);
				}
			} finally {
				if (c != null) {
					holder.unlockCanvasAndPost(c);
				}
			}

		}

		/**
		 * The white fill clears the last frame before the backgrounds are repainted at their new
		 * positions.
		 */
		void draw(Canvas c) {
			c.save();
			c.drawColor(Color.WHITE);
			if(AnimationWallpaper.scrollDirection==0)
			{
				// Type 2 only slides: with width 480, image 1 starts at 480 and is drawn there,
				// then moves to 482 and, being past 480, jumps to -480 to slide in again from the
				// left.
				if(AnimationWallpaper.transitionType == 2)
				{
   				c.drawBitmap(bm1, positionImage1, 0, new Paint(Color.GREEN));  

				c.drawBitmap(bm2, positionImage2, 0, new Paint(Color.GREEN));
				c.restore();
				positionImage1 = positionImage1 + 2;     
				positionImage2 = positionImage2 + 2; 
				if(positionImage1 > width)
				{
					
					positionImage1 = -width;
				
				}  
				if(positionImage2 > width)
				{
					
					positionImage2 = -width;
		
				}
				}
			
				// Type 3 matches type 2 but swaps image 1 between img_1 and img_3 each time it
				// wraps; image 2 keeps its bitmap.
				if(AnimationWallpaper.transitionType == 3)
				{
   				c.drawBitmap(bm1, positionImage1, 0, new Paint(Color.GREEN));  

				c.drawBitmap(bm2, positionImage2, 0, new Paint(Color.GREEN));
				c.restore();
				positionImage1 = positionImage1 + 2; 
				positionImage2 = positionImage2 + 2; 
				if(positionImage1 > width)
				{
					changeBitmap1();
			
					positionImage1 =  -width;
			
				}  
				if(positionImage2 > width)
				{
					
					positionImage2=  -width;
		
				}
				
				}
			// Type 4 swaps both images when they wrap; transition types other than 2, 3 and 4 draw
			// no background, which leaves only the white fill and the hearts.
			if(AnimationWallpaper.transitionType == 4)
			{
				c.drawBitmap(bm1, positionImage1, 0, new Paint(Color.GREEN));  

				c.drawBitmap(bm2, positionImage2, 0, new Paint(Color.GREEN));
				c.restore();
				positionImage1 = positionImage1 + 2;     
				positionImage2 = positionImage2 + 2; 
				if(positionImage1 > width)
				{
					changeBitmap1();
					positionImage1 = -width;
				
				}  
				if(positionImage2 > width)
				{
					changeBitmap2();
					positionImage2 = -width;
		
				}
			
			}
			// Hearts are drawn after the backgrounds so they appear on top.
			drawAnimation(c);
			}
			else
			{
				// Leftward mirror of the branch above: positions drop by 2 and wrap from below
				// -width back to width. With width 480, image 1 starting at 0 wraps after 241
				// frames and image 2 starting at 480 after 481; after that each takes 481 frames
				// per pass.
				if(AnimationWallpaper.transitionType == 2)
				{
   				c.drawBitmap(bm1, positionImage1, 0, new Paint(Color.GREEN));  

				c.drawBitmap(bm2, positionImage2, 0, new Paint(Color.GREEN));
				c.restore();
				positionImage1 = positionImage1 - 2; 
				positionImage2 = positionImage2 - 2; 
				if(positionImage1 < -width)
				{
					
					positionImage1 = width;
				
				}  
				if(positionImage2 < -width)
				{
					
					positionImage2 = width;
		
				}
				}
			
				if(AnimationWallpaper.transitionType == 3)
				{
   				c.drawBitmap(bm1, positionImage1, 0, new Paint(Color.GREEN));  

				c.drawBitmap(bm2, positionImage2, 0, new Paint(Color.GREEN));
				c.restore();
				positionImage1 = positionImage1 - 2; 
				positionImage2 = positionImage2 - 2; 
				if(positionImage1 < -width )
				{
					changeBitmap1();
			
					positionImage1 =  width;
			
				}  
				if(positionImage2 < -width)
				{
					
					positionImage2=  width;
		
				}
				
				}
			if(AnimationWallpaper.transitionType == 4)
			{
				c.drawBitmap(bm1, positionImage1, 0, new Paint(Color.GREEN));  

				c.drawBitmap(bm2, positionImage2, 0, new Paint(Color.GREEN));
				c.restore();
				positionImage1 = positionImage1 - 2; 
				positionImage2 = positionImage2 - 2; 
				if(positionImage1 < -width)
				{
					changeBitmap1();
					positionImage1 = width;
				
				}  
				if(positionImage2 < -width)
				{
					changeBitmap2();
					positionImage2 = width;
		
				}
			
			}
				drawAnimation(c);
			}

		}

		

		/**
		 * Each heart is drawn at its current X and Y through a fresh translation matrix and only
		 * then advanced, so hearts at or beyond the stop index are neither drawn nor moved.
		 */
		void drawAnimation(Canvas canvas) {
			// Hearts are drawn in order until the configured index is reached
         	for (int bmCount = 0; bmCount < 13 && bmCount != AnimationWallpaper.skipHeartIndex; bmCount++) {
				Matrix matrix = new Matrix();
				matrix.preTranslate(smallheartX[bmCount], smallheartY[bmCount]);
				canvas.save();
				canvas.drawBitmap(bmpHeartSmall[bmCount], matrix,
				new Paint());
				canvas.restore();
 				FallingHeartAnimation(bmCount);
			}
  		 }
		/**
		 * Direction 0 moves heart i down by its speed and, once it is below screen_Height + 33,
		 * returns it to smallheartYSet[i]; direction 1 moves it up and, once it is above 0,
		 * restarts it at the bottom edge; any other direction leaves it still. With height 800 and
		 * speed 8, a heart at 832 moves to 840, which is past 833, so it resets.
		 */
		private void FallingHeartAnimation(int i) {
			if(AnimationWallpaper.heartDirection ==0)
			{
				smallheartY[i] = smallheartY[i] + smallheartSpeedY[i];
				if (smallheartY[i] > screen_Height + 33) {
					smallheartY[i] = smallheartYSet[i];
				
				}
			}
			
			else if(AnimationWallpaper.heartDirection ==1)
			{
				smallheartY[i] = smallheartY[i] - smallheartSpeedY[i];
				if (smallheartY[i] < 0) {
					smallheartY[i] = (float) screen_Height;
				
				}
				
				
			}
		}
		/**
		 * Recycles the current bm1 before decoding the next one, so bm1 must not be drawn again
		 * until it is replaced. When image1 is true it loads img_3 and sets the flag false; when
		 * false it loads img_1 and sets it true.
		 */
		public void changeBitmap1()
		{
		
				bm1.recycle();  
				if(image1)
				{
					Log.d("live wallpaper test","here one"+image1);
					image1 = false;
				    bm1 = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.img_3), width, height, true); 
				}
				else
				{
				
					image1 = true;
					bm1 = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.img_1), width, height, true); 
				}								
		}
		/**
		 * Same alternation for bm2 using image2, between img_4 and img_2.
		 */
		private void changeBitmap2()
		{
		
				bm2.recycle();
				if(image2)
				{
					image2 = false;
					Log.d("live wallpaper test","here two"+image2);
					bm2 = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.img_4), width, height, true);
				}
				else
				{
					image2 = true;
					bm2 = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.img_2), width, height, true);
				}									
		}
	
		/**
		 * Only defers to the base engine's iteration.
		 */
		protected void iteration() {
			super.iteration();
		}

	}
}
