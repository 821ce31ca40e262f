// Stand-in for a Google Mobile Ads internal (launch listener) used by copied library code in AppHelper.
package k3;

public interface a_2 {
    void f();
}
