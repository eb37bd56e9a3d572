package com.yr.zjdq.soybean;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.yf.soybean.StartupHelper;
import com.yf.soybean.config.SoybeanConfig;
import com.yf.soybean.config.SoybeanConfigFiller;
import com.yf.soybean.rxjava.response.LocalResponse;

import org.junit.Test;

/**
 * The start-up's rule for the soybean config of the server: what it leaves out comes from the local
 * defaults, the ad interval is at least 120 s and a blank guide target opens the home page.
 */
public class SoybeanConfigFillerTest {

    @Test
    public void missingPartsOfTheServerConfigTakeTheLocalDefaults() throws Exception {
        // The server sends an interval below the 120 s minimum, only the content link of the share
        // config, and a guide whose intent is a single space.
        SoybeanConfig config = fill("{\"status\":200,\"data\":{\"play_config\":{\"ad_request_interval\":\"60\"},"
                + "\"share_config\":{\"content_link\":\"http://h5/c?id=\"},\"guide_config\":{\"1\":{\"intent\":\" \"}}}}");
        assertEquals(120, config.getPlayConfig().getAdRequestIntervalInt());
        assertEquals("http://h5/c?id=", config.getShareConfig().getContentLink());
        // The app link is absent from the server's share config, so it comes from the local
        // default.
        assertEquals(StartupHelper.HOST, config.getShareConfig().getAppLink());
        assertEquals("soybean://www.soybean.com/home", config.getGuideConfig().get("1").getIntent());

        // A response with no data at all still gives a full config, built from the defaults alone.
        SoybeanConfig none = fill("{\"status\":200}");
        assertEquals(120, none.getPlayConfig().getAdRequestIntervalInt());
        assertEquals(StartupHelper.HOST + "share?content_id=", none.getShareConfig().getContentLink());
    }

    /**
     * The type token keeps the generic data type, so Gson builds a SoybeanConfig rather than a
     * map.
     */
    private static SoybeanConfig fill(String json) throws Exception {
        LocalResponse<SoybeanConfig> response = new Gson().fromJson(json, new TypeToken<LocalResponse<SoybeanConfig>>() {
        }.getType());
        return new SoybeanConfigFiller().apply(response).getData();
    }
}
