/*
 * Draws a live-wallpaper clock: each frame paints the current time, and optionally the date,
 * weekday, seconds and AM/PM, onto a black canvas as white text over a blurred outline in the
 * chosen clock color. Every setting is read from ClockPrefs on each frame, so a changed preference
 * shows on the next redraw. onCreateEngine stores the service as context before building the
 * engine, whose constructor posts drawRunner at once. drawFrame reposts drawRunner while the
 * engine is visible, and the visibility and surface callbacks cancel it. The width and height
 * saved in onSurfaceChanged center the layout.
 */
package com.belvalor.neaonclock;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.os.Handler;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import com.belvalor.neaonclock.util.ClockPrefs;
import com.belvalor.neaonclock.util.FontLoader;

import java.util.Calendar;

@SuppressWarnings("ALL")
public class MyWallpaperService extends WallpaperService {

	// Scale factor for the delay between repeated frame renderings.
	public static int tickScale = 1;
	/**
	 * Assigned in onCreateEngine; getDateString and drawFrame pass it to ClockPrefs, so it must be
	 * set before the first frame runs.
	 */
	Context context;

	String[] monthNames = { "January", "February", "March", "April", "May",
			"June", "July", "August", "September", "October", "November",
			"December" };

	/**
	 * Indexed by the 0-based Calendar.MONTH value, like monthNames.
	 */
	String[] monthAbbriviations = { "Jan", "Feb", "Mar", "Apr", "May", "Jun",
			"Jul", "Aug", "Sept", "Oct", "Nov", "Dec" };

	/**
	 * Indexed by DAY_OF_WEEK - 1, because Calendar numbers Sunday as 1.
	 */
	String[] dayNames = { "Sunday", "Monday", "Tuesday", "Wednesday",
			"Thursday", "Friday", "Saturday" };

	/**
	 * Indexed by Calendar.AM_PM, where 0 is AM and 1 is PM.
	 */
	String[] amPmNames = { "AM", "PM" };

	/**
	 * Base size, recomputed on every frame from the clock-size preference; the date, weekday and
	 * seconds sizes and all stroke widths are fractions of it.
	 */
	float textSize = 120.0F;

	/**
	 * Pads values below 10 with a leading zero: 7 becomes "07", while 12 stays "12".
	 */
	static String twoDigit(int number) {
		return number < 10 ? "0" + String.valueOf(number) : String
				.valueOf(number);
	}

	/**
	 * month is the 0-based Calendar value, so numeric formats print month + 1: index 2 prints as
	 * "03".
	 */
	static String getDateString(MyWallpaperService service, int date,
			int month, int year) {

		String result = new StringBuilder().append(date).append(" ")
				.append(service.monthNames[month]).append(" ").append(year)
				.toString();

		// A preference value outside 0 to 12 matches no case and keeps the day-month-year default
		// built above.
		switch (ClockPrefs.getDateFormat(service.context)) {
		// Cases 0 to 3 spell the month out or abbreviate it; cases 4 to 12 are all numeric, in
		// month-day-year, day-month-year and year-month-day order, with "/", "-" and "."
		// separators.
		case 0:
			result = date + " " + service.monthNames[month] + " " + year;
			break;
		case 1:
			result = service.monthNames[month] + " " + date + ", " + year;
			break;
		case 2:
			result = date + " " + service.monthAbbriviations[month] + " "
					+ year;
			break;
		case 3:
			result = service.monthAbbriviations[month] + " " + date + ", "
					+ year;
			break;
		case 4:
			result = twoDigit(month + 1) + "/" + twoDigit(date) + "/" + year;
			break;
		case 5:
			result = twoDigit(date) + "/" + twoDigit(month + 1) + "/" + year;
			break;
		case 6:
			result = year + "/" + twoDigit(month + 1) + "/" + twoDigit(date);
			break;
		case 7:
			result = twoDigit(month + 1) + "-" + twoDigit(date) + "-" + year;
			break;
		case 8:
			result = twoDigit(date) + "-" + twoDigit(month + 1) + "-" + year;
			break;
		case 9:
			result = year + "-" + twoDigit(month + 1) + "-" + twoDigit(date);
			break;
		case 10:
			result = twoDigit(month + 1) + "." + twoDigit(date) + "." + year;
			break;
		case 11:
			result = twoDigit(date) + "." + twoDigit(month + 1) + "." + year;
			break;
		case 12:
			result = year + "." + twoDigit(month + 1) + "." + twoDigit(date);
			break;
		}

		return result;

	}

