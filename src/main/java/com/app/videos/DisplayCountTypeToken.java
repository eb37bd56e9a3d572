/*
 * Named TypeToken that keeps the nested map type available to Gson.
 */
package com.app.videos;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

class DisplayCountTypeToken extends TypeToken<Map<String, Map<Integer, Integer>>> {
}
