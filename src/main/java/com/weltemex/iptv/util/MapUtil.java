/*
 * Packs a channel's id, title and pic into a MapSerializable under the keys DetailActivity reads;
 * id is boxed as an Integer.
 */
package com.weltemex.iptv.util;

import com.weltemex.iptv.entity.MapSerializable;

import java.util.HashMap;

public class MapUtil {
    public static MapSerializable getMapSerializable(int id, String title, String pic) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("title", title);
        map.put("pic", pic);
        return new MapSerializable(map);
    }
}