	@Override
	public Engine onCreateEngine() {
		// This must come before the engine is built, because the engine's constructor queues the
		// first draw, and that draw reads preferences through context.
		context = this;
		return new ClockEngine(this);
	}

	class ClockEngine extends Engine {
		/**
		 * A Handler built with no Looper argument uses the Looper of the thread that builds the
		 * engine, so each draw runs on that thread.
		 */
		private final Handler handler = new Handler();
		private final Runnable drawRunner = new WallpaperRunnable(this);
		private boolean visible = true;
        /**
         * When glow is enabled, this flips on every frame and switches the time's stroke width
         * between textSize/4 and textSize/7, which makes the glow pulse.
         */
        boolean strokeToggle=false;
		final MyWallpaperService service;

		public ClockEngine(final MyWallpaperService service) {
			this.service = service;
			// Starts the redraw loop as soon as the engine exists.
			handler.post(drawRunner);
		}

		@Override
		public final void onVisibilityChanged(final boolean visible) {
			this.visible = visible;
			if (this.visible) {
				handler.post(drawRunner);
			} else {
				// Dropping the pending run means nothing is drawn while the wallpaper is hidden.
				handler.removeCallbacks(drawRunner);
			}
		}

		@Override
		public final void onSurfaceDestroyed(final SurfaceHolder surfaceholder) {
			super.onSurfaceDestroyed(surfaceholder);
			// Clearing visible also stops a frame that is already running from posting the next
			// one.
			this.visible = false;
			handler.removeCallbacks(drawRunner);
		}

		@Override
		public final void onSurfaceChanged(final SurfaceHolder holder,
				final int format, final int width, final int height) {
			// These stay 0 until the first call, so any frame drawn earlier is laid out around the
			// origin.
			this.surfaceWidth = width;
			this.surfaceHeight = height;
			super.onSurfaceChanged(holder, format, width, height);
		}

		private int surfaceWidth;
		private int surfaceHeight;

