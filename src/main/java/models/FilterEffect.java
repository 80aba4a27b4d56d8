package models;

/**
 * A filter asset handed to FilterSelectListener.onFilterSelected; a placeholder row hands null.
 */
public class FilterEffect
{
}
