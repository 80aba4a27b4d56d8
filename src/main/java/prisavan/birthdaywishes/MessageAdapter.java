/*
 * Feeds a RecyclerView with a mixed list in which each element's class decides the row: CatyDao
 * messages, PhotoItem photos, AdItem ads, Note countdown reminders and BannerItem banners.
 * getItemViewType maps each element to a type code, and onCreateViewHolder inflates the matching
 * layout and wires click handlers once per holder. onBindViewHolder then fills the holder with the
 * element at its position. Because a recycled holder serves many elements, every handler reads the
 * holder's current position at click time. The hosting activity's simple class name decides what
 * copy, share and unfavourite do beyond their basic action.
 */
package prisavan.birthdaywishes;

import common.AnimRes;
import common.LayoutRes;

import app.messages.CatyDao;
import app.messages.Note;

import holders.AdViewHolder;
import holders.BannerViewHolder;
import holders.MessageViewHolder;
import holders.PhotoViewHolder;
import holders.PlaceholderViewHolder;

import listeners.FilterSelectListener;

import models.AdItem;
import models.BannerItem;
import models.PhotoItem;

import utils.ClipboardHelper;

import data.AppRepository;

import ads.AdManagerHolder;

import ui.countdown.CountdownViewHolder;

import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;

import java.util.List;
import java.util.Objects;
import java.util.Random;

import prisavan.birthdaywishes.Remind.AddRemind;

/**
 * Raw adapter type, so holders are handled as RecyclerView.ViewHolder and cast by view type in the
 * create and bind methods.
 */
public class MessageAdapter extends RecyclerView.Adapter
{
    /**
     * Step counter for message binds; onBindViewHolder uses it to decide when adCounter moves.
     */
    private int favoriteTick;
    /**
     * Cycles 0, 1, 2, 0 and so on, stepping once for every second message bind.
     */
    private int adCounter;
    /**
     * Any element matching none of the checked classes gets this code and is shown as a hidden
     * empty row.
     */
    private final int TYPE_NONE = 0;
    private final int TYPE_MESSAGE = 1,
            TYPE_PHOTO = 2,
            TYPE_AD = 3,
            TYPE_BANNER = 4,
            TYPE_ITEM = 5,
            TYPE_PLACEHOLDER = 6;

    /**
     * Raw list of mixed element types. The reminder menu listeners in this package read and remove
     * from it directly, and addAll is called on it, so it must be a mutable list.
     */
    List items;
    /**
     * Glide request manager handed to the message, photo and banner holders for loading their
     * images.
     */
    RequestManager requestManager;

    public MessageAdapter(List _items, RequestManager requestManager)
    {
        this.items = _items;
        this.requestManager = requestManager;
    }

    /**
     * Appends to the current list and announces only the new range, so rows already on screen are
     * not rebound. Example: with 3 old and 2 new items this calls notifyItemRangeInserted(3, 2),
     * covering positions 3 and 4.
     */
    public void addItems(List newItems)
    {
        int oldSize = this.items.size();
        this.items.addAll(newItems);
        notifyItemRangeInserted(oldSize, newItems.size());
    }

    @Override
    public int getItemCount()
    {
        return items.size();
    }

