package com.galsaza.view.pagesmsccontent.mymusic.tfcard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galsaza.OPURES.R;
import com.galsaza.action.PlaySourceAction;
import com.galsaza.app.WAApplication;
import com.galsaza.model.DeviceItem;
import com.galsaza.view.pagesmsccontent.BaseMusicFragment;

/**
 * The menu's TF card page: the speaker's TF card as a music source. Play switches the active
 * speaker to its TF card and says so.
 */
public final class TFCardFragment extends BaseMusicFragment {

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.frag_menu_tfcard, null);
        } else if (rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
        ((TextView) rootView.findViewById(R.id.vtitle)).setText(getString(R.string.plm_support_ext_tfcard).toUpperCase());
        bindBackClick(rootView.findViewById(R.id.vback));
        rootView.findViewById(R.id.vplay).setOnClickListener(new TfCardPlayListener(this));
        return rootView;
    }

    /**
     * Switches the active speaker to its TF card.
     */
    final void playCard() {
        DeviceItem device = WAApplication.instance.activeDevice;
        if (device == null || getActivity() == null) {
            return;
        }
        PlaySourceAction.switchSource(device, "TFcard");
        WAApplication.instance.showMessage(getActivity(), getString(R.string.global_audioplay_tfcard));
    }
}
