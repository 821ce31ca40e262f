// Stand-in for Firebase components OptionalProvider (short name kept): a pending handler, b the provider.
package X4;

public class m_2 {
    public static final v5.b_2 d = () -> null;
    public Handler a;
    public v5.b_2 b = d;

    public interface Handler {
        void a(v5.b_2 provider);
    }
}
