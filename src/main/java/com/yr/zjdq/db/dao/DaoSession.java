/*
 * Holds one DAO for each of the thirteen entity types, all sharing one database and an identity
 * scope chosen when the session is built. The constructor takes the per-DAO configs that DaoMaster
 * registered, clones each one so identity caches belong to this session, builds each DAO on its
 * clone, then registers each DAO under its entity class. Registration lets the generic
 * AbstractDaoSession methods find the right DAO from an entity's class. clear() empties every
 * cache, and the getters return the DAOs built once here.
 */
package com.yr.zjdq.db.dao;

import java.util.Map;

import com.yr.zjdq.bean.SubVBean;
import com.yr.zjdq.bean.depot.Card;
import com.yr.zjdq.bean.depot.DpCard;
import com.yr.zjdq.db.bean.AlreadyShareInfo;
import com.yr.zjdq.db.bean.CardInfo;
import com.yr.zjdq.db.bean.DownloadVideoInfo;
import com.yr.zjdq.db.bean.H5GameInfo;
import com.yr.zjdq.db.bean.HVideoBean;
import com.yr.zjdq.db.bean.PursueVideoBean;
import com.yr.zjdq.db.bean.SearchKey;
import com.yr.zjdq.db.bean.StaticHVideoBean;
import com.yr.zjdq.db.bean.VideoInfo;
import com.yr.zjdq.db.bean.WebsiteInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * {@inheritDoc}
 * 
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * Session-private copies of the master's configs. Each holds this session's identity scope, so
     * two sessions never share cached entities.
     */
    private final DaoConfig alreadyShareInfoDaoConfig;
    private final DaoConfig cardDaoConfig;
    private final DaoConfig cardInfoDaoConfig;
    private final DaoConfig downloadVideoInfoDaoConfig;
    private final DaoConfig dpCardDaoConfig;
    private final DaoConfig h5GameInfoDaoConfig;
    private final DaoConfig hVideoBeanDaoConfig;
    private final DaoConfig pursueVideoBeanDaoConfig;
    private final DaoConfig searchKeyDaoConfig;
    private final DaoConfig staticHVideoBeanDaoConfig;
    private final DaoConfig subVBeanDaoConfig;
    private final DaoConfig videoInfoDaoConfig;
    private final DaoConfig websiteInfoDaoConfig;

    private final AlreadyShareInfoDao alreadyShareInfoDao;
    private final CardDao cardDao;
    private final CardInfoDao cardInfoDao;
    private final DownloadVideoInfoDao downloadVideoInfoDao;
    private final DpCardDao dpCardDao;
    private final H5GameInfoDao h5GameInfoDao;
    private final HVideoBeanDao hVideoBeanDao;
    private final PursueVideoBeanDao pursueVideoBeanDao;
    private final SearchKeyDao searchKeyDao;
    private final StaticHVideoBeanDao staticHVideoBeanDao;
    private final SubVBeanDao subVBeanDao;
    private final VideoInfoDao videoInfoDao;
    private final WebsiteInfoDao websiteInfoDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning keeps the identity scope out of the master's shared config. If a DAO class was
        // not registered in DaoMaster, get returns null and clone throws a NullPointerException.
        alreadyShareInfoDaoConfig = daoConfigMap.get(AlreadyShareInfoDao.class).clone();
        // Sets up the cache of the requested type on the copy; this has to happen before the DAO
        // below is built on that config.
        alreadyShareInfoDaoConfig.initIdentityScope(type);

        cardDaoConfig = daoConfigMap.get(CardDao.class).clone();
        cardDaoConfig.initIdentityScope(type);

        cardInfoDaoConfig = daoConfigMap.get(CardInfoDao.class).clone();
        cardInfoDaoConfig.initIdentityScope(type);

        downloadVideoInfoDaoConfig = daoConfigMap.get(DownloadVideoInfoDao.class).clone();
        downloadVideoInfoDaoConfig.initIdentityScope(type);

        dpCardDaoConfig = daoConfigMap.get(DpCardDao.class).clone();
        dpCardDaoConfig.initIdentityScope(type);

        h5GameInfoDaoConfig = daoConfigMap.get(H5GameInfoDao.class).clone();
        h5GameInfoDaoConfig.initIdentityScope(type);

        hVideoBeanDaoConfig = daoConfigMap.get(HVideoBeanDao.class).clone();
        hVideoBeanDaoConfig.initIdentityScope(type);

        pursueVideoBeanDaoConfig = daoConfigMap.get(PursueVideoBeanDao.class).clone();
        pursueVideoBeanDaoConfig.initIdentityScope(type);

        searchKeyDaoConfig = daoConfigMap.get(SearchKeyDao.class).clone();
        searchKeyDaoConfig.initIdentityScope(type);

        staticHVideoBeanDaoConfig = daoConfigMap.get(StaticHVideoBeanDao.class).clone();
        staticHVideoBeanDaoConfig.initIdentityScope(type);

        subVBeanDaoConfig = daoConfigMap.get(SubVBeanDao.class).clone();
        subVBeanDaoConfig.initIdentityScope(type);

        videoInfoDaoConfig = daoConfigMap.get(VideoInfoDao.class).clone();
        videoInfoDaoConfig.initIdentityScope(type);

        websiteInfoDaoConfig = daoConfigMap.get(WebsiteInfoDao.class).clone();
        websiteInfoDaoConfig.initIdentityScope(type);

        // The DAOs are built only after every config is ready. Passing this lets DAOs such as
        // CardInfoDao attach the session to the entities they load.
        alreadyShareInfoDao = new AlreadyShareInfoDao(alreadyShareInfoDaoConfig, this);
        cardDao = new CardDao(cardDaoConfig, this);
        cardInfoDao = new CardInfoDao(cardInfoDaoConfig, this);
        downloadVideoInfoDao = new DownloadVideoInfoDao(downloadVideoInfoDaoConfig, this);
        dpCardDao = new DpCardDao(dpCardDaoConfig, this);
        h5GameInfoDao = new H5GameInfoDao(h5GameInfoDaoConfig, this);
        hVideoBeanDao = new HVideoBeanDao(hVideoBeanDaoConfig, this);
        pursueVideoBeanDao = new PursueVideoBeanDao(pursueVideoBeanDaoConfig, this);
        searchKeyDao = new SearchKeyDao(searchKeyDaoConfig, this);
        staticHVideoBeanDao = new StaticHVideoBeanDao(staticHVideoBeanDaoConfig, this);
        subVBeanDao = new SubVBeanDao(subVBeanDaoConfig, this);
        videoInfoDao = new VideoInfoDao(videoInfoDaoConfig, this);
        websiteInfoDao = new WebsiteInfoDao(websiteInfoDaoConfig, this);

        // Maps each entity class to its DAO, so a call such as insert(entity) on the session
        // reaches the right table; an entity class that is not registered here cannot be used
        // through those generic methods.
        registerDao(AlreadyShareInfo.class, alreadyShareInfoDao);
        registerDao(Card.class, cardDao);
        registerDao(CardInfo.class, cardInfoDao);
        registerDao(DownloadVideoInfo.class, downloadVideoInfoDao);
        registerDao(DpCard.class, dpCardDao);
        registerDao(H5GameInfo.class, h5GameInfoDao);
        registerDao(HVideoBean.class, hVideoBeanDao);
        registerDao(PursueVideoBean.class, pursueVideoBeanDao);
        registerDao(SearchKey.class, searchKeyDao);
        registerDao(StaticHVideoBean.class, staticHVideoBeanDao);
        registerDao(SubVBean.class, subVBeanDao);
        registerDao(VideoInfo.class, videoInfoDao);
        registerDao(WebsiteInfo.class, websiteInfoDao);
    }
    
    /**
     * Empties every identity cache, so later loads build new objects from the database; objects
     * already handed out remain valid but are no longer tracked.
     */
    public void clear() {
        alreadyShareInfoDaoConfig.clearIdentityScope();
        cardDaoConfig.clearIdentityScope();
        cardInfoDaoConfig.clearIdentityScope();
        downloadVideoInfoDaoConfig.clearIdentityScope();
        dpCardDaoConfig.clearIdentityScope();
        h5GameInfoDaoConfig.clearIdentityScope();
        hVideoBeanDaoConfig.clearIdentityScope();
        pursueVideoBeanDaoConfig.clearIdentityScope();
        searchKeyDaoConfig.clearIdentityScope();
        staticHVideoBeanDaoConfig.clearIdentityScope();
        subVBeanDaoConfig.clearIdentityScope();
        videoInfoDaoConfig.clearIdentityScope();
        websiteInfoDaoConfig.clearIdentityScope();
    }

    /**
     * Each getter returns the single DAO built in the constructor, so repeated calls share that
     * DAO and its identity cache.
     */
    public AlreadyShareInfoDao getAlreadyShareInfoDao() {
        return alreadyShareInfoDao;
    }

    public CardDao getCardDao() {
        return cardDao;
    }

    public CardInfoDao getCardInfoDao() {
        return cardInfoDao;
    }

    public DownloadVideoInfoDao getDownloadVideoInfoDao() {
        return downloadVideoInfoDao;
    }

    public DpCardDao getDpCardDao() {
        return dpCardDao;
    }

    public H5GameInfoDao getH5GameInfoDao() {
        return h5GameInfoDao;
    }

    public HVideoBeanDao getHVideoBeanDao() {
        return hVideoBeanDao;
    }

    public PursueVideoBeanDao getPursueVideoBeanDao() {
        return pursueVideoBeanDao;
    }

    public SearchKeyDao getSearchKeyDao() {
        return searchKeyDao;
    }

    public StaticHVideoBeanDao getStaticHVideoBeanDao() {
        return staticHVideoBeanDao;
    }

    public SubVBeanDao getSubVBeanDao() {
        return subVBeanDao;
    }

    public VideoInfoDao getVideoInfoDao() {
        return videoInfoDao;
    }

    public WebsiteInfoDao getWebsiteInfoDao() {
        return websiteInfoDao;
    }

}
