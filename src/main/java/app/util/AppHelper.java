/*
 * Multi-purpose helper: one class serves as a window-insets listener, a Task continuation, a Glide
 * GIF encoder and cache-key updater, and a preference summary provider. It also offers static
 * helpers for HTTP connections, paths and intent launching. The kind fixed by the constructor
 * matters only in r() and then(). openGmsgOverlay builds an Intent from its launch data, or reuses
 * a prebuilt one, and hands it to launchIntent. launchIntent starts it and reports the outcome to
 * two optional listeners.
 */
package app.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Path;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.collection.ArrayMap;
import androidx.collection.ArraySet;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.preference.EditTextPreference;
import androidx.preference.Preference;

import app.collections.ArrayUtils;

import com.google.android.gms.internal.ads.B7;
import com.google.android.gms.internal.ads.OG;
import com.google.android.gms.internal.ads.y7;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import com.bumptech.glide.load.EncodeStrategy;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceEncoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.util.ByteBufferUtil;

import i3.q_2;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.TreeMap;


import l3.E;
import l3.z;

import m3.g;

import org.json.JSONObject;


import t5.d;
import com.belmera.digitalclock.livewallpaer.alarmclock.R;


/**
 * Behaviour of several methods depends on kind, which is fixed by the constructor used. r returns
 * a TreeMap for 10, and then() logs for 13.
 */
