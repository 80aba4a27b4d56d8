/*
 * Looks up the row's text view and four button views once, then binds a CatyDao's text and
 * favourite state. The getters hand out the buttons so other code can attach their actions. The
 * remind and share buttons are not touched by bind.
 */
package holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;

import app.messages.CatyDao;
import prisavan.birthdaywishes.R;

/**
 * A wish row: its text and the favourite (activated while stored as favourite), remind, copy and
 * share buttons.
 */
public class MessageViewHolder extends RecyclerView.ViewHolder
{
    private final TextView messageText;
    private final ImageView favoriteButton, remindButton, copyButton, shareButton;

    public MessageViewHolder(View itemView)
    {
        super(itemView);
        messageText = itemView.findViewById(R.id.message_text);
        favoriteButton = itemView.findViewById(R.id.message_favorite);
        remindButton = itemView.findViewById(R.id.message_remind);
        copyButton = itemView.findViewById(R.id.message_copy);
        shareButton = itemView.findViewById(R.id.message_share);
    }

    public void bind(CatyDao message, RequestManager requestManager)
    {
        messageText.setText(message.getMessages());
        // Only a stored value of exactly 1 activates the button; 0 or any other value leaves it
        // inactive.
        favoriteButton.setActivated(message.getFavorite() == 1);
        // The copy button's activated state and tint are reset on every bind, so a recycled row
        // does not keep the look of a copy made on another message.
        copyButton.setActivated(false);
        copyButton.clearColorFilter();
    }

    public TextView getMessageText()
    {
        return messageText;
    }

    public ImageView getFavoriteButton()
    {
        return favoriteButton;
    }

    public ImageView getRemindButton()
    {
        return remindButton;
    }

    public ImageView getCopyButton()
    {
        return copyButton;
    }

    public ImageView getShareButton()
    {
        return shareButton;
    }
}
