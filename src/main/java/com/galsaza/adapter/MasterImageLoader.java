/*
 * Image-loading callback for one device row in a group. When the loader falls back to the default,
 * onFillDefault loads art for the group's current album itself. For a device other than the active
 * one it fills the cover view. For the active device it fills albumImage and then posts a
 * DelayedCoverUpdate with a rounded bitmap. onImageLoaded posts a loaded bitmap to albumImage on
 * the UI thread.
 */
package com.galsaza.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.widget.ImageView;

import com.galsaza.action.image.ImageDisplayer;
import com.galsaza.action.albumart.AlbumArtLoader;
import com.galsaza.app.WAApplication;
import com.galsaza.model.DeviceItem;
import com.galsaza.model.PlayerStatus;
import com.galsaza.utils.AppLog;

// Loads album art for a master device
final class MasterImageLoader implements ImageDisplayer {

    final SortViewAdapter parent;
    final DeviceItem device;
    final DeviceViewHolder holder;
    final PlayerStatus group;

    MasterImageLoader(SortViewAdapter p, DeviceItem dev, DeviceViewHolder h, PlayerStatus cs) {
        super();
        parent = p;
        device = dev;
        holder = h;
        group = cs;
    }

    @Override
    public final void onFillDefault(ImageView iv, int defRes) {
        AppLog.info("MUZO-UI", "loadMasterImageSyn onFillDefault");
        // Returns with no change when there is no active device or either uuid is empty, so the
        // view keeps what it already shows.
        if (WAApplication.instance.activeDevice == null ||
                TextUtils.isEmpty(WAApplication.instance.activeDevice.uuid) ||
                TextUtils.isEmpty(device.uuid))
            return;
        if (!WAApplication.instance.activeDevice.uuid.equals(device.uuid)) {
            // The art is loaded on the calling thread; only the view change goes to the UI thread.
            Bitmap art = AlbumArtLoader.loadBitmap(group.currentAlbum);
            boolean hasArt = art != null;
            Activity act = (Activity)parent.context;
            SetImageOrResourceOnUi setImgTask = new SetImageOrResourceOnUi(this, hasArt, art, defRes);
            act.runOnUiThread(setImgTask);
            return;
        }
        Bitmap art = AlbumArtLoader.loadBitmap(group.currentAlbum);
        // hasArt tells DelayedCoverUpdate whether to keep albumImage as it is or reset it to
        // defRes.
        boolean hasArt = false;
        if (art != null) {
            hasArt = true;
            Activity act = (Activity)parent.context;
            SetBitmapOnUiFallback setBitmapTask = new SetBitmapOnUiFallback(this, art);
            act.runOnUiThread(setBitmapTask);
        } else {
            // No art was found, so the adapter's default image is decoded instead, and a rounded
            // bitmap can still be built from it.
            art = BitmapFactory.decodeResource(parent.context.getResources(), parent.getDefaultImageRes());
        }
        Bitmap rounded = SortViewAdapter.getRoundCornerBitmap(holder, art);
        DelayedCoverUpdate delayed = new DelayedCoverUpdate(holder, defRes, rounded, parent.context, hasArt);
        // DelayedCoverUpdate changes views, so it goes through the adapter's handler rather than
        // running here.
        SortViewAdapter.uiHandler.post(delayed);
    }

    // Sets the loaded image on the holder's cover, runs on UI thread
    @Override
    public final void onImageLoaded(ImageView iv, Bitmap bitmap) {
        DeviceItem active = WAApplication.instance.activeDevice;
        // Posts only when this device, an active device and the bitmap all exist. Unlike
        // onFillDefault, it does not compare uuids with the active device.
        if (device != null && active != null && bitmap != null) {
            Activity act = (Activity)parent.context;
            // act is the adapter's context cast to Activity; a null context skips the update.
            if (act != null) {
                SetBitmapOnUi setBitmapTask = new SetBitmapOnUi(this, bitmap);
                act.runOnUiThread(setBitmapTask);
            }
        }
    }
}
