package com.evrelin.common.storage.model;

/**
 * One card of the home page, as HomeCardManager stores it: the card type and its place. A
 * position of 0 or more means the card is shown (sorted by position); a negative position means
 * it is hidden.
 */
public class HomeCardModel {

    private int type;
    private int position;

    public HomeCardModel() {
    }

    public HomeCardModel(int type, int position) {
        this.type = type;
        this.position = position;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
