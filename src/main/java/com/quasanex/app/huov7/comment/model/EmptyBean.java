/*
 * Holds the text and background colour resource of an empty-list row. The one-argument constructor
 * leaves the colour at 0, which EmptyProvider reads as no background.
 */
package com.quasanex.app.huov7.comment.model;

/** An empty-list row: the notice text and its background colour resource. */
public class EmptyBean {
    private String text;
    private int bgColor;

    public EmptyBean(String text) {
        this.text = text;
    }

    public EmptyBean(String text, int bgColor) {
        this.text = text;
        this.bgColor = bgColor;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getBgColor() {
        return bgColor;
    }

    public void setBgColor(int bgColor) {
        this.bgColor = bgColor;
    }
}
