/*
 * Carries one row of message data, with a setter for every column. Getters read back only the id,
 * the text, the favourite flag and the kind. The nested CatyDaoInterface declares queries that
 * return raw Lists of such rows: four filter by category id, by the new and full-shown flags or by
 * search text and take an offset, and one returns every favourite at once.
 */
package app.messages;

import java.util.List;

/**
 * One row of the get_all view: a message with its category names and the flags that show it.
 */
public class CatyDao {
    private int idm;
    private String messages;
    private int idccc;
    private int favert;
    private String nameccc;
    private int newm;
    private int vip;
    private int isimag;
    private String imagn;
    private String imagp;
    private String namecc;
    private int idcc;
    private int idc;
    private int idFullshow;
    private int idFullshowcc;
    private int idFullshowccc;
    private int idShowc;
    private int idShowcc;
    private int idShowccc;

    public int getId() {
        return idm;
    }

    public String getMessages() {
        return messages;
    }

    /** 1 when the message is a favourite, else 0. */
    public int getFavorite() {
        return favert;
    }

    /**
     * setFavorite and setFavert write the same field, so either one changes what getFavorite
     * returns.
     */
    public void setFavorite(int favorite) {
        this.favert = favorite;
    }

    /** 0 for a text message. */
    public int getKind() {
        return isimag;
    }

    public void setIdm(int idm) {
        this.idm = idm;
    }

    public void setMessages(String messages) {
        this.messages = messages;
    }

    public void setIdccc(int idccc) {
        this.idccc = idccc;
    }

    /**
     * Same field as setFavorite, under the column's own name.
     */
    public void setFavert(int favert) {
        this.favert = favert;
    }

    public void setNameccc(String nameccc) {
        this.nameccc = nameccc;
    }

    public void setNewm(int newm) {
        this.newm = newm;
    }

    public void setVip(int vip) {
        this.vip = vip;
    }

    public void setIsimag(int isimag) {
        this.isimag = isimag;
    }

    public void setImagn(String imagn) {
        this.imagn = imagn;
    }

    public void setImagp(String imagp) {
        this.imagp = imagp;
    }

    public void setNamecc(String namecc) {
        this.namecc = namecc;
    }

    public void setIdcc(int idcc) {
        this.idcc = idcc;
    }

    public void setIdc(int idc) {
        this.idc = idc;
    }

    public void setIdFullshow(int idFullshow) {
        this.idFullshow = idFullshow;
    }

    public void setIdFullshowcc(int idFullshowcc) {
        this.idFullshowcc = idFullshowcc;
    }

    public void setIdFullshowccc(int idFullshowccc) {
        this.idFullshowccc = idFullshowccc;
    }

    public void setIdShowc(int idShowc) {
        this.idShowc = idShowc;
    }

    public void setIdShowcc(int idShowcc) {
        this.idShowcc = idShowcc;
    }

    public void setIdShowccc(int idShowccc) {
        this.idShowccc = idShowccc;
    }

    /**
     * The message queries over get_all, implemented by MessageDao. Each paged query returns at
     * most 30 rows from an offset, newest idm first.
     */
    public interface CatyDaoInterface {
        /**
         * The raw List return types carry no element type, so nothing here checks at compile time
         * what the rows are.
         */
        List getPageForIdc(int idc, int offset);

        List getPageForIdcc(int idcc, int offset);

        List getNewFullShown(int offset);

        /**
         * The only query without an offset, so favourites come back unpaged.
         */
        List getFavorites();

        List searchMessages(String query, int offset);
    }
}
