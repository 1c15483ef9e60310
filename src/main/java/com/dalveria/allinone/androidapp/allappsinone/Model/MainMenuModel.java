/*
 * Holds one entry of the main menu list: a logo resource id, a title and a url.
 * MainFragment.checkData builds each one from the same index of three resource arrays and hands
 * the list to MainMenuRecyclerAdapter.
 */
package com.dalveria.allinone.androidapp.allappsinone.Model;

public class MainMenuModel {
    int sociallogo;
    String socialtitle;
    String socialUrl;

    public MainMenuModel(int sociallogo, String socialtitle, String socialUrl) {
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

    public String getSocialUrl() {
        return socialUrl;
    }

    public void setSocialUrl(String socialUrl) {
        this.socialUrl = socialUrl;
    }
}
