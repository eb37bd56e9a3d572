/*
 * Maps an engine interface's Class object to a new instance of its implementation through a chain
 * of identity comparisons, one per supported interface. Each call builds a fresh object with no
 * caching or shared state, so two calls for the same interface yield separate instances.
 */
package com.yr.zjdq.engines;

import com.yr.zjdq.engines.impl.AdvertisementEngineImpl;
import com.yr.zjdq.engines.impl.ApplicationEngineImpl;
import com.yr.zjdq.engines.impl.ConfigEngineImpl;
import com.yr.zjdq.engines.impl.DownloadEngineImpl;
import com.yr.zjdq.engines.impl.HomeEngineImpl;
import com.yr.zjdq.engines.impl.OtherEngineImpl;
import com.yr.zjdq.engines.impl.SearchEngineImp;
import com.yr.zjdq.engines.impl.SorFindEngineImpl;
import com.yr.zjdq.engines.impl.StatisticsEngineImpl;
import com.yr.zjdq.engines.impl.StatisticsProEngineImpl;
import com.yr.zjdq.engines.impl.SubjectEngineImpl;
import com.yr.zjdq.engines.impl.UserEngineImpl;
import com.yr.zjdq.engines.impl.VideoEngineImpl;

public class EngineFactory {
	/**
	 * The cast to T is unchecked, so each branch must pair an interface with a class that
	 * implements it. For example, createEngine(VideoEngine.class) fails the first three tests and
	 * returns a new VideoEngineImpl.
	 */
	public static <T> T createEngine(Class<T> claxx) {
		if (claxx == AdvertisementEngine.class) {
			return (T) new AdvertisementEngineImpl();
		} else if (claxx == ApplicationEngine.class) {
			return (T) new ApplicationEngineImpl();
		} else if (claxx == SorFindEngine.class) {
			return (T) new SorFindEngineImpl();
		} else if (claxx == VideoEngine.class) {
			return (T) new VideoEngineImpl();
		} else if (claxx == HomeEngine.class) {
			return (T) new HomeEngineImpl();
		} else if (claxx == SubjectEngine.class) {
			return (T) new SubjectEngineImpl();
		} else if (claxx == StatisticsProEngine.class) {
			return (T) new StatisticsProEngineImpl();
		} else if (claxx == StatisticsEngine.class) {
			return (T) new StatisticsEngineImpl();
		} else if (claxx == DownloadEngine.class) {
			return (T) new DownloadEngineImpl();
        } else if (claxx == ConfigEngine.class) {
			return (T) new ConfigEngineImpl();
        } else if (claxx == SearchEngine.class) {
			return (T) new SearchEngineImp();
        } else if (claxx == OtherEngine.class) {
			return (T) new OtherEngineImpl();
        } else if (claxx == UserEngine.class) {
			return (T) new UserEngineImpl();
		} else {
			// Reached for any Class not listed above, including the implementation classes
			// themselves, so callers must handle null.
			return null;
		}
	}
}
