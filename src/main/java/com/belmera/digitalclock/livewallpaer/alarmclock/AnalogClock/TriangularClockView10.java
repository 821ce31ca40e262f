/*
 * Custom View that draws an analog clock from bitmaps. init decodes and scales a 640 px dial and
 * three hand images once. Each onDraw centres the dial horizontally, reads the current time and
 * converts it to angles. It then draws each hand rotated about its own middle at (centerX, 340),
 * followed by a centre drawable. The Handler and ClockRedrawTask created in init are not posted by
 * this class itself.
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

public class TriangularClockView10 extends View {
    public ClockRedrawTask tickRunnable;
    public Handler handler = new Handler();

    public Calendar calendar;
    public Bitmap face;
    public Paint strokePaint;
    public Paint textPaint;
    public Bitmap hourHand;
    public Bitmap minuteHand;
    public Bitmap secondHand;

    public TriangularClockView10(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TriangularClockView10(Context context) {
        super(context);
        init();
    }

    /**
     * Exceptions here are logged under the tag TriangularClockView and not rethrown, so
     * constructing the view still completes.
     */
    public final void init() {
        try {
            // Initialize paints for text and stroke
            Paint paint = new Paint();
            this.textPaint = paint;
            paint.setColor(Color.TRANSPARENT);
            this.textPaint.setTextSize(40.0f);
            this.textPaint.setAntiAlias(true);

            Paint paint2 = new Paint();
            this.strokePaint = paint2;
            paint2.setColor(Color.TRANSPARENT);
            this.strokePaint.setStrokeWidth(5.0f);
            this.strokePaint.setStyle(Paint.Style.STROKE);
            this.strokePaint.setAntiAlias(true);

            // Load and scale bitmaps
            loadScaledBitmap(R.drawable.triangular_clock_mask, 20, 20);
            this.face = loadScaledBitmap(R.drawable.triangular_clock10_dial, 640, 640);
            this.hourHand = loadScaledBitmap(R.drawable.triangular_hour, 50, 560);
            this.minuteHand = loadScaledBitmap(R.drawable.triangular_minute, 50, 500);
            this.secondHand = loadScaledBitmap(R.drawable.triangular_clock10_sec, 28, 500);

            // Additional setup
            new Paint();
            new Matrix();
            this.handler = new Handler();
            this.tickRunnable = new ClockRedrawTask(this, 7);

        } catch (Exception e) {
            Log.e("TriangularClockView", "Error during init: ", e);
        }
    }

    /**
     * Scales the decoded image to exactly width x height, whatever its own proportions. A resource
     * that fails to decode yields a logged message and a transparent ARGB_8888 bitmap of the
     * requested size.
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
     * Lazily created on the first call and returned on every later call.
     */
    public Calendar getCalendar() {
        if (this.calendar == null) {
            this.calendar = Calendar.getInstance();
        }
        return this.calendar;
    }

    /**
     * The pivot is the bitmap's middle, and it lands at y 340, which is faceTop 20 plus half of
     * 640. For the 50 x 560 hour hand the pivot is (25, 280), so the shift is (centerX - 25, 60),
     * and the image reaches 280 px above and below the centre.
     */
    public static void drawRotated(Canvas canvas, Bitmap bitmap, float rotation, int centerX) {
        Matrix matrix = new Matrix();
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        float pivotX = width / 2.0f;
        float pivotY = height / 2.0f;
        matrix.postRotate(rotation, pivotX, pivotY);
        matrix.postTranslate((centerX - pivotX) + 0.0f, (340 - pivotY) + 0.0f);
        canvas.drawBitmap(bitmap, matrix, null);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Clear the canvas
        canvas.drawColor(Color.TRANSPARENT);

        // Calculate center positions for drawing
        int centerX = canvas.getWidth() / 2;
        // A 1080 px wide view gives 220. Widths under 640 make it negative and clip the dial on
        // both sides.
        int faceLeft = (canvas.getWidth() - 640) / 2;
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
        // logAndGet takes the previous value with its label, the tag, the calendar and the field
        // (Calendar.MINUTE, then Calendar.SECOND).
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
        Drawable clockCenter = getResources().getDrawable(R.drawable.triangular_clock_center);
        int centerXButton = canvas.getWidth() / 2; // Center horizontally
        // A 60 x 60 square spanning y 310 to 370, centred on 340, so it hides the point where the
        // hands meet.
        clockCenter.setBounds(centerXButton - 30, 310, centerXButton + 30, 370);
        clockCenter.draw(canvas);
    }
}
