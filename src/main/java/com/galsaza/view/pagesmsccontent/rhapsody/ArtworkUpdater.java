/*
 * Sets the featured title and image from the owner's selectedPlaylist. It reads the field when it
 * runs on the owner's handler, not when it is posted, so it shows the rotator's latest choice.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.galsaza.OPURES.R;

final class ArtworkUpdater implements Runnable {

  final ArtworkRotator rotator;

  ArtworkUpdater(ArtworkRotator rotator) {
    this.rotator = rotator;
  }

  @Override
  public final void run() {
    this.rotator.owner.featuredTitle.setText(this.rotator.owner.selectedPlaylist.name);
    // Glide shows the default artwork while loading and on error, and caches with
    // DiskCacheStrategy.ALL.
    Glide.with(this.rotator.owner).load(this.rotator.owner.selectedPlaylist.imageUrl).placeholder(R.drawable.defaultrahpsodyartwork_002).error(R.drawable.defaultrahpsodyartwork_002).diskCacheStrategy(DiskCacheStrategy.ALL).into(this.rotator.owner.featuredImage);
  }

}
