/*
 * Fetches a URL with a shared Apache HTTP client and wraps the result for the downloader. a()
 * builds a GET with the caller's headers and executes it on the client that getClient creates
 * lazily and then keeps. It copies the response headers into a map and opens the body only for 2xx
 * replies, unwrapping gzip when the entity says so. The returned object exposes that stream,
 * header lookups, the status code and a cleanup hook that closes expired pooled connections.
 */
package com.dalnomex.sdk.wmsdk.downloadnew.downlib.config.http;

import android.content.Context;
import android.text.TextUtils;

import com.app.videos.HttpHeader;
import com.ss.android.socialbase.downloader.h.u2bd;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPInputStream;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.params.ConnManagerParams;
import org.apache.http.conn.params.ConnPerRouteBean;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

public class ApacheHttpConnection extends BaseHttpConnection {
  /**
   * Created on first use by getClient and read again by the returned object's cleanup hook.
   */
  DefaultHttpClient client;
  public ApacheHttpConnection(Context context) {
    super(context);
  }

  @Override
  public u2bd a(int method, String url, List<HttpHeader> headers) throws IOException {
    HttpClient client = getClient();

    HttpGet httpGet = new HttpGet(url);

    if (headers != null && !headers.isEmpty()) {
      for (HttpHeader header : headers) {
        httpGet.addHeader(header.getName(), header.getValue());
      }
    }

    HttpResponse httpResponse = client.execute(httpGet);

    final int responseCode = httpResponse.getStatusLine().getStatusCode();
    httpResponse.getStatusLine().getReasonPhrase();

    // Header names map to their value; when a name repeats, the later value overwrites the earlier
    // one, and lookups are case-sensitive.
    final Map<String, String> headerMap = new HashMap<>();

    Header[] headerArray = httpResponse.getAllHeaders();
    if (headerArray != null) {
      for (Header header : headerArray) {
        headerMap.put(header.getName(), header.getValue());
      }
    }

    InputStream in = null;
    HttpEntity httpEntity = httpResponse.getEntity();
    // For non-2xx codes the stream stays null and any entity is consumed, so its connection can go
    // back to the pool; callers then get a null stream from the result.
    if (responseCode >= 200 && responseCode < 300) {

      in = httpEntity.getContent();
      String contentEncoding = getContentEncoding(httpEntity);

      if (!TextUtils.isEmpty(contentEncoding) && contentEncoding.contains("gzip")) {
        in = new GZIPInputStream(in);
      }
    } else if (httpEntity != null) {
      httpEntity.consumeContent();
    }

    final InputStream responseStream = in;

    return new u2bd() {
      @Override
      public InputStream a() {
        return responseStream;
      }

      @Override
      public String a(String key) {
        if (TextUtils.isEmpty(key)) {
          return null;
        } else {
          return headerMap.get(key);
        }
      }

      @Override
      public int b() {
        return responseCode;
      }

      @Override
      public void c() {
        try {
          if (ApacheHttpConnection.this.client != null && ApacheHttpConnection.this.client.getConnectionManager() != null) {
            // Only expired connections are closed, so the client and its pool stay open for later
            // requests; any failure here is ignored.
            ApacheHttpConnection.this.client.getConnectionManager().closeExpiredConnections();
          }
        } catch (Throwable th) {
        }
      }
    };
  }

  private DefaultHttpClient getClient() {
    if (client == null) {
      HttpParams params = new BasicHttpParams();

      // Both connect and read timeouts are 60000 ms (1000 * 60). Up to 25 connections per route
      // share one thread-safe pool, with plain sockets on port 80 and TLS sockets on 443.
      HttpConnectionParams.setConnectionTimeout(params, 1000 * 60);

      HttpConnectionParams.setSoTimeout(params, 1000 * 60);
      ConnManagerParams.setMaxConnectionsPerRoute(params, new ConnPerRouteBean(25));

      HttpConnectionParams.setSocketBufferSize(params, 8192);

      SchemeRegistry schemeRegistry = new SchemeRegistry();
      schemeRegistry.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
      schemeRegistry.register(new Scheme("https", SSLSocketFactory.getSocketFactory(), 443));

      ClientConnectionManager cm = new ThreadSafeClientConnManager(params, schemeRegistry);
      client = new DefaultHttpClient(cm, params);
    }

    return client;
  }

  /**
   * Returns the entity's Content-Encoding value, or null when there is no entity or no such
   * header.
   */
  private String getContentEncoding(HttpEntity httpEntity) {
    if (httpEntity == null) {
      return null;
    }

    Header contentEncoding = httpEntity.getContentEncoding();
    return contentEncoding != null ? contentEncoding.getValue() : null;
  }
}
