// Stand-in for Firebase Performance's application process state (short name kept).
package P5;

public enum g { FOREGROUND_BACKGROUND }
