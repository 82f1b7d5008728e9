/*
 * Loads a cover image off the UI thread, turns it into a round bitmap of at most 100 pixels a
 * side, caches it and shows it in an ImageView. When fetchAvatar is set, imageKey is treated as a
 * search URL. findAvatarUrl fetches it, finds the artist whose name equals artistName, requests
 * that artist's details and returns the avatar_big URL as the image to load. A blank or missing
 * image falls back to a bundled default drawable. Results go into the shared static bitmapCache
 * under the original imageKey. onPostExecute only draws into the view while its tag still equals
 * that key.
 */
package com.galsaza.action;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.os.AsyncTask;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.galsaza.OPURES.R;
import com.galsaza.app.WAApplication;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * AsyncTask for loading cover art.
 * 
 */
public final class CoverArtTask2 extends AsyncTask {

	/**
	 * Supplies resources for the default drawable. It must be set before the task runs, because
	 * loadCover and onPostExecute both read it.
	 */
	Context context;

	/**
	 * Serves as the cache key and as the value compared with the view's tag. When fetchAvatar is
	 * set, it holds the search URL rather than an image URL.
	 */
	String imageKey;

	/**
	 * Target view. It is updated only while its tag equals imageKey.
	 */
	ImageView imageView;

	boolean fetchAvatar;

	/**
	 * Compared exactly, case-sensitively, with each search result's trimmed artistname. A null
	 * value never matches.
	 */
	String artistName;

	/**
	 * Public format template with a single %s for the query text.
	 */
	public static String catalogSuggestUrl = "http://tingapi.ting.baidu.com/v1/restserver/ting"
			+ "?from=webapp_music&method=baidu.ting.search.catalogSug&format=json&callback=&query=%s&_=";

	/**
	 * Shared by all tasks and written from doInBackground. This class only adds entries, keyed by
	 * the original imageKey.
	 */
	public static Map<String, Bitmap> bitmapCache = new HashMap<String, Bitmap>();

	private Bitmap loadCover() {
		Bitmap bitmap = null;
		// Local copy, so the avatar lookup can replace the URL while the field keeps the cache and
		// tag key.
		String imageKey = this.imageKey;

		if (fetchAvatar) {
			imageKey = findAvatarUrl(imageKey);
		}
		// Covers both a failed avatar lookup (null) and an empty avatar_big (""). This default is
		// cached without being rounded.
		if (imageKey == null || imageKey.trim().length() == 0) {
			bitmap = BitmapFactory.decodeResource(context.getResources(),
					R.drawable.global_preset_001);
			bitmapCache.put(this.imageKey, bitmap);
		} else {

			ImageLoader imageLoader = ImageLoader.getInstance();
			com.nostra13.universalimageloader.core.DisplayImageOptions opts = WAApplication.instance.imageOptions;

			// A blocking load using the application's shared display options. Blocking is
			// acceptable here because loadCover runs inside doInBackground.
			bitmap = imageLoader.loadImageSync(imageKey, opts);

			if (bitmap == null) {
				bitmap = BitmapFactory.decodeResource(context.getResources(),
						R.drawable.global_preset_001);
			}
			// 变成圆形
			try {
				int width = bitmap.getWidth();
				int height = bitmap.getHeight();
				// The side is the larger of width and height, capped at 100. A 300x200 image gives
				// 100, a 60x40 one gives 60 and a 50x80 one gives 80.
				if(width>height)
				{
					height=width;
				}
				if(height>100)
				{
					height=100;
				}
				Bitmap output = Bitmap.createBitmap(height, height,
						Bitmap.Config.ARGB_8888);
				Canvas canvas = new Canvas(output);

				final int color = 0xff000000;
				final Paint paint = new Paint();
				final RectF rectF = new RectF(0.0F, 0.0F, height, height);
				// The division is done in integers before the float conversion, so a side of 75
				// gives a radius of 37.
				final float roundPx = height / 2;

				paint.setAntiAlias(true);
				canvas.drawARGB(0, 0, 0, 0);
				paint.setColor(color);
				// A rounded rectangle whose corner radius is half the side draws a filled circle
				// in the transparent square.
				canvas.drawRoundRect(rectF, roundPx, roundPx, paint);

				// SRC_IN keeps the cover's pixels only where the circle was drawn. The null source
				// rect below scales the whole bitmap into the square, so non-square covers are
				// stretched.
				paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
				canvas.drawBitmap(bitmap, null, rectF, paint);

				bitmap = output;
			} catch (Exception e) {
				e.printStackTrace();
			}

			bitmapCache.put(this.imageKey, bitmap);
		}

		return bitmap;
	}