		void drawFrame(final ClockEngine engine) {
			final SurfaceHolder holder = engine.getSurfaceHolder();
			Canvas canvas = null;
			try {

				// lockCanvas can return null when the surface is not ready; the frame is then
				// skipped, but the reschedule at the end still runs.
				canvas = holder.lockCanvas();
				if (canvas != null) {

					canvas.drawColor(Color.BLACK);

					// Variable definitions
					Calendar now = Calendar.getInstance();

					// HOUR runs from 0 to 11, so noon and midnight both come out as "00"; the
					// 12-hour branch below turns that into "12".
					String hours = twoDigit(now.get(Calendar.HOUR));
					String hours24 = twoDigit(now.get(Calendar.HOUR_OF_DAY));
					String minutes = twoDigit(now.get(Calendar.MINUTE));
					String sec = twoDigit(now.get(Calendar.SECOND));

					int year = now.get(Calendar.YEAR);
					int month = now.get(Calendar.MONTH);
					int date = now.get(Calendar.DAY_OF_MONTH);
					String dayNameOfWeek = engine.service.dayNames[now
							.get(Calendar.DAY_OF_WEEK) - 1];
					String amPm = engine.service.amPmNames[now
							.get(Calendar.AM_PM)];

					// For a clock-size preference of 40, this gives (40 + 60) * 0.83 = 83.0. At a
					// scaledDensity of 2, textSize1 is then (int)(166 + 0.5) = 166 px.
					engine.service.textSize = (float) ((ClockPrefs
							.getClockSize(engine.service.context) + 60) * 0.83);

                    Paint textPaint = new Paint();
                    textPaint.setAntiAlias(true);
                    textPaint.setDither(true);
                    int textSize1 = (int) (engine.service.textSize * engine.service.getResources()
                            .getDisplayMetrics().scaledDensity + 0.5f);

					textPaint.setTextSize(textSize1);
					textPaint.setColor(Color.WHITE);
					textPaint.setTypeface(FontLoader.getDigitalTypeface(engine.service.context));

                    Paint strokePaint = new Paint();
                    // Paint.set copies the text paint's size and typeface into the outline paint.
                    // That paint then becomes a blurred stroke, textSize/4 wide (about 20.75 for
                    // 83.0).
                    strokePaint.set(textPaint);
                    strokePaint.setStyle(Paint.Style.STROKE);
                    strokePaint.setStrokeJoin(Paint.Join.ROUND);
                    strokePaint.setStrokeCap(Paint.Cap.ROUND);
                    strokePaint.setColor(ClockPrefs.getClockColor(engine.service.context));
                    strokePaint.setStrokeWidth(engine.service.textSize / 4);
                    strokePaint.setMaskFilter( new BlurMaskFilter(15, BlurMaskFilter.Blur.NORMAL));

					String displayString;

                    if(ClockPrefs.isTimeFormat(engine.service.context)){

                        displayString = hours24+":"+minutes;
                    }else{
                        // 12-hour clock shows midnight/noon as 12
                        displayString = (hours.equals("00") ? "12" : hours)+":"+minutes;
                    }

					String bottomText = getDateString(
							engine.service, date, month, year);

					// The time string's measured bounds give half its width and half its height,
					// which are used to center it and to place every other element around it.
					Rect textBounds = new Rect();
					textPaint.getTextBounds(displayString, 0,
							displayString.length(), textBounds);

                    int halfTime = Math.abs(textBounds.width()/2);
                    int halfTimeHeight = Math.abs(textBounds.height() / 2);

                    if(ClockPrefs.isGlow(engine.service.context)){
                        if(engine.strokeToggle){
                            engine.strokeToggle =false;
                            strokePaint.setStrokeWidth(engine.service.textSize / 4);
                        }else
                        {
                            engine.strokeToggle = true;
                            strokePaint.setStrokeWidth(engine.service.textSize /7);
                        }
                    }

                    // The time's outline starts at center minus halfTime minus 20, with its
                    // baseline at center plus halfTimeHeight. The same path is drawn twice: first
                    // the blurred stroke, then the white fill over it.
                    Path textOutline = new Path();
                    textPaint.getTextPath(displayString,
                            0,
                            displayString.length(),
                            engine.surfaceWidth / 2 - halfTime-20,
                            engine.surfaceHeight / 2 + halfTimeHeight,
                            textOutline);

                    canvas.drawPath(textOutline,strokePaint);
					canvas.drawPath(textOutline,textPaint);


                    // For a textSize of 83.0, this is about 23.7 before scaling by density.
                    float dateTextSize = (float) (engine.service.textSize / 3.5);
                    int dateSize = (int) (dateTextSize * engine.service.getResources()
                            .getDisplayMetrics().scaledDensity + 0.5f);

					textPaint.setTextSize(dateSize);
					// Center alignment puts the date and weekday on the surface's center x. The
					// alignment is kept for the seconds and AM/PM, so their x is their center too.
					textPaint.setTextAlign(Paint.Align.CENTER);


                    // set() copies the whole text paint, including the new size and alignment, so
                    // the stroke settings must be applied again, here with a thinner textSize/8
                    // width.
                    strokePaint.set(textPaint);
                    strokePaint.setStyle(Paint.Style.STROKE);
                    strokePaint.setStrokeJoin(Paint.Join.ROUND);
                    strokePaint.setStrokeCap(Paint.Cap.ROUND);
                    strokePaint.setColor(ClockPrefs.getClockColor(engine.service.context));
                    strokePaint.setStrokeWidth(engine.service.textSize / 8);
                    strokePaint.setMaskFilter( new BlurMaskFilter(15, BlurMaskFilter.Blur.NORMAL));

					// if set
					if (ClockPrefs.isShowDate(engine.service.context))
					{
						// date
						canvas.drawText(bottomText, engine.surfaceWidth / 2,
								engine.surfaceHeight / 2 + halfTimeHeight
										+ (int) ((int) (engine.service.textSize / 2f) * engine.service.getResources()
                                        .getDisplayMetrics().scaledDensity + 0.5f),
                                strokePaint);


                        // Drawn at the same point as the stroke pass, with the baseline textSize/2
                        // scaled pixels below the time's baseline, so the white fill sits on the
                        // glow.
                        canvas.drawText(bottomText, engine.surfaceWidth / 2,
                                engine.surfaceHeight / 2 + halfTimeHeight
                                        + (int) ((int) (engine.service.textSize / 2f) * engine.service.getResources()
                                        .getDisplayMetrics().scaledDensity + 0.5f),
                                textPaint);
					}

					// if set
					if (ClockPrefs.isShowDayOfWeek(engine.service.context)) {
						// The size is cut to an int before it is scaled. The weekday's baseline is
						// this many pixels above the top of the time.
						int daySize = (int) (engine.service.textSize / 3.5);
						int daySize2 = (int) (daySize * engine.service.getResources()
								.getDisplayMetrics().scaledDensity + 0.5f);

						// day
						canvas.drawText(dayNameOfWeek, engine.surfaceWidth / 2,
                                engine.surfaceHeight / 2 - halfTimeHeight - (daySize2),
                                strokePaint);


                        canvas.drawText(dayNameOfWeek, engine.surfaceWidth / 2,
                                engine.surfaceHeight / 2 - halfTimeHeight - (daySize2),
                                textPaint);
					}

					// For a textSize of 83.0, this is about 18.4 before scaling.
					float secondSize = (float) (engine.service.textSize / 4.5);
					int secondSize2 = (int) (secondSize * engine.service.getResources()
							.getDisplayMetrics().scaledDensity + 0.5f);

					textPaint.setTextSize(secondSize2);

                    // The paint is copied again to pick up the seconds size; the stroke is
                    // textSize/10 wide.
                    strokePaint.set(textPaint);
                    strokePaint.setStyle(Paint.Style.STROKE);
                    strokePaint.setStrokeJoin(Paint.Join.ROUND);
                    strokePaint.setStrokeCap(Paint.Cap.ROUND);
                    strokePaint.setColor(ClockPrefs.getClockColor(engine.service.context));
                    strokePaint.setStrokeWidth(engine.service.textSize / 10);
                    strokePaint.setMaskFilter(new BlurMaskFilter(15, BlurMaskFilter.Blur.NORMAL));

					// if set
					if (ClockPrefs.isShowSeconds(engine.service.context))
					{
						// seconds
						canvas.drawText(sec, engine.surfaceWidth / 2
								+ halfTime-20+
								(int)((engine.service.textSize/4f+5) * engine.service.getResources()
                                .getDisplayMetrics().scaledDensity + 0.5f),
								engine.surfaceHeight / 2 + halfTimeHeight,
                                strokePaint);

						// The x is the time's right edge (center + halfTime - 20) plus (textSize/4
						// + 5) scaled pixels. The seconds share the time's baseline, so they sit
						// at its lower right.
						canvas.drawText(sec, engine.surfaceWidth / 2
                                        + halfTime -20+
                                        (int)((engine.service.textSize/4f+5) * engine.service.getResources()
                                        .getDisplayMetrics().scaledDensity + 0.5f),
                                engine.surfaceHeight / 2 + halfTimeHeight,
                                textPaint);
					}
					// AM/PM marker only in 12-hour mode
					if(!ClockPrefs.isTimeFormat(engine.service.context)) {
						// Uses the same x as the seconds. The baseline is the top of the time plus
						// textSize/6 scaled pixels, which places AM/PM at the upper right.
						canvas.drawText(amPm, engine.surfaceWidth / 2
                                        + halfTime -20+
                                        (int)((engine.service.textSize/4f+5) * engine.service.getResources()
                                                .getDisplayMetrics().scaledDensity + 0.5f),
                                engine.surfaceHeight / 2 - halfTimeHeight+
                                        (int)(engine.service.textSize/6f * engine.service.getResources()
                                                .getDisplayMetrics().scaledDensity + 0.5f),
                                strokePaint);

                        canvas.drawText(amPm, engine.surfaceWidth / 2
                                        + halfTime -20+
                                        (int)((engine.service.textSize/4f+5) * engine.service.getResources()
                                                .getDisplayMetrics().scaledDensity + 0.5f),
                                engine.surfaceHeight / 2 - halfTimeHeight+
                                        (int)(engine.service.textSize/6f * engine.service.getResources()
                                                .getDisplayMetrics().scaledDensity + 0.5f),
                                textPaint);
                    }
				}
			} finally {
				try {
					// Only a canvas that was actually locked is posted. An
					// IllegalArgumentException from posting is swallowed, so the reschedule below
					// still runs.
					if (canvas != null) {
						holder.unlockCanvasAndPost(canvas);
					}
				} catch (IllegalArgumentException ignored) {
				}
			}
			// Removing any queued run first keeps just one pending draw, even if
			// onVisibilityChanged has posted another.
			engine.handler.removeCallbacks(engine.drawRunner);
			if (engine.visible) {
				// With tickScale at 1, the clock redraws twice a second, and the glow toggle flips
				// at that same rate.
				engine.handler.postDelayed(engine.drawRunner, tickScale * 500);
			}
		}

	}

}
