/*
 * Custom View that draws an analog clock on a 530 px dial from bitmaps scaled once in init. On
 * each onDraw it centres the dial horizontally 20 px from the top, reads the current time and
 * computes the hand angles. It draws each hand rotated about its own middle at (centerX, 285),
 * then a button drawable over the centre. The Handler and ClockRedrawTask created in init are not
 * posted anywhere in this class.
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

public class TriangularClockView4 extends View {
    public ClockRedrawTask tickRunnable;
    public Handler handler = new Handler();

    public Calendar calendar;
    public Bitmap face;
    public Paint strokePaint;
    public Paint textPaint;
    public Bitmap hourHand;
    public Bitmap minuteHand;
    public Bitmap secondHand;

    public TriangularClockView4(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TriangularClockView4(Context context) {
        super(context);
        init();
    }

    public final void init() {
        try {
            // Initialize text and stroke paints
            Paint paint = new Paint();
            textPaint = paint;
            paint.setColor(Color.WHITE);
            textPaint.setTextSize(40.0f);
            textPaint.setAntiAlias(true);

            Paint paint2 = new Paint();
            strokePaint = paint2;
            paint2.setColor(Color.GRAY);
            strokePaint.setStrokeWidth(5.0f);
            strokePaint.setStyle(Paint.Style.STROKE);
            strokePaint.setAntiAlias(true);

            // Load and scale bitmaps for clock elements
            loadScaledBitmap(R.drawable.triangular_clock_clock4_button, 20, 20);
            face = loadScaledBitmap(R.drawable.triangular_clock4_dial, 530, 530);
            hourHand = loadScaledBitmap(R.drawable.triangular_clock4_hour, 26, 520);
            minuteHand = loadScaledBitmap(R.drawable.triangular_clock4_minute, 26, 400);
            secondHand = loadScaledBitmap(R.drawable.triangular_clock4_sec, 12, 500);

            // Additional setup
            new Paint();
            new Matrix();
            this.handler = new Handler();
            tickRunnable = new ClockRedrawTask(this, 10);

        } catch (Exception e) {
        }
    }

    /**
     * Scales the decoded image to the given size without keeping its proportions. When decoding
     * yields null, it logs the id and returns a blank transparent bitmap of that size.
     */
    public final Bitmap loadScaledBitmap(int resourceId, int width, int height) {
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), resourceId);
        if (bitmap != null) {
            return Bitmap.createScaledBitmap(bitmap, width, height, true);
        }
        Log.e("TriangularClock", "Resource not found: " + resourceId);
        return Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
    }

    /**
     * Lazily created; the first call makes the instance and later calls reuse it.
     */
    public Calendar getCalendar() {
        if (this.calendar == null) {
            this.calendar = Calendar.getInstance();
        }
        return this.calendar;
    }

    /**
     * Moves the bitmap's middle to y 285, which is 20 plus half of 530. For the 26 x 520 hour hand
     * the pivot is (13, 260), so the shift is (centerX - 13, 25).
     */
    public static void drawRotated(Canvas canvas, Bitmap bitmap, float rotation, int centerX) {
        Matrix matrix = new Matrix();
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        float pivotX = width / 2.0f;
        float pivotY = height / 2.0f;
        matrix.postRotate(rotation, pivotX, pivotY);
        matrix.postTranslate((centerX - pivotX) + 0.0f, (285 - pivotY) + 0.0f);
        canvas.drawBitmap(bitmap, matrix, null);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Clear the canvas
        canvas.drawColor(Color.TRANSPARENT);

        // Calculate center positions for drawing
        int centerX = canvas.getWidth() / 2;
        // 275 for a 1080 px view. Below 530 px of width it turns negative and the dial is clipped
        // on both sides.
        int faceLeft = (canvas.getWidth() - 530) / 2;
        int faceTop = 20;

        // Draw the clock face
        canvas.drawBitmap(face, faceLeft, faceTop, null);

        canvas.getHeight();

        // Get the current time
        Calendar calendarInstance = Calendar.getInstance();
        calendarInstance.setTimeInMillis(System.currentTimeMillis());
        calendarInstance.setTime(new Date());

        // Get the current hour, minute, and second
        int hour12Hour = calendarInstance.get(Calendar.HOUR);
        // Each logAndGet call gets the prior value with its label, the tag, the calendar, and
        // Calendar.MINUTE or Calendar.SECOND.
        int minute = ClockLogHelper.logAndGet("hour", hour12Hour, "TICKKK...", calendarInstance, Calendar.MINUTE);
        int second = ClockLogHelper.logAndGet("minute", minute, "TICKKK...", calendarInstance, Calendar.SECOND);

        Log.d("TICKKK...", "second" + second);

        // Calculate the rotation for each hand
        float hourAngle = (minute / 2.0f) + ((hour12Hour % 12) * 30);
        int minuteAngle = minute * 6; // Minute angle (360 degrees / 60 minutes)
        int secondAngle = second * 6; // Second angle (360 degrees / 60 seconds)

        // Draw each clock hand
        drawRotated(canvas, hourHand, hourAngle, centerX);
        drawRotated(canvas, minuteHand, minuteAngle, centerX);
        drawRotated(canvas, secondHand, secondAngle, centerX);

        // Draw the center button (clock center icon)
        Drawable clockCenter = getResources().getDrawable(R.drawable.triangular_clock_clock4_button);
        int centerXButton = canvas.getWidth() / 2; // Center horizontally
        // A 40 x 40 square from y 265 to 305, centred on 285 over the hands' pivot.
        clockCenter.setBounds(centerXButton - 20, 265, centerXButton + 20, 305);
        clockCenter.draw(canvas);
    }
}