    @Override
    public int getItemViewType(int position)
    {
        // The checks run in this order and the first match wins, so an element that is an instance
        // of several of these classes gets the earliest type.
        if (items.get(position) instanceof CatyDao)
        {
            return TYPE_MESSAGE;
        }
        else if(items.get(position) instanceof PhotoItem)
        {
            return TYPE_PHOTO;
        }
        else if(items.get(position) instanceof AdItem)
        {
            return TYPE_AD;
        }
        else if(items.get(position) instanceof Note)
        {
            // Note maps to TYPE_BANNER and BannerItem maps to TYPE_ITEM. The create and bind
            // branches follow these codes, not the meaning of the constant names.
            return TYPE_BANNER;
        }
        else if(items.get(position) instanceof BannerItem)
        {
            return TYPE_ITEM;
        }
        else
        {
            return TYPE_NONE;
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position)
    {
        // The type is recomputed from the element, so the casts below assume the element at this
        // position has the same class as when the holder was created.
        final int viewType = getItemViewType(position);
        if(viewType == TYPE_MESSAGE)
        {
            ((MessageViewHolder)holder).bind((CatyDao) items.get(position), requestManager);
            // Trace from favoriteTick 0. The first message bind pre-increments to 1, fails the
            // test and increments again to 2. The next bind reaches 3, resets to 0 and moves
            // adCounter, so adCounter steps once per two message binds.
            if(++favoriteTick >=2)
            {
                favoriteTick = 0;
                // adCounter wraps from 2 back to 0.
                if(adCounter >= 2)
                    adCounter = 0;
                else
                    adCounter++;
            }
            else
            {
                favoriteTick++;
            }
        }

        else if(viewType == TYPE_PHOTO)
        {
            ((PhotoViewHolder) holder).bind((PhotoItem) items.get(position),requestManager);
        }

        else if (viewType == TYPE_AD)
        {
            AdViewHolder adViewHolder = ((AdViewHolder) holder);
            // The ad content comes from the shared AdManagerHolder instance, keyed by this row's
            // position.
            AdManagerHolder.instance.bindAd(adViewHolder,position);
        }
        else if(viewType == TYPE_BANNER)
        {
            Note banner = (Note) items.get(position);
            ((CountdownViewHolder) holder).bind(banner);
        }
        else if(viewType == TYPE_ITEM)
        {
            BannerItem item = (BannerItem) items.get(position);
            ((BannerViewHolder)holder).bind(item,requestManager);
        }
        else if(viewType == TYPE_PLACEHOLDER)
        {
            // Throws NullPointerException for a null element; otherwise the banner holder is bound
            // empty, with no item.
            Objects.requireNonNull(items.get(position));
            ((BannerViewHolder)holder).bindEmpty(null,requestManager);
        }

        else
            holder.itemView.setVisibility(View.GONE);
    }


    /**
     * Listeners are attached here once per holder rather than in onBindViewHolder, so each one
     * looks up its element through holder.getAdapterPosition() when clicked.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType)
    {
        if (viewType == TYPE_MESSAGE)
        {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(LayoutRes.item_message, parent, false);
            final MessageViewHolder holder = new MessageViewHolder(itemView);
            holder.getFavoriteButton().setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    // NO_POSITION means the row is being removed or not laid out yet, and the
                    // click is ignored.
                    if(holder.getAdapterPosition() != RecyclerView.NO_POSITION)
                    {
                        CatyDao message = (CatyDao) items.get(holder.getAdapterPosition());
                        // Favourite is stored as 0 or 1. The database is written first, then the
                        // in-memory element, so a later rebind shows the new state without
                        // reloading.
                        if(message.getFavorite() == 0)
                        {
                            Animation add_anim = AnimationUtils.loadAnimation(parent.getContext(), AnimRes.favorite_add);
                            AppRepository.getInstance(parent.getContext()).getCatyInfoDao().setFavorite(message.getId(),1);
                            message.setFavorite(1);
                            holder.getFavoriteButton().startAnimation(add_anim);
                            holder.getFavoriteButton().setActivated(true);

                        }
                        else
                        {
                            AppRepository.getInstance(parent.getContext()).getCatyInfoDao().setFavorite(message.getId(),0);
                            holder.getFavoriteButton().setActivated(false);
                            message.setFavorite(0);
                            // Only on the host whose class is named Favorite does unfavouriting
                            // remove the row. Renaming that activity class would silently stop
                            // this branch from running.
                            if (parent.getContext().getClass().getSimpleName().equals("Favorite"))
                            {
                                if(holder.getAdapterPosition() < items.size())
                                {
                                    items.remove(holder.getAdapterPosition());
                                    notifyItemRemoved(holder.getLayoutPosition());
                                    // When the last favourite is removed, the screen is closed
                                    // instead of being left empty.
                                    if(items.size() == 0 )
                                    {
                                        ((Favorite)parent.getContext()).finish();
                                    }
                                }
                            }
                        }
                    }
                }
            });
            holder.getRemindButton().setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    // The text sent to AddRemind is read from the on-screen TextView, not from the
                    // list element.
                    parent.getContext().startActivity(
                            new Intent(parent.getContext(), AddRemind.class)
                                    .putExtra("messages",holder.getMessageText().getText().toString()));
                }
            });

            holder.getCopyButton().setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    Animation add_anim = AnimationUtils.loadAnimation(parent.getContext(), AnimRes.copy_click);
                    holder.getCopyButton().setActivated(true);
                    holder.getCopyButton().setColorFilter(Color.parseColor("#7383BF"));
                    holder.getCopyButton().startAnimation(add_anim);
                    ClipboardHelper clipboardHelper = new ClipboardHelper();
                    // Copies the displayed text, not the element's stored message.
                    clipboardHelper.copy(view.getContext(),holder.getMessageText().getText().toString());
                    Toast.makeText(view.getContext(),"Copied to clipboard",Toast.LENGTH_SHORT).show();

                    // Each case casts the context to the activity whose simple name matched, sets
                    // its counter field to 1 and shows an interstitial ad or a share dialog. Hosts
                    // with other names only get the copy and the toast.
                    switch (parent.getContext().getClass().getSimpleName())
                    {
                        case "Messages":
                        {
                            Messages messages = (Messages) parent.getContext();
                            if(messages != null)
                            {
                                messages.itemCount = 1;
                                messages.showInterstitialAd();
                            }
                            break;
                        }

                        case "Favorite":
                        {
                            Favorite favorite = (Favorite) parent.getContext();
                            if(favorite != null)
                            {
                                favorite.pageIndex = 1;
                                favorite.showShareDialog();
                            }
                            break;
                        }

                        case "New":
                        {
                            New newMessagesPage = (New)parent.getContext();
                            if(newMessagesPage != null)
                            {
                                newMessagesPage.itemCount = 1;
                                newMessagesPage.showInterstitialAd();
                            }
                            break;
                        }
                    }
                }
            });

            holder.getShareButton().setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    if(holder.getAdapterPosition() != RecyclerView.NO_POSITION)
                    {
                        String activity = parent.getContext().getClass().getSimpleName();
                        CatyDao item = (CatyDao) items.get(holder.getAdapterPosition());
                        // Only messages of kind 0 react to the share button; other kinds ignore
                        // it.
                        if(item.getKind() == 0)
                        {
                            // SearchMessage shares without setting a counter, unlike the other
                            // three hosts.
                            switch (activity)
                            {
                                case "Messages":
                                {
                                    Messages messages = (Messages) parent.getContext();
                                    if(messages != null)
                                    {
                                        messages.itemCount = 1;
                                        messages.shareMessage(holder.getMessageText().getText().toString());
                                    }
                                    break;
                                }

                                case "Favorite":
                                {
                                    Favorite favorite = (Favorite) parent.getContext();
                                    if(favorite != null)
                                    {
                                        favorite.pageIndex = 1;
                                        favorite.shareText(holder.getMessageText().getText().toString());
                                    }
                                    break;
                                }

                                case "SearchMessage":
                                {
                                    SearchMessage searchMessage = (SearchMessage) parent.getContext();
                                    if(searchMessage != null)
                                    {
                                        searchMessage.shareMessage(holder.getMessageText().getText().toString());
                                    }
                                    break;
                                }

                                case "New":
                                {
                                    New newMessagesPage = (New)parent.getContext();
                                    if(newMessagesPage != null)
                                    {
                                        newMessagesPage.itemCount = 1;
                                        newMessagesPage.shareMessage(holder.getMessageText().getText().toString());
                                    }
                                    break;
                                }
                            }
                        }
                    }
                }
            });

            holder.getMessageText().setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                }
            });

            return holder;
        }

        else if(viewType == TYPE_PHOTO)
        {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(LayoutRes.item_photo,parent,false);
            final PhotoViewHolder holder = new PhotoViewHolder(itemView);

            holder.itemView.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    if(holder.getAdapterPosition()!= RecyclerView.NO_POSITION)
                    {
                        // Photo rows open the editor with the element's background URL as the
                        // back_url extra.
                        PhotoItem item = (PhotoItem) items.get(holder.getAdapterPosition());
                        parent.getContext().startActivity(
                                new Intent(parent.getContext(), Photo_Editor.class)
                                .putExtra("back_url", item.getBackUrl()));
                    }
                }
            });

            return holder;
        }

        else if(viewType == TYPE_AD)
        {
            // nextInt(3) returns 0, 1 or 2, so about one created ad holder in three uses the
            // alternate layout. A recycled ad holder keeps its layout for every later ad it shows.
            Random rand = new Random();
            int ran_num = rand.nextInt(3);
            View itemView;

            if(ran_num == 0)
                itemView = LayoutInflater.from(parent.getContext()).inflate(LayoutRes.item_ad_alternate, parent, false);
            else
                itemView = LayoutInflater.from(parent.getContext()).inflate(LayoutRes.item_ad, parent, false);

            return new AdViewHolder(itemView);
        }

        else if(TYPE_BANNER == viewType)
        {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(LayoutRes.item_reminder, parent, false);
            final CountdownViewHolder holder = new CountdownViewHolder(itemView);
            // A tap on the separator and a long press on the whole row open the same reminder
            // menu. Each goes through its own listener class, which holds this adapter, the holder
            // and the parent.
            ItemMenuClickListener itemMenuClickListener = new ItemMenuClickListener(this, holder, parent);
            holder.separatorView.setOnClickListener(itemMenuClickListener);
            ItemMenuLongClickListener itemMenuLongClickListener = new ItemMenuLongClickListener(this, holder, parent);
            holder.itemView.setOnLongClickListener(itemMenuLongClickListener);
            return holder;
        }

        else if(viewType == TYPE_ITEM)
        {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(LayoutRes.item_banner, parent, false);
            final BannerViewHolder holder = new BannerViewHolder(itemView);

            holder.getActionButton().setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    if (holder.getAdapterPosition()!= RecyclerView.NO_POSITION)
                    {
                        // The hosting context must implement FilterSelectListener, or this cast throws.
                        BannerItem item = (BannerItem) items.get(holder.getAdapterPosition());
                        ((FilterSelectListener)parent.getContext()).onEffectSelected(item);
                    }
                }
            });

            return holder;
        }

        else if(viewType == TYPE_PLACEHOLDER)
        {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(LayoutRes.item_banner, parent, false);
            final BannerViewHolder holder = new BannerViewHolder(itemView);

            holder.getActionButton().setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    // The element must be non-null. The host is then told that no filter was
                    // selected.
                    if (holder.getAdapterPosition()!= RecyclerView.NO_POSITION)
                    {
                        Objects.requireNonNull(items.get(holder.getAdapterPosition()));
                        ((FilterSelectListener)parent.getContext()).onFilterSelected(null);
                    }
                }
            });

            return holder;
        }

        // Reached for TYPE_NONE and any other unhandled code; onBindViewHolder hides these rows
        // with GONE, so they take no space.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(LayoutRes.item_empty,parent,false);
        final PlaceholderViewHolder holder = new PlaceholderViewHolder(itemView);

        return holder;
    }


    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder)
    {
        super.onViewRecycled(holder);
        if(holder.getAdapterPosition() != RecyclerView.NO_POSITION)
        {
            final int itemType = getItemViewType(holder.getAdapterPosition());
            if (itemType == TYPE_BANNER)
            {
                CountdownViewHolder countdownViewHolder = (CountdownViewHolder) holder;
            }
        }
    }

    /**
     * Replaces the list reference and redraws everything. The reminder menu listeners see the new
     * list because they read the adapter's field on each click.
     */
    public void setItems(List _items)
    {
        this.items = _items;
        notifyDataSetChanged();
    }

    /**
     * Same effect as addItems: the new elements are appended, and only their range is announced as
     * inserted.
     */
    public void appendItems(List newItems)
    {
        int oldSize = this.items.size();
        this.items.addAll(newItems);
        notifyItemRangeInserted(oldSize, newItems.size());
    }}
