/*
 * A greenDAO entity linking one card to three lists of Card rows, joined by matching genres_id,
 * area_id or time_id against Card.cid. Loading any list needs the DaoSession supplied through
 * __setDaoSession; a DpCard without one throws instead of loading. Once loaded, each list is kept
 * on this object and is not refreshed when Card rows change later.
 */
package com.yr.zjdq.bean.depot;

import com.yr.zjdq.db.dao.CardDao;
import com.yr.zjdq.db.dao.DaoSession;

import java.util.List;

import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.JoinProperty;
import org.greenrobot.greendao.annotation.ToMany;

/**
 * 片库筛选项：类型、地区、年代，按 id（即卡片 cid）存储
 */
@Entity
public class DpCard {

    @Id
    private Long id;
    private String genres_id;
    private String area_id;
    private String time_id;
    /**
     * Each join ties one String column here to Card.cid, so a relation returns every Card whose
     * cid equals that value; for example, genres_id "5:0" selects all Card rows with cid "5:0".
     */
    @ToMany(joinProperties = {@JoinProperty(name = "genres_id", referencedName = "cid")})
    private List<Card> genres;
    @ToMany(joinProperties = {@JoinProperty(name = "area_id", referencedName = "cid")})
    private List<Card> area;
    @ToMany(joinProperties = {@JoinProperty(name = "time_id", referencedName = "cid")})
    private List<Card> time;
    /** Used to resolve relations */
    private transient DaoSession daoSession;

    public DpCard(Long id, String genres_id, String area_id, String time_id) {
        this.id = id;
        this.genres_id = genres_id;
        this.area_id = area_id;
        this.time_id = time_id;
    }

    public DpCard() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getGenres_id() {
        return this.genres_id;
    }

    /**
     * Changing the id does not clear a genres list already loaded, so getGenres keeps returning
     * the old Cards.
     */
    public void setGenres_id(String genres_id) {
        this.genres_id = genres_id;
    }

    public String getArea_id() {
        return this.area_id;
    }

    public void setArea_id(String area_id) {
        this.area_id = area_id;
    }

    public String getTime_id() {
        return this.time_id;
    }

    public void setTime_id(String time_id) {
        this.time_id = time_id;
    }

    /** To-many relationship, resolved on first access: the Cards whose cid is genres_id. */
    public List<Card> getGenres() {
        // The query runs outside the lock, and the synchronized re-check keeps the first stored
        // list if two threads race, so both callers return the same list.
        if (genres == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                // Raised for a DpCard made with new and never given a session.
                throw new DaoException("Entity is detached from DAO context");
            }
            CardDao targetDao = daoSession.getCardDao();
            // Any non-null result is cached, including an empty one, so no second query runs for
            // this object.
            List<Card> genresNew = targetDao._queryDpCard_Cards(genres_id);
            synchronized (this) {
                if (genres == null) {
                    genres = genresNew;
                }
            }
        }
        return genres;
    }

    /** To-many relationship, resolved on first access: the Cards whose cid is area_id. */
    public List<Card> getArea() {
        // Same once-only load as getGenres, keyed by area_id.
        if (area == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            CardDao targetDao = daoSession.getCardDao();
            List<Card> areaNew = targetDao._queryDpCard_Cards(area_id);
            synchronized (this) {
                if (area == null) {
                    area = areaNew;
                }
            }
        }
        return area;
    }

    /** To-many relationship, resolved on first access: the Cards whose cid is time_id. */
    public List<Card> getTime() {
        // Same once-only load as getGenres, keyed by time_id.
        if (time == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            CardDao targetDao = daoSession.getCardDao();
            List<Card> timeNew = targetDao._queryDpCard_Cards(time_id);
            synchronized (this) {
                if (time == null) {
                    time = timeNew;
                }
            }
        }
        return time;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
    }
}
