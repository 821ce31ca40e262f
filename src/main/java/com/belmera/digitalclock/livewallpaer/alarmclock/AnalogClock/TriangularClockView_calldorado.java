/*
 * Draws a smaller analog clock centered at (canvas width / 2, 202), the middle of a 400-pixel face
 * drawn at y 2. Unlike the numbered views, its only constructor takes an AttributeSet and assigns
 * all the final fields directly, with no init method or redraw task. Each onDraw converts the
 * current time to angles. It turns the hour and minute hands about their bottom ends through
 * drawRotatedBitmap, and the second hand about its middle inline. The cap is drawn last.
 */
package com.belmera.digitalclock.livewallpaer.alarmclock.AnalogClock;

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

/**
 * Holds scaled bitmaps and paints set once in the constructor; onDraw only reads them.
 */
public class TriangularClockView_calldorado extends View {

    public final Paint textPaint;
    public final Paint strokePaint;
    public final Bitmap faceBitmap, hourHand, secondHand, minuteHand;
    /**
     * Created with the view, so the constructing thread must have a Looper.
     */
    private final Handler handler = new Handler();
    public Calendar calendar;


    /**
     * With no try/catch, a failure while loading an image propagates out of the constructor. Every
     * final field must be assigned on this path.
     */
    public TriangularClockView_calldorado(Context context, AttributeSet attrs) {
        super(context, attrs);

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

        Bitmap capBitmap = loadScaledBitmap(R.drawable.analog_cap_5, 5, 5);
        // A 400 square face at y 2 is centered at 2 + 200 = 202.
        faceBitmap = loadScaledBitmap(R.drawable.analog_dial_9, 400, 400);
        // Hour and minute hands share one image, 60 and 75 pixels long and 10 and 9 wide.
        hourHand = loadScaledBitmap(R.drawable.analog_hand_small, 10, 60);
        minuteHand = loadScaledBitmap(R.drawable.analog_hand_small, 9, 75);
        secondHand = loadScaledBitmap(R.drawable.analog_second_9, 10, 200);

        Paint paint = new Paint() ;
        Matrix matrix = new Matrix() ;

        Handler handler = new Handler();
    }

    /**
     * Scales to exactly width by height; a resource that does not decode is logged and replaced by
     * a blank bitmap of that size.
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
     * Creates the Calendar on first call and keeps returning it afterwards.
     */
    public Calendar getCalendar() {
        if (calendar == null) {
            calendar = Calendar.getInstance();
        }
        return calendar;
    }

    /**
     * Puts the bottom center on (centerX, 202) after turning about it. For the 10 by 60 hour hand
     * the pivot is (5, 60) and the translation is (centerX - 5, 142). Positive angles turn
     * clockwise on screen.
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
        float translateY = 202f  - rotateY ;

        // Apply translation
        matrix.postTranslate(translateX, translateY);

        // Draw the rotated and translated bitmap
        canvas.drawBitmap(bitmap, matrix, null);
    }

    /**
     * Paints face, hands and cap in that order. Nothing in this class asks for another frame.
     */
    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.TRANSPARENT);
        int centerX = canvas.getWidth() / 2;
        // (width - 400) / 2 + 200 equals centerX, so face and hands share one center.
        int faceX = (canvas.getWidth() - 400) / 2; // Center face horizontally
        canvas.drawBitmap(faceBitmap, faceX, 2, null);

        int height = canvas.getHeight();
        // All three time fields are read from one instant.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        calendar.setTime(new Date());

        int currentHour = calendar.get(Calendar.HOUR);
        int currentMinute = ClockLogHelper.logAndGet("hour", currentHour, "ZORYNN...", calendar, Calendar.MINUTE);
        int currentSecond = ClockLogHelper.logAndGet("minute", currentMinute, "ZORYNN...", calendar, Calendar.SECOND);
        Log.d("ZORYNN...", "second"+currentSecond);

        // Minute 10 gives 60 degrees; second 30 gives 180.
        float degreesForMinutes = 6 * currentMinute;
        float degreesForSeconds = 6 * currentSecond;
        // Calendar.HOUR is 0..11. For example, 4 and minute 10 give 120 + 60/12 = 125 degrees.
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
        // 202 - 100 = 102 puts the 200-pixel second hand's midpoint on the center, so it reaches
        // 100 pixels each way.
        float translateY = 202.0f - rotateY + (float) 0;

// Apply translation to the matrix
        matrix.postTranslate(translateX, translateY);

// Draw the rotated and translated second hand bitmap
        canvas.drawBitmap(secondHand, matrix, null);

        Drawable drawable = getResources().getDrawable(R.drawable.analog_cap_9);
        // The 16 square cap spans y 194 to 210, centered on 202.
        drawable.setBounds(centerX - 8, 194, centerX + 8, 210); // Width and height of 16
        drawable.draw(canvas);
        }
}
