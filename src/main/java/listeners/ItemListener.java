/*
 * Two separate callbacks: a picked row arrives as a BannerItem, an ad event as an AdEvent.
 */
package listeners;

import models.AdEvent;
import models.BannerItem;

/**
 * Receives a selected list row and ad events.
 */
public interface ItemListener
{
    void onItemSelected(BannerItem item);

    void onAdEvent(AdEvent adEvent);
}
