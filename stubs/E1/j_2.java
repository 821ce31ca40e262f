// Stand-in for a Firebase Crashlytics internal (session settings) used by copied library code in AppHelper.
package E1;

public class j_2 {
    public j_2(int maxCustomExceptionEvents, int maxCompleteSessionsCount) {}
}
