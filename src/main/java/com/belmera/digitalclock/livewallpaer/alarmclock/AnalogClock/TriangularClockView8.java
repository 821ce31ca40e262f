/*
 * Draws an analog clock centered at (canvas width / 2, 280), the center of a 520-pixel face drawn
 * at y 20. Both constructors call init, which scales the face and hand images to fixed sizes and
 * keeps them in fields. Each onDraw reads the current time and converts it to angles of 6 degrees
 * per minute or second, and 30 per hour plus half a degree per minute. All three hands go through
 * drawRotatedBitmap, which turns each about its middle. The cap is painted last.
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

public class TriangularClockView8 extends View {

    public Paint textPaint;
    public Paint strokePaint;
    public Bitmap faceBitmap, hourHand, secondHand, minuteHand;
    /**
     * The constructing thread must have a Looper for new Handler() to succeed.
     */
    public Handler handler = new Handler();
    public Calendar calendar;
    public ClockRedrawTask ticker;

    public TriangularClockView8(Context context) {
        super(context);
        init();
    }

    public TriangularClockView8(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Prepares paints and scaled bitmaps for onDraw. Exceptions are swallowed, leaving any field
     * not yet assigned null.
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

            loadScaledBitmap(R.drawable.analog_cap_8, 20, 20);
            // 20 + 520 / 2 = 280 is the center y used by the hands and cap.
            faceBitmap = loadScaledBitmap(R.drawable.analog_dial_8, 520, 520);
            hourHand = loadScaledBitmap(R.drawable.analog_hour_8, 12, 490);
            minuteHand = loadScaledBitmap(R.drawable.analog_minute_8, 12, 500);
            // At 28 by 500, the second hand is wider than the 12-pixel hour and minute hands and
            // reaches 250 pixels each side of the center.
            secondHand = loadScaledBitmap(R.drawable.analog_second_8, 28, 500);

            Paint paint = new Paint() ;
            Matrix matrix = new Matrix() ;

            handler = new Handler();
            ticker = new ClockRedrawTask(this, 14);

        } catch (Exception e) {
            // Initialization failures are ignored
        }
    }

    /**
     * Gives back exactly width by height; a null decode is logged and replaced by a blank bitmap
     * of the same size.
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
     * Builds the Calendar on first use and returns that instance afterwards.
     */
    public Calendar getCalendar() {
        if (calendar == null) {
            calendar = Calendar.getInstance();
        }
        return calendar;
    }

    /**
     * Turns the image about its middle, then moves that middle to (centerX, 280). For the 28 by
     * 500 second hand the pivot is (14, 250) and the translation is (centerX - 14, 30). Positive
     * angles turn clockwise on screen.
     */
    public static void drawRotatedBitmap(Canvas canvas, Bitmap bitmap, float angle, int centerX) {
        Matrix matrix = new Matrix();
        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();

        // Calculate pivot points (center of the bitmap)
        float rotateY = bitmapHeight / 2f;
        float xPivot = bitmapWidth / 2f;

        // Apply rotation
        matrix.postRotate(angle, xPivot, rotateY);

        // Calculate translation values
        float translateX = centerX - xPivot + (float) 0;
        float translateY = 280.0f - rotateY + (float) 0;

        // Apply translation
        matrix.postTranslate(translateX, translateY);

        // Draw the rotated and translated bitmap
        canvas.drawBitmap(bitmap, matrix, null);
    }

    /**
     * Paints face, hour, minute and second hands, then cap, in that order. Nothing here requests
     * the next frame.
     */
    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.TRANSPARENT);
        int centerX = canvas.getWidth() / 2;
        // (width - 520) / 2 + 260 equals centerX, so face and hands share a center.
        int faceX = (canvas.getWidth() - 520) / 2; // Center face horizontally
        canvas.drawBitmap(faceBitmap, faceX, 20, null);

        int height = canvas.getHeight();
        // All three time fields come from this one reading.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        calendar.setTime(new Date());

        int currentHour = calendar.get(Calendar.HOUR);
         int currentMinute = ClockLogHelper.logAndGet("hour", currentHour, "ZORYNN...", calendar, Calendar.MINUTE);
         int currentSecond = ClockLogHelper.logAndGet("minute", currentMinute, "ZORYNN...", calendar, Calendar.SECOND);
         Log.d("ZORYNN...", "second"+currentSecond);

        // Minute 45 gives 270 degrees; second 5 gives 30.
        float degreesForMinutes = 6 * currentMinute;
        float degreesForSeconds = 6 * currentSecond;
        // For example, hour 0 and minute 15 give 0 + 90/12 = 7.5 degrees.
        float degreesForHours = (30 * (currentHour % 12) + (degreesForMinutes / 12));

        // Draw hour and minute hands
        drawRotatedBitmap(canvas, hourHand, degreesForHours, centerX);
        drawRotatedBitmap(canvas, minuteHand, degreesForMinutes, centerX);
        drawRotatedBitmap(canvas, secondHand, degreesForSeconds, centerX);

        Drawable drawable = getResources().getDrawable(R.drawable.analog_cap_8);
        // The 40 square cap spans y 260 to 300, centered on 280.
        drawable.setBounds(centerX - 20, 260, centerX + 20, 300); // Width and height of 40
        drawable.draw(canvas);
    }
}
