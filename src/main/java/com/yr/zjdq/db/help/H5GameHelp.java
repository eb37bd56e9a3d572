/*
 * Keeps H5GameInfo rows matched by name. add refreshes an existing row with the same name or
 * inserts the given one. loadAll returns one row per name, newest first. getDateTime stands apart
 * from the table: it turns a millisecond timestamp into a relative day label or a month-and-day
 * string.
 */
package com.yr.zjdq.db.help;

import com.yr.zjdq.AppContext;
import com.yr.zjdq.db.bean.H5GameInfo;
import com.yr.zjdq.db.dao.DaoSession;
import com.yr.zjdq.db.dao.H5GameInfoDao;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public enum H5GameHelp {
	
	HELP;


	public void add(H5GameInfo h5GameInfo){
		// unique() throws if several rows already share the name.
		H5GameInfo info = dao().queryBuilder().where(H5GameInfoDao.Properties.Name.eq(h5GameInfo.getName())).unique();
		if(info!=null){
			info.setDownUri(h5GameInfo.getDownUri());
			info.setName(h5GameInfo.getName());
			// An existing row gets the current time, which moves it to the front of loadAll. A
			// newly inserted row keeps whatever time it was given.
			info.setTime(System.currentTimeMillis());
			info.setPicUri(h5GameInfo.getPicUri());
			dao().update(info);
		}else {
			dao().insertOrReplace(h5GameInfo);
		}

	}

	public void delete(H5GameInfo h5GameInfo){
		dao().delete(h5GameInfo);
	}

	public void delete(List<H5GameInfo> h5GameInfo){
		dao().deleteInTx(h5GameInfo);
	}

	public List<H5GameInfo> loadAll(){
		List<H5GameInfo> results = new ArrayList<>();
		// Used only as a set of names already seen. ConcurrentHashMap rejects null keys, which is
		// why null names are tested first.
		ConcurrentHashMap<String,H5GameInfo> date = new ConcurrentHashMap<>();
		List<H5GameInfo> h5GameInfoList =   dao().queryBuilder().orderDesc(H5GameInfoDao.Properties.Time).list();
		for (H5GameInfo h5GameInfo : h5GameInfoList) {
			// Rows come newest first, so the first row kept for each name is its most recent one.
			if(h5GameInfo.getName()!=null&&!date.containsKey(h5GameInfo.getName())){
				date.put(h5GameInfo.getName(),h5GameInfo);
				results.add(h5GameInfo);
			}
		}
		date.clear();
		return results;
	}
	
	protected H5GameInfoDao dao() {
        AppContext appContext = AppContext.getInstance();
        DaoSession daoSession = appContext.getDaoSession();
        return daoSession.getH5GameInfoDao();
    }

	public static String getDateTime(long date){

		Calendar calendar = GregorianCalendar.getInstance();
		calendar.setTimeInMillis(date);

		int year = calendar.get(Calendar.YEAR);//获得年
		int month = calendar.get(Calendar.MONTH);//获得月
		int day = calendar.get(Calendar.DAY_OF_MONTH);//获得日
		int yearDay = calendar.get(Calendar.DAY_OF_YEAR);

		// Moving to the last day of the stamp's year gives its length, 365 or 366, for the
		// cross-year case.
		calendar.set(Calendar.DAY_OF_YEAR, calendar.getActualMaximum(Calendar.DAY_OF_YEAR));
		int yearDayMax = calendar.get(Calendar.DAY_OF_YEAR);

		calendar.setTimeInMillis(System.currentTimeMillis());

		int realYear = calendar.get(Calendar.YEAR);
		int realYearDay = calendar.get(Calendar.DAY_OF_YEAR);

		if(year==realYear){
			// Same year: the gap is the difference in day-of-year, giving 0 for today, 1 for
			// yesterday and 2 for the day before. A larger gap, or a negative one for a future
			// stamp, shows month and day.
			int s = realYearDay-yearDay;
			if(s==0){
				return "今天";
			}else if(s==1){
				return "昨天";
			}else if(s==2){
				return "前天";
			}else {
				// Calendar.MONTH is 0-based, hence the +1.
				return (month+1)+"月"+(day)+"日";

			}

		}else {
			// Different year: days left in the stamp's year plus days elapsed this year. A stamp
			// on day 365 of a 365-day year, viewed on day 1, gives 1 + 0 = 1, so it is labelled
			// yesterday.
			int s = realYearDay+(yearDayMax-yearDay);
			if (s==0){
				return "今天";
			}else if(s==1){
				return "昨天";
			}else if(s==2){
				return "前天";
			}else {

				return (month+1)+"月"+(day)+"日";
			}
		}

	}
	
}
