/*
 * Sends support requests to the game server as form-encoded HTTP POSTs and parses each reply into
 * a ServerResponse. All send overloads end in send(request, servlet, retryCount). That method
 * checks the online setting and connectivity, then sendRequest executes the POST with the shared
 * context. Reply side effects happen inside sendRequest: a redirect URL is handed to the UI
 * thread, and status 3 replaces the stored support ID. Failures reach callers as SupportException.
 */
package rennetec.monkey.flow.support;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.HttpContext;

import rennetec.common.Credentials;
import rennetec.common.ServerRequest;
import rennetec.common.ServerResponse;
import rennetec.monkey.flow.GameActivity;
import rennetec.monkey.flow.storage.Dictionary;
import rennetec.net.NetworkClient;

public class ApiClient {

    /**
     * Static, so every ApiClient instance executes its requests with this one context.
     */
    public static HttpContext httpContext = new BasicHttpContext();

    String redirectUrl;
    public HttpClient httpClient;

    public ApiClient() {
        BasicHttpParams params = new BasicHttpParams();
        httpClient = new DefaultHttpClient(params);
    }

    /**
     * True as soon as any network reports CONNECTED; false when the connectivity service or its
     * network list is null.
     */
    public static boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager)
                GameActivity.instance.getSystemService(Context.CONNECTIVITY_SERVICE);

        // test for connection
        if (cm != null) {
            NetworkInfo[] ninfos = cm.getAllNetworkInfo();
            if (ninfos != null) {
                for (int i = 0; i < ninfos.length; i++) {
                    if (ninfos[i].getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
            return false;
        } else {
            return false;
        }
    }

    /**
     * Only the credentials' token is sent, as form field z, but a null key refuses the request
     * before anything is sent. The servlet is appended verbatim to the base URL taken from the
     * system property, so "stats?a=1" also adds a query string. Any exception while executing or
     * parsing becomes a SupportException, and the stream is closed either way.
     */
    private ServerResponse sendRequest(ServerRequest request, String servlet) throws SupportException {
        Credentials credentials = request.getCredentials();
        if (credentials.getKey() == null) {
            throw new SupportException();
        }
        HttpPost post = new HttpPost(System.getProperty(NetworkClient.BASE_URL_PROPERTY, "https://server.example/flow/") + servlet);

        List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
        nameValuePairs.add(new BasicNameValuePair("z", credentials.getToken()));
        try {
            post.setEntity(new UrlEncodedFormEntity(nameValuePairs));
        } catch (UnsupportedEncodingException e) {

            throw new SupportException();
        }

        InputStream is = null;
        try {
            HttpResponse e = this.httpClient.execute(post, httpContext);
            is = e.getEntity().getContent();
            ServerResponse response = ServerResponse.parse(is);
            if (response.getRedirectUrl() != null) {
                // Stored before the runnable is posted, because the runnable reads this field when
                // it runs rather than receiving the URL.
                redirectUrl = response.getRedirectUrl();
                // URLs starting with "http" open through an ACTION_VIEW intent; anything else is
                // shown as a text message in the game.
                if (redirectUrl.startsWith("http")) {
                    GameActivity.instance.runOnUiThread(new OpenRedirectRunnable(this));
                } else {
                    GameActivity.instance.runOnUiThread(new OpenUrlRunnable(this));
                }

            }
            // Status 3 drops the stored support ID and requests a new one at once, on this same
            // thread, before the response is returned.
            if (response.getStatus() == 3) {
                Dictionary.remove("support_id");
                SupportManager supportManager = new SupportManager();
                supportManager.requestSupportId();
            }


            return response;
        } catch (Exception ex) {
            ex.printStackTrace();
            throw new SupportException();
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    public ServerResponse send(ServerRequest request) throws SupportException {
        return send(request, "com");
    }


    public ServerResponse send(ServerRequest request, String servlet) throws SupportException {
        return send(request, servlet, 0);
    }

    /**
     * Both shorter overloads pass 0, so the first failure is rethrown. Only a negative count
     * resends. Starting at -2, failures recurse with -1 and then 0, so up to three attempts are
     * made.
     */
    public ServerResponse send(ServerRequest request, String servlet, int retryCount) throws SupportException {
        if (!GameActivity.instance.settings.onlineStuff) {
            throw new SupportException();
        }

        try {
            ServerResponse response;
            if (!isNetworkAvailable()) {
            }
            if (isNetworkAvailable()) {
                response = sendRequest(request, servlet);

            } else {
                throw new SupportException();
            }
            return response;
        } catch (SupportException cex) {

            if (retryCount >= 0) {
                throw cex;
            } else {
                return send(request, servlet, retryCount + 1);
            }
        }
    }
}
