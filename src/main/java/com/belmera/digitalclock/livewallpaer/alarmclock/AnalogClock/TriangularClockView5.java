/*
 * Draws an analog clock whose face, hour, minute and second hands all turn around one dial center
 * at (canvas width / 2, 345). Both constructors run init, which scales each image to a fixed pixel
 * size and stores it in a field that onDraw reads. Each onDraw reads the current time and turns it
 * into angles: 6 degrees per minute or second, and 30 per hour plus half a degree per minute. The
 * hour and minute hands turn about their bottom center through drawRotatedBitmap. The second hand
 * turns about its own middle inline, and the cap is drawn last.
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

public class TriangularClockView5 extends View {

    public Paint textPaint;
    public Paint strokePaint;
    /**
     * Scaled once in init and read on every frame; a missing image becomes a blank bitmap of the
     * same size.
     */
    public Bitmap faceBitmap, hourHand, secondHand, minuteHand;
    /**
     * new Handler() binds to the Looper of the constructing thread, so the view must be created on
     * a thread that has one; init replaces it with another made the same way.
     */
    public Handler handler = new Handler();
    public Calendar calendar;
    public ClockRedrawTask ticker;

    public TriangularClockView5(Context context) {
        super(context);
        init();
    }

    public TriangularClockView5(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Builds the paints and the bitmaps before the first onDraw. Any exception is caught and
     * dropped, so fields assigned after a failing step stay null.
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
            // A 650 square face drawn at y 20 has its center at 20 + 325 = 345, the y that every
            // hand and the cap are aimed at.
            faceBitmap = loadScaledBitmap(R.drawable.analog_dial_5, 650, 650);
            // Hour and minute hands share one image and differ only in length, 175 against 185
            // pixels.
            hourHand = loadScaledBitmap(R.drawable.analog_hand_5, 15, 175);
            minuteHand = loadScaledBitmap(R.drawable.analog_hand_5, 15, 185);
            secondHand = loadScaledBitmap(R.drawable.analog_second_5, 12, 500);

            Paint paint = new Paint() ;
            Matrix matrix = new Matrix() ;

            handler = new Handler();
            ticker = new ClockRedrawTask(this, 11);

        } catch (Exception e) {
            // Initialization failures are ignored
        }
    }

    /**
     * Scales the decoded resource to exactly width by height with filtering, ignoring its aspect
     * ratio. If decoding returns null it logs the id and returns an empty ARGB_8888 bitmap of that
     * size, so callers never get null and placement, which reads the bitmap size, is unchanged.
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

    public Calendar getCalendar() {
        if (calendar == null) {
            calendar = Calendar.getInstance();
        }
        return calendar;
    }

    /**
     * Turns a hand about its bottom center and puts that point on (centerX, 345). At 0 degrees the
     * image stands straight up, and positive angles turn it clockwise on screen. For the 15 by 175
     * hour hand the pivot is (7.5, 175) and the translation is (centerX - 7.5, 170).
     */
    public static void drawRotatedBitmap(Canvas canvas, Bitmap bitmap, float angle, int centerX) {
        Matrix matrix = new Matrix();
        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();

        float rotateY = (float) bitmapHeight;
        float xPivot = (float) bitmapWidth / 2;
        // The rotation keeps the pivot fixed, and the translation appended after it moves the
        // pivot by exactly (translateX, translateY); that is why both offsets subtract the pivot.
        matrix.postRotate(angle, xPivot, rotateY);

        float translateX = (float) centerX - xPivot;
        float translateY = 345.0f - rotateY;
        matrix.postTranslate(translateX, translateY);

        canvas.drawBitmap(bitmap, matrix, null);
    }

    /**
     * Repaints everything each call, with the face first and the cap last so later pieces cover
     * earlier ones. Nothing here posts another frame, so the hands move only when the view is
     * invalidated from elsewhere.
     */
    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.TRANSPARENT);
        int centerX = canvas.getWidth() / 2;
        // Subtracting the face width before halving centers the face on centerX; a canvas narrower
        // than 650 gives a negative x and clips both sides.
        int faceX = (canvas.getWidth() - 650) / 2; // Center face horizontally
        canvas.drawBitmap(faceBitmap, faceX, 20, null);

        int height = canvas.getHeight();
        // One Calendar per frame holds a single instant, so hour, minute and second come from the
        // same moment.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        calendar.setTime(new Date());

        int currentHour = calendar.get(Calendar.HOUR);
         int currentMinute = ClockLogHelper.logAndGet("hour", currentHour, "ZORYNN...", calendar, Calendar.MINUTE);
         int currentSecond = ClockLogHelper.logAndGet("minute", currentMinute, "ZORYNN...", calendar, Calendar.SECOND);
         Log.d("ZORYNN...", "second"+currentSecond);

        // Six degrees per unit maps 0..59 onto a full turn: minute 20 gives 120 degrees, second 45
        // gives 270.
        float degreesForMinutes = 6 * currentMinute;
        float degreesForSeconds = 6 * currentSecond;
        // Calendar.HOUR is 0..11. For example, 3 and minute 30 give 90 + 180/12 = 105 degrees.
        float degreesForHours = (30 * (currentHour % 12) + (degreesForMinutes / 12));

        // Draw hour and minute hands
        drawRotatedBitmap(canvas, hourHand, degreesForHours, centerX);
        drawRotatedBitmap(canvas, minuteHand, degreesForMinutes, centerX);

// Create a Matrix for rotation
        Matrix matrix = new Matrix();

// Get the bitmap dimensions
        int bitmapWidth = secondHand.getWidth();
        int bitmapHeight = secondHand.getHeight();

// Calculate rotation pivot points
        float rotateY = bitmapHeight / 2f;
        float xPivot = bitmapWidth / 2f;

// Set rotation
        matrix.postRotate(degreesForSeconds, xPivot, rotateY);

// Calculate translation values to move the rotated bitmap to the desired position
        float translateX = centerX - xPivot + (float) 0;
        // With the pivot at the middle, 345 - 250 = 95 puts the midpoint of the 500-pixel second
        // hand on the dial center, so it reaches 250 pixels both ways.
        float translateY = 345.0f - rotateY + (float) 0;

// Apply translation to the matrix
        matrix.postTranslate(translateX, translateY);

// Draw the rotated and translated second hand bitmap
        canvas.drawBitmap(secondHand, matrix, null);

        Drawable drawable = getResources().getDrawable(R.drawable.analog_cap_5);
        int circleY = 330;  // Top of the center cap
        // The cap spans y 330 to 360, centered on 345, and covers the point where the hands meet.
        drawable.setBounds(centerX - 15, circleY, centerX + 15, circleY + 30); // Width and height of 30
        drawable.draw(canvas);
    }
}
