/*
 * Read-only holder for a quality list entry: content, two int codes, an id and a string array, all
 * set once by the constructor.
 */
package com.braberel.manager.ui.home.main.bean;

public class QualityListBean
{
    private String   content;

    private int      type;

    private int      gdlx;

    private String   id;

    private String[] items;

    public QualityListBean(String content, int type, int gdlx, String id, String[] items)
    {

        this.content = content;

        this.type = type;

        this.gdlx = gdlx;

        this.id = id;

        this.items = items;

    }

    /**
     * Returns the items array itself, so changing its elements changes what this bean holds.
     */
    public String[] getS()
    {
        return items;
    }

    public int getGdlx()
    {
        return gdlx;
    }

    public String getId()
    {
        return id;
    }

    public String getContent()
    {
        return content;
    }

    public int getType()
    {
        return type;
    }
}
