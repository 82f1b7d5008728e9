/*
 * Dispatches taps on TuneInBrowseFragment's list by the tapped item's type. "link" opens a new
 * browse fragment that will load the item's URL, and "audio" loads the item through ContentLoader
 * with an AudioContentCallback. Any other or missing type opens a browse fragment in "show
 * sections" mode over the item's children, which it shows without another load. Each new fragment
 * is added to the vfrag container through FragmentNavigator with true as the last argument.
 */
package com.galsaza.view.pagesmsccontent.tunein;

import android.view.View;
import android.widget.AdapterView;

import com.galsaza.OPURES.R;
import com.galsaza.action.tunein.ContentLoader;
import com.galsaza.action.tunein.content.MediaItem;
import com.galsaza.view.pagesmsccontent.FragmentNavigator;

import java.util.ArrayList;

final class BrowseItemClickListener
  implements AdapterView.OnItemClickListener
{
  BrowseItemClickListener(TuneInBrowseFragment paramTuneInBrowseFragment)
  {
    this.owner = paramTuneInBrowseFragment;
  }

  final TuneInBrowseFragment owner;

  @Override
  public final void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
  {
    // Click positions run one ahead of the adapter's items, so a tap at position 3 reads adapter
    // item 2.
    MediaItem localMediaItem = owner.adapter.getItems().get(paramInt - 1);
    if (localMediaItem.type != null)
      if (localMediaItem.type.equals("link"))
      {
        TuneInBrowseFragment localTuneInBrowseFragment = new TuneInBrowseFragment();
        localTuneInBrowseFragment.itemText = localMediaItem.title;
        localTuneInBrowseFragment.itemUrl = localMediaItem.url;
        FragmentNavigator.addFragment(owner.getActivity(), R.id.vfrag, localTuneInBrowseFragment, true);
        owner.getActivity();
      }
      else if (localMediaItem.type.equals("audio"))
      {
        ContentLoader.load(localMediaItem, new AudioContentCallback(owner, localMediaItem));
      }
      else
      {
        inlineSections(localMediaItem);
      }
    else
      inlineSections(localMediaItem);
  }

  /**
   * Copies the children into the new fragment's sections, so its updateTitle puts them straight on
   * its adapter instead of calling ContentLoader. A null or empty url falls back to the title, so
   * itemUrl is never left empty by this path unless the title is too.
   */
  private void inlineSections(MediaItem paramMediaItem)
  {
    String str = paramMediaItem.url;
    if ((str == null) || (str.length() == 0))
      str = paramMediaItem.title;
    TuneInBrowseFragment localTuneInBrowseFragment = new TuneInBrowseFragment();
    localTuneInBrowseFragment.mode = "show sections";
    ArrayList localArrayList = new ArrayList();
    localArrayList.addAll(paramMediaItem.children);
    localTuneInBrowseFragment.sections = localArrayList;
    localTuneInBrowseFragment.itemText = paramMediaItem.title;
    localTuneInBrowseFragment.itemUrl = str;
    FragmentNavigator.addFragment(owner.getActivity(), R.id.vfrag, localTuneInBrowseFragment, true);
    owner.getActivity();
  }
}
