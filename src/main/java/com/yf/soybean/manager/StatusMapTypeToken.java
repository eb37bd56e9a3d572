/*
 * Captures Map<String, String> for Gson so code.json parses into string pairs.
 */
package com.yf.soybean.manager;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

class StatusMapTypeToken extends TypeToken<Map<String, String>> {
}
