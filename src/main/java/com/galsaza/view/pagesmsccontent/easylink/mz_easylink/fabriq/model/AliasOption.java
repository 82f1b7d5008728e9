/*
 * The name is fixed at construction; only the selected flag changes afterwards, through
 * setSelected, so one option object can be reused as the selection moves.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink.fabriq.model;

/**
 * A name offered for a speaker in the alias list, and whether it is the one chosen.
 */
public class AliasOption {
    private final String name;
    private boolean selected;

    public AliasOption(String name, boolean selected) {
        this.name = name;
        this.selected = selected;
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
