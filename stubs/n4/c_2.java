// Stand-in for a library internal type named by an AppHelper constructor.
package n4;

public class c_2 {}
