package com.galsaza.view.pagesmsccontent.tidal;

import android.os.Handler;

import com.galsaza.model.tidal.events.EventCodes;
import com.galsaza.model.tidal.events.StatusEvent;
import com.galsaza.view.dlg.OkDialog;
import com.galsaza.view.pagesmsccontent.BaseContentFragment;

import java.util.Observable;

/**
 * Shared base for Tidal screens; isLoggedIn is static, so all instances see one value.
 */
public class TidalBaseFragment extends BaseContentFragment
{
  public static boolean isLoggedIn = false;
  private static OkDialog dialog = null;
  private Handler handler = new Handler();

  @Override
  public void update(Observable paramObservable, Object paramObject)
  {
    super.update(paramObservable, paramObject);
    // Status events only read the code; no action follows.
    if ((paramObject instanceof StatusEvent))
    {
      int code = EventCodes.code;
    }
  }
}
