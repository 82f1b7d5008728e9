/*
 * Renders a list of detail items as rows with a title and a remote image. Views are looked up once
 * per inflated row and cached in a RadioDetailsHolder2 tag. Each bind resets visibility and text
 * colour, then hands image loading to Glide, tied to the given fragment's lifecycle.
 */
package com.galsaza.iheart;

import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.galsaza.OPURES.R;
import com.galsaza.app.WAApplication;
import com.galsaza.model.iheart.entity.RadioDetailItem;

import java.util.List;

public final class RadioDetailsAdapter2 extends PlaybackAwareAdapter {
   Fragment fragment = null;
   private List<RadioDetailItem> details = null;

   public RadioDetailsAdapter2(Fragment home) {
      this.fragment = home;
   }

   public final void setDetails(List<RadioDetailItem> details) {
      this.details = details;
      this.notifyDataSetChanged();
   }

   @Override
   public final int getCount() {
      int c;
      if(this.details == null) {
         c = 0;
      } else {
         c = this.details.size();
      }

      return c;
   }

   @Override
   public final Object getItem(int position) {
      // Valid only after setDetails has supplied a list and for positions 0..getCount()-1.
      return this.details.get(position);
   }

   @Override
   public final long getItemId(int position) {
      return (long)position;
   }

   @Override
   public final View getView(int position, View convertView, ViewGroup parent) {
      RadioDetailsHolder2 holder;
      if(convertView == null) {
         holder = new RadioDetailsHolder2();
         convertView = LayoutInflater.from(WAApplication.instance).inflate(R.layout.iheartradio_n_item_radiodetails, (ViewGroup)null);
         holder.descLayout = (RelativeLayout)convertView.findViewById(R.id.vdesclayout);
         holder.iconView = (ImageView)convertView.findViewById(R.id.vicon);
         holder.titleText = (TextView)convertView.findViewById(R.id.vtitle);
         holder.likeButton = (ImageView)convertView.findViewById(R.id.add2like);
         convertView.setTag(holder);
      } else {
         holder = (RadioDetailsHolder2)convertView.getTag();
      }

      RadioDetailItem item = this.details.get(position);
      // The description block and like button are hidden on every row, including
      // recycled ones.
      holder.descLayout.setVisibility(View.GONE);
      holder.likeButton.setVisibility(View.GONE);
      // The colour is set on every bind so that a recycled row cannot keep another colour.
      holder.titleText.setText(item.title);
      holder.titleText.setTextColor(WAApplication.instance.getResources().getColor(R.color.white));
      // The default album image is shown while loading and also on failure; DiskCacheStrategy.ALL
      // caches both the source and the transformed image on disk.
      Glide.with(this.fragment).load(item.imageUrl).placeholder(R.drawable.global_album_default).error(R.drawable.global_album_default).diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.iconView);
      return convertView;
   }
}
