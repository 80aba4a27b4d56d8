/*
 * A mutable row model filled field by field through setters; nothing is checked, so each getter
 * returns null until its setter has run.
 */
package models;

import android.graphics.Bitmap;

import java.util.List;

import utils.AppState;

/**
 * One row of the editor's filter list: its name, icon, the picked photo's uri, the thumbnails and
 * the catalogue effect (null for "Non", "flip" and "scale").
 */
public class BannerItem
{
    private String name;
    private int iconRes;
    private String imageUri;
    private List<Bitmap> images;
    private AppState.Effect effect;

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public void setIconRes(int iconRes)
    {
        this.iconRes = iconRes;
    }

    public String getImageUri()
    {
        return imageUri;
    }

    public void setImageUri(String imageUri)
    {
        this.imageUri = imageUri;
    }

    public List<Bitmap> getImages()
    {
        return images;
    }

    public void setImages(List<Bitmap> images)
    {
        // Keeps the caller's list itself, not a copy, so later changes to that list show through
        // getImages.
        this.images = images;
    }

    public AppState.Effect getEffect()
    {
        return effect;
    }

    public void setEffect(AppState.Effect effect)
    {
        this.effect = effect;
    }
}
