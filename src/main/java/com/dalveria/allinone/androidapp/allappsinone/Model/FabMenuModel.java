/*
 * Holds one favourite entry for the favourites grid: a title, an int logo value and a url, filled
 * by FavoritesFragment from one favorites row. Unlike the other two models, its constructor takes
 * the title first and the logo second.
 */
package com.dalveria.allinone.androidapp.allappsinone.Model;

public class FabMenuModel {
    int sociallogo;
    String socialtitle;

    public String getSocialUrl() {
        return socialUrl;
    }

    public void setSocialUrl(String socialUrl) {
        this.socialUrl = socialUrl;
    }

    String socialUrl;

    public FabMenuModel(String socialtitle, int sociallogo, String socialUrl) {
        this.sociallogo = sociallogo;
        this.socialtitle = socialtitle;
        this.socialUrl = socialUrl;
    }

    public int getSociallogo() {
        return sociallogo;
    }

    public void setSociallogo(int sociallogo) {
        this.sociallogo = sociallogo;
    }

    public String getSocialtitle() {
        return socialtitle;
    }

    public void setSocialtitle(String socialtitle) {
        this.socialtitle = socialtitle;
    }
}
