/*
 * Downloads one URL into a local file with resume support and reports the outcome through a
 * DownloadListener. run() checks the network, storage and URL, then sends a probe GET to read the
 * response code and Content-Length. It prepares the target file with createFile() and compares the
 * server length with the local file length to choose between reporting the existing file, resuming
 * from the local length, or deleting the file and starting over. startDownload() submits the inner
 * DownloadRunnable to the manager's thread pool, which sends a Range request and writes into the
 * file, and it starts a one-second RxJava timer that turns the growth of mStartIndex into a speed
 * and arms a main-looper timeout when no bytes arrive. mStartIndex, lastLength and mIsStop are
 * shared by the pool thread, the timer thread and the main thread; the success, error and timeout
 * paths each set mIsStop, untrack the URL in the manager and dispose the timer.
 */
package com.yr.zjdq.download;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.js.movie.u1d4eu2c8;
import com.yr.zjdq.AppContext;
import com.yr.zjdq.preferences.AZJConfigPreferencesHelper;
import com.yr.zjdq.util.Base64Utils;
import com.yr.zjdq.util.FileUtils;
import com.yr.zjdq.util.IOUtils;
import com.yr.zjdq.util.NetSpeedUtils;
import com.yr.zjdq.util.NetworkUtil;
import com.yr.zjdq.util.StringUtils;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.SocketException;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * <b>功能描述：</b>创建下载线程<br>
 * <b>功能详细描述：</b>具体执行下载的类<br>
 */
class DownloadThread implements Runnable {
    /**
     * 开始位置
     */
    private long mStartIndex = 0L;
    /**
     * 结束位置
     */
    private long mEndIndex = 0L;

    /**
     * Message code for the stall timeout: the timer posts it with a delay, and a tick that sees
     * progress, stopLoad, success or error removes it.
     */
    private static final int WHAT_DOWN_TIMEOUT =0x396;
    /**
     * 是否停止下载
     */
    private boolean mIsStop = false;

    /**
     * 应用上下文
     */
    private Context mAppContext;

    /**
     * 下载的url
     */
    String mStrUrl;

    /**
     * 文件类型
     */
    private String mContentType;
    /**
     * 要保存的文件
     */
    private File mTargetFile;
    /**
     * 将要下载到sd卡上的路径
     */
    private String mFilePath;
    /**
     * 文件名
     */
    private String mFileName;

    /**
     * 请求次数
     */
    private int mRequestNum;

    /**
     * Passed with the URL to removeLoadingUrl so the manager can untrack this download under the
     * same key it was added with.
     */
    private String mGroup;

    /**
     * 下载线程响应码
     */
    private int mResponseCode;

    /**
     * Extra request headers, added to the probe request and the range request; the follow-up
     * connections opened for a 301/302 only get Cookie and User-Agent.
     */
    private Map<String, String> header;

    /**
     * 控制是否服务器上若有同名文件，是否强制重新下载
     */
    private boolean mForceDownload = false;

    /**
     * 上一次返回进度的时间
     */
    private long mLastCallTime;

    /**
     * Parsed in run() and reused by DownloadRunnable, so the runnable needs run() to have reached
     * this point first.
     */
    private URL mUrl = null;

    /**
     * Bound to the main looper, so the timeout message is handled on the main thread whichever
     * thread posted it.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()){

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // On a stall timeout the timer is disposed, mIsStop is set and the URL is
            // no longer tracked as loading.
            if (msg.what == WHAT_DOWN_TIMEOUT) {
                if(mTimeoutDisposable!=null&&!mTimeoutDisposable.isDisposed()) {
                    mTimeoutDisposable.dispose();
                }
                // If the read loop is still running, it sees this flag after its next chunk and
                // then also reports STOP_DOWNLOAD through onFailure.
                mIsStop = true;
                AZJDownloadManager.getInstance().removeLoadingUrl(mStrUrl, mGroup);
                if (mDownloadListener != null) {
                    mDownloadListener.onFailure(mStrUrl, new DownloadError(DownloadError.ErrorType.TIMEOUT_DOWN));
                }
            }
        }
    };

    /**
     * Value of mStartIndex at the last timer tick that saw progress; since ticks are one second
     * apart, mStartIndex minus this value is bytes per second.
     */
    private long lastLength=0L;

    /**
     * 下载监听类实例
     */
    DownloadListener mDownloadListener;

