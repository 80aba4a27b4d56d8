/*
 * Loads a photo's thumbnail address into the row's image view through the RequestManager the
 * caller passes in.
 */
package holders;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;

import models.PhotoItem;
import prisavan.birthdaywishes.R;

/**
 * A photo row showing the photo's thumbnail.
 */
public class PhotoViewHolder extends RecyclerView.ViewHolder
{
    private final ImageView thumbView;

    public PhotoViewHolder(View itemView)
    {
        super(itemView);
        thumbView = itemView.findViewById(R.id.photo_thumb);
    }

    public void bind(PhotoItem photo, RequestManager requestManager)
    {
        // Glide's into replaces any earlier request on the same view, so a recycled row shows the
        // new photo once it loads.
        requestManager.load(photo.getThumbUrl()).into(thumbView);
    }
}
