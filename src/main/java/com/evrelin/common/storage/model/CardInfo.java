/*
 * A plain holder of four card fields whose get/set pairs store values as given, with no checks;
 * toString lists all four, quoting the three strings, for logs.
 */
package com.evrelin.common.storage.model;

/**
 * An NFC card kept by CardInfoDao: its own id, the card's NFC UID, its name and the
 * background picked for it.
 */
public class CardInfo implements java.io.Serializable {

    /**
     * Every field is a String or an int, so the whole card can go through Java serialization as it
     * stands.
     */
    private String id;
    private String NFCCardUID;
    private String cardName;
    private int bgID;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNFCCardUID() {
        return NFCCardUID;
    }

    public void setNFCCardUID(String NFCCardUID) {
        this.NFCCardUID = NFCCardUID;
    }

    public String getCardName() {
        return cardName;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public int getBgID() {
        return bgID;
    }

    public void setBgID(int bgID) {
        this.bgID = bgID;
    }

    @Override
    public String toString() {
        return "CardInfo{" +
                "id='" + id + '\'' +
                ", NFCCardUID='" + NFCCardUID + '\'' +
                ", cardName='" + cardName + '\'' +
                ", bgID=" + bgID +
                '}';
    }
}
