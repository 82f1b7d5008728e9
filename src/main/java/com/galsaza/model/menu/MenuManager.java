/*
 * Builds the slide menu's entries and sends them, along with other app events, to Observable
 * observers as MenuEvent objects. setUuid records the selected speaker and, on a real change,
 * calls refreshMenus. refreshMenus picks a source list and hands it to applyMenuList.
 * applyMenuList turns the open sources into entries and joins them with the fixed entries, an
 * add/edit service entry and the speaker's input entries into one TYPE_SUPPORT_MENU payload.
 * menuItems and hintText persist between calls, so notifyPlmChanged can rebuild the same list.
 * Every notification is sent while holding one ReentrantLock.
 */
package com.galsaza.model.menu;

import android.content.Intent;
import android.content.res.Resources;
import android.text.TextUtils;

import app.AppConfig;
import com.galsaza.OPURES.R;
import com.galsaza.app.WAApplication;
import com.galsaza.storage.MenuStore;
import com.galsaza.model.ArtistListFragment;
import com.galsaza.model.DeviceItem;
import com.galsaza.model.ServiceItem;
import com.galsaza.model.SlideMenuItemType;
import com.galsaza.model.source.SourceConfig;
import com.galsaza.model.source.SourceItem;
import com.galsaza.model.source.SourceManager;
import com.galsaza.model.source.SourceType;
import com.galsaza.model.source2.FeatureMask;
import com.galsaza.model.source2.PendingSwitch;
import com.galsaza.model.source2.SourceHelper;
import com.galsaza.service.DeviceManager2;
import com.galsaza.utils.AppLog;
import com.galsaza.utils.DeviceUtils;
import com.galsaza.utils.mcu.loogwood.LoogwoodMessage;
import com.galsaza.utils.mcu.youzhuan.YouzhuanMessage;
import com.galsaza.view.alarm.util.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.concurrent.locks.ReentrantLock;

public final class MenuManager extends Observable
{
  /**
   * Service entries built by applyMenuList from open sources, plus the optional account entry;
   * kept between calls so notifyPlmChanged can reuse them without reloading sources.
   */
  private List<ServiceItem> menuItems = new ArrayList<ServiceItem>();
  /**
   * Held around each setChanged/notifyObservers pair. Observable delivers only while its changed
   * flag is set and clears the flag on delivery, so an unguarded pair from another thread could
   * consume or lose this one's flag.
   */
  private ReentrantLock lock = new ReentrantLock();
  /**
   * uuid is the speaker currently selected; previousUuid is the one before the latest setUuid
   * call, compared to spot a repeat selection.
   */
  private String uuid;
  private String previousUuid;
  /**
   * Shared with callers through getPendingSwitch; setUuid stores the new speaker's current source
   * id in it.
   */
  PendingSwitch switchState = new PendingSwitch();
  /**
   * True from a setUuid that changed speaker until clearSwitching or a repeat setUuid with the
   * same id.
   */
  private boolean switching = false;
  /**
   * Label of the add/edit service entry, set by updateMusicServiceHint; while it is still null the
   * add label is used instead.
   */
  private String hintText;

  private MenuManager()
  {
  }

  // Used by MenuManagerHolder to create the singleton.
  MenuManager(byte unused)
  {
    this();
  }

