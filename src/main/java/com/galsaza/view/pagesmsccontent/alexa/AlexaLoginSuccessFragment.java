/*
 * Builds the screen shown after an Alexa login succeeds. It inflates its layout once, fills in the
 * device name, button and hint text, and applies skin drawables to three images, two of which are
 * animated. The next button is wired to OpenOptionClickListener. Each resume schedules
 * ShowLayoutRunnable on the fragment's handler. Callers must set the device and link mode through
 * the setters before the view is created, as LinkSuccessRunnable does.
 */
package com.galsaza.view.pagesmsccontent.alexa;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.skin.ConfigStore;
import com.galsaza.OPURES.R;
import com.galsaza.app.WAApplication;
import com.galsaza.model.DeviceItem;
import com.galsaza.view.alarm.util.StringUtils;

import java.lang.ref.WeakReference;
import java.util.HashMap;

public final class AlexaLoginSuccessFragment
  extends Fragment
{
  public static WeakReference<Object> ref = null;
  private static HashMap<Integer, Integer> resourceIdMap = null;
  /**
   * Device whose name or SSID is shown; set through setDeviceInfo before onCreateView runs.
   */
  DeviceItem deviceInfo = null;
  private TextView deviceNameView = null;
  ImageView fingerImage = null;
  /**
   * Handler used by onResume for the delayed ShowLayoutRunnable.
   */
  private Handler handler = new LoginLayoutHandler(this);
  private ImageView logoImage = null;
  /**
   * Link-mode flag set by the creator and read back through isLinkMode.
   */
  private boolean linkMode = false;
  private Button nextButton = null;
  private Resources resources = null;
  private View rootView = null;
  private Button skipButton = null;
  
  public final void onCreate(Bundle paramBundle)
  {
    super.onCreate(paramBundle);
  }
  
  public final View onCreateView(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, Bundle paramBundle)
  {
    // The inflated view is kept in rootView, so later onCreateView calls on the same instance
    // return it instead of inflating a new one; it is inflated without a parent container.
    if (this.rootView == null) {
      this.rootView = paramLayoutInflater.inflate(R.layout.frag_amazon_alexa_login_success, null);
    }
    // Strings come from the application's resources, not from the host activity.
    this.resources = WAApplication.instance.getResources();
    this.logoImage = (ImageView)this.rootView.findViewById(R.id.vimg1);
    
    this.deviceNameView = ((TextView)this.rootView.findViewById(R.id.device_name));
    // With no device set, the name view keeps whatever text the layout gives it.
    if (this.deviceInfo != null)
    {
      // Fall back to the SSID when the device has no name
      String deviceName = this.deviceInfo.name;
      if (StringUtils.isEmpty(deviceName)) {
        deviceName = this.deviceInfo.ssid;
      }
      if (this.deviceNameView != null) {
        this.deviceNameView.setText(deviceName);
      }
    }
    this.nextButton = ((Button)this.rootView.findViewById(R.id.vbtn1));
    this.nextButton.setText(this.resources.getString(R.string.Alexa_next));
    TextView hintView = (TextView)this.rootView.findViewById(R.id.vtxt2);
    if (hintView != null) {
      // The literal "Alexa" is passed as the format argument for the localized hint text.
      hintView.setText(String.format(this.resources.getString(R.string.Please_press_the_Alexa_button_to_start_talking_to_Alexa), new Object[] { "Alexa" }));
    }
    ImageView logoView = (ImageView)this.rootView.findViewById(R.id.vimg1);
    WAApplication app = WAApplication.instance;
    // Skin drawables are looked up by name; when the lookup returns null, the background from the
    // layout stays in place.
    Drawable drawable = ConfigStore.getDrawable("sourcemanage_alexa_success_01");
    if (drawable != null) {
      logoView.setBackgroundDrawable(drawable);
    }
    ImageView buttonView = (ImageView)this.rootView.findViewById(R.id.vimg2);
    // The second image is optional: if the layout lacks it, it gets no drawable and no animation.
    if (buttonView != null) {
      app = WAApplication.instance;
      drawable = ConfigStore.getDrawable("sourcemanage_alexa_success_02");
      if (drawable != null) {
        buttonView.setBackgroundDrawable(drawable);
      }
      // The finger animation is loaded with the application context, not the activity.
      buttonView.startAnimation(AnimationUtils.loadAnimation(WAApplication.instance.getApplicationContext(), R.anim.anim_img_finger));
    }
    
    this.fingerImage = ((ImageView)this.rootView.findViewById(R.id.vimg3));
    if (this.fingerImage != null) {
      // The finger image starts hidden and the alpha animation reveals it.
      this.fingerImage.setVisibility(View.INVISIBLE);
      app = WAApplication.instance;
      drawable = ConfigStore.getDrawable("sourcemanage_alexa_success_03");
      if (drawable != null) {
        this.fingerImage.setBackgroundDrawable(drawable);
      }
      Animation animation = AnimationUtils.loadAnimation(WAApplication.instance.getApplicationContext(), R.anim.anim_img_alpha);
      // The animation is started only if it loaded.
      if (animation != null) {
        this.fingerImage.startAnimation(animation);
      }
    }
    // Unlike the optional views, the next button is not null-checked, so the layout must contain
    // it.
    this.nextButton.setOnClickListener(new OpenOptionClickListener(this));
    
    if (this.skipButton != null) {
      this.skipButton.setOnClickListener(new BackClickListener(this));
    }
    return this.rootView;
  }
  
  public final boolean isLinkMode()
  {
    return this.linkMode;
  }
  
  public final void onActivityCreated(Bundle paramBundle)
  {
    super.onActivityCreated(paramBundle);
  }
  
  public final void onResume()
  {
    super.onResume();
    if (this.handler != null) {
      // Each resume posts another ShowLayoutRunnable with a 2000 ms delay, so the layout update
      // runs two seconds after the fragment comes back to the foreground.
      this.handler.postDelayed(new ShowLayoutRunnable(this), 2000L);
    }
  }
  
  public final void setDeviceInfo(DeviceItem paramDeviceItem)
  {
    this.deviceInfo = paramDeviceItem;
  }
  
  public final void setLinkMode(boolean paramBoolean)
  {
    this.linkMode = paramBoolean;
  }
}
