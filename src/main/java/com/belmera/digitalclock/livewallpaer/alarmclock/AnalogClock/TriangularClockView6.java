/*
 * Draws an analog clock whose face and three hands all turn about one dial center at (canvas width
 * / 2, 320). Both constructors run init, which scales the face and hand images to fixed sizes and
 * keeps them in fields for onDraw. Each frame reads the current time and converts it to angles. It
 * sends every hand through drawRotatedBitmap, which turns each image about its own middle. The cap
 * is drawn last, over the hand centers.
 */
package com.belmera.digitalclock.livewallpaer.alarmclock.AnalogClock;

import redraw.ClockRedrawTask;

import helpers.ClockLogHelper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.belmera.digitalclock.livewallpaer.alarmclock.R;

import java.util.Calendar;
import java.util.Date;

public class TriangularClockView6 extends View {

    public Paint textPaint;
    public Paint strokePaint;
    public Bitmap faceBitmap, hourHand, secondHand, minuteHand;
    /**
     * new Handler() binds to the constructing thread's Looper, so construction needs a thread that
     * has one.
     */
    public Handler handler = new Handler();
    public Calendar calendar;
    public ClockRedrawTask ticker;

    public TriangularClockView6(Context context) {
        super(context);
        init();
    }

    public TriangularClockView6(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Runs from both constructors so every field is set before drawing. Exceptions are swallowed,
     * leaving later fields null.
     */
    public final void init() {

        try {
            // Initialize paints
            textPaint = new Paint();
            textPaint.setColor(Color.WHITE);
            textPaint.setTextSize(40);
            textPaint.setAntiAlias(true);

            strokePaint = new Paint();
            strokePaint.setColor(Color.GRAY);
            strokePaint.setStrokeWidth(5);
            strokePaint.setStyle(Paint.Style.STROKE);
            strokePaint.setAntiAlias(true);

            // Load Bitmaps

            loadScaledBitmap(R.drawable.analog_cap_6, 20, 20);
            // A 600 square face at y 20 is centered at 20 + 300 = 320, the target y in
            // drawRotatedBitmap.
            faceBitmap = loadScaledBitmap(R.drawable.analog_dial_6, 600, 600);
            // Turned about its middle, the 560-pixel hour hand reaches 280 pixels on each side of
            // the center, further than the 500-pixel minute hand.
            hourHand = loadScaledBitmap(R.drawable.analog_hour_6, 55, 560);
            minuteHand = loadScaledBitmap(R.drawable.analog_minute_6, 55, 500);
            secondHand = loadScaledBitmap(R.drawable.analog_second_6, 25, 500);

            Paint paint = new Paint() ;
            Matrix matrix = new Matrix() ;

            handler = new Handler();
            ticker = new ClockRedrawTask(this, 12);

        } catch (Exception e) {
            // Initialization failures are ignored
        }
    }

    /**
     * Scales to exactly the requested size; if decoding yields null it logs the id and returns a
     * blank bitmap of that size, so callers always get a bitmap of the expected dimensions.
     */
    public final Bitmap loadScaledBitmap(int resourceId, int width, int height) {
        Bitmap originalBitmap = BitmapFactory.decodeResource(getResources(), resourceId);
        if (originalBitmap != null) {
            return Bitmap.createScaledBitmap(originalBitmap, width, height, true);
        } else {
            Log.e("TriangularClock", "Resource not found: " + resourceId);
            return Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }
    }

    /**
     * Creates the Calendar on first call and returns that same instance afterwards.
     */
    public Calendar getCalendar() {
        if (calendar == null) {
            calendar = Calendar.getInstance();
        }
        return calendar;
    }

    /**
     * Turns the image about its middle and moves that middle onto (centerX, 320). Positive angles
     * run clockwise on screen. For the 55 by 560 hour hand the pivot is (27.5, 280) and the
     * translation is (centerX - 27.5, 40).
     */
    public static void drawRotatedBitmap(Canvas canvas, Bitmap bitmap, float angle, int centerX) {
        Matrix matrix = new Matrix();
        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();

        // Calculate the pivot point for rotation
        float rotateY = (float) bitmapHeight / 2f;
        float xPivot = (float) bitmapWidth / 2f;

        // Apply rotation to the matrix with the pivot point
        matrix.postRotate(angle, xPivot, rotateY);

        // Calculate translation values
        float translateX = (float) centerX - xPivot;
        float translateY = 320f  - rotateY;

        // Apply translation to the matrix
        matrix.postTranslate(translateX, translateY);

        // Draw the rotated and translated bitmap on the canvas
        canvas.drawBitmap(bitmap, matrix, null);
    }

    /**
     * Paints the face, then the hour, minute and second hands, then the cap, so each covers the
     * one before. It does not schedule the next frame itself.
     */
    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.TRANSPARENT);
        int centerX = canvas.getWidth() / 2;
        // (width - 600) / 2 plus 300 equals centerX, so face and hands share one center.
        int faceX = (canvas.getWidth() - 600) / 2; // Center face horizontally
        canvas.drawBitmap(faceBitmap, faceX, 20, null);

        int height = canvas.getHeight();
        // Hour, minute and second below all come from this single reading of the clock.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        calendar.setTime(new Date());

        int currentHour = calendar.get(Calendar.HOUR);
         int currentMinute = ClockLogHelper.logAndGet("hour", currentHour, "ZORYNN...", calendar, Calendar.MINUTE);
         int currentSecond = ClockLogHelper.logAndGet("minute", currentMinute, "ZORYNN...", calendar, Calendar.SECOND);
         Log.d("ZORYNN...", "second"+currentSecond);

        // Minute 20 gives 120 degrees; second 45 gives 270.
        float degreesForMinutes = 6 * currentMinute;
        float degreesForSeconds = 6 * currentSecond;
        // For example, hour 9 and minute 20 give 270 + 120/12 = 280 degrees.
        float degreesForHours = (30 * (currentHour % 12) + (degreesForMinutes / 12));

        // Draw hour and minute hands
        drawRotatedBitmap(canvas, hourHand, degreesForHours, centerX);
        drawRotatedBitmap(canvas, minuteHand, degreesForMinutes, centerX);
        // Being drawn after the other hands, the second hand lies on top of them.
        drawRotatedBitmap(canvas, secondHand, degreesForSeconds, centerX);

        Drawable drawable = getResources().getDrawable(R.drawable.analog_cap_6);
        // The 54 square cap spans y 293 to 347, centered on 320, like the face.
        drawable.setBounds(centerX - 27, 293, centerX + 27, 347); // Width and height of 54
        drawable.draw(canvas);
    }
}