  /**
   * Lists the active speaker's input sources after a separator. Returns null when
   * AppConfig.tvWifiName is set and an empty list when there is no active device; otherwise the
   * list is also stored through MenuStore.
   */
  private static List<ServiceItem> buildPlmMenus()
  {
    // Starts true and is changed only when the RCA bit is absent, where it copies hasSource; so
    // the separator is dropped when hasSource stayed false and no RCA bit is set.
    boolean keepSeparator = true;
    List<ServiceItem> items;
    if (AppConfig.tvWifiName)
    {
      items = null;
    }
    else
    {
      items = new ArrayList<ServiceItem>();
      DeviceItem device = WAApplication.instance.activeDevice;
      if (device != null)
      {
        int featureLow = device.devStatus.featureLow;
        int featureMid = device.devStatus.featureMid;
        int featureHigh = device.devStatus.featureHigh;
        int plmMode = device.devStatus.plmMode;
        Resources resources = WAApplication.instance.getResources();
        // Every hasFlag test below is false unless bit 19 of the mask's flags is set; then only
        // line-in (through AppConfig.ivLogo) and the TF card (through mmcOnline) can appear.
        FeatureMask mask = new FeatureMask(featureHigh, featureMid, featureLow);
        // The separator goes first so that it can be removed by identity at the end when nothing
        // keeps it.
        ServiceItem separator = new ServiceItem(R.drawable.icon_menu_plm_line, "beautiful_dividing_line", "plm_sperator");
        separator.type = SlideMenuItemType.SEPARATOR;
        items.add(separator);
        boolean hasSource = false;
        // Line-in shows for feature bit 1, or whenever AppConfig.ivLogo is on.
        if (SourceHelper.hasFlag(mask, 1) || AppConfig.ivLogo)
        {
          String label = resources.getString(R.string.plm_support_switch_linein);
          ServiceItem item = new ServiceItem(R.drawable.select_icon_menu_plm_interfb, label, "plm_line-in");
          item.type = SlideMenuItemType.ITEM;
          items.add(item);
          hasSource = true;
        }
        if (SourceHelper.hasFlag(mask, 2))
        {
          String label = resources.getString(R.string.plm_support_bt);
          ServiceItem item = new ServiceItem(R.drawable.select_icon_menu_plm_bt, label, "plm_bluetooth");
          item.type = SlideMenuItemType.ITEM;
          // Built for bit 2 but left out, and not counted in hasSource, while AppConfig.wifiFilter
          // is set.
          if (!AppConfig.wifiFilter)
          {
            items.add(item);
            hasSource = true;
          }
        }
        if (SourceHelper.hasFlag(mask, 3))
        {
          String label = resources.getString(R.string.plm_support_ext_usb);
          ServiceItem item = new ServiceItem(R.drawable.select_icon_menu_plm_usb, label, "plm_udisk");
          item.type = SlideMenuItemType.ITEM;
          // The USB entry is listed only while usbOnline is true, but bit 3 sets hasSource either
          // way.
          if (device.usbOnline)
            items.add(item);
          hasSource = true;
        }
        // The TF card entry depends only on mmcOnline, not on any feature bit.
        if (device.mmcOnline)
        {
          String label = resources.getString(R.string.plm_support_ext_tfcard);
          ServiceItem item = new ServiceItem(R.drawable.select_icon_menu_plm_tf, label, "plm_tfcard");
          item.type = SlideMenuItemType.ITEM;
          items.add(item);
          hasSource = true;
        }
        if (SourceHelper.hasFlag(mask, 4))
        {
          String label = resources.getString(R.string.plm_support_optical);
          ServiceItem item = new ServiceItem(R.drawable.select_icon_menu_plm_interfa, label, "plm_optical");
          item.type = SlideMenuItemType.ITEM;
          items.add(item);
          hasSource = true;
        }
        // With RCA present the separator always stays; without it, the separator stays only if an
        // earlier branch set hasSource. Example: only bit 2 set with wifiFilter on leaves
        // hasSource false, so the result is an empty list.
        if (SourceHelper.hasFlag(mask, 5))
        {
          String label = resources.getString(R.string.plm_support_rca);
          ServiceItem item = new ServiceItem(R.drawable.select_icon_menu_plm_rca, label, "plm_rca");
          item.type = SlideMenuItemType.ITEM;
          items.add(item);
        }
        else
        {
          keepSeparator = hasSource;
        }
        // Both plmMode branches drop an unneeded separator and save the list the same way.
        if (plmMode == 0)
        {
          if (!keepSeparator)
            items.remove(separator);
          MenuStore.save(WAApplication.instance, items);
        }
        else
        {
          if (!keepSeparator)
            items.remove(separator);
          MenuStore.save(WAApplication.instance, items);
        }
      }
    }
    return items;
  }

