/*
 * Stream helpers: copying through a 16 KB buffer with an optional byte cap, and opening an HTTP
 * stream with a read timeout and headers. Others fill a buffer, read a whole stream into a byte
 * array, and close quietly. The copy and read methods leave the given streams open; callers close
 * them, for example with closeStream.
 */
package com.yr.zjdq.util;

import com.js.movie.u1d4eu2c8;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Map;

public class IOUtils {

	public static void copyContent(InputStream in, OutputStream out)
			throws IOException {
		if (in == null || out == null) {
			throw new IOException("Unable to copy from or to a null stream.");
		}

		int read;
		byte[] buf = new byte[16384];
		while ((read = in.read(buf)) != -1) {
			out.write(buf, 0, read);
		}
	}

	public static void copyContent(InputStream in, OutputStream out, long maxBytes)
			throws IOException {
		if (in == null || out == null) {
			throw new IOException("Unable to copy from or to a null stream.");
		}

		int read;
		long totalRead = 0;
		byte[] buf = new byte[16384];
		while ((read = in.read(buf)) != -1) {
			totalRead += read;
			// The cap is checked before writing, so reaching maxBytes fails. With maxBytes 100, a
			// 100-byte stream throws, and chunks read before the limit have already been written.
			if (totalRead >= maxBytes) {
				throw new IOException("Error copying content: attempted to copy " + totalRead + " bytes, with " + maxBytes + " maximum.");
			} else {
				out.write(buf, 0, read);
			}
		}
	}

	public static InputStream getInputStreamFromUrl(String url,
			int readTimeoutMillis) {
		return getInputStreamFromUrl(url, readTimeoutMillis, null);
	}

	public static InputStream getInputStreamFromUrl(String url,
			int readTimeoutMillis, Map<String, String> headers) {
		InputStream is = null;
		try {
			URL u;
			u = new URL(url);
			HttpURLConnection httpUrlConnection = ((HttpURLConnection) u
					.openConnection());
			// Zero or a negative value keeps the connection's default read timeout; no connect
			// timeout is set.
			if (readTimeoutMillis > 0) {
				httpUrlConnection.setReadTimeout(readTimeoutMillis);
			}
			if (headers != null) {
				for (Map.Entry<String, String> header : headers.entrySet()) {
					httpUrlConnection.setRequestProperty(header.getKey(), header.getValue());
				}
			}
			is = httpUrlConnection.getInputStream();
		} catch (MalformedURLException e) {
			// Failures are rethrown as RuntimeException with the cause attached, so callers do not
			// see a checked IOException.
			IOUtils.closeStream(is);
			throw new RuntimeException("MalformedURLException occurred. ", e);
		} catch (IOException e) {
			IOUtils.closeStream(is);
			throw new RuntimeException("IOException occurred. ", e);
		}
		return is;
	}

	/**
	 * Reads up to buffer.length bytes of data from the input stream into the byte array buffer,
	 * stopping early at end of stream.
	 *
	 * @param stream the InputStream to read from.
	 * @param buffer the buffer to read bytes into.
	 * @throws IOException if reading from the stream fails
	 */
	public static void readStream(InputStream stream, byte[] buffer)
			throws IOException {
		int offset = 0;
		int length = buffer.length;
		int n;
		do {
			// A read may return fewer bytes than asked, so offset and remaining length advance
			// until the buffer is full or the stream ends. The caller is not told how many bytes
			// arrived.
			n = stream.read(buffer, offset, length);
			if (n == -1) {
				return;
			}
			offset += n;
			length -= n;
		} while (length > 0);
	}

	public static byte[] toBytes(InputStream in) throws IOException {
		if (in != null) {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			int b;
			// Reads one byte per call; a null stream gives null rather than an empty array.
			while ((b = in.read()) != -1) {
				out.write(b);
			}
			byte[] bytes = out.toByteArray();
			out.close();
			return bytes;
		} else {
			return null;
		}
	}

	public static void closeStream(Closeable closeable) {
		if (closeable == null) {
			return ;
		}

		try {
			// Close failures are passed to u1d4eu2c8.ʼ and not rethrown.
			closeable.close();
		} catch (IOException e) {
			u1d4eu2c8.ʼ(e);
		}
	}
}
