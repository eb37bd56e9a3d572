/*
 * Keeps download records in the DownloadVideoInfo table and deletes their files on disk. Records
 * are looked up either by file URL or by the pair of video id and episode. Each update method
 * loads the one matching row, changes fields and writes it back; it does nothing when the key is
 * empty or no row matches. State 3 is what updateFilePath sets and the completed queries filter
 * on; updateProgress sets 0, and pauseToWait sets 1. loadCache builds a display list with a
 * summary entry for unfinished rows, whose marker id deleteAllById recognises.
 */
package com.yr.zjdq.db.help;

import android.content.Context;
import android.text.TextUtils;

import com.hls.code.u2bc;
import com.yr.zjdq.AppContext;
import com.yr.zjdq.db.bean.DownloadVideoInfo;
import com.yr.zjdq.db.dao.DaoSession;
import com.yr.zjdq.db.dao.DownloadVideoInfoDao;
import com.yr.zjdq.util.FileUtils;
import com.yr.zjdq.util.StringUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public enum DownLoadHelp {

    /**
     * The single instance holds no fields, so each call reads the current DaoSession through
     * dao().
     */
    HELP;

    public void add(DownloadVideoInfo info){
        // Reusing the id of a row with the same video id and episode makes insertOrReplace
        // overwrite that row instead of adding a second one.
        DownloadVideoInfo downloadVideoInfo = unique(info.getVideoId(),info.getEpisode());
        if(downloadVideoInfo!=null){
            info.setId(downloadVideoInfo.getId());
        }
        dao().insertOrReplace(info);
    }

    public List<DownloadVideoInfo> loadCache(boolean isStop){
        // Completed rows (state 3) are reduced to one per video_id, keeping the first one
        // returned. Because HashMap value order is unspecified, the groups come back in no fixed
        // order.
        HashMap<String,DownloadVideoInfo> infoHashMap = new HashMap<>();
        List<DownloadVideoInfo> downloadVideoInfos = dao().queryBuilder().where(DownloadVideoInfoDao.Properties.DownloadState.eq(3)).list();
        for (DownloadVideoInfo downloadVideoInfo:downloadVideoInfos){
            if(!infoHashMap.containsKey(downloadVideoInfo.getVideo_id())){
                infoHashMap.put(downloadVideoInfo.getVideo_id(),downloadVideoInfo);
            }
        }
        List<DownloadVideoInfo> results = new ArrayList<>(infoHashMap.values());
        List<DownloadVideoInfo> downloading = dao().queryBuilder().where(DownloadVideoInfoDao.Properties.DownloadState.eq(0)).list();
        List<DownloadVideoInfo> pauses = dao().queryBuilder().where(DownloadVideoInfoDao.Properties.DownloadState.eq(1)).list();
        // Counts every row not in state 3, including states other than 0 and 1.
        long unSuccessfulDownloadCount =  dao().queryBuilder().where(DownloadVideoInfoDao.Properties.DownloadState.notEq(3)).count();
        // The summary is added only when at least one unfinished row exists. For example, two
        // completed episodes of video A, one of B and one row in state 0 give the summary with
        // count 1, then A and B in map order.
        if(unSuccessfulDownloadCount>0l) {
            DownloadVideoInfo downloadVideoInfo = new DownloadVideoInfo();
            if(downloading!=null&&downloading.size()>0){
                // With isStop, the first row in state 0 is written back as state 1 in the
                // database, so this read also changes stored data.
                if(isStop){
                    updateState(downloading.get(0).getFileUrl(),1);
                    downloadVideoInfo.setTitle("已暂停");
                    downloadVideoInfo.setPicUrl(downloading.get(0).getPicUrl());
                }else {
                    // The title is the caching prefix plus the first active row's title, and the
                    // entry carries that row's fileUrl and state 0.
                    downloadVideoInfo.setTitle("正在缓存: "+downloading.get(0).getTitle());
                    downloadVideoInfo.setDownloadState(0);
                    downloadVideoInfo.setFileUrl(downloading.get(0).getFileUrl());
                    downloadVideoInfo.setPicUrl(downloading.get(0).getPicUrl());
                }
            }else {
                // pauses may be empty when the unfinished rows are in some other state, so the
                // picture is taken only when one exists.
                if(pauses.size()>0){
                    downloadVideoInfo.setPicUrl(pauses.get(0).getPicUrl());
                }
                downloadVideoInfo.setTitle("已暂停");
            }
            downloadVideoInfo.setCount(unSuccessfulDownloadCount);
            // This marker id is the same string deleteAllById checks in order to delete every
            // unfinished row.
            downloadVideoInfo.setVideo_id("暂停");
            // Inserting at index 0 puts the summary ahead of the completed groups.
            results.add(0,downloadVideoInfo);
        }
        return results;
    }
    public List<DownloadVideoInfo> findAll(){
        return dao().queryBuilder().list();
    }

    public void delete(String fileUrl){
        DownloadVideoInfo downloadVideoInfo = unique(fileUrl);
        if(downloadVideoInfo != null){
            dao().delete(downloadVideoInfo);
        }
    }

    public void delete(String videoId,String episode){
        DownloadVideoInfo downloadVideoInfo = unique(videoId,episode);
        if(downloadVideoInfo != null){
            dao().delete(downloadVideoInfo);
        }
    }

    public void deleteAllById(Context context, String videoId) {
        List<DownloadVideoInfo> downloadVideoInfoList = null;
        // The summary's marker id selects all unfinished rows; any other id selects only the
        // completed rows of that video.
        if("暂停".equals(videoId)){
            downloadVideoInfoList = dao().queryBuilder().where(DownloadVideoInfoDao.Properties.DownloadState.notEq(3)).list();
        }else {
            downloadVideoInfoList = dao().queryBuilder().where(DownloadVideoInfoDao.Properties.Video_id.eq(videoId)).where(DownloadVideoInfoDao.Properties.DownloadState.eq(3)).list();
        }
        if(downloadVideoInfoList == null){
            return;
        }
        for (DownloadVideoInfo downloadVideoInfo : downloadVideoInfoList) {
            String filePath = downloadVideoInfo.getFilePath();
            if(!StringUtils.isEmpty(filePath)){
                if(downloadVideoInfo.isHls()){
                    // An HLS path may start with a 21-character local URL prefix, and stripping it
                    // leaves the filesystem path of the playlist file.
                    if(filePath.startsWith(String.format("%s:%s", "http://127.0.0.8", 8691))){
                        filePath = filePath.substring(21,filePath.length());
                    }
                    File m3u8File = new File(filePath);
                    File parent = m3u8File.getParentFile();
                    // The whole directory holding the playlist is deleted, then the parent
                    // directory of the path built by u2bc.ʼ from the record's file URL.
                    FileUtils.deleteFile(parent);
                    File proxyFile = new File(u2bc.ʼ(context,downloadVideoInfo.getFileUrl()));
                    FileUtils.deleteFile(proxyFile.getParentFile());
                }else {
                    FileUtils.deleteFile(new File(filePath));
                }
            }
        }
        // Rows are removed in one transaction only after all files, so if deleting a file throws,
        // the rows stay in place.
        dao().deleteInTx(downloadVideoInfoList);
    }


    public DownloadVideoInfo unique(String fileUrl) {
        // A null URL returns null without a query.
        if(fileUrl==null){
            return null;
        }
        // unique() returns null when no row matches and throws a DaoException when several do.
        return dao().queryBuilder().where(DownloadVideoInfoDao.Properties.FileUrl.eq(fileUrl)).unique();
    }

    public DownloadVideoInfo unique(String videoId,String episode){
        return dao().queryBuilder().where(DownloadVideoInfoDao.Properties.Video_id.eq(videoId),DownloadVideoInfoDao.Properties.Episode.eq(episode)).unique();
    }

    public List<DownloadVideoInfo> loadCompletedALl(){
        // Completed rows, newest DownloadDate first.
        return dao().queryBuilder().where(DownloadVideoInfoDao.Properties.DownloadState.eq(3)).orderDesc(DownloadVideoInfoDao.Properties.DownloadDate).list();
    }

    public List<DownloadVideoInfo> loadCompletedALl(String videoId){
        return dao().queryBuilder().where(DownloadVideoInfoDao.Properties.DownloadState.eq(3),DownloadVideoInfoDao.Properties.Video_id.eq(videoId)).orderDesc(DownloadVideoInfoDao.Properties.DownloadDate).list();
    }

    public List<DownloadVideoInfo> loadLoadingAll(){
        // Unfinished rows, oldest DownloadDate first.
        return dao().queryBuilder().where(DownloadVideoInfoDao.Properties.DownloadState.notEq(3)).orderAsc(DownloadVideoInfoDao.Properties.DownloadDate).list();
    }


    public boolean isExitInfo(String fileUrl) {
        return unique(fileUrl)!=null;
    }

    public DownloadVideoInfo isExistInfo(String videoId,String episode){
        return unique(videoId,episode);
    }

    public void updateFireUrl(String fileUrl,String newFileUrl){
        if(StringUtils.isEmpty(fileUrl)){
            return;
        }
        DownloadVideoInfo downloadVideoInfo = unique(fileUrl);
        if(downloadVideoInfo==null){
            return;
        }
        // After this, lookups by the old URL no longer find the row, so callers must switch to
        // newFileUrl.
        downloadVideoInfo.setFileUrl(newFileUrl);
        dao().update(downloadVideoInfo);
    }

    public void updateState(String fileUrl,int state){
        if(StringUtils.isEmpty(fileUrl)){
            return;
        }
        DownloadVideoInfo downloadVideoInfo = unique(fileUrl);
        if(downloadVideoInfo==null){
            return;
        }
        downloadVideoInfo.setDownloadState(state);
        dao().update(downloadVideoInfo);
    }

    public void updateState(String videoId,String episode,int state){
        if(StringUtils.isEmpty(videoId)||StringUtils.isEmpty(episode)){
            return;
        }
        DownloadVideoInfo downloadVideoInfo = unique(videoId,episode);
        if(downloadVideoInfo==null){
            return;
        }
        downloadVideoInfo.setDownloadState(state);
        dao().update(downloadVideoInfo);
    }

    public void updateChannelIdx(String fileUrl,int channelIdx){
        if(StringUtils.isEmpty(fileUrl)){
            return;
        }
        DownloadVideoInfo downloadVideoInfo = unique(fileUrl);
        if(downloadVideoInfo==null){
            return;
        }
        downloadVideoInfo.setCurrentChannelIdx(channelIdx);
        dao().update(downloadVideoInfo);
    }

    public void updateStartFilePath(String fileUrl, String startFilePath) {
        if(StringUtils.isEmpty(fileUrl)){
            return;
        }
        DownloadVideoInfo downloadVideoInfo = unique(fileUrl);
        if(downloadVideoInfo==null){
            return;
        }
        downloadVideoInfo.setFilePath(startFilePath);
        dao().update(downloadVideoInfo);
    }

    public void updateFilePath(String fileUrl, String filePath) {
        if(StringUtils.isEmpty(fileUrl)){
            return;
        }
        DownloadVideoInfo downloadVideoInfo = unique(fileUrl);
        if(downloadVideoInfo==null){
            return;
        }
        // Recording the final path also sets state 3, which moves the row into the completed
        // queries and out of the unfinished ones.
        downloadVideoInfo.setDownloadState(3);
        downloadVideoInfo.setFilePath(filePath);
        dao().update(downloadVideoInfo);
    }


    public void updateProgress(String fileUrl, long currentCount, long count) {
        if(StringUtils.isEmpty(fileUrl)){
            return;
        }
        DownloadVideoInfo downloadVideoInfo =unique(fileUrl);
        if (downloadVideoInfo != null) {
            downloadVideoInfo.setCount(count);
            downloadVideoInfo.setCurrent(currentCount);
            // A progress report always sets state 0, so a row set to 1 goes back to 0 on its next
            // report.
            downloadVideoInfo.setDownloadState(0);
        }
        if (downloadVideoInfo != null) {
            dao().update(downloadVideoInfo);
        }
    }

    public void updateIsSupeDown(String fileUrl) {
        if(StringUtils.isEmpty(fileUrl)){
            return;
        }
        DownloadVideoInfo downloadVideoInfo =unique(fileUrl);
        if (downloadVideoInfo != null) {
            downloadVideoInfo.setIsLoadSupeDown(true);
        }
        if (downloadVideoInfo != null) {
            dao().update(downloadVideoInfo);
        }
    }


    /**
     * For HLS this deletes the playlist's parent directory only when the prefix is present, and
     * otherwise the file itself. The u2bc.ʼ path is deleted directly, not its parent, unlike
     * deleteAllById.
     */
    public void deleteDataAndFile(Context context,DownloadVideoInfo downloadVideoInfo){
        String filePath = downloadVideoInfo.getFilePath();
        if(!StringUtils.isEmpty(filePath)){
            if(downloadVideoInfo.isHls()){
                if(filePath.startsWith("http://127.0.0.8:8691")){
                    filePath = filePath.substring(21,filePath.length());
                    File m3u8File = new File(filePath);
                    File parent = m3u8File.getParentFile();
                    FileUtils.deleteFile(parent);
                }else{
                    FileUtils.deleteFile(new File(filePath));
                }
                FileUtils.deleteFile(new File(u2bc.ʼ(context,downloadVideoInfo.getFileUrl())));
            }else {
               FileUtils.deleteFile(new File(filePath));
            }
        }
        // A row with no file URL cannot be found by URL, so it is deleted by video id and episode
        // instead.
        if(TextUtils.isEmpty(downloadVideoInfo.getFileUrl())){
            delete(downloadVideoInfo.getVideoId(),downloadVideoInfo.getEpisode());
        }else {
            delete(downloadVideoInfo.getFileUrl());
        }
    }

    public void pauseToWait() {
        // Every unfinished row, whatever its state, is set to 1. Rows with an empty fileUrl are
        // skipped by updateState's guard.
        List<DownloadVideoInfo> downloading = loadLoadingAll();
        if(downloading!=null&&downloading.size()>0){
            for(DownloadVideoInfo downloadVideoInfo:downloading){
                updateState(downloadVideoInfo.getFileUrl(),1);
            }
        }
    }

    public long count(String videoId) {
        // Counts only completed rows of the video.
        return dao().queryBuilder().where(DownloadVideoInfoDao.Properties.Video_id.eq(videoId),DownloadVideoInfoDao.Properties.DownloadState.eq(3)).count();
    }


    protected DownloadVideoInfoDao dao() {
        AppContext appContext = AppContext.getInstance();
        DaoSession daoSession = appContext.getDaoSession();
        return daoSession.getDownloadVideoInfoDao();
    }


    /**
     * Nothing is deleted until subscription. The Observable emits no items, only completion. An
     * exception while deleting reaches onError through Observable.create and leaves the later
     * records in the list untouched.
     */
    public Observable<Object> deleteDataAndFileByInfoObservable(Context context, List<DownloadVideoInfo> downloadVideoInfos){
        return Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
                for (int i=0;i<downloadVideoInfos.size();i++){
                    deleteDataAndFile(context,downloadVideoInfos.get(i));
                }
                emitter.onComplete();
            }
        });
    }

    public Observable<Object> deleteDataAndFileObservable(Context context, DownloadVideoInfo downloadVideoInfo){
        return Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
                // Deletes the files and row of this single record when subscribed, then completes.
                deleteDataAndFile(context,downloadVideoInfo);
                emitter.onComplete();
            }
        });
    }
    public Observable<Object> deleteDataAndFileByIdObservable(Context context, List<DownloadVideoInfo> downloadVideoInfos){
        return Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
                // Each record is deleted, then every completed row sharing its video id, along
                // with their files.
                for (DownloadVideoInfo downloadVideoInfo:downloadVideoInfos){
                    deleteDataAndFile(context,downloadVideoInfo);
                    deleteAllById(context, downloadVideoInfo.getVideoId());
                }
                emitter.onComplete();
            }
        });
    }
}
