/*
 * A mutable photo record filled through setters. Only the thumbnail and full image addresses can
 * be read back, and the full one is read through getBackUrl.
 */
package models;

/**
 * One photo of the web API; the field names are the JSON names its pages use.
 */
public class PhotoItem
{
    private int id;
    private int order;
    private String imageUrl;
    private String thumbUrl;
    private int type;
    private int status;
    private int count;

    public void setId(int id)
    {
        this.id = id;
    }

    public void setOrder(int order)
    {
        this.order = order;
    }

    public void setImageUrl(String imageUrl)
    {
        this.imageUrl = imageUrl;
    }

    public String getThumbUrl()
    {
        return thumbUrl;
    }

    public void setThumbUrl(String thumbUrl)
    {
        this.thumbUrl = thumbUrl;
    }

    public void setType(int type)
    {
        this.type = type;
    }

    public void setStatus(int status)
    {
        this.status = status;
    }

    public void setCount(int count)
    {
        this.count = count;
    }

    /** The full image the editor opens as its background. */
    public String getBackUrl()
    {
        // Returns the value given to setImageUrl, so the background and the full image are the
        // same address.
        return imageUrl;
    }
}
