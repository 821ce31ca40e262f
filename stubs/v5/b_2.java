// Stand-in for Firebase components Provider (short name kept).
package v5;

public interface b_2 {
    Object get();
}
