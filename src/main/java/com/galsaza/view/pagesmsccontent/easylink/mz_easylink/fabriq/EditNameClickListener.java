/*
 * Opens the rename dialog for the current device. The current name comes first and is marked
 * selected, followed by the preset names from a string array in sorted order. The chosen text goes
 * to RenameCallback.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink.fabriq;

import android.text.TextUtils;
import android.view.View;

import com.galsaza.OPURES.R;
import com.galsaza.view.dlg.AliasDialog;
import com.galsaza.view.pagesmsccontent.easylink.mz_easylink.fabriq.model.AliasOption;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

// 编辑设备名称
final class EditNameClickListener implements View.OnClickListener {
	final DevSettingFragment owner;

	EditNameClickListener(DevSettingFragment fragment) {
		owner = fragment;
	}

	@Override
	public void onClick(View view) {
		if(owner.device != null){
			String name = owner.device.name;

			if(TextUtils.isEmpty(name))
				name = owner.device.ssid;

			String[] languages = owner.resources
					.getStringArray(R.array.devicemanage_devicerename_list_002);
			List<String> langList = new ArrayList<>();
			for (int i = 0; i < languages.length; i++) {
				// The current name is skipped here so it appears only once, at the top. For
				// example, current "B" with presets {"C","B","A"} gives "B","A","C".
				if (!languages[i].equals(name)) {
					langList.add(languages[i]);
				}
			}
			Collections.sort(langList, new SortComparator(owner));

			langList.add(0, name);
			List<AliasOption> options = new ArrayList<>();

			for (int i = 0; i < langList.size(); i++) {
			    options.add(
			            i == 0
                                ? new AliasOption(langList.get(i), true)
                                : new AliasOption(langList.get(i), false)
                );
			}

			AliasDialog dialog = new AliasDialog(owner.getActivity(), options);
			dialog.setItemSelectListener(new RenameCallback(owner));
			dialog.show();
		}
	}
}
