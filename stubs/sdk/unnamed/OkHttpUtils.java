// Stand-in for an unpublished vendor helper jar: hands out a plain builder of the served OkHttp client.
package unnamed;

import okhttp3.OkHttpClient;

public class OkHttpUtils {
    public static OkHttpClient.Builder getOkhttpBuilder() {
        return new OkHttpClient.Builder();
    }
}
