/*
 * Stores card infos with their nested depot cards across three tables: CardInfo, DpCard and Card.
 * add first writes all the infos, then each info's DpCard under its cid, then that DpCard's
 * genres, area and time card lists. Each of those lists gets a group key of the form cid:type,
 * with types 0, 1 and 2. Any exception in add is passed to u1d4eu2c8.ʼ and not rethrown. Each
 * write runs in its own transaction, so rows written before a failure remain.
 */
package com.yr.zjdq.db.help;

import com.js.movie.u1d4eu2c8;
import com.yr.zjdq.AppContext;
import com.yr.zjdq.bean.depot.Card;
import com.yr.zjdq.bean.depot.DpCard;
import com.yr.zjdq.db.bean.CardInfo;
import com.yr.zjdq.db.dao.CardDao;
import com.yr.zjdq.db.dao.CardInfoDao;
import com.yr.zjdq.db.dao.DaoSession;
import com.yr.zjdq.db.dao.DpCardDao;

import java.util.List;

public enum CardHelp {
    HELP;

    public void add(List<CardInfo> infos) {
        try {
            if(infos == null){
                return;
            }
            // The infos are written in one transaction before their nested cards, which go in
            // separate transactions afterwards.
            dao().insertOrReplaceInTx(infos);
            for (CardInfo info : infos){
                // Null entries are skipped here, and so are infos whose depot is null.
                if(info!=null) {
                    add(info.depot,info.getCid());
                }
            }
        }catch (Exception e){
            u1d4eu2c8.ʼ(e);
        }
    }


    /**
     * Clears all three tables, so infos, depot cards and cards go together.
     */
    public void deleteAll() {
        dao().deleteAll();
        dpCardDao().deleteAll();
        cardDao().deleteAll();
    }

    public List<CardInfo> loadAll(){
        // Ordered by Tabindex ascending.
        return dao().queryBuilder().orderAsc(CardInfoDao.Properties.Tabindex).list();
    }

    public CardInfo loadCid(int cid){
        return dao().queryBuilder().where(CardInfoDao.Properties.Cid.eq(cid)).unique();
    }

    public long count() {
        return dao().count();
    }

    protected CardInfoDao dao() {
        AppContext appContext = AppContext.getInstance();
        DaoSession daoSession = appContext.getDaoSession();
        return daoSession.getCardInfoDao();
    }

    protected DpCardDao dpCardDao() {
        AppContext appContext = AppContext.getInstance();
        DaoSession daoSession = appContext.getDaoSession();
        return daoSession.getDpCardDao();
    }

    protected CardDao cardDao() {
        AppContext appContext = AppContext.getInstance();
        DaoSession daoSession = appContext.getDaoSession();
        return daoSession.getCardDao();
    }

    private void add(DpCard dpCard,long cid){
        if(dpCard == null){
            return;
        }
        // The DpCard reuses the info's cid as its id, so a later add with the same cid replaces
        // it. For cid 12, the three group keys are "12:0", "12:1" and "12:2".
        dpCard.setId(cid);
        dpCard.setGenres_id(cid+":0");
        dpCard.setArea_id(cid+":1");
        dpCard.setTime_id(cid+":2");
        dpCardDao().insertOrReplaceInTx(dpCard);
        addCards(dpCard.getGenres(),cid,0);
        addCards(dpCard.getArea(),cid,1);
        addCards(dpCard.getTime(),cid,2);
    }


    private void addCards(List<Card> cards, long cid, int type){
        if(cards == null){
            return;
        }
        for (Card card : cards){
            // Each card is changed in place before the batch insert. A card in the area list of
            // cid 12 gets cid "12:1", type 1 and a key of "12", then its title, then "1". The same
            // title therefore gives different keys under different cids or groups.
            card.setCid(cid+":"+type);
            card.setType(type);
            card.setKey(cid+card.getTitle()+type);
        }
        cardDao().insertOrReplaceInTx(cards);
    }

}
