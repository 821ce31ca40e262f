// Stand-in for a WorkManager future cancellation marker (short name kept).
package q1;

public class a_2 {}
