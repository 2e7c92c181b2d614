package backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The feed, article and login endpoints through the setting (CONNECT and TLS for OkHttp, plain proxy requests for
 * HttpURLConnection). To be replaced by the same calls through RetrofitManager once its package is in the build.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BackendStandInTest {

    @Rule
    public BackendRule backend = new BackendRule();

    private OkHttpClient client;

    private String get(String url) throws Exception {
        try (Response r = client.newCall(new Request.Builder().url(url).build()).execute()) {
            return r.code() + " " + r.body().string();
        }
    }

    private String login(String password) throws Exception {
        return client.newCall(new Request.Builder().url("https://uyeler.news.example/index/newregister/thirdparty/iphone")
                .post(new FormBody.Builder().add("u", "demo").add("p", password).build()).build()).execute().body().string();
    }

    @Test
    public void feedArticleAndLoginAnswerThroughTheProxyAndTls() throws Exception {
        client = new OkHttpClient();
        assertTrue(get("https://www.newsportal.example/api/app/category/spor?mini=1").contains("Derbide kazanan"));
        assertTrue(get("https://www.newsportal.example/api/app/detail/2001?mini=1").contains("\"related\""));
        assertTrue(login("wrong").contains("<exist>false</exist>"));
        assertTrue(login("demo1234").contains("<exist>true</exist><verified>true</verified><username>demo</username>"));
        HttpURLConnection c = (HttpURLConnection) new URL("https://img7.newsportal.example/images/splash.png").openConnection();
        try (InputStream in = c.getInputStream()) {
            assertEquals(200, c.getResponseCode());
        }
    }
}
