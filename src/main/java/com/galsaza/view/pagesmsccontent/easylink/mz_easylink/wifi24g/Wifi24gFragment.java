package com.galsaza.view.pagesmsccontent.easylink.mz_easylink.wifi24g;

import com.galsaza.view.pagesmsccontent.easylink.mz_easylink.omaker.OmakerStep1Fragment;

/**
 * The page that asks for a 2.4 GHz Wi-Fi network (LINK_2P4G); it is the first step of the guided add, OmakerStep1Fragment, which says to use 2.4 GHz and not 5 GHz and goes on to the password page.
 */
public final class Wifi24gFragment extends OmakerStep1Fragment {
}
