/*
 * Clickable span for the logout page's learn-more link. A tap launches the package whose launch
 * intent the package manager returns. When that package has no launch intent, it posts
 * OpenMarketRunnable through the fragment's handler, but only if the store package is found. The
 * link is drawn in a fixed resource colour with no underline.
 */
package com.galsaza.view.pagesmsccontent.alexa;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.galsaza.OPURES.R;
import com.galsaza.app.WAApplication;

final class AlexaLinkSpan extends ClickableSpan {
    final AlexaLogoutFragment fragment;
    
    AlexaLinkSpan(AlexaLogoutFragment frag){
        this.fragment = frag;
    }

    @Override
    public final void onClick(final View widget) {
        PackageManager pkgManager = WAApplication.instance.getApplicationContext().getPackageManager();
        Intent intent = pkgManager.getLaunchIntentForPackage("com.amazon.dee.app");
        // getLaunchIntentForPackage returns null when the package is absent or has no launcher
        // activity, so null selects the store branch; with neither app nor store present the tap
        // does nothing.
        if(intent != null){
        	this.fragment.startActivity(intent);
        }else{
        	boolean isInstalled = AlexaLogoutFragment.isMarketAppInstalled(WAApplication.instance.getBaseContext(), "com.android.vending");
        	if(isInstalled){
        		if (this.fragment.handler != null) {
        			this.fragment.handler.post(new OpenMarketRunnable(this.fragment));
                }
        	}
        }
    }

    @Override
    public final void updateDrawState(final TextPaint ds) {
        super.updateDrawState(ds);
        ds.setColor(this.fragment.resources.getColor(R.color.song_title_green));
        ds.setUnderlineText(false);
    }
}
