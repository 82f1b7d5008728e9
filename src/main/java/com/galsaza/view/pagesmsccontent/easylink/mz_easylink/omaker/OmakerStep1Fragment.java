/*
 * Builds the first page of the Omaker add-device flow and handles back navigation from it. It
 * inflates the layout once, replaces two texts and the image background with ConfigStore values
 * when they exist, and wires the next button to NextButtonClickListener. Back returns to the
 * device search page or closes the activity, depending on a static flag on LinkDeviceAddActivity.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink.omaker;

import android.app.Application;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.skin.ConfigStore;
import com.galsaza.OPURES.R;
import com.galsaza.app.WAApplication;
import com.galsaza.view.pagesmsccontent.easylink.LinkDeviceAddActivity;
import com.galsaza.view.pagesmsccontent.easylink.LinkPage;
import com.galsaza.view.pagesmsccontent.easylink.mz_easylink.BaseEasyLinkFragment;

public class OmakerStep1Fragment extends BaseEasyLinkFragment {
   private View rootView = null;
   private Button nextButton = null;

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      // The inflated view is kept, so a later onCreateView reuses the same tree and sets its
      // listener and texts again.
      if(this.rootView == null) {
         this.rootView = inflater.inflate(R.layout.frag_omaker_step1, (ViewGroup)null);
      }

      this.nextButton = (Button)this.rootView.findViewById(R.id.vnext);
      this.nextButton.setOnClickListener(new NextButtonClickListener(this));
      TextView textView = (TextView)this.rootView.findViewById(R.id.vtxt1);
      Application app = WAApplication.instance;
      String text;
      // Configured text wins; when the key is missing, the text set in the layout is kept instead.
      if((text = ConfigStore.getString("make_sure_your_phone_is_connected_to_2.4g_wifi_not_5g")) == null) {
         text = String.valueOf(textView.getText());
      }

      textView.setText(text);
      textView = (TextView)this.rootView.findViewById(R.id.vtxt2);
      app = WAApplication.instance;
      if((text = ConfigStore.getString("not_sure_what_youre_currently_using")) == null) {
         text = String.valueOf(textView.getText());
      }

      textView.setText(text);
      ImageView imageView = (ImageView)this.rootView.findViewById(R.id.vimg);
      WAApplication application = WAApplication.instance;
      Drawable drawable;
      // When no drawable is configured, the background set in the layout stays.
      if((drawable = ConfigStore.getDrawable("deviceaddflow_001")) != null) {
         imageView.setBackgroundDrawable(drawable);
      }

      return this.rootView;
   }

   @Override
   public final void goBack() {
      super.goBack();
      // When the flow was entered from the link loader, back returns to the device search page;
      // otherwise it closes the whole activity.
      if(LinkDeviceAddActivity.isFromLinkLoader) {
         LinkDeviceAddActivity activity;
         (activity = (LinkDeviceAddActivity)this.getActivity()).showPage(LinkPage.LINK_DEVICES_SEARCH);
      } else {
         this.getActivity().finish();
      }
   }
}
