package com.galsaza.view.pagesdevcenter;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.galsaza.OPURES.R;
import com.galsaza.app.WAApplication;
import com.galsaza.model.ServiceItem;
import com.galsaza.model.menu.MenuManager;
import com.galsaza.model.source.SourceItem;

import java.util.ArrayList;
import java.util.List;

/**
 * "Add music service", opened from the left menu: the music services that the app offers, each
 * under the menu's label for it and checked when the menu lists it. Checking or unchecking one
 * stores the user's choice of sources and the menu is built anew.
 */
public class AddMoreServicesActivity extends Activity
{
    /** Every source, as stored; shown holds the ones the user may choose, in list order. */
    List<SourceItem> sources = new ArrayList<SourceItem>();
    final List<SourceItem> shown = new ArrayList<SourceItem>();
    ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setTitle(R.string.add_music_service);
        List<SourceItem> stored = WAApplication.instance.dataModel.hasUserSources()
                ? WAApplication.instance.dataModel.loadUserSources()
                : WAApplication.instance.dataModel.loadFromAssets();
        if (stored != null)
        {
            sources = stored;
        }
        List<String> titles = new ArrayList<String>();
        for (SourceItem source : sources)
        {
            ServiceItem entry = MenuManager.menuItemOf(source);
            if (source.visible && entry != null)
            {
                source.title = entry.title;
                shown.add(source);
                titles.add(source.title);
            }
        }
        listView = new ListView(this);
        listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        listView.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_multiple_choice, titles));
        for (int i = 0; i < shown.size(); i++)
        {
            listView.setItemChecked(i, shown.get(i).open);
        }
        listView.setOnItemClickListener(new ServiceToggleListener(this));
        setContentView(listView);
    }

    /**
     * The source at position is listed in the menu or not, as its row is checked.
     */
    final void toggle(int position)
    {
        shown.get(position).open = listView.isItemChecked(position);
        WAApplication.instance.dataModel.saveUserSources(sources);
        MenuManager.getInstance().refreshMenus();
    }
}