    /**
     * Subscription of the one-second speed and stall timer; an earlier one is disposed before a
     * new one is created.
     */
    Disposable mTimeoutDisposable;

    /**
     * <b>功能描述：</b>DownloadThread的构造函数<br>
     *
     * @param appContext      应用的上下文
     * @param strUrl          要下载的URL
     * @param downloadPath    下载的路径
     * @param fileName        本地保存的文件名
     * @param forceDownload   true-若服务器上供下载的文件和本地已存在的文件同名，则强制重新下载；false-不强制下载
     * @param downloadListener 下载监听器
     */
    public DownloadThread(Context appContext, String strUrl, String downloadPath, String fileName, boolean forceDownload, String group, DownloadListener downloadListener, Map<String, String> header) {
        // Only stores its arguments; no network or file work happens until run().
        this.mForceDownload = forceDownload;
        this.mAppContext = appContext;
        this.mStrUrl = strUrl;
        this.mFilePath = downloadPath;
        this.mFileName = fileName;
        this.mGroup = group;
        this.mDownloadListener = downloadListener;
        this.header = header;
    }

    /**
     * <b>功能描述：</b>暂停当前下载任务<br>
     */
    public void stopLoad() {
        // The read loop checks this flag only after each buffer is written, so a stop takes effect
        // after the current read returns; removing the pending message keeps a TIMEOUT_DOWN
        // failure from following.
        mIsStop = true;
        mHandler.removeMessages(WHAT_DOWN_TIMEOUT);
        if(mTimeoutDisposable!=null&&!mTimeoutDisposable.isDisposed()) {
            mTimeoutDisposable.dispose();
        }
    }

