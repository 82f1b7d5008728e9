/*
 * Feeds a list view from the MediaItem entries given through setItems, building each row in
 * getView and wiring its more button to an ItemMoreClickListener that reports to the
 * ItemSelectCallback. The adapter holds the caller's list itself rather than a copy, and changes
 * to that list show on screen only after notifyDataSetChanged, which setItems calls.
 */
package com.galsaza.action.tunein.content;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.galsaza.OPURES.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of a TuneIn list (item_tune_browse): each entry's title with a category or station icon;
 * a station row has a more button that goes to the ItemSelectCallback.
 */
public class MediaItemAdapter extends BaseAdapter
{
  final Context context;
  List<MediaItem> items = new ArrayList<MediaItem>();
  ItemSelectCallback selectCallback;
  SearchType searchType = SearchType.TUNE_IN;

  public MediaItemAdapter(Context context)
  {
    this.context = context;
  }

  public void setSearchType(SearchType searchType)
  {
    this.searchType = searchType;
  }

  public void setItems(List<MediaItem> items)
  {
    // A null list becomes an empty one, so getCount and getView never meet null.
    this.items = items == null ? new ArrayList<MediaItem>() : items;
    notifyDataSetChanged();
  }

  public List<MediaItem> getItems()
  {
    return items;
  }

  public void setItemSelectCallback(ItemSelectCallback callback)
  {
    this.selectCallback = callback;
  }

  @Override
  public int getCount()
  {
    return items.size();
  }

  @Override
  public Object getItem(int position)
  {
    return items.get(position);
  }

  @Override
  public long getItemId(int position)
  {
    return position;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent)
  {
    if (convertView == null)
      convertView = LayoutInflater.from(context).inflate(R.layout.item_tune_browse, null);
    MediaItem item = items.get(position);
    // Only type audio counts as a station; links, sections and a null type get the category icon
    // and no more button.
    boolean station = "audio".equals(item.type);
    ((TextView) convertView.findViewById(R.id.bar_title)).setText(item.title);
    ((ImageView) convertView.findViewById(R.id.bar_cover)).setImageResource(
        station ? R.drawable.sourcemanage_sourcehome_006_selected : R.drawable.icon_tunein_my_station);
    ImageView more = (ImageView) convertView.findViewById(R.id.vmore);
    more.setVisibility(station ? View.VISIBLE : View.GONE);
    // A new listener is set on every bind, because a recycled row's button would otherwise report
    // the position it had before.
    more.setOnClickListener(new ItemMoreClickListener(this, position));
    return convertView;
  }
}
