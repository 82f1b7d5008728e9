/*
 * Binds alias options to list rows and keeps a single selection after each click. Each bound row
 * gets an AliasItemClickListener carrying its name and position. A click rewrites the options'
 * selected flags through setSelectedPosition and asks for a redraw, and getView then colors every
 * row from those flags.
 */
package com.galsaza.view.dlg;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galsaza.OPURES.R;
import com.galsaza.app.WAApplication;
import com.galsaza.view.pagesmsccontent.easylink.mz_easylink.fabriq.model.AliasOption;

import java.util.List;

final class AliasListAdapter extends BaseAdapter {
    final AliasDialog dialog;
    private LayoutInflater inflater;
    /**
     * Same list the caller passed in; selected flags are written onto its elements in place.
     */
    List<AliasOption> aliasOptions;
    
    // Marks only the option at the given position as selected.
    static void setSelectedPosition(final AliasListAdapter adapter, final int position) {
        // A position outside 0..size-1 leaves every option unselected.
        for (int i = 0; i < adapter.aliasOptions.size(); i++) {
            final AliasOption aliasOption = adapter.aliasOptions.get(i);
            if (i == position) {
                aliasOption.setSelected(true);
            }
            else {
                aliasOption.setSelected(false);
            }
        }
    }
    
    public AliasListAdapter(final AliasDialog dialog, final Context context, final List list) {
        this.dialog = dialog;
        this.inflater = LayoutInflater.from(context);
        this.aliasOptions = list;
    }
    
    @Override
    public final int getCount() {
        return this.aliasOptions.size();
    }
    
    @Override
    public final Object getItem(final int index) {
        return this.aliasOptions.get(index);
    }
    
    @Override
    public final long getItemId(final int n) {
        // Every row reports id 0, so rows are told apart by position only.
        return 0L;
    }
    
    @Override
    public final View getView(final int n, View inflate, final ViewGroup viewGroup) {
        AliasViewHolder aliasViewHolder;
        // A row view is inflated only when none is offered for reuse; its holder rides in the view
        // tag, so recycled views skip findViewById.
        if (inflate == null) {
            inflate = this.inflater.inflate(R.layout.dlg_fabriq_alias_list_option_item, (ViewGroup)null);
            aliasViewHolder = new AliasViewHolder(this.dialog);
            aliasViewHolder.nameView = (TextView)inflate.findViewById(R.id.tv_name);
            inflate.setTag(aliasViewHolder);
        }
        else {
            aliasViewHolder = (AliasViewHolder)inflate.getTag();
        }
        final AliasOption aliasOption = this.aliasOptions.get(n);
        final String name = aliasOption.getName();
        aliasViewHolder.nameView.setText((CharSequence)name);
        // Both branches set background and text color, since a recycled view may still show the
        // other state.
        if (aliasOption.isSelected()) {
            inflate.setBackgroundColor(Color.parseColor("#18b4c6"));
            aliasViewHolder.nameView.setTextColor(WAApplication.instance.getResources().getColor(R.color.white));
        }
        else {
            aliasViewHolder.nameView.setTextColor(WAApplication.instance.getResources().getColor(R.color.black));
            inflate.setBackgroundColor(Color.WHITE);
        }
        // A fresh listener per bind, so a recycled view's click reports the row it now shows, not
        // the one it showed before.
        inflate.setOnClickListener((View.OnClickListener)new AliasItemClickListener(this, name, n));
        return inflate;
    }
}