  /**
   * Fixed entries that head every menu list: search and favourite unless AppConfig hides them, my
   * music always, then the active device's card entries.
   */
  private static List<ServiceItem> buildDefaultMenus()
  {
    List<ServiceItem> items = new ArrayList<ServiceItem>();
    Resources resources = WAApplication.instance.getResources();
    String searchTitle = resources.getString(R.string.title_search);
    String favouriteTitle = resources.getString(R.string.title_favourite);
    String myMusicTitle = resources.getString(R.string.title_mymusic);
    if (!AppConfig.hideSearch)
      items.add(new ServiceItem(R.drawable.select_icon_menu_search, searchTitle, "search"));
    if (!AppConfig.hideFavourite)
      items.add(new ServiceItem(R.drawable.select_icon_menu_favorite, favouriteTitle, "favorite"));
    items.add(new ServiceItem(R.drawable.select_icon_menu_mymusic, myMusicTitle, "music"));
    if (WAApplication.instance.activeDevice == null)
    {
    }
    else
    {
      // What was downloaded to the active speaker's card (MenuFragment's "downloaded").
      items.add(new ServiceItem(R.drawable.select_icon_menu_plm_tf, resources.getString(R.string.title_downloaded), "downloaded"));
      // The card's files, while the speaker reports a card (MenuFragment's "tfcard").
      if (WAApplication.instance.activeDevice.mmcOnline)
        items.add(new ServiceItem(R.drawable.select_icon_menu_plm_tf, resources.getString(R.string.plm_support_ext_tfcard), "tfcard"));
    }
    return items;
  }

  /**
   * Returns the one instance that MenuManagerHolder creates when it is loaded.
   */
  public static MenuManager getInstance()
  {
    return MenuManagerHolder.instance;
  }

  /**
   * Ends the switching state set by setUuid; apart from this, only a repeat setUuid clears it.
   */
  public final void clearSwitching()
  {
    this.switching = false;
  }

  public final PendingSwitch getPendingSwitch()
  {
    return this.switchState;
  }

  public final boolean isSwitching()
  {
    return this.switching;
  }

  /**
   * The payload is the flag boxed as a Boolean.
   */
  public final void notifyCtEmptyChanged(boolean empty)
  {
    this.lock.lock();
    setChanged();
    MenuEvent event = new MenuEvent(MenuEventType.TYPE_CT_TMPTY_CHANGED);
    event.payload = empty;
    notifyObservers(event);
    this.lock.unlock();
  }

  public final void notifyFragmentHide()
  {
    this.lock.lock();
    setChanged();
    notifyObservers(new MenuEvent(MenuEventType.TYPE_FRAGMENT_HIDE));
    this.lock.unlock();
  }

  /** Tells the observing pages of a change of a service's own data (the Qobuz account signed out). */
  public final void notifyDataChange(Object event)
  {
    this.lock.lock();
    setChanged();
    // Unlike the other notify methods, the object is passed through as is, so observers can
    // receive something other than a MenuEvent.
    notifyObservers(event);
    this.lock.unlock();
  }

  public final void notifyInternetChanged()
  {
    this.lock.lock();
    setChanged();
    notifyObservers(new MenuEvent(MenuEventType.TYPE_INTERNET_CHANGED));
    this.lock.unlock();
  }

  public final void notifyLocMusicBars()
  {
    this.lock.lock();
    setChanged();
    notifyObservers(new MenuEvent(MenuEventType.TYPE_LOC_MUSIC_BARS));
    this.lock.unlock();
  }

  public final void notifyLoogwoodMcu(LoogwoodMessage message)
  {
    this.lock.lock();
    setChanged();
    MenuEvent event = new MenuEvent(MenuEventType.TYPE_LOOGWOOD_MCU);
    event.payload = message;
    notifyObservers(event);
    this.lock.unlock();
  }

  public final void notifyMdsChanged()
  {
    this.lock.lock();
    setChanged();
    notifyObservers(new MenuEvent(MenuEventType.TYPE_MDS_CHANGED));
    this.lock.unlock();
  }

