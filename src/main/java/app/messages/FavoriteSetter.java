package app.messages;

/**
 * Sets the favourite flag of a message.
 */
public interface FavoriteSetter {
	/**
	 * Takes the message id first, then the flag value to store.
	 */
	void setFavorite(int idm, int favert);
}
