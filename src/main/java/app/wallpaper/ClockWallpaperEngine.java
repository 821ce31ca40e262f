/*
 * Runs a live-wallpaper engine that redraws a clock face chosen from ten layouts by the page index
 * stored in preferences. onCreate must run first: it sets up the paint, creates the service's
 * preference store that every drawing and formatting method reads, and builds the text-to-speech
 * instance and the gesture detector, while queuing the redraw task on the handler.
 * onSurfaceChanged records the surface size and draws once; onVisibilityChanged queues or removes
 * the redraw task and draws when shown. Each drawFrame paints a background and inflates the
 * selected layout. It then fills that layout's date and day labels through updateDateTime and
 * getTimeFormat, lays the layout out at the surface size, and draws it onto the locked canvas.
 */
package app.wallpaper;

import app.ads2.DoubleTapSpeaker;
import app.ads2.PreferenceStore;

import com.google.android.gms.internal.ads.WallpaperRedrawTask;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.service.wallpaper.WallpaperService;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.belmera.digitalclock.livewallpaer.alarmclock.R;
import com.belmera.digitalclock.livewallpaer.alarmclock.AnalogClock.TriangularClockView;
import com.belmera.digitalclock.livewallpaer.alarmclock.AnalogClock.TriangularClockView10;
import com.belmera.digitalclock.livewallpaer.alarmclock.AnalogClock.TriangularClockView2;
import com.belmera.digitalclock.livewallpaer.alarmclock.AnalogClock.TriangularClockView3;
import com.belmera.digitalclock.livewallpaer.alarmclock.AnalogClock.TriangularClockView4;
import com.belmera.digitalclock.livewallpaer.alarmclock.AnalogClock.TriangularClockView5;
import com.belmera.digitalclock.livewallpaer.alarmclock.AnalogClock.TriangularClockView6;
import com.belmera.digitalclock.livewallpaer.alarmclock.AnalogClock.TriangularClockView7;
import com.belmera.digitalclock.livewallpaer.alarmclock.AnalogClock.TriangularClockView8;
import com.belmera.digitalclock.livewallpaer.alarmclock.AnalogClock.TriangularClockView9;
import com.belmera.digitalclock.livewallpaer.alarmclock.services.TriangularClockWallpaperService;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class ClockWallpaperEngine extends WallpaperService.Engine {
    public final TriangularClockWallpaperService service;

    /**
     * Created in onCreate; TtsInitListener sets its language after initialisation, and onDestroy
     * stops and shuts it down.
     */
    public TextToSpeech tts;
    public GestureDetector gestureDetector;
    /**
     * The no-argument Handler constructor binds it to the looper of the thread that constructs the
     * engine.
     */
    public final Handler handler = new Handler();
    public final Paint paint = new Paint();
    /**
     * Surface size in pixels, stored by onSurfaceChanged; until then both are 0 and a frame lays
     * the layout out at zero size.
     */
    public int width = 0;
    public int height = 0;
    /**
     * Redraw task queued by onCreate and onVisibilityChanged, and removed when the wallpaper is
     * hidden or destroyed.
     */
    public final WallpaperRedrawTask drawRunnable = new WallpaperRedrawTask(this, 24, null);
    /**
     * Labels from the layout inflated by the most recent frame; both are replaced on every draw.
     */
    public TextView dateView;
    public TextView dayView;

    public final void drawFrame() {
        TriangularClockView10 clockView10;
        TriangularClockView9 clockView9;
        TriangularClockView8 clockView8;
        TriangularClockView7 clockView7;
        TriangularClockView6 clockView6;
        TriangularClockView5 clockView5;
        TriangularClockView4 clockView4;
        TriangularClockView3 clockView3;
        TriangularClockView2 clockView2;
        TriangularClockView clockView1;
        TriangularClockWallpaperService wallpaperService = service;
        String backgroundTag = "ClockBackground";
        String engineTag = "ClockEngine";
        Log.d(engineTag, "44444 ===== ");
        SurfaceHolder surfaceHolder = getSurfaceHolder();
        Drawable drawable = null;
        Canvas canvas = null;
        try {
            // lockCanvas returns null when the surface cannot be drawn on; the whole frame is then
            // skipped and the finally block has nothing to unlock.
            canvas = surfaceHolder.lockCanvas();
            int height;
            StringBuilder stringBuilder;
            int backgroundResId;
            if (canvas != null) {
                // Re-read on every frame, so a new PAGE_INDEX takes effect on the next draw; a
                // missing key gives page 0.
                wallpaperService.pageIndex = wallpaperService.preferenceStore.prefs.getInt("PAGE_INDEX", 0);
                backgroundResId = wallpaperService.preferenceStore.prefs.getInt("BACKGROUND_RES_ID", R.drawable.background);
                stringBuilder = new StringBuilder();
                stringBuilder.append("drawFrame: ---");
                stringBuilder.append(backgroundResId);
                Log.d(backgroundTag, stringBuilder.toString());
                int backgroundColor = wallpaperService.preferenceStore.prefs.getInt("colorbg", Color.BLACK);
                // -1 means no background image is stored. Both that case and an id that no longer
                // resolves fall back to the bundled default background.
                if (backgroundResId != -1) {

                    try {
                        drawable = wallpaperService.getResources().getDrawable(backgroundResId, null);

                    } catch (Resources.NotFoundException unused) {
                        drawable = wallpaperService.getResources().getDrawable(R.drawable.background, null);
                    }
                } else {
                    drawable = wallpaperService.getResources().getDrawable(R.drawable.background, null);
                }
                // The image is drawn, stretched to the surface, only when the stored colour is
                // black (the default) or light gray; any other colour fills the canvas as a solid
                // colour instead.
                if (backgroundColor == Color.BLACK || backgroundColor == Color.LTGRAY) {
                    int width = this.width;
                    height = this.height;
                    drawable.setBounds(0, 0, width, height);
                    drawable.draw(canvas);
                } else {
                    canvas.drawColor(backgroundColor);
                }
                LayoutInflater from = LayoutInflater.from(wallpaperService);
                View view;
                // Pages 0 to 9 each select their own layout, and any other index falls back to the
                // page 0 layout. In each case the clock view found in that layout has its tick
                // task posted to the view's handler field.
                switch (wallpaperService.pageIndex) {
                    case 0:
                        view = from.inflate(R.layout.activity_polygonal_clock, null);
                        new TriangularClockView(wallpaperService);
                        clockView1 = view.findViewById(R.id.triangularClockView);
                        clockView1.handler.post(clockView1.tickRunnable);
                        break;
                    case 1:
                        view = from.inflate(R.layout.activity_polygonal_clock2, null);
                        new TriangularClockView2(wallpaperService);
                        clockView2 = view.findViewById(R.id.triangularClockView);
                        clockView2.handler.post(clockView2.tickRunnable);
                        break;
                    case 2:
                        view = from.inflate(R.layout.activity_polygonal_clock3, null);
                        new TriangularClockView3(wallpaperService);
                        clockView3 = view.findViewById(R.id.triangularClockView);
                        clockView3.handler.post(clockView3.tickRunnable);
                        break;
                    case 3:
                        view = from.inflate(R.layout.activity_polygonal_clock4, null);
                        new TriangularClockView4(wallpaperService);
                        clockView4 = view.findViewById(R.id.triangularClockView);
                        clockView4.handler.post(clockView4.tickRunnable);
                        break;
                    case 4:
                        view = from.inflate(R.layout.activity_polygonal_clock5, null);
                        new TriangularClockView5(wallpaperService);
                        clockView5 = view.findViewById(R.id.triangularClockView);
                        clockView5.handler.post(clockView5.ticker);
                        break;
                    case 5:
                        view = from.inflate(R.layout.activity_polygonal_clock6, null);
                        new TriangularClockView6(wallpaperService);
                        clockView6 = view.findViewById(R.id.triangularClockView);
                        clockView6.handler.post(clockView6.ticker);
                        break;
                    case 6:
                        view = from.inflate(R.layout.activity_polygonal_clock7, null);
                        new TriangularClockView7(wallpaperService);
                        clockView7 = view.findViewById(R.id.triangularClockView);
                        clockView7.handler.post(clockView7.ticker);
                        break;
                    case 7:
                        view = from.inflate(R.layout.activity_polygonal_clock8, null);
                        new TriangularClockView8(wallpaperService);
                        clockView8 = view.findViewById(R.id.triangularClockView);
                        clockView8.handler.post(clockView8.ticker);
                        break;
                    case 8:
                        view = from.inflate(R.layout.activity_polygonal_clock9, null);
                        new TriangularClockView9(wallpaperService);
                        clockView9 = view.findViewById(R.id.triangularClockView);
                        clockView9.handler.post(clockView9.ticker);
                        break;
                    case 9:
                        view = from.inflate(R.layout.activity_polygonal_clock10, null);
                        new TriangularClockView10(wallpaperService);
                        clockView10 = view.findViewById(R.id.triangularClockView);
                        clockView10.handler.post(clockView10.tickRunnable);
                        break;
                    default:
                        view = from.inflate(R.layout.activity_polygonal_clock, null);
                        new TriangularClockView(wallpaperService);
                        clockView1 = view.findViewById(R.id.triangularClockView);
                        clockView1.handler.post(clockView1.tickRunnable);
                        break;
                }
                // The labels must come from the freshly inflated layout and be filled before the
                // measure pass, so their text is sized into the layout.
                this.dateView = view.findViewById(R.id.tvDate);
                this.dayView = view.findViewById(R.id.tvDay);
                updateDateTime(this.dateView, this.dayView, wallpaperService.pageIndex);
                // The inflated view has no parent, so it is measured with EXACTLY specs and laid
                // out by hand to fill the surface; without this pass its size stays zero.
                view.measure(View.MeasureSpec.makeMeasureSpec(this.width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(this.height, View.MeasureSpec.EXACTLY));
                view.layout(0, 0, this.width, this.height);
                view.draw(canvas);
            }
        } catch (Exception ex2) {
            Log.e(engineTag, "Error in drawFrame: ", ex2);
        } finally {
            if (canvas != null) {
                try {
                    surfaceHolder.unlockCanvasAndPost(canvas);
                } catch (IllegalArgumentException ex) {
                    Log.e(engineTag, "unlockCanvasAndPost failed", ex);
                }
            }
        }
    }

    public ClockWallpaperEngine(final TriangularClockWallpaperService wallpaperService) {
        // Engine is an inner class of WallpaperService, so its superclass constructor has to be
        // called on the enclosing service instance with this qualified super call.
        wallpaperService.super();
        service = wallpaperService;
    }

    public final void updateDateTime(TextView dateText, TextView dayText, int page) {
        String shownDay;
        TriangularClockWallpaperService wallpaperService = service;


        // DATE_FONT_TYPE holds a font resource id, with the bundled abeezee font as default.
        int defaultFont = wallpaperService.preferenceStore.prefs.getInt("DATE_FONT_TYPE", R.font.abeezee);
        StringBuilder sb = new StringBuilder();
        sb.append("updateDateTime: ---------");
        sb.append(defaultFont);
        Log.d("ClockFont", sb.toString());
        Typeface loadFontFromAssets = ResourcesCompat.getFont(wallpaperService, defaultFont);
        // With a null typeface, both labels keep the one they already have.
        if (loadFontFromAssets != null) {
            try {
                if (dateText != null) {
                    Log.d("ClockTypeface", "updateDateTime: ----");
                    dateText.setTypeface(loadFontFromAssets);
                }
                if (dayText != null) {
                    dayText.setTypeface(loadFontFromAssets);
                }
            } catch (Exception ignored) {
            }
        }
        String timeStamp = getTimeFormat(page);

        String datePattern = wallpaperService.preferenceStore.prefs.getString("DATE_FORMAT", "EEEE, dd MMMM");  // Get pattern for date time

        StringBuilder sb2 = new StringBuilder();
        sb2.append("updateDateTime: =====");
        sb2.append(datePattern);
        Log.d("ClockDateFormat", sb2.toString());

        StringBuilder sb3 = new StringBuilder();
        sb3.append("updateDateTime: =====");
        sb3.append(timeStamp);
        Log.d("ClockDateFormat", sb3.toString());

        StringBuilder sb4 = new StringBuilder();
        sb4.append("updateDateTime: getdate---");
        sb4.append(datePattern);
        Log.d("ClockDate", sb4.toString());

        // All three strings format the current moment in the default locale; the date pattern
        // comes straight from DATE_FORMAT, defaulting to full day name, day and month name.
        String formattedTime = new SimpleDateFormat(timeStamp, Locale.getDefault()).format(new Date());
        String formattedDate = new SimpleDateFormat(datePattern, Locale.getDefault()).format(new Date());
        String dayName = new SimpleDateFormat("EEEE", Locale.getDefault()).format(new Date());

        // Page 1's patterns put the marker right after the minutes; in locales that print it
        // lowercase, "07:05pm" becomes "07:05PM".
        if (page == 1) {
            formattedTime = formattedTime.replace("am", "AM").replace("pm", "PM");
        }

        if (page == 2 || page == 3 || page == 4 || page == 9) {
            int length = formattedTime.split(" ").length;
        }


        dateText.setText(formattedDate);

        StringBuilder sb5 = new StringBuilder();
        // Page 1 upper-cases the day name using the default locale; the other pages keep it as
        // formatted.
        if (page == 1) {
            shownDay = dayName.toUpperCase(Locale.getDefault());
        } else {
            shownDay = dayName;
        }
        sb5.append(shownDay);
        dayText.setText(sb5.toString());
        // IS_DATE_VISIBLE defaults to true; GONE rather than INVISIBLE lets the layout reclaim the
        // label's space.
        boolean isDateVisible = wallpaperService.preferenceStore.prefs.getBoolean("IS_DATE_VISIBLE", true);
        dateText.setVisibility(isDateVisible ? View.VISIBLE : View.GONE);

        boolean isDayVisible = wallpaperService.preferenceStore.prefs.getBoolean("IS_DAY_VISIBLE", true);

        // Pages 0 to 9 hide the day label whatever IS_DAY_VISIBLE says. Only an index outside that
        // range, which drawFrame renders with the page 0 layout, follows the preference.
        if (page == 0 || page == 1 || page == 2 || page == 3 || page == 4 || page == 5 || page == 6 || page == 7 || page == 8 || page == 9) {
            dayText.setVisibility(View.GONE);
        } else {
            dayText.setVisibility(isDayVisible ? View.VISIBLE : View.GONE);
        }

        StringBuilder sb6 = new StringBuilder();
        sb6.append("updateDateTime: getdateshow-----");
        sb6.append(isDateVisible);
        Log.d("ClockDateVisible", sb6.toString());
    }

    /**
     * Maps the stored TIME_FORMAT choice and the page to a SimpleDateFormat pattern. For "12
     * Hours", page 0 gets "hh:mm " with a trailing space, page 1 gets the am/pm marker with no
     * space, and pages 2, 3, 4 and 9 get it after a space; other pages get the bare "hh:mm". "24
     * Hours" follows the same rules with "HH", except that page 0 gets the bare "HH:mm". Any other
     * stored value, including the "hh:mm a" default, yields "hh:mm a".
     */
    public final String getTimeFormat(int page) {
        String defaultTimeFormat = service.preferenceStore.prefs.getString("TIME_FORMAT", "hh:mm a");
        StringBuilder sb = new StringBuilder();
        sb.append("getDefaultTimeFormat: ");
        sb.append(defaultTimeFormat);
        Log.d("ClockTimeFormat", sb.toString());
        switch (defaultTimeFormat) {
            case "12 Hours":
                if (page == 0) {
                    return "hh:mm ";
                }
                if (page == 1) {
                    return "hh:mma";
                }
                if (page == 2 || page == 3 || page == 4 || page == 9) {
                    return "hh:mm a";
                }
                return "hh:mm";
            case "24 Hours":
                if (page == 1) {
                    return "HH:mma";
                }
                if (page == 2 || page == 3 || page == 4 || page == 9) {
                    return "HH:mm a";
                }
                return "HH:mm";
            default:
                return "hh:mm a";
        }
    }

    @Override
    public final void onCreate(SurfaceHolder surfaceHolder) {
        super.onCreate(surfaceHolder);
        String engineTag = "ClockEngine";
        Log.d(engineTag, "1111111 ========== ");
        this.paint.setAntiAlias(true);
        this.paint.setColor(service.getResources().getColor(R.color.clock_paint));
        this.paint.setTextSize(service.getResources().getDimension(R.dimen.clock_text_size));
        Handler handler = this.handler;
        handler.post(this.drawRunnable);
        TriangularClockWallpaperService wallpaperService = service;
        // drawFrame, updateDateTime and getTimeFormat all read this store through the service, so
        // it must be set before any of them runs.
        wallpaperService.preferenceStore = new PreferenceStore(wallpaperService, 1);
        wallpaperService = service;
        // TtsInitListener sets the language once the engine reports successful initialisation.
        this.tts = new TextToSpeech(wallpaperService, new TtsInitListener(this));
        wallpaperService = service;
        // Touches reach this detector only through onTouchEvent, so it must exist before the first
        // touch arrives.
        this.gestureDetector = new GestureDetector(wallpaperService, new DoubleTapSpeaker(this, 3));
        handler.post(this.drawRunnable);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Drops any queued redraw task; tts is null only if onCreate never assigned it.
        this.handler.removeCallbacks(this.drawRunnable);
        TextToSpeech textToSpeech = this.tts;
        if (textToSpeech != null) {
            textToSpeech.stop();
            this.tts.shutdown();
        }
    }

    @Override
    public final void onSurfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
        super.onSurfaceChanged(surfaceHolder, format, width, height);
        this.width = width;
        this.height = height;
        // The size is stored before drawing so the layout is measured at the new surface
        // dimensions.
        drawFrame();
    }

    @Override
    public final void onTouchEvent(MotionEvent motionEvent) {
        // The detector is built in onCreate and is null before then.
        this.gestureDetector.onTouchEvent(motionEvent);
    }

    @Override
    public final void onVisibilityChanged(boolean visible) {
        WallpaperRedrawTask runnable = this.drawRunnable;
        Handler handler = this.handler;
        // When shown, the redraw task is queued and a frame is drawn at once; when hidden, the
        // queued task is removed and nothing is drawn.
        if (visible) {
            handler.post(runnable);
            drawFrame();
            return;
        }
        handler.removeCallbacks(runnable);
    }
}
