/*
 * Binds a filter row and picks the preview source in order. First choice is the first in-memory
 * bitmap, drawn through the item's effect when there is one. Next is the item's image address
 * loaded by Glide. Otherwise the preview is empty. getActionButton returns the whole row as the
 * click target.
 */
package holders;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;

import jp.co.cyberagent.android.gpuimage.GPUImage;

import models.BannerItem;
import prisavan.birthdaywishes.R;
import utils.AppState;

/**
 * A filter row: its name over a preview, the photo's thumbnail drawn through the row's effect.
 */
public class BannerViewHolder extends RecyclerView.ViewHolder
{
    private final ImageView previewView;
    private final TextView nameText;

    public BannerViewHolder(View itemView)
    {
        super(itemView);
        previewView = itemView.findViewById(R.id.banner_preview);
        nameText = itemView.findViewById(R.id.banner_name);
    }

    public void bind(BannerItem item, RequestManager requestManager)
    {
        nameText.setText(item.getName());
        if (item.getImages() != null && !item.getImages().isEmpty())
        {
            Bitmap thumb = item.getImages().get(0);
            if (item.getEffect() != null)
            {
                // The effect is applied on every bind, on the binding thread; the filtered bitmap
                // is not kept.
                GPUImage gpuImage = new GPUImage(itemView.getContext());
                gpuImage.setFilter(AppState.createFilter(itemView.getContext(), item.getEffect()));
                thumb = gpuImage.getBitmapWithFilterApplied(thumb);
            }
            previewView.setImageBitmap(thumb);
        }
        else if (item.getImageUri() != null)
            requestManager.load(item.getImageUri()).into(previewView);
        else
            previewView.setImageDrawable(null);
    }

    /** A row with no filter: no name and no preview. */
    public void bindEmpty(Object item, RequestManager requestManager)
    {
        nameText.setText(null);
        previewView.setImageDrawable(null);
    }

    public View getActionButton()
    {
        return itemView;
    }
}