    @Override
    public void run() {

        // Precondition checks run in order: network, storage state, non-blank URL; none of these
        // error types is retried by dispatchDownloadError.
        if (!NetworkUtil.isNetworkConnected(mAppContext)) {
            // 无网络的情况
            dispatchDownloadError(DownloadError.ErrorType.NETWORK_ERROR);
            return;
        }

        if (!existSDCard()) {
            dispatchDownloadError(DownloadError.ErrorType.SDCARD_UNMOUNTED);
            return;
        }

        if (mStrUrl == null || mStrUrl.trim().length() <= 0) {
            dispatchDownloadError(DownloadError.ErrorType.URL_ERROR);
            return;
        }

        HttpURLConnection conn = null;
        try {
            mUrl = new URL(mStrUrl);
        } catch (MalformedURLException e) {
            dispatchDownloadError(DownloadError.ErrorType.URL_ERROR);
            return;
        }

        try {
            conn = (HttpURLConnection) mUrl.openConnection();
            conn.setRequestMethod("GET");

            // Redirects are off so that a 301/302 is followed by hand below, with the Set-Cookie
            // value carried over as Cookie.
            conn.setInstanceFollowRedirects(false);
            conn.setReadTimeout(AZJDownloadManager.mReadTimeout);
            conn.setConnectTimeout(AZJDownloadManager.mConnTimeout);
            if(!StringUtils.isEmpty(AppContext.getInstance().getUserAgent())){
                conn.setRequestProperty("User-Agent", AppContext.getInstance().getUserAgent());
            }
            if (header!=null && header.size()>0) {
                for (Map.Entry<String, String> entry : header.entrySet()) {
                    if(entry!=null) {
                        conn.addRequestProperty(entry.getKey(), entry.getValue());
                    }
                }
            }
            // 得到文件类型
            mContentType = conn.getContentType();
            // 得到响应码
            mResponseCode = conn.getResponseCode();

            // Only one redirect hop is followed by hand; the new connection has automatic
            // redirects on, so any further hops are left to HttpURLConnection.
            if (301 == mResponseCode || 302 == mResponseCode) {
                String cookie=conn.getHeaderField("Set-Cookie");
                String location=conn.getHeaderField("Location");
                conn=(HttpURLConnection)new URL(location).openConnection();
                conn.setRequestMethod("GET");
                conn.setInstanceFollowRedirects(true);
                conn.setReadTimeout(AZJDownloadManager.mReadTimeout);
                conn.setConnectTimeout(AZJDownloadManager.mConnTimeout);
                conn.addRequestProperty("Cookie", cookie);
                if(!StringUtils.isEmpty(AppContext.getInstance().getUserAgent())){
                    conn.setRequestProperty("User-Agent", AppContext.getInstance().getUserAgent());
                }
                mContentType = conn.getContentType();
                // 得到响应码
                mResponseCode = conn.getResponseCode();
            }
        } catch (IOException e) {
            // An IOException while probing is reported as URL_ERROR, which is not retried.
            if (conn != null) {
                conn.disconnect();
            }

            dispatchDownloadError(DownloadError.ErrorType.URL_ERROR);
            return;
        }

        // 请求服务器失败
        if (200 > mResponseCode || 300 <= mResponseCode) {
            // Any non-2xx status ends up as SERVICE_ERROR, which dispatchDownloadError retries by
            // rerunning run().
            conn.disconnect();
            dispatchDownloadError(DownloadError.ErrorType.SERVICE_ERROR);
            return;
        }

        // readContentLength gives -1 when the header is absent or not a number, so a response
        // without a length fails here.
        if (readContentLength(conn) <= 0) {
            // 服务器返回的文件长度不大于0
            conn.disconnect();
            dispatchDownloadError(DownloadError.ErrorType.SERVICE_ERROR);
            return;
        }

        // Parsed again from the same connection, so the value matches the check above.
        long filesize = readContentLength(conn);
        // 建立要保存的文件
        mTargetFile = createFile();
        if (mTargetFile == null) {
            conn.disconnect();
            dispatchDownloadError(DownloadError.ErrorType.CREATEFILE_ERROR);
            return;
        }

        // 进行续传，获取本地文件的大小
        mStartIndex = mTargetFile.length();

        // Bytes still missing locally. Example: server 10,000 and local 4,000 gives 6,000, so the
        // file is resumed with Range bytes=4000-10000; local 10,000 gives 0 (file exists); local
        // 12,000 gives a negative value (delete and restart).
        long hasLoadSize = filesize - mStartIndex;

        // Nothing left to fetch: the probe is closed and onFileExist is called instead of starting
        // a transfer; removeLoadingUrl runs only when a listener is set.
        if (0L == hasLoadSize) {
            conn.disconnect();

            if (mDownloadListener != null) {
                // 停止监听下载的URL
                AZJDownloadManager.getInstance().removeLoadingUrl(mStrUrl, mGroup);

                mDownloadListener.onFileExist(mStrUrl, mTargetFile);
            }
            if (mTimeoutDisposable != null && !mTimeoutDisposable.isDisposed()) {
                mTimeoutDisposable.dispose();
            }
            return;
        } else if (0L < hasLoadSize) {
            // Free space must be strictly greater than the remaining byte count.
            if (checkSDSizeIsEnough(hasLoadSize)) {
                // 断点续传的结束位置
                mEndIndex = filesize;

                // The probe connection is closed; DownloadRunnable opens its own connection to
                // mUrl, so a redirect is followed again there.
                conn.disconnect();

                // 开始断点续传
                startDownload();
            } else {
                conn.disconnect();

                dispatchDownloadError(DownloadError.ErrorType.FREESPACE_LACK);
            }
        } else {
            // 删除文件后重新下载
            mTargetFile.delete();

            // The local file is longer than the server's, so the whole file is fetched from offset
            // 0.
            mStartIndex = 0;
            mEndIndex = filesize;

            // 文件已删除
            if (!mTargetFile.exists()) {
                conn.disconnect();

                // Honours a stopLoad() that arrived during the probe.
                if (!mIsStop) {
                    startDownload();
                } else {
                    dispatchDownloadError(DownloadError.ErrorType.STOP_DOWNLOAD);
                }
            }
        }
    }

    /**
     * 开始下载
     */

