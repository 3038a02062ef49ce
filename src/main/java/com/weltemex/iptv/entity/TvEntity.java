/*
 * Holds one channel's id, title and pic as Gson fills them from the API's JSON by field name; id
 * is an Integer, so a channel without an id keeps null.
 */
package com.weltemex.iptv.entity;

/**
 * A channel as the content API gives it.
 */
public class TvEntity {
    private Integer id;
    private String title;
    private String pic;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }
}
