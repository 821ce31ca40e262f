// Stand-in for a Google Mobile Ads internal precondition check: this build runs ads on the main thread only.
package F3;

public final class A {
    public static void d(String message) {}
}
