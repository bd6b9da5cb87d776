package com.quateria.girlweddingdressphotosuit.girldressphotosuit.womanwedingdressphotosuit.model;

/**
 * Plain data holder for one menu entry: an icon value, a display name, and a selected flag that
 * setSelected can change later.
 */
public class MenuModel {

    public int icon;
    public String name;
    public boolean selected = false;

    public MenuModel(int icon, String name, boolean selected) {
        this.icon = icon;
        this.name = name;
        this.selected = selected;
    }

    public int getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        // The output labels differ from the field names: menuIcon, menuName and isSelected.
        return "MenuModel{" +
                "menuIcon=" + icon +
                ", menuName='" + name + '\'' +
                ", isSelected=" + selected +
                '}';
    }
    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
