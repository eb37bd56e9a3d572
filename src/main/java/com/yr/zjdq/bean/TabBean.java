/*
 * Wraps a list of CardInfo cards that can be read and replaced through a getter and a setter.
 */
package com.yr.zjdq.bean;

import com.yr.zjdq.db.bean.CardInfo;

import java.util.List;

public class TabBean {

    private List<CardInfo> cards;

    public List<CardInfo> getCards() {
        return cards;
    }

    public void setCards(List<CardInfo> cards) {
        this.cards = cards;
    }
}
