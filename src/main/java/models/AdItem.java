package models;

/**
 * Marks the place of an ad row in a mixed list; MessageAdapter shows an ad holder for it.
 */
public class AdItem
{
}
