/*
 * Draws an analog clock centered at (canvas width / 2, 420), the middle of an 800-pixel face drawn
 * at y 20. init, called by both constructors, scales the face and hands to fixed sizes into
 * fields. Each onDraw reads the current time and turns it into angles. The short hour and minute
 * hands turn about their bottom ends through drawRotatedBitmap. The second hand turns about its
 * middle inline, and the cap goes on top.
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

public class TriangularClockView9 extends View {

    public Paint textPaint;
    public Paint strokePaint;
    public Bitmap faceBitmap, hourHand, secondHand, minuteHand;
    /**
     * new Handler() binds to the Looper of the thread that builds the view, which must have one.
     */
    public Handler handler = new Handler();
    public Calendar calendar;
    public ClockRedrawTask ticker;

    public TriangularClockView9(Context context) {
        super(context);
        init();
    }

    public TriangularClockView9(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Loads everything onDraw needs. Any exception is dropped silently, so fields after the
     * failure stay null.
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

            loadScaledBitmap(R.drawable.analog_cap_5, 20, 20);
            // 20 + 800 / 2 = 420, the y every hand and the cap are aimed at.
            faceBitmap = loadScaledBitmap(R.drawable.analog_dial_9, 800, 800);
            // One image serves both hour and minute hands, at 130 and 140 pixels, each reaching
            // outward from the center.
            hourHand = loadScaledBitmap(R.drawable.analog_hand_5, 13, 130);
            minuteHand = loadScaledBitmap(R.drawable.analog_hand_5, 13, 140);
            // Turned about its middle, this 400-pixel hand reaches 200 pixels on each side of the
            // center.
            secondHand = loadScaledBitmap(R.drawable.analog_second_9, 10, 400);

            Paint paint = new Paint() ;
            Matrix matrix = new Matrix() ;

            handler = new Handler();
            ticker = new ClockRedrawTask(this, 15);

        } catch (Exception e) {
            // Initialization failures are ignored
        }
    }

    /**
     * Scales to the exact size requested; on a null decode it logs the id and returns a blank
     * bitmap of that size.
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
     * Creates the Calendar once, on first call, and returns that instance afterwards.
     */
    public Calendar getCalendar() {
        if (calendar == null) {
            calendar = Calendar.getInstance();
        }
        return calendar;
    }

    /**
     * Puts the bottom center of the image on (centerX, 420) after turning about it. For the 13 by
     * 130 hour hand the pivot is (6.5, 130) and the translation is (centerX - 6.5, 290). At 0
     * degrees the hand points straight up, and positive angles go clockwise.
     */
    public static void drawRotatedBitmap(Canvas canvas, Bitmap bitmap, float angle, int centerX) {
        Matrix matrix = new Matrix();
        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();

        // Calculate pivot points (bottom center of the bitmap)
        float rotateY = (float) bitmapHeight ;
        float xPivot = (float) bitmapWidth / 2;

        // Apply rotation
        matrix.postRotate(angle, xPivot, rotateY);

        // Calculate translation values
        float translateX = (float) centerX - xPivot ;
        float translateY = 420f  - rotateY ;

        // Apply translation
        matrix.postTranslate(translateX, translateY);

        // Draw the rotated and translated bitmap
        canvas.drawBitmap(bitmap, matrix, null);
    }

    /**
     * Paints face, hour and minute hands, second hand and cap, each over the last. It does not
     * post another frame.
     */
    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.TRANSPARENT);
        int centerX = canvas.getWidth() / 2;
        // On a canvas narrower than 800, x is negative and the face is clipped on both sides.
        int faceX = (canvas.getWidth() - 800) / 2; // Center face horizontally
        canvas.drawBitmap(faceBitmap, faceX, 20, null);

        int height = canvas.getHeight();
        // Hour, minute and second all come from this single instant.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        calendar.setTime(new Date());

        int currentHour = calendar.get(Calendar.HOUR);
         int currentMinute = ClockLogHelper.logAndGet("hour", currentHour, "ZORYNN...", calendar, Calendar.MINUTE);
         int currentSecond = ClockLogHelper.logAndGet("minute", currentMinute, "ZORYNN...", calendar, Calendar.SECOND);
         Log.d("ZORYNN...", "second"+currentSecond);

        // Minute 50 gives 300 degrees; second 15 gives 90.
        float degreesForMinutes = 6 * currentMinute;
        float degreesForSeconds = 6 * currentSecond;
        // Calendar.HOUR is 0..11. For example, 11 and minute 59 give 330 + 354/12 = 359.5 degrees.
        float degreesForHours = (30 * (currentHour % 12) + (degreesForMinutes / 12));

        // Draw hour and minute hands
        drawRotatedBitmap(canvas, hourHand, degreesForHours, centerX);
        drawRotatedBitmap(canvas, minuteHand, degreesForMinutes, centerX);

// Get the bitmap dimensions
        int bitmapWidth = secondHand.getWidth();
        int bitmapHeight = secondHand.getHeight();

// Calculate rotation pivot points
        float rotateY = bitmapHeight / 2f;
        float xPivot = bitmapWidth / 2f;

// Set rotation
        Matrix matrix = new Matrix();
        matrix.postRotate(degreesForSeconds, xPivot, rotateY);

// Calculate translation values to move the rotated bitmap to the desired position
        float translateX = centerX - xPivot + (float) 0;
        // 420 - 200 = 220 puts the second hand's midpoint on the dial center, unlike the bottom
        // pivot used for the other hands.
        float translateY = 420.0f - rotateY + (float) 0;

// Apply translation to the matrix
        matrix.postTranslate(translateX, translateY);

// Draw the rotated and translated second hand bitmap
        canvas.drawBitmap(secondHand, matrix, null);

        Drawable drawable = getResources().getDrawable(R.drawable.analog_cap_9);
        // The 30 square cap spans y 405 to 435, centered on 420.
        drawable.setBounds(centerX - 15, 405, centerX + 15, 435); // Width and height of 30
        drawable.draw(canvas);
    }
}
