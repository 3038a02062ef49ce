package com.weltemex.iptv.entity;

import java.util.List;

/**
 * A province and its channels, as the province API gives them.
 */
public class ProvinceEntity {
    private String name;
    /**
     * Field names must match the JSON keys name and sonList.
     */
    private List<TvEntity> sonList;

    public String getName() {
        return name;
    }

    public List<TvEntity> getSonList() {
        return sonList;
    }
}
