/*
 * Persists one channel card, keyed by cid, with its tab position, labels, jump fields and two
 * structured values that converters turn into String columns. The same cid also joins to a DpCard
 * row, which getDepot loads lazily through the DaoSession given by __setDaoSession; without that
 * session it throws instead of loading. Changing cid makes the cached DpCard stale, so the next
 * getDepot reads the row for the new key.
 */
package com.yr.zjdq.db.bean;

import com.yr.zjdq.bean.channel.Depotpar;
import com.yr.zjdq.bean.depot.DpCard;
import com.yr.zjdq.bean.depot.DpKey;
import com.yr.zjdq.db.DepotparConverter;
import com.yr.zjdq.db.DpKeyListConverter;
import com.yr.zjdq.db.dao.DaoSession;
import com.yr.zjdq.db.dao.DpCardDao;

import java.util.List;

import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.annotation.Convert;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.ToOne;

/**
 * 频道卡片；depot 按 cid 关联 DpCard
 */
@Entity
public class CardInfo {

    /**
     * cid is a primitive long, so it is never null and the row key is whatever the caller sets, 0
     * by default.
     */
    @Id
    private long cid;
    private long oldCid;
    private int tabindex;
    private String type;
    private String title;
    private String search_key;
    private String botton_title;
    private String jump_url;
    private String vodid;
    /**
     * Stored as one text column; DpKeyListConverter turns the list into a String and back.
     */
    @Convert(converter = DpKeyListConverter.class, columnType = String.class)
    private List<DpKey> depot_key;
    @Convert(converter = DepotparConverter.class, columnType = String.class)
    private Depotpar depotpar;
    /**
     * No column of its own: the card's cid is used as the DpCard key, so the two rows share one
     * id.
     */
    @ToOne(joinProperty = "cid")
    public DpCard depot;
    /**
     * The cid for which depot was last loaded; null means it has not been resolved yet.
     */
    private transient Long depot__resolvedKey;
    /** Used to resolve relations */
    private transient DaoSession daoSession;

    public CardInfo(long cid, long oldCid, int tabindex, String type, String title, String search_key, String botton_title, String jump_url, String vodid, List<DpKey> depot_key, Depotpar depotpar) {
        this.cid = cid;
        this.oldCid = oldCid;
        this.tabindex = tabindex;
        this.type = type;
        this.title = title;
        this.search_key = search_key;
        this.botton_title = botton_title;
        this.jump_url = jump_url;
        this.vodid = vodid;
        this.depot_key = depot_key;
        this.depotpar = depotpar;
    }

    public CardInfo() {
    }

    public long getCid() {
        return this.cid;
    }

    public void setCid(long cid) {
        this.cid = cid;
    }

    public long getOldCid() {
        return this.oldCid;
    }

    public void setOldCid(long oldCid) {
        this.oldCid = oldCid;
    }

    public int getTabindex() {
        return this.tabindex;
    }

    public void setTabindex(int tabindex) {
        this.tabindex = tabindex;
    }

    public String getType() {
        return this.type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSearch_key() {
        return this.search_key;
    }

    public void setSearch_key(String search_key) {
        this.search_key = search_key;
    }

    public String getBotton_title() {
        return this.botton_title;
    }

    public void setBotton_title(String botton_title) {
        this.botton_title = botton_title;
    }

    public String getJump_url() {
        return this.jump_url;
    }

    public void setJump_url(String jump_url) {
        this.jump_url = jump_url;
    }

    public String getVodid() {
        return this.vodid;
    }

    public void setVodid(String vodid) {
        this.vodid = vodid;
    }

    public List<DpKey> getDepot_key() {
        return this.depot_key;
    }

    public void setDepot_key(List<DpKey> depot_key) {
        this.depot_key = depot_key;
    }

    public Depotpar getDepotpar() {
        return this.depotpar;
    }

    public void setDepotpar(Depotpar depotpar) {
        this.depotpar = depotpar;
    }

    /** To-one relationship, resolved on first access. */
    public DpCard getDepot() {
        // Example: a card loaded with cid 7 loads DpCard 7 on the first call and caches it; after
        // setCid(8) the keys differ and the next call loads DpCard 8.
        long __key = this.cid;
        if (depot__resolvedKey == null || !depot__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            DpCardDao targetDao = daoSession.getDpCardDao();
            // If no DpCard has this key, load gives null and that null is cached with the key, so
            // later calls return null without querying again.
            DpCard depotNew = targetDao.load(__key);
            // The load runs unlocked; only the paired writes of depot and its resolved key are
            // synchronized, so other threads see them change together.
            synchronized (this) {
                depot = depotNew;
                depot__resolvedKey = __key;
            }
        }
        return depot;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
    }
}
