/*
 * Two callbacks for the filter list: one receives a catalogue asset, the other an effect row.
 */
package listeners;

import models.BannerItem;
import models.FilterEffect;

/**
 * Receives a tapped row of the filter list; MessageAdapter calls it on the hosting context.
 */
public interface FilterSelectListener
{
    void onFilterSelected(FilterEffect filterAsset);

    void onEffectSelected(BannerItem filterData);
}
