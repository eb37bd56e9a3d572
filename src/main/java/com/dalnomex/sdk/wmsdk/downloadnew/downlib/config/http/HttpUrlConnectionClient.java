/*
 * Fetches a URL with HttpURLConnection for the downloader. openConnection2 installs process-wide
 * TLS defaults from TrustAllManager for https, sends the caller's headers, and follows 3xx replies
 * itself by recursing on the Location header. Only a 2xx reply becomes a result object, carrying
 * the copied headers, the body stream (gunzipped when Content-Encoding mentions gzip) and a
 * cleanup hook that disconnects; every other outcome gives null.
 */
package com.dalnomex.sdk.wmsdk.downloadnew.downlib.config.http;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.app.videos.ErrorReporter;
import com.app.videos.HttpHeader;
import com.ss.android.socialbase.downloader.h.u2bd;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPInputStream;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class HttpUrlConnectionClient extends BaseHttpConnection {

  public HttpUrlConnectionClient(Context context) {
    super(context);
  }

  @Override
  public u2bd a(int method, String url, List<HttpHeader> headers) throws IOException {
    final HttpURLConnection urlConnection = openConnection2(url, headers);
    if (urlConnection == null) {
      return null;
    }

    // Any code outside 200–299, such as a 404, makes a() return null.
    final int responseCode = urlConnection.getResponseCode();

    if (responseCode >= 200 && responseCode < 300) {
      final Map<String, String> headerMap = readHeaders(urlConnection);
      InputStream in = urlConnection.getInputStream();

      String encodingType = urlConnection.getContentEncoding();
      if (!TextUtils.isEmpty(encodingType) && encodingType.contains("gzip")) {
        in = new GZIPInputStream(in);
      }

      final InputStream responseStream = in;

      return new u2bd() {
        @Override
        public InputStream a() {
          return responseStream;
        }

        @Override
        public String a(String key) {
          return headerMap.get(key);
        }

        @Override
        public int b() {
          return responseCode;
        }

        @Override
        public void c() {
          try {
            // Disconnecting releases the socket; exceptions from it are swallowed.
            urlConnection.disconnect();
          } catch (Exception e) {
          }
        }
      };

    }

    return null;
  }

  @Nullable
  private HttpURLConnection openConnection2(String uri, List<HttpHeader> headers) {
    if (TextUtils.isEmpty(uri)) {
      return null;
    }

    HttpURLConnection connection = null;
    try {
      // The TLS defaults are installed before the URL is opened, since HttpsURLConnection copies
      // the default socket factory and hostname verifier when a connection is created.
      if (!TextUtils.isEmpty(uri) && uri.startsWith("https")) {
        TrustAllManager.installTrustAll();
      }

      URL url2 = new URL(uri);
      connection = (HttpURLConnection) url2.openConnection();
      // Automatic redirects are off, so 3xx replies are handled below with the same request
      // headers sent again.
      connection.setInstanceFollowRedirects(false);

      connection.setRequestProperty("accept", "*/*");
      connection.setRequestProperty("connection", "Keep-Alive");
      if (headers != null && !headers.isEmpty()) {
        for (HttpHeader header : headers) {
          connection.setRequestProperty(header.getName(), header.getValue());
        }
      }
      connection.connect();
      int code = connection.getResponseCode();
      if (code >= 200 && code < 300) {
        return connection;
      } else if (code >= 300 && code < 400) {
        // follow the redirect manually
        String location = connection.getHeaderField("Location");
        // A 302 recurses on its Location with the same headers. A missing Location hits the
        // empty-URI check and gives null, and a relative one fails URL parsing and ends in the
        // catch.
        return openConnection2(location, headers);
      }
    } catch (Exception e) {

    }
    // Reached for codes outside 2xx and 3xx or after an exception; the connection, possibly null,
    // is returned as it is, and a() then filters it by response code.
    return connection;
  }

  private Map<String, String> readHeaders(HttpURLConnection connection) {
    Map<String, String> headers = new HashMap<>();
    // Walks header positions by index until the count is passed and no field remains. Repeated
    // names keep their last value, and a field without a key is stored under the null key, which
    // HashMap permits.
    int count = connection.getHeaderFields().size();

    for (int i = 0; i < count || connection.getHeaderField(i) != null; i++) {
      headers.put(connection.getHeaderFieldKey(i), connection.getHeaderField(i));
    }

    return headers;
  }

  static class TrustAllManager implements X509TrustManager {
    private static final X509Certificate[] EMPTY_ISSUERS = new X509Certificate[0];

    // captured before this class replaces the process-wide default
    private static final HostnameVerifier DEFAULT_HOSTNAME_VERIFIER = HttpsURLConnection.getDefaultHostnameVerifier();

    @SuppressLint("TrustAllX509TrustManager")
    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType) {
    }

    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
      // verify against the platform's default trust store
      try {
        // Initialising the factory with a null KeyStore loads the platform's default trust
        // anchors. The chain is checked by the first X509TrustManager found, and its
        // CertificateException propagates if it rejects the chain.
        TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        factory.init((KeyStore) null);
        for (TrustManager manager : factory.getTrustManagers()) {
          if (manager instanceof X509TrustManager) {
            ((X509TrustManager) manager).checkServerTrusted(chain, authType);
            return;
          }
        }
      } catch (NoSuchAlgorithmException | KeyStoreException e) {
        // A failure to build the default factory is reported as a certificate failure, so the
        // handshake is refused rather than accepted.
        throw new CertificateException(e);
      }
      throw new CertificateException("no default X509TrustManager");
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
      return EMPTY_ISSUERS;
    }

    /**
     * Built once on the first install and reused by every later SSLContext.
     */
    private static TrustManager[] trustManagers;

    /**
     * Install a trust manager and hostname verifier that check against the
     * platform defaults. This calls
     * <p/>
     * {@link HttpsURLConnection#setDefaultSSLSocketFactory(javax.net.ssl.SSLSocketFactory)}
     * which will affect all connections created from
     * {@link URL#openConnection() URL#openConnection()} in this process.
     */
    public static void installTrustAll() {
      // Each install wraps the verifier captured when this class was initialised, not the current
      // default, so repeated calls do not stack wrappers.
      HttpsURLConnection.setDefaultHostnameVerifier(new HostnameVerifier() {

        public boolean verify(String hostname, SSLSession session) {
          return DEFAULT_HOSTNAME_VERIFIER.verify(hostname, session);
        }
      });


      if (trustManagers == null) {
        //只实例化一次
        trustManagers = new TrustManager[]{new TrustAllManager()};
      }

      // If the TLS context cannot be created or initialised, the error is reported and the default
      // socket factory is left unchanged, while the hostname verifier set above stays in place.
      SSLContext sslContext = null;
      try {
        sslContext = SSLContext.getInstance("TLS");
        sslContext.init(null, trustManagers, new SecureRandom());
      } catch (NoSuchAlgorithmException e) {
        ErrorReporter.report(e);
      } catch (KeyManagementException e) {
        ErrorReporter.report(e);
      }

      if (sslContext == null) {
        return;
      }

      HttpsURLConnection.setDefaultSSLSocketFactory(sslContext.getSocketFactory());
    }
  }
}
