package com.weltemex.iptv.entity;

import java.io.Serializable;
import java.util.HashMap;

/**
 * A channel's id, title and pic, passed to DetailActivity in an intent.
 */
public class MapSerializable implements Serializable {
    /**
     * Every value must be Serializable too, for the intent to carry it.
     */
    private final HashMap<String, Object> map;

    public MapSerializable(HashMap<String, Object> map) {
        this.map = map;
    }

    public HashMap<String, Object> getMap() {
        return map;
    }
}