  public final void notifyPlayQueueChanged(ArtistListFragment playQueue)
  {
    this.lock.lock();
    setChanged();
    MenuEvent event = new MenuEvent(MenuEventType.TYPE_PLAYQUEUE_CHANGED);
    event.payload = playQueue;
    notifyObservers(event);
    this.lock.unlock();
  }

  /**
   * Rebuilds the whole menu list as applyMenuList does, but from the menuItems and hintText left
   * by its last run, without reloading sources or updating the hint; the list is sent as
   * TYPE_SUPPORT_PLM_CHANGED.
   */
  public final void notifyPlmChanged()
  {
    this.lock.lock();
    setChanged();
    MenuEvent event = new MenuEvent(MenuEventType.TYPE_SUPPORT_PLM_CHANGED);
    List<ServiceItem> items = buildDefaultMenus();
    if (this.menuItems != null)
      items.addAll(this.menuItems);
    String hint = this.hintText;
    // Falls back to the add label while hintText has never been set.
    String label = hint == null ? WAApplication.instance.getResources().getString(R.string.add_music_service) : hint;
    ServiceItem addServiceItem = new ServiceItem(R.drawable.select_icon_menu_add_music_service, label, "add_musice_service");
    // The add/edit entry is built every time but listed only when AppConfig.wifiReceiver is set.
    if (AppConfig.wifiReceiver)
      items.add(addServiceItem);
    // Input entries go last; a null result from buildPlmMenus (tvWifiName) adds nothing.
    List<ServiceItem> plmItems = buildPlmMenus();
    if (plmItems != null)
      items.addAll(plmItems);
    event.payload = items;
    notifyObservers(event);
    this.lock.unlock();
  }

  public final void notifyYouzhuanMcu(YouzhuanMessage message)
  {
    this.lock.lock();
    setChanged();
    MenuEvent event = new MenuEvent(MenuEventType.TYPE_YOUZHUAN_MCU);
    event.payload = message;
    notifyObservers(event);
    this.lock.unlock();
  }

  /**
   * Chooses the source list for the menu and passes it to applyMenuList. Without saved user
   * sources it builds one, from the assets when AppConfig.paused is set and from a mask string
   * otherwise. With saved sources it reloads them only while a device is active; otherwise it does
   * nothing.
   */
  public final void refreshMenus()
  {
    if (!WAApplication.instance.dataModel.hasUserSources())
    {
      if (AppConfig.paused)
      {
        // The asset list is saved as the user sources first, so later calls take the saved-sources
        // branch.
        List<SourceItem> sources = WAApplication.instance.dataModel.loadFromAssets();
        WAApplication.instance.dataModel.saveUserSources(sources);
        applyMenuList(sources);
      }
      else
      {
        String sourceMask;
        // The mask comes from SourceConfig for the local or the remote network, as
        // DeviceUtils.isLocalNetwork decides.
        if (DeviceUtils.isLocalNetwork())
          sourceMask = SourceConfig.getInstance().getSourceMask(SourceType.LOCAL);
        else
          sourceMask = SourceConfig.getInstance().getSourceMask(SourceType.REMOTE);
        if (AppConfig.wifiIcon)
          sourceMask = "";
        if (AppConfig.userSourceMode)
        {
          if ("".equals("unconfiged"))
          {
            sourceMask = null;
          }
          else if ((!TextUtils.isEmpty("")) && (!TextUtils.isEmpty("".trim())))
          {
            // Builds a "1,0,..." mask telling which of the known sources are enabled.
            String[] knownSources = "".split(",");
            String enabledSources = "".trim();
            String flags = "";
            for (String source : knownSources)
            {
              if (enabledSources.contains(source))
                flags = flags + "1,";
              else
                flags = flags + "0,";
            }
            sourceMask = flags.substring(0, flags.length() - 1);
          }
          else
          {
            sourceMask = null;
          }
        }
        // The count is the number of comma-separated fields, so buildSourceList reads each field
        // once. Example: "1,0,1" gives three sources, with the first and last open.
        List<SourceItem> sources = buildSourceList(sourceMask, sourceMask.split(",").length);
        // SourceManager.applyFilters is applied except in user source mode, where the list is used
        // as built.
        applyMenuList(!AppConfig.userSourceMode ? SourceManager.applyFilters(sources) : sources);
      }
    }
    else if (WAApplication.instance.activeDevice != null)
    {
      // AppConfig decides which store is reloaded: wifiHelper takes the user sources with
      // settings, else cachedSources takes the asset list, else the saved user sources are used.
      applyMenuList(AppConfig.wifiHelper ? WAApplication.instance.dataModel.loadUserSourcesWithSettings()
          : AppConfig.cachedSources ? WAApplication.instance.dataModel.loadFromAssets()
          : WAApplication.instance.dataModel.loadUserSources());
    }
  }

