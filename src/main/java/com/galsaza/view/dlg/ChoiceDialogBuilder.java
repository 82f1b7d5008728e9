/*
 * Options live in three parallel lists, one index per option, which OptionDialog reads together;
 * addOption is the only writer, so the lists stay the same length. Nothing is built until show(),
 * which makes a new OptionDialog from the current state on each call. The dialog reads the lists
 * while it is constructed, so options added afterwards don't change a dialog already shown.
 */
package com.galsaza.view.dlg;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Describes an OptionDialog step by step (title, options with their colour and listener, how it
 * closes and whether it spans the screen's width) and shows it.
 */
public final class ChoiceDialogBuilder {
    private final Context context;
    /**
     * With an empty title, OptionDialog leaves out the title row.
     */
    private String title = "";
    private final List<String> texts = new ArrayList<String>();
    private final List<Integer> colors = new ArrayList<Integer>();
    private final List<LanguageSelectListener> listeners = new ArrayList<LanguageSelectListener>();
    /**
     * All three flags start false and only ever go to true; no method turns them back off.
     */
    private boolean cancelable;
    private boolean canceledOnTouchOutside;
    private boolean fullWidth;

    public ChoiceDialogBuilder(Context context) {
        this.context = context;
    }

    /** The back key closes the dialog. */
    public ChoiceDialogBuilder setCancelable() {
        cancelable = true;
        return this;
    }

    /** A touch outside the dialog closes it. */
    public ChoiceDialogBuilder setCanceledOnTouchOutside() {
        canceledOnTouchOutside = true;
        return this;
    }

    /** The dialog spans the screen's width. */
    public ChoiceDialogBuilder setFullWidth() {
        fullWidth = true;
        return this;
    }

    public ChoiceDialogBuilder setTitle(String title) {
        this.title = title;
        return this;
    }

    /** Adds an option: its text, its text colour (a colour value) and who hears when it is picked. */
    public ChoiceDialogBuilder addOption(String text, int color, LanguageSelectListener listener) {
        texts.add(text);
        // The int is boxed into the list, and OptionDialog unboxes it for each row.
        colors.add(color);
        listeners.add(listener);
        return this;
    }

    public OptionDialog show() {
        OptionDialog dialog = new OptionDialog(context, title, texts, colors, listeners, fullWidth);
        // Applied even when false, so unless setCancelable was called, the back key won't close
        // the dialog.
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        dialog.show();
        return dialog;
    }
}
