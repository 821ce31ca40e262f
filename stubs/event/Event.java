// Stand-in for Android datatransport EventInternal (short name kept).
package event;

public class Event {}