	@Override
	protected void onPostExecute(Object result) {
		Bitmap bitmap = (Bitmap) result;
		// A cancelled task shows the default image instead of its result, as long as the tag still
		// matches.
		if (this.isCancelled()) {
			bitmap = null;
		}
		// The tag check prevents a recycled ImageView (or one without a tag) from showing another
		// item's cover.
		if (bitmap != null && imageView.getTag() != null && imageView.getTag().equals(imageKey)) {
			imageView.setImageBitmap(bitmap);
		} else {
			Bitmap original = BitmapFactory.decodeResource(
					context.getResources(), R.drawable.global_preset_001);
			if (imageView.getTag() != null && imageView.getTag().equals(imageKey)) {
				imageView.setImageBitmap(original);
			}
		}
		super.onPostExecute(bitmap);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}

	@Override
	protected Object doInBackground(Object[] params) {
		// Runs on a worker thread, and the returned bitmap is passed to onPostExecute.
		Bitmap bitmap = loadCover();
		return bitmap;
	}

	/** 收索歌手图片 */
	private String findAvatarUrl(String remoteUrl) {
		// Any fetch failure returns null, which loadCover treats like a missing avatar.
		String content = fetchText(remoteUrl);
		if (content == null) {
			return null;
		}
		content = content.replace("/**/(", "");
		content = content.replace(");", "");
		// 收索歌手的id
		String artistid = null;
		try {
			JSONObject obj = new JSONObject(content);

			JSONArray array = obj.getJSONArray("artist");
			// Takes the first artist whose trimmed name matches. An entry without artistname
			// throws JSONException and ends the search, leaving artistid null unless it was
			// already found.
			if (array != null && array.length() > 0) {
				for (int i = 0; i < array.length(); i++) {
					JSONObject object = (JSONObject) array.get(i);
					if (object == null) {
						continue;
					}
					String name = object.getString("artistname").trim();
					if (name.equals(artistName)) {
						artistid = object.getString("artistid");
						break;
					}
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// 根据收索来的歌手id抓到歌手图片
		String avatar_big = null;
		if (artistid == null || artistid.trim().length() == 0) {
			return null;
		}
		// Reset first, so an encoding failure leaves an empty URL; fetchText then fails and
		// returns null.
		remoteUrl = "";
		try {
			remoteUrl = String
					.format("http://tingapi.ting.baidu.com/v1/restserver/ting"
							+ "?from=webapp_music&method=baidu.ting.artist.getInfo&format=json&callback=&tinguid=%s&_=",
							URLEncoder.encode(artistid,
									"utf-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		content = fetchText(remoteUrl);
		if (content == null) {
			return null;
		}

		content = content.replace("/**/(", "");
		content = content.replace(");", "");

		try {
			JSONObject obj = new JSONObject(content);
			// A reply without avatar_big yields "", which loadCover also treats as blank.
			avatar_big = obj.getString("avatar_big");
		} catch (JSONException e) {
			e.printStackTrace();
			avatar_big = "";
		}

		return avatar_big;
	}

	/**
	 * 根据网络请求的来的字符串 拼成一个整个字符串
	 */
	private static String fetchText(String remoteUrl) {
		String content = null;
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(remoteUrl)
					.openConnection();
			conn.setRequestMethod("GET");
			conn.setDoInput(true);
			// Connect and read each time out after 7000 ms. Any exception is printed and yields
			// null.
			conn.setConnectTimeout(7000);
			conn.setReadTimeout(7000);
			conn.connect();

			int code = conn.getResponseCode();
			// Only HTTP 200 produces content; any other status returns null.
			if (code == 200) {
				InputStream is = conn.getInputStream();
				BufferedInputStream bis = new BufferedInputStream(is);
				byte[] bts = new byte[1024];
				int len = -1;
				ByteArrayOutputStream bos = new ByteArrayOutputStream();
				while ((len = bis.read(bts)) >= 0) {
					// The bytes are decoded once at the end, so a multibyte character split
					// across chunks stays whole.
					bos.write(bts, 0, len);
				}
				bis.close();
				content = bos.toString("utf-8");
				conn.disconnect();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return content;
	}
}
