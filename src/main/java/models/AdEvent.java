package models;

/**
 * An ad event handed to an ItemListener.
 */
public class AdEvent
{
}