  /**
   * Sends the placeholder broadcast only when DeviceManager2 knows a device for the current uuid.
   */
  public final void sendPlaceholderBroadcast()
  {
    DeviceItem device = DeviceManager2.getInstance().getDevice(this.uuid);
    if (device != null)
      WAApplication.instance.sendBroadcast(new Intent("update load place holder"));
  }

  /**
   * Records the selected speaker. The first call always counts as a change. A later call with an
   * equal id only ends switching and sends TYPE_UUID_SAME_DISPLAY plus an internet event,
   * returning before any menu work.
   */
  public final void setUuid(String uuid)
  {
    if (this.uuid == null)
    {
      this.uuid = uuid;
      this.previousUuid = uuid;
    }
    else
    {
      this.previousUuid = this.uuid;
      this.uuid = uuid;
      // Compares with equals, so a different String object holding the same id counts as a repeat;
      // a null new id on a later call counts as a change.
      if (this.previousUuid.equals(this.uuid))
      {
        this.switching = false;
        this.lock.lock();
        setChanged();
        notifyObservers(new MenuEvent(MenuEventType.TYPE_UUID_SAME_DISPLAY));
        this.lock.unlock();
        notifyInternetChanged();
        return;
      }
    }
    // A real change: mark switching, point the pending switch at the new speaker's current source
    // id, rebuild the menus, then announce the change.
    this.switching = true;
    DeviceItem device = DeviceManager2.getInstance().getDevice(this.uuid);
    if (device != null)
      this.switchState.setTargetId(SourceHelper.sourceIdOf(device.playerStatus.getSource()));
    // An internet event is sent both before the menu rebuild and again after TYPE_UUID_CHANGED.
    notifyInternetChanged();
    refreshMenus();
    this.lock.lock();
    setChanged();
    notifyObservers(new MenuEvent(MenuEventType.TYPE_UUID_CHANGED));
    this.lock.unlock();
    notifyInternetChanged();
  }

  /**
   * Turns a source list into the full menu list and sends it as TYPE_SUPPORT_MENU; the given list
   * is also saved as the user sources. Without an active device it returns at once, leaving
   * menuItems and the observers untouched.
   */
  private void applyMenuList(List<SourceItem> sources)
  {
    DeviceItem device = WAApplication.instance.activeDevice;
    AppLog.info("SLIDE-UI", "getMenusSlideList currentDevice: " + device);
    if (device == null)
      return;
    // menuItems is cleared rather than replaced, so notifyPlmChanged keeps reading the same list
    // object.
    if (this.menuItems != null)
      this.menuItems.clear();
    if (sources != null)
    {
      WAApplication.instance.dataModel.saveUserSources(sources);
      int count = sources.size();
      for (int i = 0; i < count; i++)
      {
        SourceItem source = sources.get(i);
        // Only open sources get an entry; keys that menuItemOf doesn't know return null and are
        // skipped.
        if (source.open)
        {
          ServiceItem item = menuItemOf(source);
          if (item != null)
            this.menuItems.add(item);
        }
      }
    }
    // An extra entry is appended when the device reports a non-empty amazonAccount and
    // AppConfig.observerFlag is set.
    if (!StringUtils.isEmpty(device.devStatus.amazonAccount) && AppConfig.observerFlag)
    {
      String label = WAApplication.instance.getResources().getString(R.string.amazon);
      ServiceItem amazonItem = new ServiceItem(R.drawable.select_icon_menu_amazon, label, "Amazon");
      this.menuItems.add(amazonItem);
    }
    this.lock.lock();
    setChanged();
    // The hint is refreshed before its label is read below, so the add/edit entry reflects the
    // sources just saved.
    updateMusicServiceHint();
    MenuEvent event = new MenuEvent(MenuEventType.TYPE_SUPPORT_MENU);
    // Payload order: default entries, service entries, the add/edit entry, then input entries.
    List<ServiceItem> items = buildDefaultMenus();
    if (this.menuItems != null)
      items.addAll(this.menuItems);
    String hint = this.hintText;
    String label = hint == null ? WAApplication.instance.getResources().getString(R.string.add_music_service) : hint;
    ServiceItem addServiceItem = new ServiceItem(R.drawable.select_icon_menu_add_music_service, label, "add_musice_service");
    if (AppConfig.wifiReceiver)
      items.add(addServiceItem);
    List<ServiceItem> plmItems = buildPlmMenus();
    if (plmItems != null)
      items.addAll(plmItems);
    event.payload = items;
    notifyObservers(event);
    this.lock.unlock();
  }

