/*
 * Backs a list of alias names with a single-choice radio per row. Selection state lives in
 * checkStates, keyed by alias text, and disabledItems lists aliases that can't be chosen. A tap on
 * a row's radio goes through AliasClickListener to selectItem. selectItem rewrites checkStates,
 * calls notifyDataSetChanged so getView redraws every radio from the map, and then reports to the
 * AliasSelectListener. Row 0 never shows a radio, so it can't be picked by tapping.
 */
package com.galsaza.adapter;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;
import android.widget.TextView;

import com.galsaza.OPURES.R;
import com.galsaza.utils.ViewUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

public final class AliasAdapter extends BaseAdapter {
    AliasSelectListener listener;
    /**
     * Aliases are matched by equals against the entries of aliases. This field may be set to null,
     * which selectItem and getView treat as nothing disabled.
     */
    List<String> disabledItems;
    /**
     * Maps alias text to its checked flag. getView unboxes the entry for every row after the
     * first, so each such alias needs a key here or binding that row throws.
     */
    Map<String, Boolean> checkStates;
    int checkedDrawable;
    final int normalDrawable;
    int defaultDrawable;
    Context context;
    Vector<String> aliases;

    public AliasAdapter(Context context) {
        aliases = new Vector<String>();
        disabledItems = new ArrayList<String>();
        checkStates = new HashMap<String, Boolean>();
        checkedDrawable = R.drawable.devicemanage_devicerename_003;
        defaultDrawable = R.drawable.devicemanage_devicerename_002_default;
        normalDrawable = R.drawable.devicemanage_devicerename_002;
        this.context = context;
        checkedDrawable = R.drawable.global_choice_an;
    }

    public final List<String> getAliases() {
        return aliases;
    }

    /**
     * Tapping a disabled alias only calls onCleared and leaves checkStates untouched. Otherwise
     * the first min(checkStates.size(), aliases.size()) aliases are reset to false before the
     * chosen one is set true. Example: with aliases A, B, C, all three in checkStates and A
     * checked, selectItem(2) clears A, B and C, sets C, requests a redraw and calls
     * onSelected("C"). If checkStates held only A and B, the loop would not reset C.
     */
    public final void selectItem(int position) {
        if (disabledItems != null) {
            // A snapshot array is scanned by equals. position has to be a valid index here, since
            // this lookup runs before the bounds check further down.
            String[] disabledItemAry = disabledItems.toArray(new String[0]);
            int i = 0;
            while (true) {
                if (i >= disabledItemAry.length) {
                    break;
                }
                String item = disabledItemAry[i];
                if (aliases.get(position).equals(item)) {
                    if (listener != null) {
                        listener.onCleared();
                    }
                    return;
                }
                i++;
            }
        }
        for (int i = 0; i < checkStates.size(); i++) {
            if (i < aliases.size()) {
                String alias = aliases.get(i);
                checkStates.put(alias, false);
            }
        }

        // An out-of-range position still leaves every reset flag cleared, but it skips both the
        // redraw and the listener.
        if (position < aliases.size()) {
            String selectedAlias = aliases.get(position);
            checkStates.put(selectedAlias, true);
            // checkStates is fully updated before both the redraw request and the callback.
            notifyDataSetChanged();
            if (listener != null) {
                listener.onSelected(selectedAlias);
            }
        }
    }

    public final void setListener(AliasSelectListener listener) {
        this.listener = listener;
    }

    public final void setDisabledItems(List<String> disabledItems) {
        this.disabledItems = disabledItems;
    }

    public final void setCheckStates(Map<String, Boolean> stateMap) {
        this.checkStates = stateMap;
    }

    public final void setAliases(Vector<String> aliases) {
        this.aliases = aliases;
    }

    public final Map<String, Boolean> getCheckStates() {
        return checkStates;
    }

    @Override
    public final int getCount() {
        return aliases.size();
    }

    @Override
    public final Object getItem(int position) {
        // Returns the position boxed rather than the alias text.
        return Integer.valueOf(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        String alias = aliases.get(position);
        AliasViewHolder holder;

        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.item_add_alias_new, null);
            // The holder is stored as the row's tag so that a recycled row reuses the looked-up
            // views.
            holder = new AliasViewHolder(this);
            holder.label = (TextView) convertView.findViewById(R.id.vdevalias);
            holder.radio = (RadioButton) convertView
                    .findViewById(R.id.vdevalias_select);
            holder.rootView = convertView;
            convertView.setTag(holder);
            ViewUtils.applyDefaults((ViewGroup) convertView);
        } else {
            holder = (AliasViewHolder) convertView.getTag();
        }

        holder.label.setText(alias);
        // Background and black text are reset each time because a recycled row may still carry the
        // disabled grey.
        holder.rootView.setBackgroundColor(0xffffffff);
        holder.label.setTextColor(context.getResources()
                .getColor(R.color.black));

        // The first alias gets no visible radio and no click listener, so it can't be selected
        // from its own row.
        if (position == 0) {
            holder.radio.setButtonDrawable(null);
            holder.radio.setVisibility(View.INVISIBLE);
        } else {
            holder.radio.setVisibility(View.VISIBLE);
            // The radio is re-enabled first so that a row recycled from a disabled alias doesn't
            // stay disabled.
            holder.radio.setEnabled(true);
            if (disabledItems != null) {
                String[] disabledItemAry = disabledItems.toArray(new String[0]);
                for (int i = 0; i < disabledItemAry.length; i++) {
                    String item = disabledItemAry[i];
                    if (aliases.get(position).equals(item)) {
                        holder.radio.setEnabled(false);
                        holder.radio.setButtonDrawable(new ColorDrawable());
                        holder.label.setTextColor(context.getResources()
                                .getColor(R.color.disabled_color));
                        break;
                    }
                }
            }
            // This runs after the disabled styling, so a checked alias gets the checked drawable
            // even if it is also disabled. Unchecked aliases get an empty ColorDrawable that hides
            // the button.
            boolean isChecked = checkStates.get(alias);
            holder.radio.setChecked(isChecked);
            if (isChecked) {
                holder.radio.setButtonDrawable(context.getResources()
                        .getDrawable(checkedDrawable));
            } else {
                holder.radio.setButtonDrawable(new ColorDrawable());
            }
            // A new listener on each bind captures the current position, which matters because the
            // radio view is reused across positions.
            holder.radio.setOnClickListener(new AliasClickListener(this,
                    position));
        }

        return convertView;
    }
}
