/*
 * Turns phone-state broadcasts into an after-call screen. Every broadcast's EXTRA_STATE is passed
 * to CallStateStore.notifyCallState. On OFFHOOK the current time is saved as "callStartTime" in
 * the "CallStatePrefs" preferences. On IDLE the receiver reads "callState" from the same
 * preferences to label the call, formats the time elapsed since the saved start, removes that
 * start time, and launches CallEndedDialogActivity with the label and duration as extras.
 */
package com.belmera.digitalclock.livewallpaer.alarmclock.CallerSDK;

import app.nativead.CallStateStore;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.google.android.gms.internal.measurement.AppHelpers;

public class CallStateReceiver extends BroadcastReceiver {

    /**
     * Both stay empty unless set in the IDLE branch; the empty value is what gets sent for an
     * unknown previous state or a missing start time.
     */
    public String callStatus = "";
    public String callDuration = "";

    @Override
    public final void onReceive(Context context, Intent intent) {
        // If the extra is absent, state is null, no branch matches and the broadcast is ignored.
        String state = intent.getStringExtra(TelephonyManager.EXTRA_STATE);

        Log.e("Kelmoooo", "onReceive: ================>" + state);

        if (TelephonyManager.EXTRA_STATE_RINGING.equals(state)) {
            Log.d("Kelmoooo", "Incoming call from: ");
            CallStateStore.notifyCallState(context, TelephonyManager.EXTRA_STATE_RINGING);
        } else if (TelephonyManager.EXTRA_STATE_OFFHOOK.equals(state)) {

            Log.d("Kelmoooo", "Call is active.");
            CallStateStore.notifyCallState(context, TelephonyManager.EXTRA_STATE_OFFHOOK);

            // Store the call start time
            long callStartTime = System.currentTimeMillis();
            SharedPreferences prefs = context.getSharedPreferences("CallStatePrefs", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putLong("callStartTime", callStartTime);
            editor.apply();
        } else if (TelephonyManager.EXTRA_STATE_IDLE.equals(state)) {

            SharedPreferences prefs = context.getSharedPreferences("CallStatePrefs", Context.MODE_PRIVATE);
            // Read before notifyCallState(IDLE) below, so this sees what was stored before this
            // broadcast was passed on; it defaults to IDLE, which falls to the unknown case.
            String lastState = prefs.getString("callState", TelephonyManager.EXTRA_STATE_IDLE);

            if (TelephonyManager.EXTRA_STATE_RINGING.equals(lastState)) {
                // Handle missed call case

                Log.d("Kelmoooo", "Missed call from: ");
                callStatus = "Missed Call";
                AppHelpers.logEvent(context, "Nova_MissedCall", "Nova_MissedCall", "Nova_MissedCall");

            } else if (TelephonyManager.EXTRA_STATE_OFFHOOK.equals(lastState)) {
                // Handle the case when the call ends after being active
                Log.d("Kelmoooo", "Call completed.");
                callStatus = "Completed Call";
                AppHelpers.logEvent(context, "Nova_CallCut", "Nova_CallCut", "Nova_CallCut");

            } else {
                Log.d("Kelmoooo", "Call ended with unknown previous state.");
            }

            Log.e("Zorvaaaa", "callStatus: ---------------->" + callStatus);
            // Call has ended, calculate duration
            CallStateStore.notifyCallState(context, TelephonyManager.EXTRA_STATE_IDLE);

            // A stored value of 0 (no OFFHOOK seen, e.g. a missed call) skips formatting. Example:
            // 3,725,000 ms gives 1 h, 2 min, 5 s, formatted as "01:02:05"; 187,000 ms gives
            // "03:07".
            long callStartTime = prefs.getLong("callStartTime", 0);
            long callEndTime = System.currentTimeMillis();
            long duration = (callEndTime - callStartTime); // Duration in ms

            if (callStartTime > 0) {
                long seconds = (duration / 1000) % 60;
                long minutes = (duration / (1000 * 60)) % 60;
                long hours = (duration / (1000 * 60 * 60));

                // Format duration as "00:00" or "00:00:00"
                if (hours > 0) {
                    callDuration = String.format("%02d:%02d:%02d", hours, minutes, seconds);
                } else {
                    callDuration = String.format("%02d:%02d", minutes, seconds);
                }

                Log.d("Kelmoooo", "Call duration (HH:MM:SS): " + callDuration);
            }


            // Clear the call start time after calculating duration
            SharedPreferences.Editor editor = prefs.edit();
            editor.remove("callStartTime");
            editor.apply();


            Log.d("TOLVAAA33", "onReceive: ---iffff caller scrren ------");
            AppHelpers.skipAppOpenAd = 1;

            Intent callEndDialogIntent = new Intent(context, CallEndedDialogActivity.class);
            // NEW_TASK is needed to start an activity from a receiver's non-activity context;
            // CLEAR_TASK starts the screen in a fresh task. It launches on every IDLE broadcast,
            // including the unknown-state case.
            callEndDialogIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            callEndDialogIntent.putExtra("CALL_STATUS", callStatus);
            callEndDialogIntent.putExtra("CALL_DURATION", callDuration);
            context.startActivity(callEndDialogIntent);

        }

    }
}
