package com.alranex.lhaps.Models;

/**
 * One row from the content server: an article (nid, name, text, image) or an app of the
 * navigation list (name, image, pakageApp).
 */
public class ItemModel {
    private final String nid;
    private final String name;
    private final String text;
    private final String image;
    private final String pakageApp;

    public ItemModel(String nid, String name, String text, String image, String pakageApp) {
        this.nid = nid;
        this.name = name;
        this.text = text;
        this.image = image;
        this.pakageApp = pakageApp;
    }

    public String getNid() {
        return nid;
    }

    public String getName() {
        return name;
    }

    public String getText() {
        return text;
    }

    public String getImage() {
        return image;
    }

    public String getPakageApp() {
        return pakageApp;
    }
}
