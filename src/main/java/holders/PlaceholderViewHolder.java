/*
 * A bare ViewHolder with no fields and no bind step.
 */
package holders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A row for a list element of no known kind; its layout is empty.
 */
public class PlaceholderViewHolder extends RecyclerView.ViewHolder
{
    public PlaceholderViewHolder(View itemView)
    {
        super(itemView);
    }
}
