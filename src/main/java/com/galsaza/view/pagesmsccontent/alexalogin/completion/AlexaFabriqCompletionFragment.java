/*
 * Shows the completion screen after the Alexa login. It inflates the layout once and takes the
 * background bitmap from the application's cache under "sourcemanage_alexa_bg". On a cache miss it
 * decodes the bitmap and caches it, and onDestroy recycles it. The next button leads to
 * AlexaOptionFragment. The skip button either closes the activity or changes page, depending on
 * the link mode set through setLinkMode.
 */
package com.galsaza.view.pagesmsccontent.alexalogin.completion;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.skin.ResourceHelper;
import com.galsaza.OPURES.R;
import com.galsaza.app.WAApplication;
import com.galsaza.utils.BitmapDownloader;

public final class AlexaFabriqCompletionFragment
  extends Fragment
{
  private RelativeLayout container = null;
  private TextView gotoView = null;
  private boolean linkMode = false;
  private Button nextButton = null;
  private Resources resources = null;
  private View rootView = null;
  private Button skipButton = null;
  
  public final View onCreateView(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, Bundle paramBundle)
  {
    // The view is inflated only on the first call and then reused; it is inflated without a
    // parent.
    if (this.rootView == null) {
      this.rootView = paramLayoutInflater.inflate(R.layout.frag_amazon_alexa_fabriq_completion, null);
    }
    this.resources = WAApplication.instance.getResources();
    this.container = ((RelativeLayout)this.rootView.findViewById(R.id.rl_container));
    
    // Load the background once and keep it in the application's bitmap cache
    Bitmap bitmap = WAApplication.instance.getBitmap("sourcemanage_alexa_bg");
    // On a cache miss the bitmap is decoded here and stored under the same key that onDestroy
    // later recycles.
    if (bitmap == null)
    {
      Resources appResources = WAApplication.instance.getResources();
      int resId = ResourceHelper.getIdentifier("sourcemanage_alexa_bg", "drawable");
      // An identifier of 0 means no skin drawable was found, so global_images is decoded instead.
      bitmap = BitmapDownloader.decodeResource(appResources, resId == 0 ? R.drawable.global_images : resId);
      WAApplication.instance.putBitmap("sourcemanage_alexa_bg", bitmap);
    }
    // If decoding produced no bitmap, the container keeps its layout background.
    if (bitmap != null) {
      this.container.setBackground(new BitmapDrawable(bitmap));
    }
    this.gotoView = ((TextView)this.rootView.findViewById(R.id.tv_goto));
    this.gotoView.setText(WAApplication.instance.getResources().getString(R.string.fabriq_txt_045).toUpperCase());
    this.nextButton = ((Button)this.rootView.findViewById(R.id.vbtn1));
    this.nextButton.setText(this.resources.getString(R.string.global_next));
    this.nextButton.setText(this.resources.getString(R.string.fabriq_txt_047));
    this.skipButton = ((Button)this.rootView.findViewById(R.id.vbtn2));
    this.nextButton.setOnClickListener(new FabriqNextClickListener(this));
    if (this.skipButton != null) {
      // The skip listener is attached only if the layout has a second button.
      this.skipButton.setOnClickListener(new CompletionBackClickListener(this));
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
  
  public final void onCreate(Bundle paramBundle)
  {
    super.onCreate(paramBundle);
  }
  
  public final void onDestroy()
  {
    super.onDestroy();
    // Releases the cached background under the key used in onCreateView, so a later instance
    // decodes it again.
    WAApplication.instance.recycleBitmap("sourcemanage_alexa_bg");
    System.gc();
  }
  
  public final void setLinkMode(boolean paramBoolean)
  {
    this.linkMode = paramBoolean;
  }
}