    private void startDownload() {
        // 判断线程池不为空并且没有被shutdown
        ThreadPoolExecutor threadPool = AZJDownloadManager.getInstance().getThreadPool();
        // The runnable is submitted only when the pool exists and has not been shut down.
        if (threadPool != null && !threadPool.isShutdown()) {
            threadPool.submit(new DownloadRunnable());
        }

        // Disposing an earlier timer keeps one timer per instance; this matters because a
        // SERVICE_ERROR retry reruns run() and can reach startDownload() again.
        if(mTimeoutDisposable!=null&&!mTimeoutDisposable.isDisposed()) {
            mTimeoutDisposable.dispose();
        }
        mTimeoutDisposable= Observable
                .interval(1L, TimeUnit.SECONDS)
                .subscribe((Consumer<Long>) tick -> {
                    if (mDownloadListener == null) {
                        return;
                    }

                    // No new bytes since the last tick: a timeout message is posted once, delayed
                    // by the sp_down_timeout setting in seconds (default 30, so 30,000 ms); a
                    // value of 0 or less turns this off, and any tick that sees progress removes
                    // the pending message.
                    if(mStartIndex==lastLength){
                        int timeOut= AZJConfigPreferencesHelper.getIntSync("sp_down_timeout",30);
                        if(timeOut>0&&!mHandler.hasMessages(WHAT_DOWN_TIMEOUT)){
                            mHandler.sendEmptyMessageDelayed(WHAT_DOWN_TIMEOUT,timeOut*1000);
                        }
                    }else {
                        mHandler.removeMessages(WHAT_DOWN_TIMEOUT);
                    }

                    // Example: mStartIndex 1,500,000 and lastLength 1,000,000 give 500,000 bytes,
                    // formatted by displayFileSize and suffixed with "/s"; lastLength moves
                    // forward only when the difference is positive.
                    if(0L < mStartIndex-lastLength){
                        String speed=String.format("%s/s", NetSpeedUtils.getInstance().displayFileSize(mStartIndex- lastLength));
                        mDownloadListener.onProgress(speed,mStrUrl);
                        lastLength=mStartIndex;
                    }
                });

    }

    /**
     * <b>功能描述：</b>进度回调<br>
     *
     * @param loadedSize 已经下载的大小
     * @param filesize   文件大小
     */
    private void dispatchDownloadProgress(long loadedSize, long filesize) {
        // mLastCallTime starts at 0, so the first call always reports; later calls report only
        // when more than 1000 ms have passed since the last report, so the final bytes may reach
        // the listener only through onSuccess.
        if (mDownloadListener != null) {
            long currentTime = System.currentTimeMillis();
            if (currentTime - mLastCallTime > 1000L) {
                // 进度每秒返回一次
                mDownloadListener.onLoading(mStrUrl, loadedSize, filesize);
                mLastCallTime = currentTime;
            }
        }
    }

    /**
     * <b>功能描述：</b>下载完成，返回成功信息<br>
     *
     * @param strURL     下载的网址
     * @param targetFile 下载后的文件
     */
    private void dispatchDownloadSuccess(String strURL, File targetFile) {
        // Marks the download finished and cancels a pending timeout before the URL is untracked
        // and the absolute path is passed to onSuccess.
        mIsStop = true;
        mHandler.removeMessages(WHAT_DOWN_TIMEOUT);

        // 停止监听下载的URL
        AZJDownloadManager.getInstance().removeLoadingUrl(mStrUrl, mGroup);

        if (mDownloadListener != null) {
            mDownloadListener.onSuccess(strURL, targetFile.getAbsolutePath());
        }
        if(mTimeoutDisposable!=null&&!mTimeoutDisposable.isDisposed()) {
            mTimeoutDisposable.dispose();
        }

    }

    /**
     * <b>功能描述：</b>下载结束，并返回失败异常信息<br>
     *
     * @param exceptionType 失败异常类型
     */
    private void dispatchDownloadError(DownloadError.ErrorType exceptionType) {
        // SERVICE_ERROR is retried by sleeping 2 s and rerunning run() on the current thread,
        // probe included. mRequestNum never resets, so an instance retries at most twice: the
        // counter goes 0 to 1, then 1 to 2, and the third SERVICE_ERROR is reported.
        if (DownloadError.ErrorType.SERVICE_ERROR == exceptionType && 2 > mRequestNum) {
            mRequestNum++;

            try {
                Thread.sleep(2000L);
                run();
            } catch (InterruptedException e) {
                u1d4eu2c8.ʼ(e);
            }
            return;
        }

        // The error carries the last response code, the URL and the target file, which is still
        // null if the failure came before createFile().
        DownloadError error = new DownloadError(exceptionType);
        error.setResponseCode(mResponseCode);
        error.setFile(mTargetFile);
        error.setUrl(mStrUrl);

        dispatchDownloadError(error);
    }

    /**
     * <b>功能描述：</b>当出现下载异常情况，结束下载并返回失败异常信息<br>
     *
     * @param exception 下载过程中出现的异常信息
     */
    private void dispatchDownloadError(DownloadError exception) {
        // 停止当前下载
        mIsStop = true;
        // Shared ending for every failure: a pending timeout is cleared so no TIMEOUT_DOWN follows
        // this failure.
        mHandler.removeMessages(WHAT_DOWN_TIMEOUT);

        // 停止监听下载的URL
        AZJDownloadManager.getInstance().removeLoadingUrl(mStrUrl, mGroup);

        // 返回异常信息
        if (mDownloadListener != null) {
            mDownloadListener.onFailure(mStrUrl, exception);
        }

        if(mTimeoutDisposable!=null&&!mTimeoutDisposable.isDisposed()) {
            mTimeoutDisposable.dispose();
        }
    }

