// Stand-in for a Firebase Crashlytics internal (current time provider) used by copied library code in AppHelper.
package t5;

public interface d {}
