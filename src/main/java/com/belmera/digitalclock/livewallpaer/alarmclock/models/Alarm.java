/*
 * Holds one alarm and passes it between components as a Parcelable. The Parcel constructor reads
 * the fields in exactly the order writeToParcel writes them, with booleans as 0/1 ints, so the two
 * must always change together. CREATOR, an AlarmCreator, is what Android uses to rebuild alarms.
 * timeInMinutes counts minutes since midnight, and days is a weekday mask when positive. equals
 * and hashCode cover all nine fields, so two alarms are equal only when every field matches.
 */
package com.belmera.digitalclock.livewallpaer.alarmclock.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

import models.AlarmCreator;

public class Alarm implements Parcelable {
    /**
     * Parcelable requires this static CREATOR field, which here is an AlarmCreator.
     */
    public static final Parcelable.Creator<Alarm> CREATOR = new AlarmCreator();

    private int id;
    /**
     * Minutes since midnight, so 07:30 is 450; nothing in this class bounds the value.
     */
    private int timeInMinutes;
    /**
     * Weekday mask when positive, from Monday bit 1 to Sunday bit 64. Negative values (-1 or -2
     * from IntentHandlerActivity) are one-time alarms in the receivers, and 0 is neither repeating
     * nor one-time there.
     */
    private int days;
    private boolean enabled;
    private boolean vibrate;
    private String soundTitle;
    private String soundUri;
    private String label;
    /**
     * False whenever the eight-argument constructor is used.
     */
    private boolean oneShot;

    public Alarm(int id, int timeInMinutes, int days, boolean enabled, boolean vibrate,
                 String soundTitle, String soundUri, String label, boolean oneShot) {
        this.id = id;
        this.timeInMinutes = timeInMinutes;
        this.days = days;
        this.enabled = enabled;
        this.vibrate = vibrate;
        this.soundTitle = soundTitle;
        this.soundUri = soundUri;
        // A null label becomes an empty string here, so an alarm straight from a constructor never
        // returns null from getLabel; setLabel stores whatever it is given.
        this.label = label == null ? "" : label;
        this.oneShot = oneShot;
    }

    public Alarm(int id, int timeInMinutes, int days, boolean enabled, boolean vibrate,
                 String soundTitle, String soundUri, String label) {
        this(id, timeInMinutes, days, enabled, vibrate, soundTitle, soundUri, label, false);
    }

    /**
     * Reads in writeToParcel's order: id, time, days, enabled, vibrate, sound title, sound URI,
     * label, oneShot. Any nonzero int reads as true.
     */
    public Alarm(Parcel in) {
        this(in.readInt(), in.readInt(), in.readInt(), in.readInt() != 0, in.readInt() != 0,
                in.readString(), in.readString(), in.readString(), in.readInt() != 0);
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(id);
        out.writeInt(timeInMinutes);
        out.writeInt(days);
        // Booleans are written as 1 or 0, to match the != 0 reads in the Parcel constructor.
        out.writeInt(enabled ? 1 : 0);
        out.writeInt(vibrate ? 1 : 0);
        out.writeString(soundTitle);
        out.writeString(soundUri);
        out.writeString(label);
        out.writeInt(oneShot ? 1 : 0);
    }

    @Override
    public int describeContents() { return 0; }

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public int getTimeInMinutes() { return timeInMinutes; }
    public void setTimeInMinutes(int timeInMinutes) { this.timeInMinutes = timeInMinutes; }
    public int getDays() { return days; }
    public void setDays(int days) { this.days = days; }
    public boolean isEnabled() { return enabled; }
    public void setEnabled(boolean enabled) { this.enabled = enabled; }
    public boolean getVibrate() { return vibrate; }
    public void setVibrate(boolean vibrate) { this.vibrate = vibrate; }
    public String getSoundTitle() { return soundTitle; }
    public void setSoundTitle(String soundTitle) { this.soundTitle = soundTitle; }
    public String getSoundUri() { return soundUri; }
    public void setSoundUri(String soundUri) { this.soundUri = soundUri; }
    public String getLabel() { return label; }
    public void setLabel(String label) { this.label = label; }
    public boolean getOneShot() { return oneShot; }
    public void setOneShot(boolean oneShot) { this.oneShot = oneShot; }

    @Override
    public boolean equals(Object o) {
        // instanceof is false for null, so equals(null) returns false.
        if (!(o instanceof Alarm)) return false;
        Alarm a = (Alarm) o;
        return id == a.id && timeInMinutes == a.timeInMinutes && days == a.days && enabled == a.enabled
                && vibrate == a.vibrate && oneShot == a.oneShot && Objects.equals(soundTitle, a.soundTitle)
                && Objects.equals(soundUri, a.soundUri) && Objects.equals(label, a.label);
    }

    @Override
    public int hashCode() { return Objects.hash(id, timeInMinutes, days, enabled, vibrate, soundTitle, soundUri, label, oneShot); }

    @Override
    public String toString() {
        // Prints the enabled field under the name isEnabled.
        return "Alarm(id=" + id + ", timeInMinutes=" + timeInMinutes + ", days=" + days + ", isEnabled=" + enabled
                + ", vibrate=" + vibrate + ", soundTitle=" + soundTitle + ", soundUri=" + soundUri
                + ", label=" + label + ", oneShot=" + oneShot + ")";
    }
}
