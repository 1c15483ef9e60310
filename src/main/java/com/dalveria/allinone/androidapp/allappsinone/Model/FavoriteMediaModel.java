/*
 * Holds a logo int, a title and a url, built with the logo first. Only the constructor sets all
 * three fields at once; each setter changes a single field and each getter returns it unchanged.
 */
package com.dalveria.allinone.androidapp.allappsinone.Model;

public class FavoriteMediaModel {

    int sociallogo;
    String socialtitle;

    public String getSocialUrl() {
        return socialUrl;
    }

    public void setSocialUrl(String socialUrl) {
        this.socialUrl = socialUrl;
    }

    String socialUrl;

    public FavoriteMediaModel(int sociallogo, String socialtitle, String socialUrl) {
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