    /**
     * <b>功能描述：</b>根据URL的MD5获取下载的文件的名称
     *
     * @param needDownloadPath 下载的URL
     * @return 下载的文件名
     */
    private String getFileName(String needDownloadPath) {
        // Used only when no file name was given, so the stored name is computed from the URL.
        return Base64Utils.getStringMD5(needDownloadPath);
    }

    /**
     * <b>功能描述：</b>判断sd剩余空间是否够<br>
     *
     * @param needSizeLong 需要的空间
     * @return true-剩余空间足够；false-剩余空间不够
     */
    private boolean checkSDSizeIsEnough(long needSizeLong) {
        long sdFreeSize = FileUtils.getSDFreeSize();

        return sdFreeSize > needSizeLong;
    }

    /**
     * <b>功能描述：</b>检查是否存在SDCARD<br>
     *
     * @return true-存在；false-不存在
     */
    private boolean existSDCard() {
        // Only MEDIA_MOUNTED counts; any other state, including a read-only mount, fails the
        // check.
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    private long readContentLength(HttpURLConnection conn) {
        try {
            // getHeaderField returns null for an absent header, and Long.parseLong(null) throws
            // NumberFormatException, so absence also yields -1.
            return Long.parseLong(conn.getHeaderField("Content-Length"));
        } catch (NumberFormatException e) {
            return -1L;
        }
    }

    /**
     * Falls back to the manager's download path plus the package name and to a name computed from
     * the URL. Returns null when the folder or a new file cannot be created. An existing file is
     * kept as is unless mForceDownload is set, so its length becomes the resume offset; forcing
     * renames it to a timestamped name, deletes that, and creates an empty file so the offset is
     * 0.
     */
    private File createFile() {
        if (mFilePath == null || mFilePath.trim().length() <= 0) {
            // 下载路径为空
            mFilePath = AZJDownloadManager.getDownloadPath() + mAppContext.getPackageName() + "/";
        }
        if (mFileName == null || mFileName.trim().length() <= 0) {
            mFileName = getFileName(mStrUrl);
        }

        // 建立要保存的文件
        File targetFile = null;
        try {
            File targetFilePath = new File(mFilePath);
            if (!targetFilePath.exists()) {
                // 创建文件夹
                try {
                    if (!targetFilePath.mkdirs()) {
                        return null;
                    }
                } catch (Exception e) {
                    return null;
                }
            }

            targetFile = new File(mFilePath, mFileName);
            if (!targetFile.exists()) {
                // 创建文件
                if (targetFile.createNewFile()) {
                    return targetFile;
                } else {
                    return null;
                }
            } else {
                if (mForceDownload) {
                    // Renaming before deleting frees the original path for the new empty file.
                    File tempFile = new File(targetFile.getAbsolutePath() + System.currentTimeMillis());
                    if (targetFile.renameTo(tempFile) && tempFile.exists()) {
                        tempFile.delete();
                    }
                    targetFile.createNewFile();
                }
            }
        } catch (IOException e) {
            // On IOException the File object is still returned, so the caller's null check does
            // not catch this case.
            u1d4eu2c8.ʼ(e);
        }

        return targetFile;
    }

    /**
     * Runs on a pool thread and uses mStartIndex, mEndIndex and mTargetFile as set by run().
     */
    private class DownloadRunnable implements Runnable {
        @Override
        public void run() {
            HttpURLConnection conn = null;
            try {
                conn = (HttpURLConnection) mUrl.openConnection();
                conn.setReadTimeout(AZJDownloadManager.mReadTimeout);
                conn.setConnectTimeout(AZJDownloadManager.mConnTimeout);
                if(!StringUtils.isEmpty(AppContext.getInstance().getUserAgent())){
                    conn.setRequestProperty("User-Agent", AppContext.getInstance().getUserAgent());
                }
                if (header!=null && header.size()>0) {
                    for (Map.Entry<String, String> entry : header.entrySet()) {
                        if(entry!=null) {
                            conn.addRequestProperty(entry.getKey(), entry.getValue());
                        }
                    }
                }

                conn.setRequestMethod("GET");

                conn.setInstanceFollowRedirects(false);

                // Asks only for the bytes from the local length up to the server length.
                conn.setRequestProperty("Range", "bytes=" + mStartIndex + "-" + mEndIndex);

                // 得到响应码
                mResponseCode = conn.getResponseCode();

                // The follow-up connection after a redirect carries no Range header.
                if (302 == mResponseCode || 301 == mResponseCode) {
                    String cookie=conn.getHeaderField("Set-Cookie");
                    String location=conn.getHeaderField("Location");
                    conn=(HttpURLConnection)new URL(location).openConnection();
                    conn.setRequestMethod("GET");
                    conn.setInstanceFollowRedirects(true);
                    conn.setReadTimeout(AZJDownloadManager.mReadTimeout);
                    conn.setConnectTimeout(AZJDownloadManager.mConnTimeout);
                    conn.addRequestProperty("Cookie", cookie);
                    if(!StringUtils.isEmpty(AppContext.getInstance().getUserAgent())){
                        conn.setRequestProperty("User-Agent", AppContext.getInstance().getUserAgent());
                    }

                    mContentType = conn.getContentType();
                    // 得到响应码
                    mResponseCode = conn.getResponseCode();
                }
            } catch (IOException e) {
                // Connection failures here are reported as UNDEFINED_ERROR, which is not retried.
                dispatchDownloadError(DownloadError.ErrorType.UNDEFINED_ERROR);
                return;
            }

            // 请求服务器失败
            if (200 > mResponseCode || 300 <= mResponseCode) {
                conn.disconnect();
                dispatchDownloadError(DownloadError.ErrorType.SERVICE_ERROR);
                return;
            }

            // A 200 means the whole body is coming rather than a range, so writing restarts at
            // offset 0 and the speed baseline is reset to match.
            if (200 == mResponseCode) {
                mStartIndex = 0L;
                lastLength = 0L;
            }

            RandomAccessFile downloadFile = null;
            InputStream inputStream = null;

            try {
                // Mode "rwd" writes file content to the device synchronously on each write.
                downloadFile = new RandomAccessFile(mTargetFile, "rwd");
            } catch (FileNotFoundException fnf) {
                dispatchDownloadError(DownloadError.ErrorType.CREATEFILE_ERROR);
                return;
            }

            try {
                // Writes go after the bytes already on disk; after a 200 this is offset 0 and the
                // old content is overwritten.
                downloadFile.seek(mStartIndex);

                inputStream = conn.getInputStream();

                byte[] buf = new byte[AZJDownloadManager.mBufferSize];
                int size;

                dispatchDownloadProgress(mStartIndex, mEndIndex);

                while ((size = inputStream.read(buf)) != -1) {
                    downloadFile.write(buf, 0, size);

                    // Advanced after each chunk; the timer thread reads it to compute speed and
                    // detect stalls.
                    mStartIndex += size;

                    dispatchDownloadProgress(mStartIndex, mEndIndex);

                    // Checked after each chunk, so stopLoad, success and the stall timeout end the
                    // loop at a chunk boundary.
                    if (mIsStop) {
                        downloadFile.close();
                        inputStream.close();
                        dispatchDownloadError(DownloadError.ErrorType.STOP_DOWNLOAD);
                        return;
                    }
                }
            } catch (SocketException e) {
                // A SocketException is reported as STOP_DOWNLOAD, not as a network or server
                // error.
                IOUtils.closeStream(downloadFile);
                IOUtils.closeStream(inputStream);
                dispatchDownloadError(DownloadError.ErrorType.STOP_DOWNLOAD);
                return;
            } catch (IOException e) {
                IOUtils.closeStream(downloadFile);
                IOUtils.closeStream(inputStream);

                // Other I/O failures are classified by connectivity at that moment: connected
                // gives SERVICE_ERROR (retried through run()), otherwise NETWORK_ERROR.
                if (NetworkUtil.isNetworkConnected(mAppContext)) {
                    // 由于访问资源服务器而出错
                    dispatchDownloadError(DownloadError.ErrorType.SERVICE_ERROR);
                } else {
                    dispatchDownloadError(DownloadError.ErrorType.NETWORK_ERROR);
                }
                return;
            }

            // Reaching the end of the stream is treated as completion.
            IOUtils.closeStream(downloadFile);
            IOUtils.closeStream(inputStream);

            dispatchDownloadSuccess(mStrUrl, mTargetFile);
        }
    }
}
