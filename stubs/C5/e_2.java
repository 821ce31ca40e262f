// Stand-in for a Firebase library event (short name kept: the library is not used).
package C5;

public class e_2 {}
