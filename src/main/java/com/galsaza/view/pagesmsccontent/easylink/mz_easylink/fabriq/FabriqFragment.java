/*
 * Empty support Fragment subclass that DevSettingFragment extends; it adds no behavior.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink.fabriq;

import android.support.v4.app.Fragment;

public class FabriqFragment extends Fragment {
}