  /** The menu's entry for a music source (its icon and label), or null for a key that it doesn't list. */
  public static ServiceItem menuItemOf(SourceItem source)
  {
    Resources resources = WAApplication.instance.getResources();
    ServiceItem item = null;
    // The key tests are separate ifs over distinct values, so at most one matches; a key not
    // listed leaves item null.
    if (source.key == 10)
    {
      String label = resources.getString(R.string.title_ttpod);
      item = new ServiceItem(R.drawable.select_icon_menu_ttmusic, label, "TTPod");
    }
    if (source.key == 21)
    {
      String label = resources.getString(R.string.title_pandora);
      item = new ServiceItem(R.drawable.select_icon_menu_pandora, label, "pandora");
    }
    if (source.key == 16)
    {
      String label = resources.getString(R.string.title_tune);
      item = new ServiceItem(R.drawable.select_icon_menu_tune, label, "TuneIn");
    }
    if (source.key == 11)
    {
      String label = resources.getString(R.string.title_douban);
      item = new ServiceItem(R.drawable.select_icon_menu_douban, label, "douban");
    }
    if (source.key == 15)
    {
      String label = resources.getString(R.string.title_ximalaya);
      item = new ServiceItem(R.drawable.select_icon_menu_ximalaya, label, "Ximalaya");
    }
    if (source.key == 3)
    {
      String label = resources.getString(R.string.sourcemanage_qqplayer_001);
      item = new ServiceItem(R.drawable.select_icon_menu_qqplayer, label, "QQPlayer");
    }
    if (source.key == 17)
    {
      String label = resources.getString(R.string.title_iheart);
      item = new ServiceItem(R.drawable.select_icon_menu_iheartradio, label, "IHeartRadio");
    }
    if (source.key == 14)
    {
      String label = resources.getString(R.string.audioplayer_sourcemanage_001);
      item = new ServiceItem(R.drawable.select_icon_menu_qingting, label, "Qingtingfm");
    }
    if (source.key == 22)
    {
      String label = resources.getString(R.string.title_spotify);
      item = new ServiceItem(R.drawable.select_icon_menu_spotify, label, "spotify");
    }
    if (source.key == 18)
    {
      String label = resources.getString(R.string.sourcemanage_tidal_001);
      item = new ServiceItem(R.drawable.select_icon_menu_tidal, label, "TiDal");
    }
    if (source.key == 101)
    {
      String label = resources.getString(R.string.vtuner);
      item = new ServiceItem(R.drawable.select_icon_menu_vtuner, label, "vTuner");
    }
    if (source.key == 23)
    {
      String label = resources.getString(R.string.Napster);
      item = new ServiceItem(R.drawable.select_icon_menu_rhapsody, label, "Rhapsody");
    }
    if (source.key == 27)
    {
      String label = resources.getString(R.string.Qobuz);
      item = new ServiceItem(R.drawable.selector_icon_menu_qobuz, label, "Qobuz");
    }
    return item;
  }

