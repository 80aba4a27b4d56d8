/*
 * A bare ViewHolder that keeps the inflated row and binds nothing itself.
 */
package holders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * An ad row; its layout is the container an ad is drawn into.
 */
public class AdViewHolder extends RecyclerView.ViewHolder
{
    public AdViewHolder(View itemView)
    {
        super(itemView);
    }
}
