/*
 * Base bean for recommend feed rows. Implementing MultiItemEntity lets a multi-type adapter pick
 * each row's layout from getItemType, which returns the server's type field.
 */
package com.bralazo.topnovels.bean.recommend;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * One row of the recommend feed; its "type" is the row's item type.
 */
public class BaseRecommend implements MultiItemEntity {
    private int type;
    private int id;
    private String title;
    private String link;
    private String jlink;

    @Override
    public int getItemType() {
        return type;
    }

    /**
     * There is no getType, so getItemType is the only reader of this field; a JSON key "type"
     * still binds through this setter.
     */
    public void setType(int type) {
        this.type = type;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getJlink() {
        return jlink;
    }

    public void setJlink(String jlink) {
        this.jlink = jlink;
    }
}
