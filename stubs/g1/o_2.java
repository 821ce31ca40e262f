// Stand-in for a WorkManager worker wrapper (short name kept): q its future state.
package g1;

public class o_2 {
    public State q = new State();

    public static class State {
        public Object a;
    }
}