public class AppHelper implements OnApplyWindowInsetsListener, Continuation<Object, Object>,
        ResourceEncoder<GifDrawable>, Option.CacheKeyUpdater<Object>, Preference.SummaryProvider<Preference> {
    public static AppHelper alternateInstance;
    /**
     * Created lazily with kind 0 by PerfLogger while it holds the AppHelper.class lock.
     */
    public static AppHelper defaultInstance;

    public final int kind;

    public AppHelper(int kind) {
        this.kind = kind;
    }

    public AppHelper() {
        kind = 4;
        new ArrayMap<>();
        new ArraySet<>();
    }

    public AppHelper(n4.c_2 first, n4.c_2 second) {
        kind = 24;
        if (!(0.0F <= 0.0F)) {
            throw new IllegalArgumentException();
        }
    }

    /**
     * The getClass call throws NullPointerException for a null provider before anything is built.
     * The cache is given an expiry one hour after now (3600000 ms), and the remaining arguments
     * are fixed.
     */
    public static k5.a_2 createDefaultCache(d provider) {
        provider.getClass();
        return new k5.a_2(System.currentTimeMillis() + 3600000, new E1.j_2(8, 13), new OG(true, false, false), 10.0, 1.2, 60);
    }

    /**
     * Opens a GET connection wrapped for Firebase Performance monitoring and connects at once. A
     * malformed URL or a connect failure surfaces as IOException, and the connection is not closed
     * here.
     */
    public static D1.a_2 openConnection(String url) throws IOException {
        HttpURLConnection httpURLConnection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(new URL(url).openConnection());
        httpURLConnection.setRequestMethod("GET");
        httpURLConnection.connect();
        return new D1.a_2(httpURLConnection);
    }

    public static Path createPath(float startX, float startY, float endX, float endY) {
        Path path = new Path();
        path.moveTo(startX, startY);
        path.lineTo(endX, endY);
        return path;
    }

    public Object create() {
        return new ArrayList();
    }

    /**
     * The JSON argument is ignored; every call returns a fresh default cache, so a null provider
     * fails here too.
     */
    public k5.a_2 c(d provider, JSONObject json) {
        return createDefaultCache(provider);
    }

    @Override
    public void update(byte[] data, Object value, MessageDigest messageDigest) {
    }

    /**
     * Writes the GIF's raw data buffer to the file. A failed write returns false instead of
     * throwing, and logs a warning only if the GifEncoder tag is loggable at WARN.
     */
    @Override
    public boolean encode(Resource<GifDrawable> resource, File file, Options options) {
        GifDrawable drawable = resource.get();
        boolean written;
        try {
            ByteBufferUtil.toFile(drawable.getBuffer(), file);
            written = true;
        } catch (IOException e) {
            if (Log.isLoggable("GifEncoder", Log.WARN)) {
                Log.w("GifEncoder", "Failed to encode GIF drawable data", e);
            }
            written = false;
        }
        return written;
    }

    public void l(int i) {
    }

    /**
     * Collapses back-to-back repeats of a frame sequence. For each frame it looks up where that
     * frame last appeared and checks whether the span since then repeats immediately. If so, the
     * whole span is copied as a block while repeats is below 10, and skipped otherwise, so at most
     * ten consecutive runs survive. Example: a cycle A,B seen 15 times (30 frames) keeps the first
     * run plus nine copies, giving 20 frames. lastSeen is updated only for the first frame of each
     * block.
     */
    public StackTraceElement[] trimStackTrace(StackTraceElement[] elements) {
        HashMap<StackTraceElement, Integer> lastSeen = new HashMap<>();
        StackTraceElement[] buffer = new StackTraceElement[elements.length];
        int repeats = 1;
        int count = 0;
        int last;
        for (int i = 0; i < elements.length; i = last + 1) {
            StackTraceElement element = elements[i];
            Integer previous = lastSeen.get(element);
            copied: {
                if (previous != null) {
                    int start = previous;
                    int span = i - start;
                    if (i + span <= elements.length) {
                        int k = 0;
                        while (true) {
                            if (k >= span) {
                                // the frames since the previous occurrence repeat; only a bounded number of copies is kept
                                if (repeats < 10) {
                                    System.arraycopy(elements, i, buffer, count, span);
                                    count += span;
                                    repeats++;
                                }
                                last = i + span - 1;
                                break copied;
                            }
                            if (!elements[start + k].equals(elements[i + k])) {
                                break;
                            }
                            k++;
                        }
                    }
                }
                buffer[count] = elements[i];
                count++;
                repeats = 1;
                last = i;
            }
            lastSeen.put(element, i);
        }
        StackTraceElement[] trimmed = new StackTraceElement[count];
        System.arraycopy(buffer, 0, trimmed, 0, count);
        // When nothing was dropped, the input array itself is returned rather than the copy.
        if (count < elements.length) {
            return trimmed;
        }
        return elements;
    }

    public void n() {

    }


    public Object r() {
        switch (this.kind) {
            case 10:
                return new TreeMap();
            default:
                return new LinkedHashSet();
        }
    }

    /**
     * The system-bar insets replace any earlier padding on the view. The insets are returned
     * unconsumed, so child views still receive them.
     */
    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsets) {
        Insets insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
        view.setPadding(insets.left, insets.top, insets.right, insets.bottom);
        return windowInsets;
    }

    /**
     * Always allocates a new bitmap; nothing is pooled. put recycles the bitmap it is given, so
     * that bitmap must not be drawn or read afterwards.
     */
    public Bitmap get(int width, int height, Bitmap.Config config) {
        return Bitmap.createBitmap(width, height, config);
    }

    public void put(Bitmap bitmap) {
        bitmap.recycle();
    }

    /**
     * SOURCE tells Glide to cache the original GIF data that encode writes, rather than a
     * transformed result.
     */
    @Override
    public EncodeStrategy getEncodeStrategy(Options options) {
        return EncodeStrategy.SOURCE;
    }

    public Bitmap getDirty(int width, int height, Bitmap.Config config) {
        return Bitmap.createBitmap(width, height, config);
    }


    /**
     * The cast truncates toward zero, so 2.9 gives "2" and -2.9 gives "-2". Values beyond the int
     * range clamp to Integer.MAX_VALUE or MIN_VALUE, and NaN gives "0".
     */
    public String g(double value) {
        return String.valueOf((int) value);
    }

    
    public int remoteModuleVersion(Context context, String name, boolean defValue) {
        return N3.d.d(context, name, defValue);
    }

    public int localModuleVersion(Context context, String name) {
        return N3.d.a(context, name);
    }

    /**
     * Casts without checking, so this provider must be attached to an EditTextPreference. Null or
     * empty text shows the not_set string instead of a blank summary.
     */
    @Override
    public CharSequence provideSummary(Preference preference) {
        EditTextPreference editTextPreference = (EditTextPreference) preference;
        return TextUtils.isEmpty(editTextPreference.getText()) ?
                editTextPreference.getContext().getString(R.string.not_set) : editTextPreference.getText();
    }

    /**
     * Returns false without launching when launchData is null, its URL is empty, or its component
     * string lacks a slash. A prebuilt intent in launchData.h skips every field below. Otherwise a
     * VIEW intent is built from the URL, an optional MIME type, package, component and flags, and
     * may be adjusted by one of two config flags before launchIntent runs.
     */
    public static final boolean openGmsgOverlay(Context context, k3.d launchData,
                                                k3.a_2 launchListener, k3.j_2 resultListener) {
        int result;
        if (launchData == null) {
            g.g("No intent data for launcher overlay.");
            return false;
        }
        B7.a(context);
        Intent intent = launchData.h;
        boolean fromIntent = launchData.j;
        if (intent != null) {
            return launchIntent(context, intent, launchListener, resultListener, fromIntent);
        }
        Intent intentBuild = new Intent();
        String intentData = launchData.b;
        if (TextUtils.isEmpty(intentData)) {
            g.g("Open GMSG did not contain a URL.");
            return false;
        }
        String type = launchData.c;
        if (!TextUtils.isEmpty(type)) {
            intentBuild.setDataAndType(Uri.parse(intentData), type);
        } else {
            intentBuild.setData(Uri.parse(intentData));
        }
        intentBuild.setAction("android.intent.action.VIEW");
        String packageName = launchData.d;
        if (!TextUtils.isEmpty(packageName)) {
            intentBuild.setPackage(packageName);
        }
        String intentOpenData = launchData.e;
        if (!TextUtils.isEmpty(intentOpenData)) {
            // The limit of 2 keeps later slashes in the class part: "pkg/a/B" gives package "pkg"
            // and class "a/B".
            String[] parts = intentOpenData.split("/", 2);
            if (parts.length < 2) {
                g.g("Could not parse component name from open GMSG: ".concat(intentOpenData));
                return false;
            }
            intentBuild.setClassName(parts[0], parts[1]);
        }
        String intentDataFlags = launchData.f;
        if (!TextUtils.isEmpty(intentDataFlags)) {
            try {
                // An unparsable flags string is logged and adds 0, which leaves the intent's flags
                // unchanged.
                result = Integer.parseInt(intentDataFlags);
            } catch (NumberFormatException e) {
                result = 0;
                g.g("Could not parse intent flags.");
            }
            intentBuild.addFlags(result);
        }
        // Z3 takes priority: when it is on, Y3 is never checked.
        y7 optOutFlag = B7.Z3;
        q_2 flagConfig = q_2.d;
        if (((Boolean) flagConfig.c.a(optOutFlag)).booleanValue()) {
            intentBuild.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intentBuild.putExtra("android.support.customtabs.extra.user_opt_out", true);
        } else {
            y7 launchFlag = B7.Y3;
            if (((Boolean) flagConfig.c.a(launchFlag)).booleanValue()) {
                E util = h3.j_2.A.c;
                E.D(context, intentBuild);
            }
        }
        return launchIntent(context, intentBuild, launchListener, resultListener, fromIntent);
    }

    /**
     * With fromIntent set, only the intent's data URI is used and E.B returns a code.
     * launchListener.f runs if no exception occurred, resultListener.u receives the code, and true
     * is returned only for code 5. ActivityNotFoundException maps to code 6 and false. Otherwise
     * the whole intent is started and both listeners hear of success, while the exception leads to
     * resultListener.a(false) and false.
     */
    public static final boolean launchIntent(Context context, Intent intent, k3.a_2 launchListener,
                                             k3.j_2 resultListener, boolean fromIntent) {
        int result;
        if (fromIntent) {
            Uri data = intent.getData();
            try {
                h3.j_2 services = h3.j_2.A;
                E util = services.c;
                util.getClass();
                result = E.B(context, data);

                if (launchListener != null) {
                    launchListener.f();
                }
            } catch (ActivityNotFoundException e) {
                g.g(e.getMessage());
                result = 6;
                if (resultListener != null) {
                    resultListener.u(result);
                }
                return result == 5;
            }
            if (resultListener != null) {
                resultListener.u(result);
            }
            return result == 5;
        }
        try {
            z.k("Launching an intent: " + intent.toURI());
            h3.j_2 services = h3.j_2.A;
            E util = services.c;
            E.p(context, intent);
            if (launchListener != null) {
                launchListener.f();
            }
            if (resultListener != null) {
                resultListener.a(true);
            }
            return true;
        } catch (ActivityNotFoundException e) {
            g.g(e.getMessage());
            if (resultListener != null) {
                resultListener.a(false);
            }
            return false;
        }
    }

    /**
     * Both branches return null, so the task's value is never passed on; kind 13 only adds an
     * error log when the task failed.
     */
    @Override
    public Object then(Task task) {
        switch (this.kind) {
            case 13:
                if (!task.isSuccessful()) {
                    Log.e("FirebaseCrashlytics", "Error fetching settings.", task.getException());
                }
                return null;
            default:
                return null;
        }
    }
}