  // Shows "edit" when every visible source is already open, otherwise "add".
  private void updateMusicServiceHint()
  {
    boolean allOpen = false;
    // The reference list is the asset list, or the saved user sources in user source mode.
    List<SourceItem> sources = WAApplication.instance.dataModel.loadFromAssets();
    if (AppConfig.userSourceMode)
      sources = WAApplication.instance.dataModel.loadUserSources();
    if ((sources != null) && (sources.size() != 0))
    {
      // With saved user sources, each one replaces the first reference entry that has the same
      // key, bringing its open and visible flags; user sources whose key is missing from the
      // reference list are not added.
      if (WAApplication.instance.dataModel.hasUserSources())
      {
        int count = sources.size();
        List<SourceItem> userSources = WAApplication.instance.dataModel.loadUserSources();
        if (userSources != null)
        {
          int userCount = userSources.size();
          for (int i = 0; i < userCount; i++)
          {
            SourceItem userSource = userSources.get(i);
            for (int j = 0; j < count; j++)
            {
              SourceItem source = sources.get(j);
              if (userSource.key == source.key)
              {
                sources.set(j, userSource);
                break;
              }
            }
          }
        }
      }
      // Invisible entries are removed walking backwards, so a removal never shifts an index still
      // to be visited.
      for (int i = sources.size() - 1; i >= 0; i--)
      {
        if (!sources.get(i).visible)
          sources.remove(i);
      }
    }
    else
    {
      sources = null;
    }
    if ((sources != null) && (!sources.isEmpty()))
    {
      int i = 0;
      // Scans for the first closed source; reaching the end without finding one sets allOpen.
      // Example: three visible sources with one closed give the add label.
      while (true)
      {
        if (i >= sources.size())
        {
          allOpen = true;
          break;
        }
        if (!sources.get(i).open)
          break;
        i++;
      }
      if (allOpen)
      {
        this.hintText = WAApplication.instance.getResources().getString(R.string.edit_music_service);
        return;
      }
      this.hintText = WAApplication.instance.getResources().getString(R.string.add_music_service);
      return;
    }
    // A missing or empty list, or one emptied by removing invisible entries, also gets the add
    // label.
    this.hintText = WAApplication.instance.getResources().getString(R.string.add_music_service);
  }

  /**
   * Makes count sources from the comma-separated mask, field i describing source i. A "1" makes a
   * source open and visible, any other value makes it closed and hidden, and every source stays
   * enabled. count must not exceed the number of fields.
   */
  private static List<SourceItem> buildSourceList(String sourceMask, int count)
  {
    String[] flags = sourceMask.split(",");
    List<SourceItem> sources = new ArrayList<SourceItem>();
    for (int i = 0; i < count; i++)
    {
      SourceItem source = new SourceItem();
      if (flags[i].equals("1"))
      {
        source.open = true;
        source.visible = true;
        source.enabled = true;
      }
      else
      {
        source.open = false;
        source.visible = false;
        source.enabled = true;
      }
      // The key is the one whose SourceIndex constant equals i; an index that matches none keeps
      // the key a new SourceItem starts with.
      if (i == SourceIndex.TTPOD)
        source.key = 10;
      else if (i == SourceIndex.PANDORA)
        source.key = 21;
      else if (i == SourceIndex.TUNEIN)
        source.key = 16;
      else if (i == SourceIndex.DOUBAN)
        source.key = 11;
      else if (i == SourceIndex.IHEART)
        source.key = 17;
      else if (i == SourceIndex.XIMALAYA)
        source.key = 15;
      else if (i == SourceIndex.SPOTIFY)
        source.key = 22;
      else if (i == SourceIndex.QINGTING)
        source.key = 14;
      else if (i == SourceIndex.QQPLAYER)
        source.key = 3;
      else if (i == SourceIndex.TIDAL)
        source.key = 18;
      else if (i == SourceIndex.VTUNER)
        source.key = 101;
      else if (i == SourceIndex.NAPSTER)
        source.key = 23;
      else if (i == SourceIndex.QOBUZ)
        source.key = 27;
      sources.add(source);
    }
    return sources;
  }
}
