// Stand-in for a Google Mobile Ads internal (launch result listener) used by copied library code in AppHelper.
package k3;

public interface j_2 {
    void u(int result);

    void a(boolean launched);
}
