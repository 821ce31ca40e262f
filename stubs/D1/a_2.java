// Stand-in for a library internal that holds an opened HTTP connection (AppHelper.openConnection).
package D1;

import java.net.HttpURLConnection;

public class a_2 {
    public final HttpURLConnection connection;

    public a_2(HttpURLConnection connection) {
        this.connection = connection;
    }
}
